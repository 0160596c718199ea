package app.audio.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.audio.AudioStepActivity;

import intents.ActivityIntents;

public final class AudioStepLauncher {
    /**
     * The string travels under the extra key "type"; the bundle is built first and then merged
     * into the intent.
     */
    public final void startActivity(Context context, String type) {
        Bundle bundle = ActivityIntents.newBundle(context, "context");
        Intent intent = ActivityIntents.newIntent(context, AudioStepActivity.class, bundle, "type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
