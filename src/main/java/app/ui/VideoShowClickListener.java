/*
 * Click handler for the video viewing screen, where the action number picks one of three
 * behaviours. Action 0 shows the delete confirmation dialog, and action 1 opens the rename dialog
 * pre-filled with the file's base name. Any other value shares the video through the system
 * chooser.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.talritor.noisereduction.ui.activity.video.VideoShowActivity;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.ReNameDialog;

import kotlin.text.StringsKt;

import java.io.File;

public final class VideoShowClickListener implements View.OnClickListener {
    public final int action;
    public final VideoShowActivity activity;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                VideoShowNavigator videoShowNavigator = VideoShowActivity.launcher;
                ((ConfirmDialog) this.activity.confirmDialog.getValue()).fillAndShow("提示", "删除后将无法恢复，请谨慎操作！", "确定");
                break;
            case 1:
                videoShowNavigator = VideoShowActivity.launcher;
                ReNameDialog reNameDialog = (ReNameDialog) this.activity.reNameDialog.getValue();
                String str = this.activity.videoPath;
                String name = "";
                // The name is the text between the last slash and the last dot, so
                // "/movies/trip.mp4" gives "trip". The i2 > i check leaves the name empty when
                // there is no dot after the final slash, as in "/a.b/clip".
                int i = StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false);
                int i2 = StringsKt.lastIndexOf(str, ".", StringsKt.getLastIndex(str), false);
                if (i != -1 && i2 > i) {
                    i = i + 1;
                    name = str.substring(i, i2);
                }
                reNameDialog.showWithName(0, name);
                break;
            default:
                videoShowNavigator = VideoShowActivity.launcher;
                // The video is shared as a content URI from the app's FileProvider rather than as
                // a file path. The authority string must match the provider declared for the app,
                // or getUriForFile throws.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, "com.talritor.noisereduction.fileprovider", new File(this.activity.videoPath)));
                intent.setType("video/*");
                this.activity.startActivity(Intent.createChooser(intent, "分享到"));
                break;
        }
    }

    public VideoShowClickListener(VideoShowActivity videoShowActivity, int n) {
        this.action = n;
        this.activity = videoShowActivity;
    }
}
