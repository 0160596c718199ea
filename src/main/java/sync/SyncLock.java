/*
 * A non-fair Semaphore; permits bounds how many holders can acquire it at once.
 */
package sync;

import java.util.concurrent.Semaphore;

/** A lock that at most the given number of holders take at once. */
public final class SyncLock extends Semaphore {
    public SyncLock(int permits) {
        super(permits);
    }
}
