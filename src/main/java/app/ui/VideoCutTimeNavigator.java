/*
 * Starts the video cut-time screen for a given type string. The type goes under the key "type" to
 * ActivityIntents.createIntent, and the bundle from createBundle is attached to the intent before
 * launch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoCutTimeActivity;

import navigation.ActivityIntents;

public final class VideoCutTimeNavigator {
    public final void startActivity(Context context, String type) {
        Class<VideoCutTimeActivity> clazz = VideoCutTimeActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, clazz, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
