/*
 * A one-method callback, called with no arguments and answering nothing.
 */
package z6;

/** Told when a step is ready. */
public interface OnFinishListener {
    void onReady();
}
