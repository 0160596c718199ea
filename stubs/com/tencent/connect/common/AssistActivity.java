// Stand-in for the QQ open SDK's AssistActivity, the screen that hands a login or share over to QQ
// (not served). On a device without QQ there is nothing to hand over to: it closes at once.
package com.tencent.connect.common;

import android.app.Activity;
import android.os.Bundle;

public class AssistActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
