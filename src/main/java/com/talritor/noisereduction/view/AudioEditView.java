/*
 * Implements a range selector over a time span. Two handle bitmaps bound the selection, a cursor
 * bitmap sits between them, and translucent masks cover the area outside. Pixels map to time as x
 * = time * trackWidth / duration + thumbWidth, and dispatchInterval applies the inverse to report
 * a TimeRange to the RangeListener. Geometry is created once in onLayout, so methods that touch
 * the rectangles first check that viewWidth is non-zero. Touch drags move one handle or the
 * cursor, clamp it, and dispatch on every move.
 */
package com.talritor.noisereduction.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.talritor.noisereduction.R;

import app.dialog.click.AudioEditRunnable;
import app.dialog.click.RangeListener;
import app.dialog.click.TimeRange;

public final class AudioEditView extends View {
    public static final int DEFAULT_STATE = 0;
    public Paint paint;
    public Bitmap leftThumbBitmap, rightThumbBitmap, cursorBitmap;
    /**
     * These are in view pixels: leftHandle.right marks the selection start, rightHandle.left its
     * end, and cursor is centred on the current position.
     */
    public RectF leftHandle, rightHandle, cursor;
    /**
     * Besides the handle width, this is the pixel offset where time 0 sits in the mapping.
     */
    public float thumbWidth;
    public float cursorWidth;
    /**
     * Default duration in the same unit as the times passed to updateProgress; setDuration replaces
     * it.
     */
    public int duration = 6000000;
    public float trackWidth;
    public int minInterval = 1000;
    public RangeListener scrollListener;
    /**
     * These are set on ACTION_DOWN and cleared on UP or CANCEL. Dragging a handle also sets
     * intervalSelected so that onEndChanged fires.
     */
    public boolean draggingLeft, draggingRight, intervalSelected;
    public float lastTouchX;
    /**
     * Minimum pixel distance kept between leftHandle.right and rightHandle.left while dragging.
     */
    public float handleGap;
    public RectF leftMask, rightMask;
    /**
     * Field initializers run after the View constructor returns, so getResources() is usable here.
     */
    public final int maskColor = getResources().getColor(R.color.transparent_55);
    public final int highlightColor = getResources().getColor(R.color.color_EB9327);
    /**
     * A zero viewWidth means the geometry from onLayout does not exist yet.
     */
    public int viewWidth, viewHeight;


    public AudioEditView(Context context) {
        super(context);
        initialize();
    }

    public AudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public AudioEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * This runs from every constructor. Dimension values are truncated to whole pixels. A 100 ms
     * delayed AudioEditRunnable with code 0 is posted, the same task that setDuration and
     * setMinInterval post.
     */
    public final void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);

        int strokeWidth = (int) getResources().getDimension(R.dimen.dp_3);
        paint.setStrokeWidth(strokeWidth);

        leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_thumb_02);
        rightThumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_thumb_02);
        cursorBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_cursor_02);

        thumbWidth = (int) getResources().getDimension(R.dimen.dp_10);
        cursorWidth = (int) getResources().getDimension(R.dimen.dp_10);

        postDelayed(new AudioEditRunnable(this, 0), 100);
    }

    /**
     * Centres the cursor on the selection start. The guard avoids touching the cursor rectangle
     * before it is created.
     */
    public final void alignCursorToLeft() {
        if (viewWidth == 0) return;
        cursor.left = leftHandle.right - cursorWidth / 2;
        cursor.right = cursor.left + cursorWidth;
        invalidate();
    }

    /**
     * Example: trackWidth 300, duration 6000000, thumbWidth 10 and time 3000000 give cursorPos
     * 160. With cursorWidth 10 the cursor spans 155 to 165. i_time is promoted to float before
     * multiplying, so large times do not overflow int.
     */
    public final void updateProgress(int i_time) {
        if (viewWidth == 0) {
            Log.i("====", "布局还未测量");
            return;
        }

        // 计算游标在轨道上的位置（相对于轨道的位置）
        float cursorPos = (i_time * trackWidth / duration) + thumbWidth;

        cursor.left = cursorPos - cursorWidth / 2;
        cursor.right = cursor.left + cursorWidth;

        // 需要确保游标在轨道内
        if (cursorPos > rightHandle.left) {
            cursorPos = rightHandle.left;
            cursor.right = cursorPos + cursorWidth / 2;
            cursor.left = cursorPos - cursorWidth / 2;
        }

        // 更新时间戳
        dispatchInterval();

        // 游标到达右滑块时延迟处理
        if (cursorPos == rightHandle.left) {
            int playDelay = 20;
            postDelayed(new AudioEditRunnable(this, 1), playDelay);
        }
    }


    /**
     * Example with the numbers above: a cursor centre of 160 maps back to (160 - 10) * 6000000 /
     * 300 = 3000000. onStartChanged fires on every call, and onEndChanged fires only while a drag
     * has set intervalSelected. The view redraws even with no listener.
     */
    public final void dispatchInterval() {
        if (scrollListener != null) {
            float cursorLeftPx = cursor.left; // cursor 左边的像素
            float cursorPx = cursorLeftPx + cursorWidth / 2; // cursor中心点像素
            // Inverse of updateProgress's mapping. The cast truncates, so a round trip may lose up to
            // one time unit per pixel fraction.
            int cursorTimePx = (int) ((cursorPx - thumbWidth) * duration / trackWidth); // 提取游标时间（当前指定时间点）
            int leftTimePx = (int) ((leftHandle.right - thumbWidth) * duration / trackWidth); // 左滑块右边缘转换为时间
            int rightTimePx = (int) ((rightHandle.left - thumbWidth) * duration / trackWidth); // 右滑块左边缘转换为时间

            TimeRange range = new TimeRange();
            range.startTime = leftTimePx;
            range.endTime = rightTimePx;
            range.indexTime = cursorTimePx;
            range.startPx = leftHandle.right;
            range.endPx = rightHandle.left;
            range.indexPx = cursorPx;
            scrollListener.onStartChanged(range);
            if (intervalSelected) {
                scrollListener.onEndChanged(range);
            }
        }
        invalidate();
    }

    /**
     * Draws the handles first, then the highlight borders between their inner edges, then the
     * cursor. The masks come last so they dim whatever lies under them.
     */
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        paint.setColor(Color.WHITE);

        canvas.drawBitmap(leftThumbBitmap, null, leftHandle, paint);
        canvas.drawBitmap(rightThumbBitmap, null, rightHandle, paint);

        paint.setColor(highlightColor);
        // leftHandle.left + thumbWidth equals leftHandle.right, so the borders run between the
        // inner handle edges.
        float left = leftHandle.left + thumbWidth;
        float right = rightHandle.right - thumbWidth;

        // Draw the highlight lines (top and bottom borders)
        canvas.drawLine(left, 0, right, 0, paint);  // Top border
        left = leftHandle.left + thumbWidth;
        float bottom = viewHeight;
        right = rightHandle.right - thumbWidth;
        bottom = viewHeight;
        canvas.drawLine(left, bottom, right, bottom, paint);  // Bottom border

        canvas.drawBitmap(cursorBitmap, null, cursor, paint);

        paint.setColor(maskColor);

        canvas.drawRect(leftMask, paint);
        canvas.drawRect(rightMask, paint);
    }

    /**
     * The block runs only while viewWidth is 0, so later size changes do not rescale the
     * rectangles. If the first pass reports width 0, it runs again on the next layout.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();

            // Initialize handle hitboxes
            leftHandle = new RectF();
            leftHandle.left = 0;
            leftHandle.top = 0;
            leftHandle.right = thumbWidth;
            leftHandle.bottom = viewHeight;

            // Initialize cursor
            cursor = new RectF();
            cursor.left = leftHandle.right - cursorWidth / 2;
            cursor.top = 0;
            cursor.right = leftHandle.right + cursorWidth / 2;
            cursor.bottom = viewHeight;

            // Initialize right handle hitbox
            rightHandle = new RectF();
            // Example: viewWidth 320 and thumbWidth 10 put the right handle at 310 to 320. Both
            // masks start with zero width.
            rightHandle.left = viewWidth - thumbWidth;
            rightHandle.top = 0;
            rightHandle.right = viewWidth;
            rightHandle.bottom = viewHeight;

            // Initialize mask areas
            leftMask = new RectF();
            leftMask.left = 0;
            leftMask.top = 0;
            leftMask.right = leftHandle.left;
            leftMask.bottom = viewHeight;

            rightMask = new RectF();
            rightMask.left = rightHandle.right;
            rightMask.top = 0;
            rightMask.right = viewWidth;
            rightMask.bottom = viewHeight;
        }
    }


    /**
     * Returning false on ACTION_DOWN when nothing is hit makes the view decline the rest of that
     * gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // 命中游标时只拖动游标，否则左右滑块分别判断
                if (lastTouchX > Math.max(cursor.left - cursorWidth / 2, leftHandle.right) && lastTouchX < cursor.right + cursorWidth / 2) {
                    intervalSelected = true;
                    break;
                }
                if (lastTouchX > leftHandle.left - thumbWidth / 2 && lastTouchX < leftHandle.right + thumbWidth / 2) {
                    draggingLeft = true;
                }
                if (lastTouchX > rightHandle.left - thumbWidth / 2 && lastTouchX < rightHandle.right + thumbWidth / 2) {
                    draggingRight = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // The delta is taken from the previous event, since lastTouchX is updated after
                // each move, so motion is applied step by step.
                float deltaX = event.getX() - lastTouchX;
                // If both handle zones matched on DOWN, the left handle wins here.
                if (draggingLeft) {
                    leftHandle.left += deltaX;
                    leftHandle.right += deltaX;
                    if (leftHandle.left < 0) {
                        leftHandle.left = 0;
                        leftHandle.right = thumbWidth;
                    }
                    // This keeps at least handleGap between the handles. The right-handle branch
                    // mirrors it.
                    if (leftHandle.right > rightHandle.left - handleGap) {
                        leftHandle.right = rightHandle.left - handleGap;
                        leftHandle.left = leftHandle.right - thumbWidth;
                    }
                    intervalSelected = true;
                    leftMask.right = leftHandle.left;
                    // Moving either handle snaps the cursor back to the selection start.
                    alignCursorToLeft();
                } else if (draggingRight) {
                    rightHandle.left += deltaX;
                    rightHandle.right += deltaX;
                    if (rightHandle.right > viewWidth) {
                        rightHandle.right = viewWidth;
                        rightHandle.left = rightHandle.right - thumbWidth;
                    }
                    if (rightHandle.left < leftHandle.right + handleGap) {
                        rightHandle.left = leftHandle.right + handleGap;
                        rightHandle.right = rightHandle.left + thumbWidth;
                    }
                    intervalSelected = true;
                    rightMask.left = rightHandle.right;
                    alignCursorToLeft();
                } else if (intervalSelected) {
                    cursor.left += deltaX;
                    cursor.right += deltaX;
                    // The cursor centre is kept between leftHandle.right and rightHandle.left.
                    if (cursor.left + cursorWidth / 2 < leftHandle.right) {
                        cursor.left = leftHandle.right - cursorWidth / 2;
                        cursor.right = cursor.left + cursorWidth;
                    }
                    if (cursor.right - cursorWidth / 2 > rightHandle.left) {
                        cursor.right = rightHandle.left + cursorWidth / 2;
                        cursor.left = cursor.right - cursorWidth;
                    }

                }
                dispatchInterval();
                lastTouchX = event.getX();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchX = 0;
                draggingLeft = false;
                draggingRight = false;
                intervalSelected = false;
                break;
        }

        return draggingLeft || draggingRight || intervalSelected;
    }


    /**
     * Only the time mapping changes; the handles and cursor stay at their current pixels.
     */
    public final void setDuration(int n_duration) {
        duration = n_duration;
        int renew_interval = 100;
        postDelayed(new AudioEditRunnable(this, 0), renew_interval);
    }

    /**
     * This is the handle's outer pixel edge, while dispatchInterval reports the inner edge.
     */
    public final float getLeftInterval() {
        return leftHandle.left;
    }

    /**
     * This is the right handle's outer pixel edge, not the rightHandle.left that dispatchInterval
     * uses.
     */
    public final float getRightInterval() {
        return rightHandle.right;
    }

    public final void setOnScrollListener(RangeListener n_listener) {
        scrollListener = n_listener;
    }

    /**
     * The rectangles already built are not resized. The new width affects later mapping and
     * clamping.
     */
    public final void setThumbWidth(float n_thumbWidth) {
        thumbWidth = n_thumbWidth;
    }

    /**
     * A value is accepted only if it is between the current minInterval and duration, inclusive.
     * With the defaults, 500 is rejected and 2000 accepted. The refresh is posted in either case.
     */
    public final void setMinInterval(int n_interval) {
        boolean condition = n_interval <= duration && minInterval <= n_interval;
        if (condition) {
            minInterval = n_interval;
        }
        int renew_interval = 100;
        postDelayed(new AudioEditRunnable(this, 0), renew_interval);
    }


}
