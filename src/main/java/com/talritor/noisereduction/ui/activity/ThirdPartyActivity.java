/*
 * Normalizes the incoming intent so the file Uri is always in its data, then shows a loading
 * dialog and runs ThirdPartyFileTask on a new thread. dismissDialog is the public way to close
 * that loading dialog.
 */
package com.talritor.noisereduction.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.talritor.noisereduction.base.BaseActivityKt;
import com.talritor.noisereduction.databinding.ActivityThirdPartyBinding;

import app.listeners.ThirdPartyFileTask;

/**
 * Receives an audio or video file from another app (VIEW or SEND), copies it into Music/ or DCIM/
 * (from which the pickers list it) through ThirdPartyFileTask and goes on to the home screen.
 */
public final class ThirdPartyActivity extends BaseActivityKt<ActivityThirdPartyBinding> {
    public static final int Companion = 0;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A SEND carries the file as its stream extra; the copy reads it as the intent's data.
        if (intent.getData() == null && Intent.ACTION_SEND.equals(intent.getAction())) {
            intent.setData((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Without a Uri from either source there is nothing to copy, so the screen closes at once.
        if (intent.getData() == null) {
            finish();
            return;
        }
        showLoading("加载中...");
        new Thread(new ThirdPartyFileTask(this, 0)).start();
    }

    public final void dismissDialog() {
        dismissLoading();
    }
}
