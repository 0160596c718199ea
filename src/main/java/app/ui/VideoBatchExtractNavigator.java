/*
 * Opens the batch audio-extraction screen. The chosen media list goes under the key INTENT_KER and
 * the type string under "type", both in one Bundle attached to the intent. The receiving activity
 * must read these same two keys.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.video.VideoBatchExtractAudioActivity;

import java.util.ArrayList;

public final class VideoBatchExtractNavigator {
    public final void startActivity(Context context, ArrayList<MediaInfo> intent, String type) {
        Bundle bundle = new Bundle();
        Intent intent2 = new Intent(context, VideoBatchExtractAudioActivity.class);
        bundle.putParcelableArrayList("INTENT_KER", intent);
        bundle.putString("type", type);
        intent2.putExtras(bundle);
        context.startActivity(intent2);
    }
}
