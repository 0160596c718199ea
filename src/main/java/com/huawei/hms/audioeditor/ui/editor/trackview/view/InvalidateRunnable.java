/*
 * Runnable that refreshes a BaseTrackView when run: action 3 asks for a relayout through the
 * static BaseTrackView.requestRelayout, and every other action value, including 0, 1, 2 and any
 * unlisted code, only calls invalidate to redraw. Both fields are final, so one instance always
 * does the same refresh.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

public final class InvalidateRunnable implements Runnable {
    public final int action;
    public final BaseTrackView target;

    public InvalidateRunnable(BaseTrackView target1, int action1) {
        action = action1;
        target = target1;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                target.invalidate();
                break;
            case 1:
                target.invalidate();
                break;
            case 2:
                target.invalidate();
                break;
            case 3:
                BaseTrackView.requestRelayout(target);
                break;
            default:
                target.invalidate();
                break;
        }

    }
}
