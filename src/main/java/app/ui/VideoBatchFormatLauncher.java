/*
 * Starts VideoBatchFormatActivity with the media list under the key INTENT_KER and the type string
 * under "type". Both are packed into one Bundle that becomes the intent's extras.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.talritor.noisereduction.bean.MediaInfo;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VideoBatchFormatLauncher {
    public final void startActivity(Context context, ArrayList<MediaInfo> arrayList, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        // type must be non-null, but arrayList is not checked and may be stored as null.
        Intrinsics.checkNotNullParameter(str, "type");
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, VideoBatchFormatActivity.class);
        bundle.putParcelableArrayList("INTENT_KER", arrayList);
        bundle.putString("type", str);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
