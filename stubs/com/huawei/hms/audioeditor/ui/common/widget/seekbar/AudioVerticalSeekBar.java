// Stand-in for the audio-editor UI kit's equalizer slider com.huawei.hms.audioeditor.ui.common.widget.seekbar.AudioVerticalSeekBar (the kit can't be had): a vertical seek bar of a band's gain (-10 dB at the bottom, +10 dB at the top) that a finger drags along its height and that reports a user's change.
package com.huawei.hms.audioeditor.ui.common.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class AudioVerticalSeekBar extends AppCompatSeekBar {
    private OnSeekChangeListener listener;

    public interface OnSeekChangeListener {
        void onSeekChanged(int progress);
    }

    public AudioVerticalSeekBar(Context context) {
        this(context, null);
    }

    public AudioVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // a band's gain in dB, from the panel's -10 dB label to its +10 dB one, as the presets hold it
        setMin(-10);
        setMax(10);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    // The seek bar's horizontal layout and drawing, turned a quarter: its length runs along the view's height.
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // the thumb placed along the height (the seek bar's own refresh places it along the width)
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    /** A touch's height sets the value: the track's bottom end is the minimum, its top end the maximum. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float fraction = (getHeight() - getPaddingLeft() - event.getY())
                / (getHeight() - getPaddingLeft() - getPaddingRight());
        int value = getMin() + Math.round(Math.max(0f, Math.min(1f, fraction)) * (getMax() - getMin()));
        if (value != getProgress()) {
            setProgress(value);
            if (listener != null) {
                listener.onSeekChanged(value);
            }
        }
        return true;
    }
}
