// Stand-in for an ad SDK lifecycle-event interface (not served) that app.dispatch.DeleteConfirmListener implements.
package app.events;

public interface EventHandler {
    void onStop();
}
