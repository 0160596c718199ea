/*
 * Single-method callback that MediaScanner runs in mode 0 once its scan completes.
 */
package app.share2;

public interface CompletionListener {
    void onComplete();
}
