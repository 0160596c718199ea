/*
 * Wraps a delete callback so that each delete first sends the cancel_pause_reserve_wifi_delete
 * event for the stored model, then forwards to the wrapped callback.
 */
package app.download2;

import b5.DeleteCallback;
import k4.AppBaseHolder;
import l5.DownloadModel;

public final class ReserveWifiDeleter implements DeleteCallback {
    public final DownloadModel info;
    public final DeleteCallback delegate;

    public ReserveWifiDeleter(DownloadModel model, PauseDeleteCallback callback) {
        this.info = model;
        this.delegate = callback;
    }

    @Override
    public final void delete() {
        AppBaseHolder.sendModelEvent("cancel_pause_reserve_wifi_delete", null, this.info);
        this.delegate.delete();
    }
}
