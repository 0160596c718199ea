/*
 * A timer task that, on each run, recomputes all four bar heights of an AudioColumnView from its
 * current amplitude via AmplitudeMapper, then posts a message to the view's refresh handler so the
 * redraw runs on that handler's thread.
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import com.huawei.hms.audioeditor.ui.common.utils.AmplitudeMapper;

import java.util.TimerTask;

/**
 * 频谱刷新任务
 */
class ColumnRefreshTask extends TimerTask {

    final AudioColumnView columnView;

    public ColumnRefreshTask(AudioColumnView columnView) {
        this.columnView = columnView;
    }

    @Override
    public void run() {
        columnView.firstColumnHeight = AmplitudeMapper.map(columnView.amplitude);
        columnView.secondColumnHeight = AmplitudeMapper.map(columnView.amplitude);
        columnView.thirdColumnHeight = AmplitudeMapper.map(columnView.amplitude);
        columnView.fourthColumnHeight = AmplitudeMapper.map(columnView.amplitude);
        columnView.refreshHandler.sendEmptyMessage(0x1234);
    }
}
