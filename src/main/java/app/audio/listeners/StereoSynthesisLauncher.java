/*
 * Opens StereoSynthesisActivity with a list of strings. The list is put straight into the bundle
 * from ActivityIntents.createBundle under the key "type", and that bundle becomes the intent's
 * extras.
 */
package app.audio.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;

import navigation.ActivityIntents;

import java.util.ArrayList;

public final class StereoSynthesisLauncher {
    public final void startActivity(Context context, ArrayList<String> type) {
        Bundle bundle = ActivityIntents.createBundle(context, "context");
        Intent intent = new Intent(context, StereoSynthesisActivity.class);
        bundle.putStringArrayList("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
