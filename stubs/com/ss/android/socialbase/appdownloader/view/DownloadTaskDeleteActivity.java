// Stand-in for the ad download SDK's "delete this download" screen (not served). No ad download ever
// starts here, so there is no task for it to delete.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

import com.ss.android.socialbase.downloader.yb.h_2;

public class DownloadTaskDeleteActivity extends Activity {
    public static void a(DownloadTaskDeleteActivity activity, h_2 task, int id) {
    }
}
