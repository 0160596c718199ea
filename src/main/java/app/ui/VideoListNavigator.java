/*
 * Opens VideoListActivity. It builds a bundle and an intent through ActivityIntents, passing the
 * given string with the key "INTENT_KER", adds the bundle as extras and starts the activity from
 * the given context.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.video.VideoListActivity;

import navigation.ActivityIntents;

public final class VideoListNavigator {
    public final void startActivity(Context context, String str) {
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, VideoListActivity.class, bundle, "INTENT_KER", str);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
