/*
 * Packs one of several deferred UI actions into a single Runnable, chosen by a type code and a
 * target whose class must match that code.
 */
package com.huawei.hms.audioeditor.ui.editor.export;

public final class UiActionRunnable implements Runnable {
    public final int type;
    public final Object target;

    public UiActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ExportPlayCallback.callStopPlayback((ExportPlayCallback) obj);
                return;
            case 1:
                ExportPlayCallback.callResetState((ExportPlayCallback) obj);
                return;
            case 2:
                ExportPlayCallback.callPausePlayback((ExportPlayCallback) obj);
                return;
            // Any code other than 0, 1 or 2 treats the target as the activity and runs its
            // export-success handler; a mismatched target throws ClassCastException.
            default:
                AudioExportActivity.onExportSuccessStatic((AudioExportActivity) obj);
                return;
        }
    }
}
