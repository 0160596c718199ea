/*
 * Draws a round button with three vertical bars and switches its look on touch. onSizeChanged
 * derives every dimension from the width, and onMeasure keeps the view square. onTouchEvent maps
 * press and release to one of three icon states that onDraw reads. The normal and released states
 * draw the bar icon through drawMorphIcon; the pressed state draws a smaller filled circle inside
 * a ring.
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 可以预览的Button
 *
 */
public class AuditionButton extends View {
    private static final String TAG = "AuditionButton";
    private static final int ICON_STATE_NORMAL = 0;
    private static final int ICON_STATE_PRESSED = 1;
    private static final int ICON_STATE_RELEASED = 2;

    private Paint paint;

    private float strokeWidth;
    private float sideOffset;
    private float barLength;
    private float sideBarLength;
    private int fillColor;
    private int lineColor;
    private float diameter;

    /**
     * Starts at ICON_STATE_NORMAL.
     */
    private int state = 0;

    private float animationProgress;

    private int strokeColor;

    public AuditionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * At progress 0 the middle bar is barLength long and the side bars are sideBarLength long. At
     * progress 1 the middle bar grows to 2.25 times barLength while the side bars shrink to 0.75
     * of sideBarLength. With width 180 the middle bar goes from 30 to 67.5 px, the sides go from
     * 60 to 45 px, and the side bars sit 30 px left and right of centre.
     */
    private void drawMorphIcon(Canvas canvas, float x, float y, float progress) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawCircle(x, y, diameter / 2, paint);
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(x, y - (barLength * (1 + 1.25f * progress)) / 2, x,
            y + (barLength * (1 + 1.25f * progress)) / 2, paint);
        canvas.drawLine(x - sideOffset, y - (sideBarLength * (1 - progress / 4f)) / 2, x - sideOffset,
            y + (sideBarLength * (1 - progress / 4f)) / 2, paint);
        canvas.drawLine(x + sideOffset, y - (sideBarLength * (1 - progress / 4f)) / 2, x + sideOffset,
            y + (sideBarLength * (1 - progress / 4f)) / 2, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = diameter / 2;
        switch (state) {
            case ICON_STATE_NORMAL:
                drawMorphIcon(canvas, center, center, 0);
                break;
            case ICON_STATE_PRESSED:
                paint.setColor(fillColor);
                paint.setStyle(Paint.Style.FILL);
                // Pressed look: a filled circle of radius diameter/3, then a stroked ring inset by
                // strokeWidth on each side and drawn at two thirds of the stroke width.
                canvas.drawCircle(center, center, diameter / 3, paint);
                paint.setColor(strokeColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth * 2 / 3);
                canvas.drawArc(0 + strokeWidth, 0 + strokeWidth, diameter - strokeWidth, diameter - strokeWidth, 0, 360,
                    false, paint);
                break;
            default:
                drawMorphIcon(canvas, center, center, animationProgress);
                break;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the smaller measured side for both dimensions so the circle fits; onSizeChanged
        // then uses w as the diameter.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        diameter = w;
        // Example: w 180 gives a stroke of 10, a side offset of 30, a middle bar of 30 and side
        // bars of 60.
        strokeWidth = w / 18f;
        sideOffset = 3 * strokeWidth;
        barLength = w / 6f;
        sideBarLength = 2 * barLength;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canTouch = true;
        // ACTION_CANCEL shares the release path so that an interrupted gesture does not leave the
        // pressed look.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "UP");
                setIconState(ICON_STATE_RELEASED);
                break;
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "DOWN");
                setIconState(ICON_STATE_PRESSED);
                break;
            case MotionEvent.ACTION_MOVE:
                // Move events go to View's default handling, and any other action returns false.
                return super.onTouchEvent(event);
            default:
                return false;
        }
        return canTouch;
    }

    public void setIconState(int iconState) {
        state = iconState;
        throw null;
    }
}
