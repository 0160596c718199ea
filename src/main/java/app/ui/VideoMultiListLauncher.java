/*
 * Starts VideoMultiListActivity through the ActivityIntents helpers, passing str with the key
 * INTENT_KER.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoMultiListActivity;

import navigation.ActivityIntents;

public final class VideoMultiListLauncher {
    public final void startActivity(Context context, String str) {
        Class<VideoMultiListActivity> activityClass = VideoMultiListActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, activityClass, bundle, "INTENT_KER", str);
        // The same bundle given to createIntent is also put into the intent's extras here, just
        // before the start.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
