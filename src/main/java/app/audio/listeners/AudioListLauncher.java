/*
 * Opens AudioListActivity from the given context. It builds a bundle and an intent through
 * ActivityIntents, passing value under the key INTENT_KER, then attaches the bundle as extras
 * before starting.
 */
package app.audio.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;

import navigation.ActivityIntents;

public final class AudioListLauncher {
    public final void startActivity(Context context, String value) {
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = ActivityIntents.createIntent(context, AudioListActivity.class, bundle, "INTENT_KER", value);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
