/*
 * Two-row widget: a centered text of the chosen range above a custom-drawn bar. The range is kept
 * as two fractions of the bar, 0 to 1, with start never above end. A touch moves the nearer
 * handle, redraws the bar, rewrites the text, and converts both fractions to milliseconds of the
 * video's duration for the listener. setMediaFileInfo supplies that duration and resets the range
 * to the whole video.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talritor.noisereduction.bean.LocalVideoBean;

import app.dialog.click.ProgressListener;
import app.task.TimeFormat;

/**
 * Picks a time range of a video: a bar over its whole duration with a start and an end handle,
 * the range written in tvTime. Each drag reports the range in milliseconds to the listener.
 */
public final class VDurationCutView extends LinearLayout {
    public final TextView tvTime;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ProgressListener listener;
    private LocalVideoBean mediaFileInfo;
    /**
     * start and end are fractions of the duration. Both the drag code and the reset keep start ≤
     * end.
     */
    private float start;
    private float end = 1f;
    /**
     * Decided once on ACTION_DOWN and kept for the rest of the gesture, so a handle dragged past
     * the other doesn't switch handles midway.
     */
    private boolean draggingStart;
    private final View bar;

    public VDurationCutView(Context context) {
        this(context, null);
    }

    public VDurationCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvTime = new TextView(context);
        tvTime.setGravity(Gravity.CENTER);
        addView(tvTime, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bar = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                float w = getWidth();
                float h = getHeight();
                paint.setColor(Color.LTGRAY);
                // A thin grey track fills the middle fifth of the bar's height (0.4 to 0.6). The
                // selected span is drawn thicker (0.3 to 0.7) in the accent color.
                canvas.drawRect(0, h * 0.4f, w, h * 0.6f, paint);
                paint.setColor(Color.parseColor("#FF5B8CFF"));
                canvas.drawRect(start * w, h * 0.3f, end * w, h * 0.7f, paint);
                // Each handle is a circle of radius h/2 centered on its fraction, so at 0 or 1
                // half of it falls outside the bar.
                canvas.drawCircle(start * w, h / 2, h / 2, paint);
                canvas.drawCircle(end * w, h / 2, h / 2, paint);
            }
        };
        // The bar is 24 dp tall, converted with the display density: on a density-3 screen that is
        // 72 px.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (24 * getResources().getDisplayMetrics().density)));
    }

    /** A touch anywhere on the view (the range text or the bar) drags the handle nearest to it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a fraction of the bar, clamped to 0..1. For example, with the bar at
        // left 0 and width 1000, a touch at 250 gives 0.25. Math.max(1, …) avoids a division by
        // zero before layout gives the bar a width.
        float x = Math.max(0f, Math.min(1f, (event.getX() - bar.getLeft()) / Math.max(1, bar.getWidth())));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The comparison is strict, so a tie picks the end handle. For example, start 0.2, end
            // 0.6 and a touch at 0.4 moves end.
            draggingStart = Math.abs(x - start) < Math.abs(x - end);
        }
        if (draggingStart) {
            // Each handle is clamped against the other, which keeps start ≤ end whichever handle
            // moves.
            start = Math.min(x, end);
        } else {
            end = Math.max(x, start);
        }
        bar.invalidate();
        showRange();
        if (listener != null) {
            // This is reported on every move event, not only on release, so the listener sees
            // every intermediate range.
            listener.onProgress(toMs(start), toMs(end));
        }
        return true;
    }

    public void setRangeChangeListener(ProgressListener listener) {
        this.listener = listener;
    }

    public LocalVideoBean getMediaFileInfo() {
        return mediaFileInfo;
    }

    /** The video whose duration the bar spans; the range starts as the whole video. */
    public void setMediaFileInfo(LocalVideoBean info) {
        mediaFileInfo = info;
        // Resetting here keeps a range chosen for a previous video from carrying over to the new
        // one.
        start = 0f;
        end = 1f;
        showRange();
    }

    private int toMs(float fraction) {
        // Truncates to whole milliseconds. For example, duration 60000 and fraction 0.25 give
        // 15000. With no video set, every position reads 0.
        return mediaFileInfo == null ? 0 : (int) (mediaFileInfo.duration * fraction);
    }

    private void showRange() {
        tvTime.setText(TimeFormat.formatDuration(toMs(start)) + " - " + TimeFormat.formatDuration(toMs(end)));
    }
}
