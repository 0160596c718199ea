/*
 * Routes taps on the add-audio-type dialog. The mode given at construction picks one of three
 * actions, and every action ends by dismissing the dialog. Mode 1 and any other mode open a list
 * screen using the dialog's listener as the Context, passing a tag string with the request. That
 * listener must be a VideoAddAudioActivity, or the cast throws ClassCastException.
 */
package app.dialog.click;

import android.view.View;

import com.talritor.noisereduction.ui.activity.audio.AudioListActivity;
import com.talritor.noisereduction.ui.activity.video.VideoAddAudioActivity;
import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.view.AddAudiotypeDialog;

import kotlin.jvm.internal.Intrinsics;

public final class AddAudioTypeClick implements View.OnClickListener {
    /**
     * 0 only closes the dialog, 1 opens the video list, and any other value opens the audio list.
     */
    public final int mode;
    public final AddAudiotypeDialog dialog;

    public AddAudioTypeClick(AddAudiotypeDialog addAudiotypeDialog, int mode) {
        this.mode = mode;
        this.dialog = addAudiotypeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        AddAudiotypeDialog addAudiotypeDialog = this.dialog;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(addAudiotypeDialog, "this$0");
                addAudiotypeDialog.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(addAudiotypeDialog, "this$0");
                VideoAddAudioActivity videoAddAudioActivity = (VideoAddAudioActivity) addAudiotypeDialog.listener;
                // getClass() throws NullPointerException when the listener is null, so nothing is
                // started or dismissed in that case.
                videoAddAudioActivity.getClass();
                VideoListActivity.Companion.startActivity(videoAddAudioActivity, "VIDEO_TAG_EXTRACT_ADD_AUDIO");
                addAudiotypeDialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(addAudiotypeDialog, "this$0");
                // Same path as mode 1, but it targets the audio list with a different tag.
                VideoAddAudioActivity videoAddAudioActivity = (VideoAddAudioActivity) addAudiotypeDialog.listener;
                videoAddAudioActivity.getClass();
                AudioListActivity.navigator.startActivity(videoAddAudioActivity, "VIDEO_TAG_ADDAUDIO");
                addAudiotypeDialog.dismiss();
                return;
            }
        }
    }
}
