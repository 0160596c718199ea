/*
 * Observes remix LiveData and passes each value, cast to RemixBean, to Audio3dRemixPanelFragment.
 * The mode picks the handler: 0 for the result, 1 for an error, and any other value for progress.
 */
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.sdk.remix.RemixBean;

public final class Audio3dRemixObserver
implements Observer {
    public final int mode;
    public final Audio3dRemixPanelFragment fragment;

    public Audio3dRemixObserver(Audio3dRemixPanelFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The cast runs in every branch, so LiveData carrying a non-RemixBean value throws
        // ClassCastException here.
        switch (this.mode) {
            case 0: {
                Audio3dRemixPanelFragment.dispatchRemixResult(this.fragment, (RemixBean)object);
                return;
            }
            case 1: {
                Audio3dRemixPanelFragment.dispatchRemixError(this.fragment, (RemixBean)object);
                return;
            }
        }
        Audio3dRemixPanelFragment.dispatchRemixProgress(this.fragment, (RemixBean)object);
    }
}
