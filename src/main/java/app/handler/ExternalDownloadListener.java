/*
 * WebView download listener that hands each download URL to whichever activity handles a VIEW
 * intent, rather than downloading it in the WebView.
 */
package app.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public final class ExternalDownloadListener implements DownloadListener{
    public final Context context;

    public ExternalDownloadListener(Activity activity) {
        this.context = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Any failure, including no activity being able to view the URL, is swallowed.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // FLAG_ACTIVITY_NEW_TASK
            intent.setFlags(268435456);
            this.context.startActivity(intent);
        } catch (Throwable e) {
            ;
        }

    }
}
