// Stand-in for the audio-editor UI kit's repeated-tap guard com.huawei.hms.audioeditor.ui.common.listener.OnClickRepeatedListener (the kit can't be had).
package com.huawei.hms.audioeditor.ui.common.listener;

import android.os.SystemClock;
import android.view.View;

public class OnClickRepeatedListener implements View.OnClickListener {
    private final View.OnClickListener listener;
    private final long interval;
    private long lastClick;

    public OnClickRepeatedListener(View.OnClickListener listener) {
        this(listener, 1000L);
    }

    public OnClickRepeatedListener(View.OnClickListener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) {
            return;
        }
        lastClick = now;
        listener.onClick(v);
    }
}
