/*
 * Handles the music acquisition dialog's buttons. Mode 0 just closes it. Any other mode closes it,
 * opens the video list with the extract-audio tag, then finishes the activity that owns the
 * dialog.
 */
package app.dialog.click;

import android.content.Context;
import android.view.View;

import app.ui.VideoListNavigator;

import com.talritor.noisereduction.ui.activity.video.VideoListActivity;
import com.talritor.noisereduction.view.MusicAcquisitionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MusicAcquisitionClick implements View.OnClickListener {
    public final int mode;
    public final MusicAcquisitionDialog dialog;

    public MusicAcquisitionClick(MusicAcquisitionDialog musicAcquisitionDialog, int mode) {
        this.mode = mode;
        this.dialog = musicAcquisitionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        MusicAcquisitionDialog musicAcquisitionDialog = this.dialog;
        switch (mode) {
            case 0: {
                int defaultValue = MusicAcquisitionDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(musicAcquisitionDialog, "this$0");
                musicAcquisitionDialog.dismiss();
                return;
            }
            default: {
                int defaultValue = MusicAcquisitionDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(musicAcquisitionDialog, "this$0");
                musicAcquisitionDialog.dismiss();
                VideoListActivity.Companion companion = VideoListActivity.Companion;
                Context context = musicAcquisitionDialog.context;
                // Throws if the dialog has no context; the dialog is already dismissed at that
                // point and nothing has started.
                Intrinsics.checkNotNull(context);
                companion.startActivity(context, "VIDEO_TAG_EXTRACTAUDIO");
                // The owner activity is finished only after the video list has been requested, so
                // the video list replaces it rather than sitting on top of it.
                musicAcquisitionDialog.owner.activity.finish();
                return;
            }
        }
    }
}
