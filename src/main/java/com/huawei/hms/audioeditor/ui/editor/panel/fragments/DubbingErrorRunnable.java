/*
 * Wraps one of three dubbing callback handlers in a Runnable so it can be posted and run later:
 * mode 0 runs start, mode 1 runs complete, and any other mode runs end.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class DubbingErrorRunnable implements Runnable {
    public final int mode;
    public final AiDubbingCallback dubbingPanel;

    /**
     * Nothing runs at construction; the handler is called only when run executes.
     */
    public DubbingErrorRunnable(AiDubbingCallback aiDubbingCallback, int mode) {
        this.mode = mode;
        this.dubbingPanel = aiDubbingCallback;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AiDubbingCallback aiDubbingCallback = this.dubbingPanel;
        switch (mode) {
            case 0:
                AiDubbingCallback.handleDubbingStart(aiDubbingCallback);
                return;
            case 1:
                AiDubbingCallback.handleDubbingComplete(aiDubbingCallback);
                return;
            default:
                AiDubbingCallback.handleDubbingEnd(aiDubbingCallback);
                return;
        }
    }
}
