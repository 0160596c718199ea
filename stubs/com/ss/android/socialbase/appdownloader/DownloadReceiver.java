// Stand-in for the ad download SDK's package and network broadcast receiver (not served): the handler it posts its
// work on. No ad download runs here, so it handles no broadcast.
package com.ss.android.socialbase.appdownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class DownloadReceiver extends BroadcastReceiver {
    public final Handler a = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
