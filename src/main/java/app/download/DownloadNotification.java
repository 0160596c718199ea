/*
 * Holds one download notification's identity. The context, numeric id, tag and file path are fixed
 * at construction and exposed as public final fields.
 */
package app.download;

import android.content.Context;

/**
 * The notification item DownloadNotifier hands the downloader: its id, tag and file path.
 */
public final class DownloadNotification extends com.ss.android.socialbase.downloader.notification.t_2 {
    public final Context context;
    public final int notificationId;
    public final String tag;
    public final String path;

    public DownloadNotification(Context context, int notificationId, String tag, String path) {
        this.context = context;
        this.notificationId = notificationId;
        this.tag = tag;
        this.path = path;
    }
}
