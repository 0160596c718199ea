/*
 * Starts the video step screen for a given type string. ActivityIntents builds the bundle and an
 * intent carrying the type under the key "type", and the bundle is attached before launch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoStepActivity;

import navigation.ActivityIntents;

public final class VideoStepNavigator {
    public final void startActivity(Context context, String type) {
        Class<VideoStepActivity> clazz = VideoStepActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, clazz, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
