/*
 * Runnable that calls one static action on an untyped target, chosen by mode. Mode 0 stops updates
 * on a RecorderPlaybackListener, 1 shows loading through a TtsDownloadCallback, 2 refreshes the 3D
 * remix panel's adapter, and any other mode refreshes the space render panel.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

public final class PanelStartRunnable implements Runnable {
    public final int mode;
    /**
     * Stored as Object, so the caller must supply the type its mode expects, or run throws
     * ClassCastException.
     */
    public final Object target;

    public PanelStartRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                RecorderPlaybackListener.runStopUpdate((RecorderPlaybackListener) target);
                return;
            case 1:
                TtsDownloadCallback.runShowLoading((TtsDownloadCallback) target);
                return;
            case 2:
                Audio3dRemixPanelFragment.dispatchAdapterRefresh((Audio3dRemixPanelFragment) target);
                return;
            default:
                AudioSpaceRenderPanelFragment.refreshState((AudioSpaceRenderPanelFragment) target);
                return;
        }
    }
}
