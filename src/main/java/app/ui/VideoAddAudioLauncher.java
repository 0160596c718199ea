/*
 * Opens VideoAddAudioActivity with the type string passed to ActivityIntents.createIntent,
 * alongside a bundle built from the context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;

import navigation.ActivityIntents;

/**
 * 视频添加音频
 */
public final class VideoAddAudioLauncher {
   public final void startActivity(Context context, String type) {
      Class targetClass = VideoAddAudioActivity.class;
      Bundle bundle = ActivityIntents.createBundle(context, "context");
      Intent intent = ActivityIntents.createIntent(context, targetClass, bundle, "type", type);
      // Copies the bundle's entries into the intent's extras before the launch.
      intent.putExtras(bundle);
      context.startActivity(intent);
   }
}
