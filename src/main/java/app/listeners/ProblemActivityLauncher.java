/*
 * Opens the problem screen from any context, passing the given url string to
 * ActivityIntents.createIntent under the key "INTENT_KER", adding the bundle as extras and
 * starting the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.ProblemActivity;

import navigation.ActivityIntents;

public final class ProblemActivityLauncher {
    
    public final void startActivity(Context context, String url) {
        Class activityClass = ProblemActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, (Class) activityClass, bundle, "INTENT_KER", url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
