/*
 * Callback with no arguments and no result, run for its effect.
 */
package app.callbacks;

public interface VoidCallback {
    void call();
}
