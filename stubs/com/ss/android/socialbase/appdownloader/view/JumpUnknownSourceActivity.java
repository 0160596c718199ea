// Stand-in for the ad download SDK's "allow unknown sources" guide screen (not served): holds the intent to
// relaunch and the task id and extras the guide's buttons report with.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {
    public Intent d;
    public int e;
    public JSONObject f;
}
