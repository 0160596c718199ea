/*
 * It has a single method, so Java and Kotlin callers can pass a lambda.
 */
package app.dialog.click;

/**
 * Listener of the two-thumb seek bar; the audio cutting page passes it as a lambda over the
 * progress.
 */
public interface OnSeekBarChangeListener {
    void onProgressChanged(int progress);
}
