/*
 * Handler that invalidates its AudioColumnView on message 0x1234. Redraws requested from
 * AudioColumnView's timer thread therefore run on this handler's looper thread.
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import android.os.Handler;
import android.os.Message;

/**
 * ColumnViewHandler
 *
 */
class ColumnViewHandler extends Handler {

    final AudioColumnView columnView;

    public ColumnViewHandler(AudioColumnView columnView) {

        this.columnView = columnView;
    }

    @Override
    public void handleMessage(Message msg) {

        if (msg.what == 0x1234) {
            columnView.invalidate();
        }
    }

}
