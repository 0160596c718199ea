// Stand-in for the audio-editor UI kit's time ruler (the kit can't be had): draws a tick and its time for each
// timeline unit at the lanes' zoom and scale. Its scale is the timeline's width in px and its unit time the
// timeline's duration, as the preview's conversions between scroll and time read them.
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.common.utils.TimeUtils;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

public class MLTimelineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private EditPreviewViewModel viewModel;
    private int zoomLevel = 1;
    // width in px of one timeline unit, as the lanes draw it
    private double scale = CommonUtils.dpToPx(120f);
    private double zoom = 1d;
    private long currentTime;
    private boolean paused;
    private int selectedIndex = -1;

    public MLTimelineView(Context context) {
        this(context, null);
    }

    public MLTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextSize(24f);
    }

    public void bindViewModel(EditPreviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public double getScale() {
        return duration() == 0 ? scale : duration() / unitTime() * scale;
    }

    public long getUnitTime() {
        return duration() == 0 ? (long) unitTime() : duration();
    }

    private long duration() {
        return viewModel == null || viewModel.getDurationLive().getValue() == null
            ? 0 : viewModel.getDurationLive().getValue();
    }

    // the time of one unit at the lanes' zoom level
    private double unitTime() {
        Integer level = viewModel == null ? null : viewModel.getZoomLevelLive().getValue();
        return DeviceUtils.getTimePerUnit(level == null ? zoomLevel : level);
    }

    public void setZoomLevelAndScale(int zoomLevel, double scale) {
        this.zoomLevel = zoomLevel;
        setZoomScale(scale);
    }

    public void setZoomScale(double scale) {
        if (scale > 0) {
            this.scale = scale;
        }
        requestLayout();
        invalidate();
    }

    public void setZoom(double zoom) {
        this.zoom = zoom;
        invalidate();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void updateTime(long time) {
        currentTime = time;
        invalidate();
    }

    public static void updateSelectedIndexFrom(MLTimelineView view, Integer index) {
        view.selectedIndex = index == null ? -1 : index;
        view.invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getResources().getDisplayMetrics().widthPixels + (int) (duration() / unitTime() * scale);
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = getResources().getDisplayMetrics().widthPixels / 2f;
        double unitTime = unitTime();
        for (int i = 0; start + i * scale <= getWidth(); i++) {
            float x = (float) (start + i * scale);
            canvas.drawLine(x, 0, x, getHeight() / 3f, paint);
            canvas.drawText(TimeUtils.formatDuration(getContext(), (long) (i * unitTime)), x + 4, getHeight() * 0.8f, paint);
        }
    }
}
