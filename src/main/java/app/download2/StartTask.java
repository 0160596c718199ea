/*
 * Declares the single run entry point that DownloadStartTask implements.
 */
package app.download2;

public interface StartTask {
    void run();
}
