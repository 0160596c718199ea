/*
 * A two-thumb range selector drawn over an ImageView. leftThumbX and rightThumbX are pixel
 * positions: the left bitmap is drawn just left of leftThumbX, the right bitmap just right of
 * rightThumbX, and a filled rectangle spans both. A touch either drags one thumb (dragMode 1 or 2)
 * or, when it starts between them, shifts both thumbs rightward together. The setters map
 * percentages onto the track between the bitmaps. Every clamp uses viewWidth, so setViewWidth must
 * be called before the setters or touches give sensible positions.
 */
package com.talritor.noisereduction.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.talritor.noisereduction.R;

import app.dialog.click.DialogTag;

/**
 * 滑动块
 *
 */
@SuppressLint("AppCompatCustomView")
public class WindowedSeekBar extends ImageView {
    /**
     * Decoded once per instance; the bitmap widths define the thumb hit areas and the margins kept
     * at each end of the track.
     */
    public final Bitmap leftBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.left_music);
    public final Bitmap rightBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.right_music);
    public final Paint paint = new Paint();

   /**
    * Minimum pixel gap between the thumbs; setMinRange derives it from a percentage of the track
    * width.
    */
   public int minRange=0;
    /**
     * Width used for every right-edge clamp; it stays 0 until setViewWidth is called.
     */
    public int viewWidth=0;

    /**
     * dragMode is 0 for none, 1 for the left thumb and 2 for the right thumb. dragOffset keeps the
     * finger's distance from the thumb so the thumb does not jump under it.
     */
    public int dragMode,leftThumbX,rightThumbX,dragOffset;
    /**
     * touchStartX and touchStartY hold the last point a window slide was measured from, so the
     * deltas are step by step, not totals.
     */
    public float touchStartX,touchStartY,deltaX,deltaY;

    public WindowedSeekBar(Context context) {
        super(context);
    }

    public WindowedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

   }

    public WindowedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    /**
     * Returns the stored viewWidth, not the measured View width.
     */
    public int getWidth1() {
        return viewWidth;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //滑动条背景
        Paint mBackPaint = new Paint();
        int color = Color.parseColor("#03DAC5");
        mBackPaint.setAntiAlias(true);// 设置抗锯齿
        mBackPaint.setColor(color);
        // Spans from the outer edge of the left bitmap to the outer edge of the right bitmap, as
        // tall as the left bitmap.
        Rect r=new Rect(leftThumbX - leftBitmap.getWidth(), 0, rightThumbX + rightBitmap.getWidth(), leftBitmap.getHeight());
        canvas.drawRect(r, mBackPaint);
        //滑块
        canvas.drawBitmap(leftBitmap, leftThumbX - leftBitmap.getWidth(), 0, paint);
        canvas.drawBitmap(rightBitmap, rightThumbX, 0, paint);
        // Schedules another frame, so drawing repeats continuously even without input.
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The left thumb's hit area is the left bitmap's span, ending at leftThumbX.
                boolean findLeftThumb = (touchX >= (leftThumbX - leftBitmap.getWidth()) && touchX <= (leftThumbX));
                boolean findRightThumb = (touchX >= rightThumbX && touchX <= (rightThumbX + leftBitmap.getWidth()));

                if (findLeftThumb) {
                    dragMode = 1;
                    // For example, with leftThumbX at 100 and a touch at 90, dragOffset is -10, so
                    // a later move to 150 places the thumb at 160.
                    dragOffset=touchX-leftThumbX;
                } else if (findRightThumb) {
                    dragMode = 2;
                    // For example, with rightThumbX at 200 and a touch at 210, dragOffset is -10,
                    // so a move to 250 gives 240.
                    dragOffset=rightThumbX-touchX;
                }
                touchStartX = event.getX();
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Ends any thumb drag; a window slide needs no reset because its start point is
                // refreshed on each step.
                dragMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == 1) {
                    // Only the lower bound is applied here; the rest are applied after the switch.
                    leftThumbX = touchX - dragOffset;
                    if (leftThumbX < leftBitmap.getWidth()) {
                        leftThumbX = leftBitmap.getWidth();
                    }
                } else if (dragMode == 2) {
                    rightThumbX=touchX+dragOffset;
                } else {
                    if (touchX > leftThumbX && touchX < rightThumbX) {
                        int localX = (int) event.getX();
                        int localY=(int)event.getY();
                        deltaX = localX - touchStartX;
                        deltaY = localY - touchStartY;
                        // Only moves that are mostly horizontal and go rightward shift the window.
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            if (deltaX > 0) {
                                // Caps the step so the right thumb stops at viewWidth minus the
                                // right bitmap width. For example, with viewWidth 500, a 20-pixel
                                // bitmap, rightThumbX at 470 and deltaX 15, the step becomes 10
                                // and rightThumbX ends at 480.
                                if (rightThumbX + deltaX > (getWidth1() - rightBitmap.getWidth()))
                                    deltaX = Math.max(0, (getWidth1() - rightBitmap.getWidth()) - rightThumbX);
                                leftThumbX = (int) (leftThumbX + deltaX);
                                rightThumbX = (int) (rightThumbX + deltaX);
                                // Resets the start point so the next move is measured from here.
                                touchStartX = localX;
                                touchStartY = localY;
                                if (rightThumbX > (getWidth1() - rightBitmap.getWidth()))
                                    rightThumbX = (getWidth1() - rightBitmap.getWidth());

                                // Keeps the right thumb past the left margin plus minRange, then
                                // pulls the left thumb back if the gap is too small.
                                if (rightThumbX <= leftBitmap.getWidth() + 1 + minRange)
                                    rightThumbX = leftBitmap.getWidth() + 1 + minRange;
                                if (rightThumbX <= leftThumbX + minRange)
                                    leftThumbX = rightThumbX - 1 - minRange;
                            }
                        }
                    }
                }
                break;
        }

        // The right thumb is capped at the right edge and floored past the left margin. If it
        // comes within minRange of the left thumb, the left thumb moves to rightThumbX - 1 -
        // minRange; for example, minRange 30 and rightThumbX 120 put it at 89.
        if (dragMode == 2) {
            if (rightThumbX > (getWidth1() - rightBitmap.getWidth()))
                rightThumbX = (getWidth1() - rightBitmap.getWidth());

            if (rightThumbX <= leftBitmap.getWidth() + 1 + minRange)
                rightThumbX = leftBitmap.getWidth() + 1 + minRange;
            if (rightThumbX <= leftThumbX + minRange)
                leftThumbX = rightThumbX - 1 - minRange;
        } else if (dragMode == 1) {
            // The left thumb is floored at the left bitmap width and capped so minRange still fits
            // before the right edge. If it comes too close, the right thumb is pushed to
            // leftThumbX + 1 + minRange.
            if (leftThumbX < leftBitmap.getWidth())
                leftThumbX = leftBitmap.getWidth();
            if (leftThumbX >= (getWidth1() - rightBitmap.getWidth()-minRange))
                leftThumbX = getWidth1() - rightBitmap.getWidth()-minRange;
            if (leftThumbX > rightThumbX - minRange)
                rightThumbX = leftThumbX + 1 + minRange;
        }
        invalidate();
        // Consuming every event keeps MOVE and UP events arriving at this view.
        return true;
    }



    /**
     * The track is viewWidth minus both bitmap widths, and percentages below 100 get 1 added
     * first. For example, with viewWidth 540 and 20-pixel bitmaps the track is 500, so 10 gives
     * 11*500/100 = 55 and 0 gives 5, which the floor raises to 20.
     */
    public void setLeftThumb(double left)
    {
        double leftNew=left;
        if(left<100)
            leftNew=leftNew+1;
        leftThumbX = (int) (leftNew *(getWidth1() - leftBitmap.getWidth()-rightBitmap.getWidth())/100) ;
        if (leftThumbX < leftBitmap.getWidth())
            leftThumbX = leftBitmap.getWidth();
        if (leftThumbX >= (getWidth1() - rightBitmap.getWidth()-minRange))
            leftThumbX = getWidth1() - rightBitmap.getWidth()-minRange;
        if (leftThumbX > rightThumbX - minRange)
            rightThumbX = leftThumbX + 1 + minRange;
        invalidate();
    }

    /**
     * Scales like setLeftThumb and then adds the left bitmap width. For example, 50 gives
     * 51*500/100 + 20 = 275, and 100 gives 520, exactly the right-edge cap for viewWidth 540.
     */
    public void setRightThumb(double right)
    {
        double rightNew=right;
        if(right<100)
            rightNew=rightNew+1;
        rightThumbX = (int) (rightNew * (getWidth1() - leftBitmap.getWidth()-rightBitmap.getWidth()) / 100) ;
        rightThumbX = (rightThumbX + leftBitmap.getWidth());
        if (rightThumbX > (getWidth1() - rightBitmap.getWidth()))
            rightThumbX = (getWidth1() - rightBitmap.getWidth());
        if (rightThumbX <= leftBitmap.getWidth() + 1 + minRange)
            rightThumbX = leftBitmap.getWidth() + 1 + minRange;
        if (rightThumbX <= leftThumbX + minRange)
            leftThumbX = rightThumbX - 1 - minRange;
        invalidate();
    }

    /**
     * Converts a percentage of the track to pixels, truncated; for example, 10 on a 500-pixel
     * track gives 50. Both thumbs are then re-clamped, right first, because a wider gap can make
     * the current positions violate it.
     */
    public void setMinRange(double min)
    {

         minRange= (int) (min * (getWidth1() - leftBitmap.getWidth()-rightBitmap.getWidth()) / 100) ;

        if (rightThumbX > (getWidth1() - rightBitmap.getWidth()))
            rightThumbX = (getWidth1() - rightBitmap.getWidth());
        if (rightThumbX <= leftBitmap.getWidth() + 1 + minRange)
            rightThumbX = leftBitmap.getWidth() + 1 + minRange;
        if (rightThumbX <= leftThumbX + minRange)
            leftThumbX = rightThumbX - 1 - minRange;
        if (leftThumbX < leftBitmap.getWidth())
            leftThumbX = leftBitmap.getWidth();
        if (leftThumbX >= (getWidth1() - rightBitmap.getWidth()-minRange))
            leftThumbX = getWidth1() - rightBitmap.getWidth()-minRange;
        if (leftThumbX > rightThumbX - minRange)
            rightThumbX = leftThumbX + 1 + minRange;
        invalidate();
    }

    public void setSeekBarChangeListener(DialogTag dialogTag) {

    }

}
