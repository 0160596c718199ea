/*
 * Draws a horizontal range selector with two thumbs over a track, and highlights the span between
 * them. The thumbs are either drawn circles or two drawable bitmaps. readAttributes sets colors,
 * sizes, value range and mode at construction, and onMeasure places both thumbs at the track ends
 * and computes trackLength. onTouchEvent moves the nearer thumb, keeps the thumbs from crossing or
 * leaving the view, turns their centers into values with valueFromX, and reports them to the
 * hosting activity and the listener. Positions, values and rectangles are shared mutable fields;
 * each event updates them in that order before invalidate, and onDraw paints from them.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;


import com.talritor.noisereduction.R;
import com.talritor.noisereduction.ui.activity.audio.AudioCodingActivity;

import app.dialog.click.OnSeekBarChangeListener;

import app.task.TimeFormat;

public class BidirectionalSeekBar extends View {
    // 16 = left thumb, 17 = right thumb
    public int activeThumb;
    /**
     * Last x seen during a move. When the thumbs are stacked, the sign of the next move relative
     * to it decides which thumb separates; it is not updated on touch down.
     */
    public int lastTouchX;
    public Paint leftBallPaint;
    public Paint rightBallPaint;
    public Paint leftBallStrokePaint;
    public Paint rightBallStrokePaint;
    public Paint bitmapPaint;
    public Rect leftBitmapSrc;
    public Rect leftBitmapDst;
    public Rect rightBitmapSrc;
    public Rect rightBitmapDst;

    /**
     * Full track between the two end thumb centers, set in onMeasure and drawn in withoutColor.
     */
    public RectF withoutRect;
    /**
     * Highlighted span between the current thumb centers, rebuilt by updateWithinRect after every
     * position change.
     */
    public RectF withinRect;

    public Paint withoutPaint;
    public Paint withinPaint;
    /**
     * Equals ballRadius, so circle thumbs touch the top edge; bitmap mode centers on half the left
     * bitmap's height instead.
     */
    public int ballCenterY;
    public int leftBallX;
    public int rightBallX;
    public int leftBallSolidColor;
    public int rightBallSolidColor;
    public int leftBallStrokeColor;
    public int rightBallStrokeColor;
    public int withinColor;
    public int withoutColor;
    public int barHeight;
    public int ballRadius;
    public int ballStrokeSize;
    /**
     * Fixed at 1 pixel in readAttributes; used as the shadow radius and offset and as an extra
     * inset for the right circle thumb.
     */
    public int edgeGap;
    /**
     * Recomputed by valueFromX after each touch event; both stay 0 until the first touch.
     */
    public int leftValue;
    public int rightValue;
    public int minValue;
    public int maxValue;
    /**
     * Step between selectable values. It must be nonzero because valueFromX divides the range by
     * it in integer arithmetic.
     */
    public int valueUnit;
    public int leftBallDrawable;
    public int rightBallDrawable;
    public Bitmap leftBitmap;
    public Bitmap rightBitmap;
    /**
     * True only when both drawable attributes are set; then the circle color and radius attributes
     * are not read and ballRadius stays 0.
     */
    public boolean useBitmapBalls;
    /**
     * Horizontal edges of each bitmap thumb; a thumb's center is its left edge plus half its
     * width. Both bottoms use the left bitmap's height.
     */
    public int leftBitmapLeft;
    public int leftBitmapRight;
    public int leftBitmapBottom;
    public int rightBitmapLeft;
    public int rightBitmapRight;
    public int rightBitmapBottom;
    public int downX;

    /**
     * Pixels between the leftmost and rightmost thumb centers, which valueFromX maps onto the
     * whole value range.
     */
    public int trackLength;

    public OnSeekBarChangeListener seekBarListener;

    /**
     * Every constructor goes through readAttributes, so paints and mode exist before the first
     * measure pass.
     */
    public BidirectionalSeekBar(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public BidirectionalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BidirectionalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Builds an anti-aliased, dithered paint with round caps and joins. Both stroke paints are
     * created as FILL, so they draw a solid circle behind the smaller solid one, leaving a ring
     * ballStrokeSize wide.
     */
    public static Paint createPaint(int color, Paint.Style style) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        paint.setDither(true);
        paint.setTextSize(0);
        paint.setStyle(style);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.seekBarListener = listener;
    }

    /**
     * Maps a thumb-center x to a value snapped to valueUnit: subtract the left inset, divide by
     * the pixels per step and round. Example: min 0, max 100, unit 1, trackLength 500, ballRadius
     * 30; x 280 gives offset 250 at 5 pixels per step, so value 50. In bitmap mode the left
     * bitmap's half width is the inset for both thumbs.
     */
    public final int valueFromX(int x) {
        int offset = x - (useBitmapBalls ? leftBitmap.getWidth() / 2 : ballRadius);
        int range = maxValue - minValue;
        // A valueUnit of 0 throws ArithmeticException here. A unit larger than the range gives 0
        // steps, an infinite step size and a result of minValue.
        int steps = range / valueUnit;
        float pixelsPerStep = (float) trackLength / (float) steps;
        return Math.round((float) offset / pixelsPerStep) * valueUnit + minValue;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled before the paints are built from the fields it filled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BidirectionalSeekBar);
        withinColor = array.getColor(R.styleable.BidirectionalSeekBar_pb_within_color, Color.parseColor("#111111"));
        withoutColor = array.getColor(R.styleable.BidirectionalSeekBar_pb_without_color, Color.parseColor("#AAAAAA"));
        barHeight = array.getDimensionPixelOffset(R.styleable.BidirectionalSeekBar_pb_height, 5);
        leftBallDrawable = array.getResourceId(R.styleable.BidirectionalSeekBar_ball_left_drawable, 0);
        rightBallDrawable = array.getResourceId(R.styleable.BidirectionalSeekBar_ball_right_drawable, 0);
        // Bitmap thumbs need both drawables; with only one set, the view falls back to circles and
        // that drawable id is ignored.
        if (leftBallDrawable != 0 && rightBallDrawable != 0) {
            useBitmapBalls = true;
        } else {
            leftBallSolidColor = array.getColor(R.styleable.BidirectionalSeekBar_ball_left_solid_color, Color.parseColor("#118811"));
            rightBallSolidColor = array.getColor(R.styleable.BidirectionalSeekBar_ball_right_solid_color, Color.parseColor("#118811"));
            leftBallStrokeColor = array.getColor(R.styleable.BidirectionalSeekBar_ball_left_stroke_color, Color.parseColor("#777777"));
            rightBallStrokeColor = array.getColor(R.styleable.BidirectionalSeekBar_ball_right_stroke_color, Color.parseColor("#777777"));
            ballRadius = array.getDimensionPixelOffset(R.styleable.BidirectionalSeekBar_ball_radius_size, 30);
            ballStrokeSize = array.getDimensionPixelOffset(R.styleable.BidirectionalSeekBar_ball_stroke_size, 0);
        }
        // The defaults give a 0 to 100 range in steps of 1, which matches the division by 100 in
        // onTouchEvent.
        minValue = array.getInt(R.styleable.BidirectionalSeekBar_text_left_num, 0);
        maxValue = array.getInt(R.styleable.BidirectionalSeekBar_text_right_num, 100);
        valueUnit = array.getInt(R.styleable.BidirectionalSeekBar_text_min_unit, 1);
        array.recycle();

        // The left thumb is active until the first touch.
        activeThumb = 16;
        edgeGap = 1;

        withoutPaint = createPaint(withoutColor, Paint.Style.FILL);
        withinPaint = createPaint(withinColor, Paint.Style.FILL);
        if (!useBitmapBalls) {
            leftBallPaint = createPaint(leftBallSolidColor, Paint.Style.FILL);
            rightBallPaint = createPaint(rightBallSolidColor, Paint.Style.FILL);
            leftBallStrokePaint = createPaint(leftBallStrokeColor, Paint.Style.FILL);
            // The gray shadow is offset one pixel right and down; it is drawn on the software
            // layer that onDraw switches to.
            leftBallStrokePaint.setShadowLayer(edgeGap, edgeGap, edgeGap, Color.parseColor("#777777"));
            rightBallStrokePaint = createPaint(rightBallStrokeColor, Paint.Style.FILL);
            rightBallStrokePaint.setShadowLayer(edgeGap, edgeGap, edgeGap, Color.parseColor("#777777"));
        } else {
            // Bitmap filtering smooths the thumbs when a destination rectangle's size differs from
            // its source.
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            paint.setDither(true);
            bitmapPaint = paint;
        }
    }

    /**
     * Rebuilds the highlight between the thumb centers with barHeight centered on the thumb line.
     * It must run after any change to the thumb positions, and in bitmap mode only after onMeasure
     * has decoded the bitmaps.
     */
    public final void updateWithinRect() {
        if (useBitmapBalls) {
            withinRect = new RectF(leftBitmapLeft + leftBitmap.getWidth() / 2, leftBitmap.getHeight() / 2 - barHeight / 2f, rightBitmapLeft + rightBitmap.getWidth() / 2, leftBitmap.getHeight() / 2 + barHeight / 2f);
        } else {
            withinRect = new RectF(leftBallX, ballRadius - barHeight / 2f, rightBallX, ballRadius + barHeight / 2f);
        }
    }

    /**
     * Paints the track, then the highlight, then the left and right thumbs, so the thumbs cover
     * the bar ends. It relies on onMeasure having created the rectangles and, in bitmap mode, the
     * bitmaps.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(withoutRect, withoutPaint);
        canvas.drawRect(withinRect, withinPaint);
        if (useBitmapBalls) {
            canvas.drawBitmap(leftBitmap, leftBitmapSrc, leftBitmapDst, bitmapPaint);
        } else {
            // The software layer lets the shadow layer on the stroke paints render on circle
            // shapes.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            canvas.drawCircle(leftBallX, ballCenterY, ballRadius, leftBallStrokePaint);
            canvas.drawCircle(leftBallX, ballCenterY, ballRadius - ballStrokeSize, leftBallPaint);
        }
        if (useBitmapBalls) {
            canvas.drawBitmap(rightBitmap, rightBitmapSrc, rightBitmapDst, bitmapPaint);
        } else {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            canvas.drawCircle(rightBallX, ballCenterY, ballRadius, rightBallStrokePaint);
            canvas.drawCircle(rightBallX, ballCenterY, ballRadius - ballStrokeSize, rightBallPaint);
        }
    }

    /**
     * Each pass decodes the bitmaps again and puts both thumbs back at the track ends, so a new
     * measure after a drag resets the drawn selection while leftValue and rightValue keep their
     * last values. Example for circles: width 560 and radius 30 put the left thumb at 30 and the
     * right at 529. The track then runs from 30 to 530, and trackLength is 500.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (useBitmapBalls) {
            leftBitmap = BitmapFactory.decodeResource(getResources(), leftBallDrawable);
            rightBitmap = BitmapFactory.decodeResource(getResources(), rightBallDrawable);
            leftBitmapSrc = new Rect(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
            rightBitmapSrc = new Rect(0, 0, rightBitmap.getWidth(), rightBitmap.getHeight());
            leftBitmapDst = new Rect(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
            rightBitmapDst = new Rect(getMeasuredWidth() - rightBitmap.getWidth(), 0, getMeasuredWidth(), rightBitmap.getHeight());
            leftBitmapLeft = 0;
            leftBitmapRight = leftBitmap.getWidth();
            leftBitmapBottom = leftBitmap.getHeight();
            rightBitmapBottom = leftBitmap.getHeight();
            rightBitmapLeft = getMeasuredWidth() - rightBitmap.getWidth();
            rightBitmapRight = getMeasuredWidth();

            withoutRect = new RectF(leftBitmapLeft + leftBitmap.getWidth() / 2, leftBitmap.getHeight() / 2 - barHeight / 2f, getMeasuredWidth() - rightBitmap.getWidth() / 2, leftBitmap.getHeight() / 2 + barHeight / 2f);
            updateWithinRect();
            trackLength = getMeasuredWidth() - leftBitmap.getWidth() / 2 - rightBitmap.getWidth() / 2;

            // Only an AT_MOST height, such as wrap_content, is replaced by the thumb height;
            // EXACTLY keeps the given height, and resolveSize still caps the result at the spec
            // size.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                int height = Math.max(leftBitmap.getHeight(), barHeight);
                height = resolveSize(height, heightMeasureSpec);
                setMeasuredDimension(getMeasuredWidth(), height);
            }
        } else {
            leftBallX = ballRadius;
            rightBallX = getMeasuredWidth() - ballRadius - edgeGap;
            ballCenterY = ballRadius;

            withoutRect = new RectF(ballRadius, ballRadius - barHeight / 2f, getMeasuredWidth() - ballRadius, ballRadius + barHeight / 2f);
            updateWithinRect();
            trackLength = getMeasuredWidth() - ballRadius * 2;

            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                // Circle height is the thumb diameter plus edgeGap for the shadow: 61 pixels for
                // radius 30 and a 5-pixel bar.
                int height = Math.max(ballRadius * 2 + edgeGap, barHeight + edgeGap);
                height = resolveSize(height, heightMeasureSpec);
                setMeasuredDimension(getMeasuredWidth(), height);
            }
        }
    }

    /**
     * Down and move place the active thumb. Every action, including up and cancel, then clamps the
     * positions, recomputes the values, updates the activity and listener, and redraws. Returning
     * true keeps the rest of the gesture coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                // Picks the thumb nearer the touch, and a tie goes to the left thumb. Circle mode
                // measures to centers; bitmap mode measures to the left bitmap's left edge and the
                // right bitmap's right edge. Example: thumbs at 30 and 529 and a touch at 400 give
                // distances 370 and 129, so the right thumb jumps to 400.
                int leftDiff = useBitmapBalls ? Math.abs(leftBitmapLeft - downX) : Math.abs(leftBallX - downX);
                int rightDiff = useBitmapBalls ? Math.abs(rightBitmapRight - downX) : Math.abs(rightBallX - downX);
                activeThumb = (leftDiff - rightDiff) > 0 ? 17 : 16;

                if (activeThumb == 16) {
                    if (useBitmapBalls) {
                        leftBitmapLeft = downX < leftBitmap.getWidth() / 2 ? 0 : downX - leftBitmap.getWidth() / 2;
                        leftBitmapRight = downX < leftBitmap.getWidth() / 2 ? leftBitmap.getWidth() / 2 : downX + leftBitmap.getWidth() / 2;
                        leftBitmapDst.set(leftBitmapLeft, 0, leftBitmapRight, leftBitmapBottom);
                    } else {
                        // The chosen thumb jumps to the touch x and is clamped only at its own
                        // outer end here; the common clamp after the switch handles the rest.
                        int newX = downX < ballRadius ? ballRadius : downX;
                        leftBallX = newX;
                    }
                } else if (activeThumb == 17) {
                    if (useBitmapBalls) {
                        rightBitmapLeft = (downX > getMeasuredWidth() - rightBitmap.getWidth() / 2 ? getMeasuredWidth() : downX) - rightBitmap.getWidth() / 2;
                        rightBitmapRight = downX > getMeasuredWidth() - rightBitmap.getWidth() / 2 ? getMeasuredWidth() : downX + rightBitmap.getWidth() / 2;
                        rightBitmapDst.set(rightBitmapLeft, 0, rightBitmapRight, rightBitmapBottom);
                    } else {
                        int newX = downX > getMeasuredWidth() - ballRadius ? getMeasuredWidth() - ballRadius - edgeGap : downX;
                        rightBallX = newX;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getX();
                // Equal centers mean the thumbs are stacked, so the drag direction, not
                // activeThumb, decides which one moves.
                boolean touchingBoth = useBitmapBalls ?
                        leftBitmapLeft + leftBitmap.getWidth() / 2 == rightBitmapLeft + rightBitmap.getWidth() / 2 :
                        leftBallX == rightBallX;

                if (touchingBoth) {
                    // Rightward motion since lastTouchX takes the right thumb, and zero or
                    // leftward motion takes the left. Because down does not set lastTouchX, the
                    // first move compares with the previous gesture's last x.
                    if (currentX - lastTouchX > 0) {
                        activeThumb = 17;
                        if (useBitmapBalls) {
                            rightBitmapLeft = currentX - rightBitmap.getWidth() / 2;
                            rightBitmapRight = currentX + rightBitmap.getWidth() / 2;
                            rightBitmapDst.set(rightBitmapLeft, 0, rightBitmapRight, rightBitmapBottom);
                        } else {
                            rightBallX = currentX;
                        }
                        lastTouchX = currentX;
                    } else {
                        activeThumb = 16;
                        if (useBitmapBalls) {
                            leftBitmapLeft = currentX - leftBitmap.getWidth() / 2;
                            leftBitmapRight = currentX + leftBitmap.getWidth() / 2;
                            leftBitmapDst.set(leftBitmapLeft, 0, leftBitmapRight, leftBitmapBottom);
                        } else {
                            leftBallX = currentX;
                        }
                        lastTouchX = currentX;
                    }
                } else {
                    lastTouchX = currentX;
                    // On a normal drag the active thumb follows the finger but stops at the other
                    // thumb, so the two can meet without crossing; once they meet, the next move
                    // takes the stacked branch.
                    if (16 == activeThumb) {
                        if (useBitmapBalls) {
                            // This compares the stored left edges before moving: once the left
                            // edge has reached the right one, it takes the right thumb's edges
                            // instead of following the finger.
                            leftBitmapLeft = leftBitmapLeft - rightBitmapLeft < 0 ?
                                    (currentX < leftBitmap.getWidth() / 2 ? 0 : currentX - leftBitmap.getWidth() / 2) :
                                    rightBitmapLeft;
                            leftBitmapRight = leftBitmapLeft - rightBitmapLeft >= 0 ? rightBitmapRight :
                                    (currentX < leftBitmap.getWidth() / 2 ? leftBitmap.getWidth() :
                                            currentX + leftBitmap.getWidth() / 2);
                        } else {
                            // Example: right thumb at 300 and finger at 320 leave the left thumb
                            // at 300; a finger at 10 with radius 30 is clamped to 30.
                            leftBallX = currentX - rightBallX >= 0 ?
                                    rightBallX : (currentX < ballRadius ? ballRadius : currentX);
                        }
                    } else if (17 == activeThumb) {
                        if (useBitmapBalls) {
                            rightBitmapLeft = leftBitmapLeft - rightBitmapLeft < 0 ?
                                    (currentX > getMeasuredWidth() - rightBitmap.getWidth() / 2 ?
                                            getMeasuredWidth() - rightBitmap.getWidth() :
                                            currentX - rightBitmap.getWidth() / 2) :
                                    leftBitmapLeft;
                            rightBitmapRight = leftBitmapLeft - rightBitmapLeft >= 0 ? leftBitmapRight :
                                    (currentX > getMeasuredWidth() - rightBitmap.getWidth() / 2 ?
                                            getMeasuredWidth() :
                                            currentX + rightBitmap.getWidth() / 2);
                        } else {
                            rightBallX = currentX - leftBallX <= 0 ?
                                    leftBallX :
                                    (currentX > getMeasuredWidth() - ballRadius ?
                                            getMeasuredWidth() - ballRadius - edgeGap :
                                            currentX);
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            default:
                break;
        }

        // The final clamp keeps each thumb inside the view whichever branch ran. The Dst
        // rectangles are set here from the clamped edges, and the normal-drag branch depends on
        // that because it does not set them itself.
        if (useBitmapBalls) {

            if (leftBitmapLeft <= 0) {
                leftBitmapLeft = 0;
                leftBitmapRight = leftBitmap.getWidth();
            }
            if (rightBitmapLeft > getMeasuredWidth() - rightBitmap.getWidth()) {
                rightBitmapLeft = getMeasuredWidth() - rightBitmap.getWidth();
                rightBitmapRight = getMeasuredWidth();
            }
            if (leftBitmapLeft > getMeasuredWidth() - leftBitmap.getWidth()) {

                leftBitmapLeft = getMeasuredWidth() - leftBitmap.getWidth();
                leftBitmapRight = getMeasuredWidth();
            }
            if (rightBitmapLeft <= 0) {

                rightBitmapLeft = 0;
                rightBitmapRight = rightBitmap.getWidth();
            }
            leftBitmapDst.set(leftBitmapLeft, 0, leftBitmapRight, leftBitmapBottom);
            rightBitmapDst.set(rightBitmapLeft, 0, rightBitmapRight, rightBitmapBottom);
        } else {

            // The circle bounds are ballRadius to width minus ballRadius, one pixel wider on the
            // right than the edgeGap inset used on down and in onMeasure.
            if (leftBallX < ballRadius) {
                leftBallX = ballRadius;
            }
            if (rightBallX < ballRadius) {
                rightBallX = ballRadius;
            }
            if (leftBallX > getMeasuredWidth() - ballRadius) {
                leftBallX = getMeasuredWidth() - ballRadius;
            }
            if (rightBallX > getMeasuredWidth() - ballRadius) {
                rightBallX = getMeasuredWidth() - ballRadius;
            }
        }
        // Rebuilt after clamping so the highlight matches the thumbs that will be drawn.
        updateWithinRect();

        // Values come from thumb centers, the same points the highlight spans.
        if (useBitmapBalls) {
            leftValue = valueFromX(leftBitmapLeft + leftBitmap.getWidth() / 2);
            rightValue = valueFromX(rightBitmapLeft + rightBitmap.getWidth() / 2);
        } else {
            leftValue = valueFromX(leftBallX);
            rightValue = valueFromX(rightBallX);
        }

        // The hosting activity is the view's context, so this only works inside an
        // AudioCodingActivity.
        if (seekBarListener != null) {
            // maps the selected percentages to start and end times of the audio
            AudioCodingActivity activity = (AudioCodingActivity) getContext();
            // Values are divided by 100 and used as fractions of the audio. Example: duration
            // 200000 ms and leftValue 25 give fraction 0.25 and leftTime (int) 50000 / 1000 = 50
            // seconds.
            float leftFraction = leftValue / 100.0F;
            float rightFraction = rightValue / 100.0F;
            long duration = activity.duration;
            float durationFloat = duration;
            // The chained assignment stores whole seconds both in the activity and in a local, and
            // the int cast before the division truncates them.
            int leftTime = activity.leftTime = (int) (durationFloat * leftFraction) / 1000;
            int rightTime = activity.rightTime = (int) (durationFloat * rightFraction) / 1000;
            int totalTime = (int) duration / 1000;
            Log.i("====", "leftTime:" + leftTime + "  rightTime:" + rightTime + "   " + totalTime);
            // The labels are formatted from the untruncated millisecond products, unlike leftTime
            // and rightTime.
            activity.getBinding().tvStartTime.setText(TimeFormat.formatDuration((long) (activity.duration * leftFraction)));
            activity.getBinding().tvEndTime.setText(TimeFormat.formatDuration((long) (activity.duration * rightFraction)));
            // The listener is told the moved thumb's time in milliseconds.
            seekBarListener.onProgressChanged((int) (activity.duration * (activeThumb == 17 ? rightFraction : leftFraction)));
        }

        // Redraws after every event, even when nothing moved.
        invalidate();

        return true;
    }

    /**
     * Redraws when window visibility changes, so the thumbs show their current positions.
     */
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        invalidate();
    }
}
