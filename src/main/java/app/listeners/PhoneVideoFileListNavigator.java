/*
 * Opens the phone video file list screen from any context; the given string reaches
 * ActivityIntents.createIntent under the key "INTENT_KER", then the bundle is added as extras and
 * the activity is started.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.PhoneVideoFileListActivity;

import navigation.ActivityIntents;

public final class PhoneVideoFileListNavigator {
    
    public final void startActivity(Context context, String type) {
        Class activityClass = PhoneVideoFileListActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, (Class) activityClass, bundle, "INTENT_KER", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
