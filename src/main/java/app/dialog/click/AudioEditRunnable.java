/*
 * Runs posted work for an AudioEditView, split by mode. Mode 0 recomputes the trimming track
 * geometry from the view's width, and any other mode snaps the cursor to the left edge. Both end
 * by calling dispatchInterval so the new range is reported.
 */
package app.dialog.click;

import com.talritor.noisereduction.view.AudioEditView;

import kotlin.jvm.internal.Intrinsics;

public final class AudioEditRunnable implements Runnable {
    public final int mode;
    public final AudioEditView view;

    public AudioEditRunnable(AudioEditView audioEditView, int mode) {
        this.mode = mode;
        this.view = audioEditView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        AudioEditView audioEditView = this.view;
        switch (mode) {
            case 0: {
                int defaultState = AudioEditView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(audioEditView, "this$0");
                int viewWidth = audioEditView.viewWidth;
                // With zero or negative width, nothing is recomputed or dispatched.
                if (viewWidth > 0) {
                    // Track width leaves room for one thumb at each end, and handleGap turns
                    // minInterval into pixels. For example, width 1000 with 20 px thumbs gives
                    // 960, and minInterval 1000 over duration 10000 gives a gap of 96.
                    float trackWidth = viewWidth - (audioEditView.thumbWidth * 2);
                    audioEditView.trackWidth = trackWidth;
                    audioEditView.handleGap = (audioEditView.minInterval * trackWidth) / audioEditView.duration;
                    audioEditView.dispatchInterval();
                    return;
                }
                return;
            }
            default: {
                int defaultState = AudioEditView.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(audioEditView, "this$0");
                // The cursor is moved before dispatching, so the reported interval already
                // reflects the new position.
                audioEditView.alignCursorToLeft();
                audioEditView.dispatchInterval();
                return;
            }
        }
    }
}
