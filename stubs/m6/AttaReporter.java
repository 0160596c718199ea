// Stand-in for the QQ open SDK's analytics reporter (renamed to m6.AttaReporter, not served): its queue of events.
// The analytics server is not reachable here, so sending leaves the events queued.
package m6;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AttaReporter {
    public final List<AttaEvent> pendingEvents = new CopyOnWriteArrayList<>();

    public static void sendPending(AttaReporter reporter) {
    }
}
