/*
 * Touch pad that places a dot on a square grid and turns its pixel position into orientation
 * values centred on zero. Up is positive, and the reachable span maps to plus or minus 5. viewType
 * 1 reports X and Y, while other types report X and Z; a linked view supplies the missing axis,
 * and both views share X. While one view is dragged it disables touch on the linked view and
 * pushes its X there. On release, each view snaps to the centre when near it and is otherwise
 * clamped inside the border.
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

public class SpatialOrientationView extends View {
    private static final String TAG = "SpatialOrientationView";
    /**
     * Computed from the system display density because a static field has no view context.
     */
    private static final int lineWidth = dpToPx(1.5f);
    private Paint paint;
    private Bitmap centerBitmap;
    /**
     * Bitmap size, used to centre the bitmap in onDraw.
     */
    private int bitmapWidth, bitmapHeight;
    private int centerBitmapRes = -1;
    private int activeColor = 0xff6555e6;
    private int gridColor = 0x26ffffff;
    /**
     * True between press and release; it switches the border and centre cross to activeColor.
     */
    private boolean pressed = false;
    private boolean touchEnabled = true;
    private int viewType = 1;
    private int pointRadius = dpToPx(8);
    private int viewSize = 0;
    /**
     * scale converts pixels from the centre into orientation units. onSizeChanged sets it; it
     * starts at 1.
     */
    private float scale = 1, currentX, currentY;
    private SpatialOrientationView brother;
    /**
     * Upper bound for the measured size: half the screen width.
     */
    private int maxSize;

    public SpatialOrientationView(Context context) {
        this(context, null);
    }

    public SpatialOrientationView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpatialOrientationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SpatialOrientationView);
        centerBitmapRes = ta.getResourceId(R.styleable.SpatialOrientationView_sov_center_bitmap, -1);
        viewType = ta.getInt(R.styleable.SpatialOrientationView_sov_view_type, 1);
        activeColor = ta.getColor(R.styleable.SpatialOrientationView_sov_active_color, 0xff6555e6);
        pointRadius = ta.getDimensionPixelSize(R.styleable.SpatialOrientationView_sov_point_radius, dpToPx(8));
        ta.recycle();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        // Only positive resource ids are decoded; the -1 default skips the bitmap.
        if (centerBitmapRes > 0) {
            centerBitmap = BitmapFactory.decodeResource(getResources(), centerBitmapRes);
            if (centerBitmap != null) {
                bitmapWidth = centerBitmap.getWidth();
                bitmapHeight = centerBitmap.getHeight();
            }
        }
        maxSize = CommonUtils.getScreenWidth(context) / 2;

    }

    private static int dpToPx(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setLinkedView(SpatialOrientationView brother) {
        this.brother = brother;
    }

    public float getCurrentY() {
        return currentY;
    }

    public float getOrientationX() {
        // Example: viewSize 400, pointRadius 24 and lineWidth 4 give a span of 172 and a scale of
        // 5/172. A dot at the clamp limit x 372 then returns (372 - 200) * 5/172 = 5.
        return (currentX - viewSize / 2f) * scale;
    }

    public void setOrientation(float x, float y, float z) {
        // A scale at or below zero, which comes from a negative span in onSizeChanged, is replaced
        // with 1 so values are not mirrored.
        if (scale <= 0) {
            scale = 1;
        }

        // Inverse of the getters: the offset is divided by scale and added to the centre. Y is
        // subtracted from the centre because screen Y grows downward. The result is not clamped
        // here.
        currentX = x / scale;
        // The vertical axis shows y for type 1 and z for other types; x is always horizontal.
        if (viewType == 1) {
            currentY = y / scale;
        } else {
            currentY = z / scale;
        }
        currentX = viewSize / 2f + currentX;
        currentY = viewSize / 2f - currentY;
        invalidate();
    }

    public float getOrientationY() {
        if (viewType == 1) {
            return (viewSize / 2f - currentY) * scale;
        } else if (brother != null) {
            return (viewSize / 2f - brother.getCurrentY()) * scale;
        }
        return 0;
    }

    public float getOrientationZ() {
        if (viewType == 1) {
            // Type 1 has no Z of its own, so Z is read from the linked view, or is 0 if there is
            // none.
            if (brother != null) {
                return (viewSize / 2f - brother.getCurrentY()) * scale;
            }
        } else {
            return (viewSize / 2f - currentY) * scale;
        }
        return 0;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        widthSize = resolveSize(widthSize, widthMeasureSpec);
        heightSize = resolveSize(heightSize, heightMeasureSpec);
        // Takes the larger resolved dimension, caps it at maxSize and makes the view square.
        int minSize = Math.max(widthSize, heightSize);
        minSize = Math.min(minSize, maxSize);
        setMeasuredDimension(minSize, minSize);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewSize = w;
        float span = viewSize / 2f - pointRadius - lineWidth;
        // span is the distance from the centre to the farthest dot centre that clampPosition
        // allows, so a full drag reaches 5.
        scale = 5f / span;
        // Centres the dot on layout only while both coordinates are at or below zero; a positive
        // coordinate set earlier is kept as it is.
        if (currentX <= 0 && currentY <= 0) {
            currentX = w / 2f;
            currentY = w / 2f;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Grid lines sit at 1, 2 and 3 times viewSize/4 in gridColor. The middle pair is drawn
        // again below in the border color.
        int lineSpace = viewSize / 4;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(gridColor);
        for (int i = 1; i < 4; i++) {
            float pos = i * lineSpace;
            canvas.drawLine(pos, 0, pos, viewSize, paint);
            canvas.drawLine(0, pos, viewSize, pos, paint);
        }

        if (pressed) {
            paint.setColor(activeColor);
        } else {
            paint.setColor(0x80ffffff);
        }
        // Border lines are offset by half the stroke width so the full stroke stays inside the
        // view.
        int halfLineWidth = lineWidth / 2;
        canvas.drawLine(0, halfLineWidth, viewSize, halfLineWidth, paint);
        canvas.drawLine(viewSize - halfLineWidth, 0, viewSize - halfLineWidth, viewSize, paint);
        canvas.drawLine(viewSize, viewSize - halfLineWidth, 0, viewSize - halfLineWidth, paint);
        canvas.drawLine(halfLineWidth, viewSize, halfLineWidth, 0, paint);

        float hDistance = lineSpace * 2;
        canvas.drawLine(0, hDistance, viewSize, hDistance, paint);
        canvas.drawLine(hDistance, 0, hDistance, viewSize, paint);
        paint.setStyle(Paint.Style.FILL);

        if (centerBitmapRes > 0 && centerBitmap != null) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawBitmap(centerBitmap, (viewSize - bitmapWidth) / 2f, (viewSize - bitmapHeight) / 2f, paint);
        }

        paint.setColor(activeColor);
        canvas.drawCircle(currentX, currentY, pointRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            // Consumes events while disabled, so the dot stays put and the gesture does not pass
            // to views beneath.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Disables the linked view for the length of the drag, so only one pad moves at a
                // time.
                if (brother != null) {
                    brother.setTouchEnabled(false);
                }
                pressed = true;
                // The down position is not clamped; clamping happens on move and on release.
                currentX = event.getX();
                currentY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                currentX = event.getX();
                currentY = event.getY();
                clampPosition();
                if (brother != null) {
                    // The linked view copies only X from this position, keeping the shared axis
                    // aligned.
                    brother.onBrotherMove(currentX, currentY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;

                if (brother != null) {
                    brother.setTouchEnabled(true);
                }
                currentX = event.getX();
                currentY = event.getY();

                // Snaps or clamps this view first, then does the same on the linked view at that
                // view's own position.
                onActionUp();
                notifyBrotherActionUp();
                break;
        }

        invalidate();
        return true;
    }

    private void clampPosition() {
        float min = pointRadius + lineWidth;
        float max = viewSize - pointRadius - lineWidth;
        if (currentX <= min) {
            currentX = min;
        }
        if (currentX >= max) {
            currentX = max;
        }
        if (currentY <= min) {
            currentY = min;
        }
        if (currentY >= max) {
            currentY = max;
        }
    }

    public void onBrotherMove(float x, float y) {
        // Accepts X only while this view is disabled, that is, while the linked view is being
        // dragged.
        if (!touchEnabled) {
            SmartLog.d(TAG, viewType + " ===== notifyBrotherActionMove --- currentX : " + currentX + " , currentY : " + currentY);
            currentX = x;
            invalidate();
        }
    }

    public void onActionUp() {
        SmartLog.d(TAG, viewType + " ===== handleActionUp --- currentX : " + currentX + " , currentY : " + currentY);

        // Snaps to the centre when the dot is within pointRadius of it on both axes. For example,
        // with radius 24 and centre 200, a point at (180, 215) snaps; anything farther out is
        // clamped instead.
        if (Math.abs(currentX - viewSize / 2f) < pointRadius && Math.abs(currentY - viewSize / 2f) < pointRadius) {
            currentX = currentY = viewSize / 2f;
            invalidate();
        } else {
            clampPosition();
        }
    }

    public void notifyBrotherActionUp() {
        if (brother != null) {
            brother.onActionUp();
        }
    }
}
