/*
 * Builds an intent for the home screen from any context, passing the given string to
 * ActivityIntents.createIntent under the key "type", adds the bundle as extras and starts the
 * activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.HomeActivity;

import navigation.ActivityIntents;

public final class HomeActivityLauncher {
    
    public final void startActivity(Context context, String type) {
        Class activityClass = HomeActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, (Class)activityClass, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
