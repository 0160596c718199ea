// Stand-in for the ad download SDK's delegate screen (not served); no ad download runs here.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
    /** The screen's shared state; none here. */
    public static delegate.DelegateState e;

    /** Opens the store page of a downloaded ad app: there is none here. */
    public static void a(long id, String packageName, String pageId) {
        throw new IllegalStateException("no ad download here");
    }
}
