/*
 * Draws a movable, resizable crop frame: the area around it is dimmed, and a thirds grid and four
 * corner handles are drawn inside it. onMeasure places the frame in the middle of the view once.
 * onTouchEvent chooses edges or the whole frame on touch down, then shifts them within the margins
 * on each move and redraws. onDraw paints from the four rect fields, and getCutArr reports them
 * relative to the top-left margin corner.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.talritor.noisereduction.R;

public final class CutView02 extends View {
    private int strokeWidth;
    private int handleStrokeWidth;
    /**
     * The frame's edges in view pixels. When an edge is dragged, onTouchEvent keeps left below
     * right and top above bottom by at least two touchThresholds.
     */
    private float rectLeft;
    private float rectTop;
    private float rectRight;
    private float rectBottom;

    /**
     * Bounds for dragging: the frame must stay between leftMargin and viewWidth - rightMargin
     * across, and between topMargin and viewHeight - bottomMargin down.
     */
    private float leftMargin;
    private float topMargin;
    private float rightMargin;
    private float bottomMargin;

    private Paint paint;
    private float downX;
    private float downY;

    /**
     * Edges the current gesture drags. One horizontal and one vertical flag can be set together,
     * so a touch near a corner resizes two edges. They stay set until ACTION_UP or ACTION_CANCEL.
     */
    private boolean leftSelected;
    private boolean topSelected;
    private boolean rightSelected;
    private boolean bottomSelected;
    private boolean moveMode;
    private int viewWidth;
    private int viewHeight;
    private float lastSlideX;
    private float lastSlideY;
    /**
     * Half-width of the band around an edge that counts as a hit, and the length of each handle
     * arm. onMeasure sets it to viewWidth / 30, so it is 0 until the first measure.
     */
    private int touchThreshold;
    private final String cropMode = "c_size";


    public CutView02(Context context) {
        super(context);
        init();
    }

    public CutView02(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CutView02(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Dimensions are cut to whole pixels. The shared paint is a white stroke that onDraw reuses
     * for the frame, the grid and the handles.
     */
    public final void init() {
        leftMargin = (int) getResources().getDimension(R.dimen.dp_38);
        rightMargin = (int) getResources().getDimension(R.dimen.dp_38);
        topMargin = (int) getResources().getDimension(R.dimen.dp_15);
        bottomMargin = (int) getResources().getDimension(R.dimen.dp_80);
        handleStrokeWidth = (int) getResources().getDimension(R.dimen.dp_3);
        strokeWidth = (int) getResources().getDimension(R.dimen.dp_1);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final float getRectLeft() {
        return rectLeft;
    }

    public final void setRectLeft(float rectLeft) {
        this.rectLeft = rectLeft;
    }

    public final float getRectRight() {
        return rectRight;
    }

    public final void setRectRight(float rectRight) {
        this.rectRight = rectRight;
    }

    public final float getRectTop() {
        return rectTop;
    }

    public final void setRectTop(float rectTop) {
        this.rectTop = rectTop;
    }

    public final float getRectBottom() {
        return rectBottom;
    }

    public final void setRectBottom(float rectBottom) {
        this.rectBottom = rectBottom;
    }

    /**
     * 获取选择的矩形区域
     */
    public final float[] getCutArr() {
        // Moves the origin to the top-left margin corner, and the right and bottom edges are
        // shifted by the left and top margins too. E.g. with leftMargin 100 and topMargin 40, a
        // frame at (270, 768, 810, 1152) gives [170, 728, 710, 1112].
        float[] cutArr = new float[4];
        cutArr[0] = rectLeft - leftMargin;
        cutArr[1] = rectTop - topMargin;
        cutArr[2] = rectRight - leftMargin;
        cutArr[3] = rectBottom - topMargin;
        return cutArr;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        paint.setStrokeWidth(strokeWidth);
        /*
         矩形选框
         */
        Log.i("======", "rectLeft:" + rectLeft + "rectTop:" + rectTop + "  rectRight:" + rectRight + "  rectBottom:" + rectBottom);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
        /*
         * logo界面
         */
        if (cropMode.equals("c_logo")) {
            RectF rect = new RectF(rectLeft, rectTop, rectRight, rectBottom);
            Paint paint = new Paint();
            paint.setAntiAlias(true);// 设置画笔的锯齿效果
            paint.setColor(Color.parseColor("#99363636"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(rect, paint);// 画出矩形
        } else {//其他界面填充区域的绘制
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#99363636"));
            paint.setStrokeWidth(0.1f);
            paint.setStyle(Paint.Style.FILL);
            // The path goes round the frame, then round the whole view in the opposite direction.
            // Under the default non-zero fill rule the frame's inside has winding zero, so it
            // stays clear while everything around it is dimmed.
            Path path = new Path();
            path.moveTo(rectLeft, rectTop);
            path.lineTo(rectLeft, rectBottom);
            path.lineTo(rectRight, rectBottom);
            path.lineTo(rectRight, rectTop);
            path.lineTo(0, rectTop);
            path.lineTo(0, 0);
            path.lineTo(viewWidth, 0);
            path.lineTo(viewWidth, viewHeight);
            path.lineTo(0, viewHeight);
            path.lineTo(0, rectTop);
            path.close();
            canvas.drawPath(path, paint);// 画出矩形
        }
        /*
         * 9宫格
         */
        float xLeft = rectLeft;
        float xTop = rectTop;
        float xRight = rectRight;
        float xBottom = rectBottom;
        paint.setStrokeWidth(1);
        // Two vertical and two horizontal lines split the frame into thirds. For a frame 540 wide
        // starting at 270, xStep is 180 and the lines fall at 450 and 630.
        float xStep = (xRight - xLeft) / 3;
        float x1 = xLeft + xStep;
        float yLength = xBottom;
        canvas.drawLine(x1, xTop, x1, yLength, paint);
        float x2 = xLeft + 2 * xStep;
        canvas.drawLine(x2, xTop, x2, yLength, paint);
        float yStep = (xBottom - xTop) / 3;
        float y1 = xTop + yStep;
        float xLength = xRight;
        canvas.drawLine(xLeft, y1, xLength, y1, paint);
        float y2 = xTop + 2 * yStep;
        canvas.drawLine(xLeft, y2, xLength, y2, paint);
        /*
         四个角
         */
        paint.setStrokeWidth(handleStrokeWidth);

        /*
         * 左上角
         */
        canvas.drawLine(xLeft - handleStrokeWidth / 2, xTop, xLeft + touchThreshold, xTop, paint);
        // The horizontal arm above starts half a handle stroke past xLeft, so it covers the end of
        // this vertical arm and the corner looks closed. Each arm is touchThreshold long, the same
        // size as the grab band.
        canvas.drawLine(xLeft, xTop, xLeft, xTop + touchThreshold, paint);
        /*
         * 右上角
         */
        canvas.drawLine(xRight + handleStrokeWidth / 2, xTop, xRight - touchThreshold, xTop, paint);
        canvas.drawLine(xRight, xTop, xRight, xTop + touchThreshold, paint);
        /*
         * 左下角
         */
        canvas.drawLine(xLeft, xBottom, xLeft, xBottom - touchThreshold, paint);
        canvas.drawLine(xLeft - handleStrokeWidth / 2, xBottom, xLeft + touchThreshold, xBottom, paint);

        /*
         * 右下角
         */
        canvas.drawLine(xRight + handleStrokeWidth / 2, xBottom, xRight - touchThreshold, xBottom, paint);
        canvas.drawLine(xRight, xBottom, xRight, xBottom - touchThreshold, paint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The viewWidth == 0 guard places the default frame only on the first measure, so later
        // layout passes keep the frame the user has set.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();
            // For a 1080 x 1920 view this gives touchThreshold 36, rectLeft 270, rectRight 810,
            // rectTop 768 and rectBottom 1152: the middle half across and the middle fifth down.
            touchThreshold = viewWidth / 30;
            rectLeft = viewWidth / 4;
            rectRight = viewWidth - viewWidth / 4;
            rectTop = viewHeight / 2.5f;
            rectBottom = viewHeight - viewHeight / 2.5f;
        }
    }


    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();
                // The left edge is tested first, so on a frame narrow enough for both side bands
                // to reach, the left edge wins. Top wins over bottom the same way below.
                if (Math.abs(rectLeft - downX) < touchThreshold) {
                    leftSelected = true;
                } else if (Math.abs(rectRight - downX) < touchThreshold) {
                    rightSelected = true;
                }
                if (Math.abs(rectTop - downY) < touchThreshold) {
                    topSelected = true;
                } else if (Math.abs(rectBottom - downY) < touchThreshold) {
                    bottomSelected = true;
                }
                if (!leftSelected && !topSelected && !rightSelected && !bottomSelected) {
                    if (rectLeft < downX && downX < rectRight && downY < rectBottom && rectTop < downY) {
                        moveMode = true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float moveX = event.getX();
                float moveY = event.getY();
                // downX is reset after every move, so moveX - downX is only the step since the
                // previous event; lastSlideX is added to every step.
                float slideX = moveX - downX + lastSlideX;
                float slideY = moveY - downY + lastSlideY;
                if (moveMode) {
                    rectLeft += slideX;
                    rectRight += slideX;
                    rectTop += slideY;
                    rectBottom += slideY;
                    // Each axis is checked on its own. A step that would push the frame past a
                    // margin is undone on that axis only, so the frame stops short instead of
                    // snapping to the margin, and it can still slide along the other axis.
                    if (rectLeft < leftMargin || rectRight > viewWidth - rightMargin) {
                        rectLeft -= slideX;
                        rectRight -= slideX;
                    }
                    if (rectTop < topMargin || rectBottom > viewHeight - bottomMargin) {
                        rectTop -= slideY;
                        rectBottom -= slideY;
                    }
                } else {
                    if (leftSelected) {
                        rectLeft += slideX;
                        // The margin clamp runs before the minimum-size clamp, so the minimum size
                        // wins. E.g. with rectRight 810 and touchThreshold 36, dragging the left
                        // edge to 760 stops it at 738.
                        if (rectLeft < leftMargin) {
                            rectLeft = leftMargin;
                        }
                        if (rectLeft > rectRight - touchThreshold * 2) {
                            rectLeft = rectRight - touchThreshold * 2;
                        }
                    } else if (rightSelected) {
                        rectRight += slideX;
                        if (rectRight > viewWidth - rightMargin) {
                            rectRight = viewWidth - rightMargin;
                        }
                        if (rectRight < rectLeft + touchThreshold * 2) {
                            rectRight = rectLeft + touchThreshold * 2;
                        }
                    }
                    if (topSelected) {
                        rectTop += slideY;
                        if (rectTop < topMargin) {
                            rectTop = topMargin;
                        }
                        if (rectTop > rectBottom - touchThreshold * 2) {
                            rectTop = rectBottom - touchThreshold * 2;
                        }
                    } else if (bottomSelected) {
                        rectBottom += slideY;
                        if (rectBottom > viewHeight - bottomMargin) {
                            rectBottom = viewHeight - bottomMargin;
                        }
                        if (rectBottom < rectTop + touchThreshold * 2) {
                            rectBottom = rectTop + touchThreshold * 2;
                        }
                    }
                }
                invalidate();
                downX = moveX;
                downY = moveY;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                leftSelected = false;
                rightSelected = false;
                topSelected = false;
                bottomSelected = false;
                moveMode = false;
                break;
            }
        }
        // Every event is consumed, including touches outside the frame, so the view keeps getting
        // MOVE and UP events for the gesture.
        return true;
    }

    public final void setLeft(boolean left) {
        leftSelected = left;
    }

    public final void setTop(boolean top) {
        topSelected = top;
    }

    public final void setRight(boolean right) {
        rightSelected = right;
    }

    public final void setBottom(boolean bottom) {
        bottomSelected = bottom;
    }

    public final void setMove(boolean move) {
        moveMode = move;
    }

    public final int getRectWidth() {
        // Width of the whole area between the side margins, not of the selected frame; the result
        // is cut to an int.
        return (int) (viewWidth - leftMargin - rightMargin);
    }

    public final int getRectHeight() {
        return (int) (viewHeight - topMargin - bottomMargin);
    }

    public final float getDownX() {
        return downX;
    }

    public final void setDownX(float downX) {
        this.downX = downX;
    }

    public final float getDownY() {
        return downY;
    }

    public final void setDownY(float downY) {
        this.downY = downY;
    }

    public final float getLastSlideX() {
        return lastSlideX;
    }

    public final void setLastSlideX(float lastSlideX) {
        this.lastSlideX = lastSlideX;
    }

    public final float getLastSlideY() {
        return lastSlideY;
    }

    public final void setLastSlideY(float lastSlideY) {
        this.lastSlideY = lastSlideY;
    }
}
