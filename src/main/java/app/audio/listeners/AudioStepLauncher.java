/*
 * Opens AudioStepActivity from the given context. It builds a bundle and an intent through
 * ActivityIntents, passing type under the key "type", then attaches the bundle as extras before
 * starting.
 */
package app.audio.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;

import navigation.ActivityIntents;

public final class AudioStepLauncher {
    public final void startActivity(Context context, String type) {
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, AudioStepActivity.class, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
