/*
 * Handles four actions on an audio detail screen, picked by the int given at construction: 0 fills
 * in and shows a confirmation dialog, 1 opens the rename dialog prefilled with the file's base
 * name, 2 shares the file through the system chooser, and any other value toggles playback. Each
 * branch reads its dialogs, path, player and animator from the activity, so these must be set up
 * before a click arrives. The audio path and player are checked for null and throw if missing.
 */
package app.audio.listeners;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import androidx.core.content.FileProvider;

import com.talritor.noisereduction.R;
import com.talritor.noisereduction.databinding.DialogConfirmBinding;
import com.talritor.noisereduction.ui.activity.audio.AudioShowActivity;
import com.talritor.noisereduction.view.ConfirmDialog;
import com.talritor.noisereduction.view.ReNameDialog;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AudioShowClickListener implements View.OnClickListener {
    /**
     * 0 to 2 pick fixed actions; every other value, negatives included, toggles playback.
     */
    public final int type;
    public final AudioShowActivity activity;

    public AudioShowClickListener(AudioShowActivity audioShowActivity, int type) {
        this.type = type;
        this.activity = audioShowActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AudioShowActivity audioShowActivity = this.activity;
                AudioShowLauncher audioShowLauncher = AudioShowActivity.Companion;
                Intrinsics.checkNotNullParameter(audioShowActivity, "this$0");
                ConfirmDialog value = (ConfirmDialog) audioShowActivity.confirmDialog.getValue();
                ((DialogConfirmBinding) value.binding).tvMsg.setText("删除后将无法恢复，请谨慎操作！");
                ((DialogConfirmBinding) value.binding).tvTitle.setText("提示");
                ((DialogConfirmBinding) value.binding).viewConfirm.setText("确定");
                value.getClass();
                // This branch only fills in the texts and shows the dialog; it removes nothing
                // itself.
                value.show();
                return;
            case 1:
                AudioShowActivity audioShowActivity2 = this.activity;
                AudioShowLauncher audioShowLauncher2 = AudioShowActivity.Companion;
                Intrinsics.checkNotNullParameter(audioShowActivity2, "this$0");
                ReNameDialog value2 = (ReNameDialog) audioShowActivity2.reNameDialog.getValue();
                String str = audioShowActivity2.audioPath;
                // checkNotNull throws if audioPath is still null, so renaming needs a loaded path.
                Intrinsics.checkNotNull(str);
                // When either character is missing the rename dialog opens with an empty name.
                int slashIndex = StringsKt.lastIndexOf(str, "/", StringsKt.getLastIndex(str), false);
                // Both searches run backwards from the last index, so only the final slash and the
                // final dot in the path count.
                int dotIndex = StringsKt.lastIndexOf(str, ".", StringsKt.getLastIndex(str), false);
                if (slashIndex == -1 || dotIndex == -1) {
                    str = "";
                } else {
                    // Takes the text between the last slash and the last dot, e.g.
                    // "/music/song.mp3" gives "song".
                    str = str.substring(slashIndex + 1, dotIndex);
                    Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                value2.show(0, str);
                return;
            case 2:
                AudioShowActivity audioShowActivity3 = this.activity;
                AudioShowLauncher audioShowLauncher3 = AudioShowActivity.Companion;
                Intrinsics.checkNotNullParameter(audioShowActivity3, "this$0");
                Intent intent = new Intent("android.intent.action.SEND");
                // FileProvider turns the file path into a content URI under the given authority,
                // which must match a provider declared for the app. getUriForFile throws
                // IllegalArgumentException when the file lies outside that provider's configured
                // paths.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(audioShowActivity3, "com.talritor.noisereduction.fileprovider", new File(audioShowActivity3.audioPath)));
                // The wildcard audio type lets any app that accepts audio appear as a target.
                intent.setType("audio/*");
                // createChooser shows the picker on every share instead of reusing a default app.
                audioShowActivity3.startActivity(Intent.createChooser(intent, "分享到"));
                return;
            default:
                AudioShowActivity audioShowActivity4 = this.activity;
                AudioShowLauncher audioShowLauncher4 = AudioShowActivity.Companion;
                Intrinsics.checkNotNullParameter(audioShowActivity4, "this$0");
                MediaPlayer mediaPlayer = audioShowActivity4.mediaPlayer;
                Intrinsics.checkNotNull(mediaPlayer);
                // The player's own state decides the direction, so the icon, the player and the
                // rotation animator change together. Pausing shows the play icon and pauses the
                // animator. Starting swaps to the other icon and starts the animator.
                if (mediaPlayer.isPlaying()) {
                    audioShowActivity4.getBinding().ivPlay.setImageDrawable(audioShowActivity4.getDrawable(R.mipmap.ic_play));
                    MediaPlayer mediaPlayer2 = audioShowActivity4.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer2);
                    mediaPlayer2.pause();
                    ObjectAnimator objectAnimator = audioShowActivity4.rotateAnimator;
                    // The animator may be unset; then only the icon and the player change.
                    if (objectAnimator != null) {
                        objectAnimator.pause();
                    }
                } else {
                    audioShowActivity4.getBinding().ivPlay.setImageDrawable(audioShowActivity4.getDrawable(R.mipmap.ic_zt));
                    MediaPlayer mediaPlayer3 = audioShowActivity4.mediaPlayer;
                    Intrinsics.checkNotNull(mediaPlayer3);
                    mediaPlayer3.start();
                    ObjectAnimator objectAnimator2 = audioShowActivity4.rotateAnimator;
                    if (objectAnimator2 != null) {
                        objectAnimator2.start();
                    }
                }
                return;
        }
    }
}
