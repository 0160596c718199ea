/*
 * Callback pair: onReset, and onProgress with count and screTotal values.
 */
package app.dialog.click;

public interface ProgressListener {
    void onReset();
    void onProgress(int count, int screTotal);
}
