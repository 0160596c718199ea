package com.huawei.hms.audioeditor.ui.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.common.network.http.ability.util.AppContext;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

import java.text.NumberFormat;

/**
 * SeekBar
 * Customized SeekBar
 */
public class AudioSeekBar extends View {
    float trackStartX; // X-coordinate of the start point of the seekBar
    float trackEndX; // X-coordinate of the end point of the seekBar
    float trackWidth;
    float pixelsPerProgress; // Corresponding pixels between two adjacent progress units of the seekBar
    float anchorX; // Anchor X-coordinate
    float lineY; // Y-coordinate of the line segment of the seekBar
    float thumbX; // X-coordinate of the thumb
    private float thumbRadius; // Radius of the thumb circle
    private float lineWidth;  // The line segment of the SeekBar specifies the width.
    private int lineBgColor; // Specify the color of the line segment of the SeekBar.
    private int valueBgColor; // SeekBar displays the progress value of the line color
    private int mainBgColor; // Background of SeekBar
    private int outerCircleColor; // Color of the outer thumb circle
    private int innerCircleColor; // Color of the inner thumb circle
    private int seekTextColor; // Color of the number text
    private int textSize; // Text size of the number text
    private int anchorProgress = 0;
    private int progress = 0;
    private boolean showText = true;
    private boolean useCircleThumb = true;
    private float textMultipleRelativeProgress; // Ratio when human progress is drawn
    private boolean textIsInt; // Whether the displayed value is drawn as an integer
    int paddingLeft;
    int paddingRight;
    int paddingTop;
    int paddingBottom;
    Paint linePaint; // Paint for drawing line segments
    Paint circlePaint; // Paint for drawing circles
    Paint textPaint; // Paint for drawing numbers on SeekBar
    private Bitmap thumbBitmap; // Bitmap drawn as thumb when circles are not used
    private OnProgressChangedListener progressListener; // Dragging to call back the interface of the progress value
    int thumbPaddingStart = 20;  // Left and right margins of the circle center part of the slider
    int thumbPaddingEnd = 20;
    private int progressMin = 0; // Minimum value of progress displayed by SeekBar
    int progressMax = 100; // The maximum value of progress that SeekBar can display
    private int viewWidth; // View width
    private int viewHeight; // View height
    int lastTouchX = -1;  // The last touch position of the finger
    int lastTouchY = -1;

    /**
     * Constructor with one parameter
     *
     * @param context
     */
    public AudioSeekBar(Context context) {
        this(context, null);
    }

    /**
     * Reads the styled attributes and prepares the paints
     *
     * @param context
     * @param attrs
     */
    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        // Get the custom MySeekBar properties
        TypedArray ta2 = context.obtainStyledAttributes(attrs, R.styleable.MySeekBar);
        mainBgColor = ta2.getColor(R.styleable.MySeekBar_main_bg, getResources().getColor(R.color.color_20));
        outerCircleColor = ta2.getColor(R.styleable.MySeekBar_outer_circle_bg, getResources().getColor(R.color.common_line_color));
        innerCircleColor = ta2.getColor(R.styleable.MySeekBar_inner_circle_bg, getResources().getColor(R.color.common_line_color));
        lineWidth = ta2.getDimension(R.styleable.MySeekBar_line_width, 6);
        lineBgColor = ta2.getColor(R.styleable.MySeekBar_line_bg, getResources().getColor(R.color.clr_normal));
        valueBgColor = ta2.getColor(R.styleable.MySeekBar_value_bg, getResources().getColor(R.color.import_button_search));
        seekTextColor = ta2.getColor(R.styleable.MySeekBar_seek_text_color, getResources().getColor(R.color.white));
        textSize = ta2.getDimensionPixelSize(R.styleable.MySeekBar_text_size, DensityUtil.dp2Px(AppContext.getContext(), 14));
        progressMin = ta2.getInt(R.styleable.MySeekBar_progress_min, progressMin);
        progressMax = ta2.getInt(R.styleable.MySeekBar_progress_max, progressMax);
        // When no progress attribute is given, the default progress is progressMax, which is read
        // just before, not progressMin.
        progress = ta2.getInt(R.styleable.MySeekBar_progress, progressMax);
        anchorProgress = ta2.getInt(R.styleable.MySeekBar_progress_anchor, progressMin);
        showText = ta2.getBoolean(R.styleable.MySeekBar_show_text, true);
        textMultipleRelativeProgress = ta2.getFloat(R.styleable.MySeekBar_text_multiple_relative_progress, 1);
        textIsInt = ta2.getBoolean(R.styleable.MySeekBar_text_is_int, true);
        thumbRadius = ta2.getDimension(R.styleable.MySeekBar_thumb_radius, 20);
        // The thumb padding reuses the thumb_radius attribute, so the ends of the track leave room
        // for a whole thumb.
        thumbPaddingStart = (int) ta2.getDimension(R.styleable.MySeekBar_thumb_radius, 20);
        thumbPaddingEnd = (int) ta2.getDimension(R.styleable.MySeekBar_thumb_radius, 20);
        ta2.recycle();
        linePaint = new Paint(); // Line segment, SeekBar paint
        linePaint.setStrokeWidth(lineWidth); // Specify the line segment width of the SeekBar
        linePaint.setStrokeCap(Paint.Cap.ROUND); // The end of each line is rounded
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setTextSize(50);
        circlePaint = new Paint(); // Inner and outer circle paint of the circle on the SeekBar thumb
        circlePaint.setStrokeWidth(10); // Stroke width of the thumb circles
        textPaint = new TextPaint(); // Paint for the progress text
        textPaint.setColor(seekTextColor);
        textPaint.setTextSize(textSize);
        textPaint.setStrokeWidth(10);
        // Padding is captured once here at construction. Later setPadding calls do not move the
        // track.
        paddingLeft = getPaddingStart() + thumbPaddingStart;
        paddingRight = getPaddingEnd() + thumbPaddingEnd;
        paddingBottom = getPaddingBottom();
        paddingTop = getPaddingTop();
    }

    public AudioSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AudioSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public AudioSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Sets the progress, recomputes the track and thumb positions and redraws
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // Before the first onMeasure, viewWidth and viewHeight are still 0, so the positions
        // computed here are overwritten once measuring runs.
        this.progress = progress;
        // 1. Start point X-coordinate is the left padding
        trackStartX = paddingLeft;
        trackEndX = viewWidth - paddingRight; // End point X-coordinate
        if (showText) {
            // With text shown, the line sits three quarters down the content height so the value
            // text fits above it. Without text it is centred.
            lineY = (viewHeight - paddingTop - paddingBottom) * 3 / 4f;
        } else {
            lineY = (viewHeight - paddingTop - paddingBottom) / 2f;
        }
        trackWidth = trackEndX - trackStartX;
        // Same mapping as onMeasure. With min 0, max 100, trackStartX 20 and trackWidth 200,
        // progress 50 gives thumbX 20 + 0.5 * 200 = 120. If max equals min the divisor is zero.
        thumbX = (progress - progressMin) * 1f / (progressMax - progressMin) * trackWidth + trackStartX;
        anchorX = (anchorProgress - progressMin) * 1f / (progressMax - progressMin) * trackWidth + trackStartX;
        // For example, a track of 200 px over a range of 100 gives 2 px per unit. handleTouch
        // relies on this to snap the thumb to whole units.
        pixelsPerProgress = trackWidth / (progressMax - progressMin);
        invalidate(); // Redraw
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used, so the movement deltas do not depend on where the view
        // is placed.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On touch down the parent is stopped from intercepting, so a drag that starts on
                // the bar stays with the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                int x1 = 0;
                int y1 = 0;
                // If horizontal movement is not smaller than vertical movement, the parent must not intercept
                if (Math.abs(x - lastTouchX) + x1 < Math.abs(y - lastTouchY) + y1) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.drawColor(mainBgColor);
        // 1. Draw the line segment of the progress bar
        linePaint.setColor(lineBgColor);
        canvas.drawLine(paddingLeft, lineY, viewWidth - paddingRight, lineY, linePaint);
        // 2. Draw the progress segment
        linePaint.setColor(valueBgColor);
        // The coloured segment runs from the anchor to the thumb, so it can extend on either side
        // of the anchor.
        canvas.drawLine(anchorX, lineY, thumbX, lineY, linePaint);
        // 3. Draw Thumb, two circles
        if (useCircleThumb) { // 1) useCircleThumb is true to use circular sliding. It does not use images
            // 3.1) Outer edge circle
            circlePaint.setColor(outerCircleColor);
            circlePaint.setStyle(Paint.Style.STROKE); // Draw the outer edge only, no interior paint
            canvas.drawCircle(thumbX, lineY, thumbRadius, circlePaint);
            // 3.2) Inner circle
            circlePaint.setColor(innerCircleColor);
            circlePaint.setStyle(Paint.Style.FILL); // Fill in by coloring
            canvas.drawCircle(thumbX, lineY, thumbRadius, circlePaint);
        } else { // 2) Otherwise the thumb bitmap is drawn
            // This branch needs thumbBitmap, and nothing in this class assigns it. useCircleThumb
            // is never set to false here.
            canvas.drawBitmap(thumbBitmap, thumbX - thumbBitmap.getWidth() / 2f, lineY - thumbBitmap.getHeight() / 2f, circlePaint);
        }
        // 4. Display values above thumb
        if (showText) {
            if (CommonUtils.isRtlLayout()) {
                // In RTL layouts the canvas is assumed to be mirrored, so the text is flipped back
                // with a negative horizontal scale to stay readable.
                textPaint.setTextScaleX(-1f); // Avoiding RTL Direction
            } else {
                textPaint.setTextScaleX(1f);
            }
            // The shown value is progress divided by the multiple. For example, progress 150 with
            // a multiple of 100 draws "1" as an integer or "1.5" as a float. A multiple of 0 draws
            // no text at all.
            if (textMultipleRelativeProgress != 0 && textIsInt) { // Scaled value drawn as an integer
                int human = (int) (progress / textMultipleRelativeProgress);
                // NumberFormat uses the default locale, so the digits and separators follow the
                // device settings.
                String text = NumberFormat.getInstance().format(human);
                float textLength = textPaint.measureText(text);
                canvas.drawText(text,
                        thumbX - CommonUtils.divideFloat(textLength, 2),
                        CommonUtils.divideFloat(viewHeight, 3), textPaint);
            } else if (textMultipleRelativeProgress != 0 && !textIsInt) { // Scaled value drawn as a floating point number
                float human = progress / textMultipleRelativeProgress;
                String text = NumberFormat.getInstance().format(human);
                float textLength = textPaint.measureText(text);
                canvas.drawText(text,
                        thumbX - CommonUtils.divideFloat(textLength, 2),
                        CommonUtils.divideFloat(viewHeight, 3), textPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used as-is, whatever the mode, so the parent's given size becomes the
        // view size.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        trackStartX = paddingLeft;
        trackEndX = viewWidth - paddingRight; // End point X-coordinate
        if (showText) {
            lineY = (viewHeight - paddingTop - paddingBottom) * 3 / 4f;
        } else {
            lineY = (viewHeight - paddingTop - paddingBottom) / 2f;
        }
        trackWidth = trackEndX - trackStartX;
        thumbX = (progress - progressMin) * 1f / (progressMax - progressMin) * trackWidth + trackStartX;
        anchorX = (anchorProgress - progressMin) * 1f / (progressMax - progressMin) * trackWidth + trackStartX;
        pixelsPerProgress = trackWidth / (progressMax - progressMin);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Returning true consumes every event, so moves and ups keep arriving after a touch down.
        return true;
    }

    // Moves the thumb to the touch position and updates the progress
    private void handleTouch(MotionEvent event) {
        boolean change = false;
        float x = event.getX();
        thumbX = x;
        int progressFinal = 0;
        // Progress is measured from anchorX and offset by anchorProgress, so it matches
        // setProgress's mapping. The int cast truncates toward zero.
        if ((x > trackStartX) && (x < trackEndX)) {
            progressFinal = anchorProgress + (int) ((x - anchorX) / trackWidth * (progressMax - progressMin));
            thumbX = (progressFinal - anchorProgress) * pixelsPerProgress + anchorX;
        }
        // Touches at or past either end clamp to progressMax or progressMin and pin the thumb to
        // that end.
        if (thumbX >= trackEndX) { // Prevent sliding beyond the limit
            progressFinal = progressMax;
            thumbX = trackEndX;
        }
        if (thumbX <= trackStartX) {
            progressFinal = progressMin;
            thumbX = trackStartX;
        }
        // The listener fires only when the integer progress actually changes. This avoids repeated
        // callbacks while the finger moves within one unit.
        if (progressFinal != progress) {
            progress = progressFinal;
            change = true;
        }
        if (change) {
            invalidate();
            if (progressListener != null) {
                progressListener.onProgressChanged(progress);
            }
        }
    }

    /**
     * Function: set the callback interface for the progress bar to change
     *
     * @param listener
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public interface OnProgressChangedListener {
        /**
         * progress
         * Method of progress bar moving callback.
         *
         * @param progress
         */
        void onProgressChanged(int progress);
    }

    /**
     * This only stores the value. thumbX and pixelsPerProgress keep the old range until the next
     * setProgress or onMeasure.
     */
    public void setProgressMax(int max) {
        this.progressMax = max;
    }
}
