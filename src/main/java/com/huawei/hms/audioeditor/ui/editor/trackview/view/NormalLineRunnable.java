/*
 * Runnable that refreshes a NormalLineView when run: action 2 requests a new layout pass, while
 * every other action (0, 1 or any unlisted value) only redraws through invalidate. Action and
 * target are fixed at construction.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

public final class NormalLineRunnable implements Runnable {
    public final int action;
    public final NormalLineView target;

    public NormalLineRunnable(NormalLineView target1, int action1) {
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
                target.requestLayout();
                break;
            default:
                target.invalidate();
                break;
        }
    }
}
