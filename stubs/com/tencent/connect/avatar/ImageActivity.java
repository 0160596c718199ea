// Stand-in for the QQ open SDK's avatar activity (com.tencent.connect.avatar.ImageActivity, not served): QQ is not
// on this device, so it is never started.
package com.tencent.connect.avatar;

import android.app.Activity;

public class ImageActivity extends Activity {
    public static int w;
    /** The tip text the screen shows. */
    public android.widget.TextView i;
}
