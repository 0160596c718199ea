/*
 * Opens the video viewing screen. The video path goes to ActivityIntents.createIntent under
 * INTENT_KER, the type string is put into the bundle afterwards, and the bundle is attached to the
 * intent before launch.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoShowActivity;

import navigation.ActivityIntents;

public final class VideoShowNavigator {
    public final void startActivity(Context context, String papers, String type) {
        Class<VideoShowActivity> clazz = VideoShowActivity.class;
        Bundle bundle = new Bundle();
        Intent intent = ActivityIntents.createIntent(context, clazz, bundle, "INTENT_KER", papers);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
