/*
 * Draws a running bar graph of amplitude samples. addSample clamps each value, appends it and
 * triggers a redraw; onDraw lays bars one lineWidth + lineSpace step apart from the left edge and
 * shows only the newest samples that fit the width. Bars are centered vertically (type 0) or
 * anchored to the bottom (type 1), and each bar's height is its sample's share of maxValue times
 * the view height. In static layout, the default, the start index is recomputed each frame and can
 * be shifted by scrollOffset; otherwise it is kept in a field.
 */
package com.huawei.hms.audioeditor.ui.common.widget.wave;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.huawei.hms.audioeditor.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * voice recording waveform view
 */
public class RecorderWaveView extends View {
    private Context context;

    // Center the line color
    private int centerLineColor = Color.parseColor("#FFDAA601");

    // Center the line width
    private int centerLineWidth = 1;

    private Integer waveType;

    private int lineColor = Color.GREEN;
    private int lineWidth = 2;
    private int lineSpace = 4;

    /**
     * Set by addSample to scaleNumerator / maxValue, so it stays 0 until the first sample; a
     * sample equal to maxValue then draws a bar the full view height.
     */
    private float scale = 0;

    private int maxValue = 35000;
    private int scaleNumerator = 1;

    /**
     * Created lazily by addSample; while it is null, onDraw draws nothing.
     */
    private List<Integer> samples;

    private boolean staticLayout = true;

    /**
     * Start index for non-static mode only; it persists between frames and is reset to 0 after the
     * last bar is drawn.
     */
    private int startIndex = 0;

    private int offsetRemainder = 0;

    private int startX = 0;

    private int stopX = 0;

    private int startY = 0;

    private int stopY = 0;

    Paint linePaint ;
    Paint centerPaint;

    public RecorderWaveView(Context context) {this(context, null); }

    public RecorderWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecorderWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RecorderWaveView);
        waveType = attributes.getInt(R.styleable.RecorderWaveView_rwvType, 0);
        centerLineColor = attributes.getColor(R.styleable.RecorderWaveView_rwvCenterLineColor, Color.WHITE);
        centerLineWidth = attributes.getDimensionPixelSize(R.styleable.RecorderWaveView_rwvCenterLineWidth, 2);
        lineColor = attributes.getColor(R.styleable.RecorderWaveView_rwvLineColor,
                ContextCompat.getColor(context, R.color.wave_line_color));
        lineWidth = attributes.getDimensionPixelSize(R.styleable.RecorderWaveView_rwvLineWidth, 2);
        lineSpace = attributes.getDimensionPixelSize(R.styleable.RecorderWaveView_rwvLineSpace, 4);

        linePaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setAntiAlias(true);
        linePaint.setColor(lineColor);

        centerPaint = new Paint();
        centerPaint.setStrokeWidth(centerLineWidth);
        centerPaint.setColor(centerLineColor);
    }

    private int scrollOffset;

    // Total visible line number
    private int visibleBars;

    // Whether scrolling is allowed
    private boolean scrolling;

    public void refresh() {
        invalidate();
    }

    public void setStaticLayout(boolean staticLayout) {
        this.staticLayout = staticLayout;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (staticLayout) {
            // Total number of visible lines in the current interface
            visibleBars = getWidth() / (lineSpace + lineWidth);
            if (samples != null) {
                int remainder = 0;
                int startIndex = 0;
                // When scrolling, whole steps of scrollOffset shift the start index and the
                // leftover pixels shift every bar. E.g. 150 samples, 100 visible, offset -13 and
                // step 6 give start 50 - 2 = 48 and remainder -1, which moves bars 1px right;
                // integer division truncates toward zero, so both parts keep the offset's sign.
                if (scrolling & scrollOffset != 0) {
                    if (visibleBars < samples.size()) {
                        startIndex = samples.size() - visibleBars;
                    }
                    int scroll = scrollOffset;
                    int tempStartIndex = scroll / lineLength();
                    int tempRemainder = scroll % lineLength();

                    startIndex = startIndex + tempStartIndex;
                    remainder = tempRemainder;
                    // Manually slide to the left to the head
                    if (startIndex < 0) {
                        startIndex = 0;
                        remainder = 0;
                    }
                    // The start is clamped to 0..size-1 and the sub-bar shift is dropped at either
                    // limit, so at least one bar stays drawable.
                    if (startIndex >= samples.size()) {
                        startIndex = samples.size() - 1;
                        remainder = 0;
                    }
                } else {
                    // Without scrolling, only the last visibleBars samples are drawn; with fewer
                    // samples, drawing starts at index 0 from the left edge.
                    if (samples.size() > visibleBars) {
                        startIndex = samples.size() - visibleBars;
                    }
                }
                for (int j = startIndex; j < samples.size(); j++) {
                    int sample = samples.get(j);
                    // Height example: a view 100px tall, scale 1/35000 and sample 17500 give 50px.
                    int lineHeight = (int) (sample * scale * getHeight());
                    int startY = 0;
                    int startX = 0;
                    int stopX = 0;
                    int stopY = 0;
                    switch (waveType) {
                        case 0:
                            // Bars centered vertically
                            startX = startLineX(j, startIndex) - remainder;
                            stopX = startX;
                            startY = (getHeight() - lineHeight) / 2;
                            stopY = (getHeight() - lineHeight) / 2 + lineHeight;
                            break;
                        case 1:
                            // Bars anchored to the bottom
                            startX = startLineX(j, startIndex) - remainder;
                            stopX = startX;
                            startY = getHeight() - lineHeight;
                            stopY = getHeight();
                            break;
                        default:
                            break;
                    }
                    canvas.drawLine(startX, startY, stopX, stopY, linePaint);
                }
            }
            return;
        }

        visibleBars = getWidth() / (lineSpace + lineWidth);
        if (samples != null) {
            if (samples.size() > visibleBars) {
                startIndex = samples.size() - visibleBars;
            }
            // Only the sub-bar part of scrollOffset is applied here; whole steps do not move the
            // start index.
            offsetRemainder = scrollOffset % (lineWidth + lineSpace);

            for (int j = startIndex; j < samples.size(); j++) {
                int sample = samples.get(j);
                int lineHeight = (int) (sample * scale * getHeight());
                if (waveType == 0) {
                    startX = startLineX(j, startIndex) - offsetRemainder;
                    stopX = startX;
                    startY = (getHeight() - lineHeight) / 2;
                    stopY = (getHeight() - lineHeight) / 2 + lineHeight;
                } else if (waveType == 1) {
                    startX = startLineX(j, startIndex) - offsetRemainder;
                    stopX = startX;
                    startY = getHeight() - lineHeight;
                    stopY = getHeight();
                }
                // Resetting after the last bar makes the next frame work out the start again from
                // the current sample count.
                if (j == samples.size() - 1) {
                    startIndex = 0;
                }
                canvas.drawLine(startX, startY, stopX, stopY, linePaint);
            }
        }
    }

    /**
     * Add data
     *
     * @param value the value
     */
    public void addSample(int value) {
        // Values are clamped to 800..35000, so the smallest input still draws a bar 800/35000 of
        // the height and the largest never exceeds the full height.
        if (value <= 800) {
            value = 800;
        }

        if (value > 35000) {
            value = 35000;
        }

        scale = (float)scaleNumerator / maxValue;
        if (samples == null) {
            samples = new ArrayList<>();
        }
        samples.add(value);
        if (!staticLayout) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * X position of the line at index i
     *
     * @param i i
     * @param startIndex startIndex
     * @return int
     */
    private int startLineX(int i, int startIndex) {
        // Offsets by half the stroke so a bar's width sits inside its slot; e.g. width 2 and
        // spacing 4, three slots after the start, give 1 + 18 = 19.
        return lineWidth / 2 + (lineSpace + lineWidth) * (i - startIndex);
    }

    /**
     * Clear the record
     */
    public void clear() {
        // Keeps the list object, so later samples reuse it; visibleBars is recomputed on the next
        // draw.
        if (samples != null && samples.size() > 0) {
            samples.clear();
        }
        invalidate();
        visibleBars = 0;
        requestLayout();
    }

    /**
     * Length of single line
     *
     * @return int
     */
    private int lineLength() {
        return lineWidth + lineSpace;
    }
}
