/*
 * Has a single method, so a lambda can receive a task's events as names.
 */
package downloadcallback;

/**
 * Told of a download task's events by name.
 */
public interface TaskCallback {
    void onEvent(String event);
}
