/*
 * Neither task nor url is read and nothing changes, so every caller takes the branch for a path
 * that stays where the start put it.
 */
package util;

/** Where a download is saved. */
public final class SavePathUtils {
    private SavePathUtils() {
    }

    /**
     * Moves the task's save path elsewhere when the download needs it; 0 when it was moved. The path the
     * start chose is kept here, so this answers 1.
     */
    public static int redirectSavePathIfPossible(core.DownloadTask task, String url) {
        return 1;
    }
}
