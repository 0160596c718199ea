/*
 * Opens the audio detail screen: it builds a bundle and an intent through ActivityIntents, passes
 * the given string with the key "INTENT_KER", adds the bundle as extras and starts the intent from
 * the given context.
 */
package app.audio.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity;

import navigation.ActivityIntents;

public final class AudioShowLauncher {
    public final void startActivity(Context context, String str) {
        Class<AudioShowActivity> cls = AudioShowActivity.class;
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, cls, bundle, "INTENT_KER", str);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
