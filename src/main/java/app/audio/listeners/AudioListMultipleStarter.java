/*
 * Opens AudioListMultipleActivity from any Context: a bundle from ActivityIntents and the caller's
 * type string under the key "type" build the intent, the bundle is added again as extras, and the
 * activity is started.
 */
package app.audio.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.audio.AudioListMultipleActivity;

import navigation.ActivityIntents;

public final class AudioListMultipleStarter {
    public void startActivity(Context context, String type) {
        Class<?> cls = AudioListMultipleActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, cls, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
