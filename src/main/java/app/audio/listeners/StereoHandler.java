/*
 * Applies playback positions posted to StereoSynthesisActivity's waveform views and time labels.
 * Each message carries the position in its what field. Mode 0 updates the left track's
 * audioEditView and startTimeLeft; any other mode updates audioEditView02 and startTimeRight.
 */
package app.audio.listeners;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talritor.noisereduction.ui.activity.audio.StereoSynthesisActivity;

import app.task.TimeFormat;

public final class StereoHandler extends Handler {
    public final int mode;
    public final StereoSynthesisActivity activity;

    public StereoHandler(StereoSynthesisActivity stereoSynthesisActivity, Looper looper, int mode) {
        // handleMessage runs on the thread of this looper. Because it touches views, it must be
        // given the main looper.
        super(looper);
        this.mode = mode;
        this.activity = stereoSynthesisActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        StereoSynthesisActivity stereoSynthesisActivity = this.activity;
        switch (this.mode) {
            case 0: {
                stereoSynthesisActivity.getBinding().audioEditView.updateProgress(message.what);
                stereoSynthesisActivity.getBinding().startTimeLeft.setText(TimeFormat.formatDuration(message.what));
                return;
            }
            default: {
                stereoSynthesisActivity.getBinding().audioEditView02.updateProgress(message.what);
                stereoSynthesisActivity.getBinding().startTimeRight.setText(TimeFormat.formatDuration(message.what));
            }
        }
    }
}
