// Stand-in for the ad download SDK's app privacy policy screen (not served): holds the id of the ad whose
// policy it shows.
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;

public class AppPrivacyPolicyActivity extends Activity {
    public long d;
}
