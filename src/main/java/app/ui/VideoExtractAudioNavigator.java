/*
 * Starts the single-video audio extraction screen. ActivityIntents builds the bundle and an intent
 * carrying the type under the key "type", and the bundle is attached to the intent before launch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoExtractAudioActivity;

import navigation.ActivityIntents;

public final class VideoExtractAudioNavigator {
    public final void startActivity(Context context, String type) {
        Class<VideoExtractAudioActivity> clazz = VideoExtractAudioActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, clazz, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
