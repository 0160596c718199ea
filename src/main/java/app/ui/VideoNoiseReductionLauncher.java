/*
 * Starts VideoNoiseReductionActivity the same way: a helper-built bundle from the context, an
 * intent given the type string, and the bundle copied into the intent's extras before launching.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoNoiseReductionActivity;

import navigation.ActivityIntents;

/**
 * 视频降噪
 */
public final class VideoNoiseReductionLauncher {
    public void startActivity(Context context, String type) {
        Class targetClass = VideoNoiseReductionActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, targetClass, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
