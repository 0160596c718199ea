/*
 * Handles a playback error in the preview video of VideoBatchFormatActivity. It stops the
 * VideoView, then fills in the message, title and button text of the activity's OtherConfimDialog
 * and shows it.
 */
package app.ui;

import android.media.MediaPlayer;

import com.talritor.noisereduction.databinding.DialogConfirmBinding;
import com.talritor.noisereduction.ui.activity.video.VideoBatchFormatActivity;
import com.talritor.noisereduction.view.OtherConfimDialog;

import kotlin.jvm.internal.Intrinsics;

public final class VideoBatchFormatErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoBatchFormatActivity activity;

    public VideoBatchFormatErrorListener(VideoBatchFormatActivity videoBatchFormatActivity) {
        this.activity = videoBatchFormatActivity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        VideoBatchFormatLauncher videoBatchFormatLauncher = VideoBatchFormatActivity.launcher;
        VideoBatchFormatActivity videoBatchFormatActivity = this.activity;
        Intrinsics.checkNotNullParameter(videoBatchFormatActivity, "this$0");
        // Playback is stopped before the dialog is filled and shown.
        videoBatchFormatActivity.getBinding().videoView.stopPlayback();
        OtherConfimDialog value = (OtherConfimDialog) videoBatchFormatActivity.confirmDialog.getValue();
        ((DialogConfirmBinding) value.binding).tvMsg.setText("该视频无法播放！！！");
        ((DialogConfirmBinding) value.binding).tvTitle.setText("提示");
        ((DialogConfirmBinding) value.binding).viewConfirm.setText("确定");
        value.show();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call an
        // OnCompletionListener.
        return true;
    }
}
