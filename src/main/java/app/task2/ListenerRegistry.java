/*
 * The CopyOnWriteArrayList lets listeners be added or removed while another thread iterates,
 * without locking.
 */
package app.task2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The download listeners registered with the ad SDK's download module, held directly or by soft reference. */
public final class ListenerRegistry {
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
}
