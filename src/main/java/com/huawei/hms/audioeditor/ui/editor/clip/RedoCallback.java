/*
 * Result of a redo request: on success it restores the returned draft, shows the host's loading
 * state and refreshes track data; on failure it shows a toast.
 */
package com.huawei.hms.audioeditor.ui.editor.clip;

import com.huawei.hms.audioeditor.sdk.history.HistoryCallback;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.ToastHelper;

class RedoCallback implements HistoryCallback {
    final PlayControlHandler handler;

    RedoCallback(PlayControlHandler handler) {
        this.handler = handler;
    }

    @Override
    public void success(String draft) {
        // The false flag marks this restore as a redo; UndoCallback passes true.
        handler.controller.restoreState(draft, false);
        handler.controller.getHost().showLoading();
        handler.controller.editViewModel.updateTrackData();
    }

    @Override
    public void onFailed() {
        ToastHelper.makeText(handler.controller.getActivity(),
                handler.controller.getActivity().getResources().getString(R.string.no_redo_operation), 0).show();
    }
}
