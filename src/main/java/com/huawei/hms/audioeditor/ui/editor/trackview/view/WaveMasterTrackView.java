/*
 * Display-only master waveform: draws the loaded volume samples as vertical bars around the middle
 * of its content rectangle. Time maps to x with a scale that fits the whole source duration into
 * the content width. setWaveAsset supplies speed, trim and duration, and onDraw uses up the
 * pending volume list on each frame. Left and right handles can be dragged by touch, but releasing
 * one only resets the drag state and the selection, because applyTrim and applyDrag just log. The
 * selected index is kept in cutIndex.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;

import java.util.ArrayList;
import java.util.List;

public class WaveMasterTrackView extends BaseWaveTrackView {
    /**
     * True while a touch that began on the right handle is being dragged; draggingLeft does the
     * same for the left handle, and each ACTION_DOWN sets at most one of them.
     */
    private boolean draggingRight;

    private boolean draggingLeft;
    /**
     * Handle x positions in view pixels; while dragging, the left one stays at or above
     * handleOffset and the right one at or below rightBound.
     */
    private double leftHandlePos;
    private double rightHandlePos;
    private int handleY;
    private Bitmap handleBitmap;
    private int handleBitmapWidth;
    private int handleBitmapHeight;
    private int handleScaleX;
    private int handleScaleY;
    private Paint centerLinePaint;
    private static final String TAG = WaveMasterTrackView.class.getSimpleName();

    private final List<Float> footPrints = new ArrayList<>();

    private Paint volumePaint;

    private final boolean[] updating = {false};

    /**
     * While true, onDraw recomputes timeScale and drawStartX from the current layout; applyTrim
     * sets it back to true.
     */
    private boolean autoScroll = true;

    /**
     * Pixels per unit of source duration, set in onDraw as the content width divided by sourceEnd.
     */
    private float timeScale = 0;

    private int drawStartX = super.handleWidth + getStartX();

    private double baseWidth = 400;

    private int leftPadding = 50;

    private int handleOffset = 50;

    /**
     * Rightmost position for the right handle: baseWidth 400 plus leftPadding 50, which is 450.
     */
    private double rightBound = baseWidth + leftPadding;

    private int cutIndex = -1;

    private int startColor = Color.parseColor("#198981F7");

    private int endColor = Color.parseColor("#198981F7");

    public WaveMasterTrackView(Activity activity, EditPreviewViewModel viewModel, int color1, int color2) {
        super(activity, viewModel, 1);

        this.startColor = color1;
        this.endColor = color2;

        centerLinePaint = new Paint();
        centerLinePaint.setAntiAlias(true);
        centerLinePaint.setColor(Color.parseColor("#FF0D0326"));

        centerLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The centre line is 5 px wide when zoomLevel is above 1 at construction and 8 px
        // otherwise; later zoom changes do not update it.
        int temp_zoomLevel = super.zoomLevel;
        if (centerLinePaint != null) {
            centerLinePaint.setStrokeWidth(temp_zoomLevel > 1 ? 5 : 8);
        }

        volumePaint = new Paint();
        volumePaint.setAntiAlias(true);

        // The gradient runs from (0,0) to (5,100) and mirrors beyond that range, so bar colour
        // alternates between the two constructor colours.
        Shader shader = new LinearGradient(0F, 0F, 5F, 100F, startColor, endColor, Shader.TileMode.MIRROR);

        volumePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        volumePaint.setShader(shader);
        volumePaint.setStrokeWidth(5F);

        if (handleBitmap == null) {
            handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line_control);
        }
        handleBitmapWidth = handleBitmap.getWidth();
        handleBitmapHeight = handleBitmap.getHeight();

        handleScaleX = handleBitmapWidth;
        handleScaleY = handleBitmapHeight;

        Matrix m = new Matrix();
        float sx = ((float) handleScaleX) / handleBitmapWidth;
        float sy = ((float) handleScaleY) / handleBitmapHeight;
        m.postScale(sx, sy);

        handleBitmap = Bitmap.createBitmap(handleBitmap, 0, 0, handleBitmapWidth, handleBitmapHeight, m, true);
        handleBitmapHeight = handleBitmap.getHeight();
        handleBitmapWidth = handleBitmap.getWidth();
    }

    public void setListener(MasterTrackListener listener) {}

    /**
     * Rounds the offset to a whole number and schedules a redraw with postInvalidate, which may be
     * called off the UI thread.
     */
    @Override
    public void setDragOffset(double offset) {
        dragOffset = CommonUtils.roundDouble(offset, 0);
        postInvalidate();
        updating[0] = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int height = getMeasuredHeight();
        RectF rectF = new RectF(1.0f * getStartX() + 1.0f * handleWidth, CommonUtils.dpToPx(3),
            (float) (1.0f * getStartX() + 1.0f * handleWidth) + (float) getContentWidth(), height);

        // With a content width of 600 px and a sourceEnd of 30000, timeScale is 0.02 px per unit.
        if (autoScroll) {
            timeScale = (rectF.right - rectF.left) / sourceEnd;
        }
        // The base class draws after timeScale is set and before the volume bars, so the bars lie
        // on top.
        super.onDraw(canvas);

        float waveMidY = rectF.centerY();
        float left = rectF.left;

        if (autoScroll) {
            drawStartX = getStartX() + handleWidth;
        }

        // Pending volumes replace the drawn list on each frame; the drawn list is cleared after
        // drawing, so bars appear only while pendingVolumes is non-null.
        if (pendingVolumes != null) {
            drawnVolumes.clear();
            drawnVolumes.addAll(pendingVolumes);
        }

        if (drawnVolumes.size() > 0) {
            for (int i = 0, sz = drawnVolumes.size(); i < sz; i++) {
                HAEAudioVolumeObject volume = drawnVolumes.get(i);
                if (volume == null) continue;
                // With time 2000, trimIn 500, timeScale 0.02 and drawStartX 60, x is 1500 * 0.02 +
                // 60 = 90; the max clamps samples earlier than trimIn to the left edge.
                float offset = (volume.getTime() - trimIn) * timeScale + drawStartX;
                float startX = Math.max(left, offset);
                if (startX < rectF.left) {
                    continue;
                }
                // Stopping at the first sample past the right edge assumes the samples are in
                // ascending time order.
                if (startX > rectF.right) {
                    break;
                }
                canvas.drawLine(
                    startX,
                    waveMidY - volumeToHeight(volume),
                    startX,
                    waveMidY + volumeToHeight(volume),
                    volumePaint
                );
            }
            drawnVolumes.clear();

            int max_w=CommonUtils.dpToPx(1);
            int spacing = max_w/2;
            canvas.drawLine(drawStartX, waveMidY - max_w, rectF.right, waveMidY - max_w, volumePaint);
            canvas.drawLine(drawStartX, waveMidY + spacing, canvas.getWidth(), waveMidY + spacing, centerLinePaint);
            canvas.drawLine(drawStartX, waveMidY + max_w, rectF.right, waveMidY + max_w, volumePaint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateMeasuredWidth(heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the touch is within half the bitmap height of handleY
                // and within half its width of a handle, and the left handle is checked first:
                // with width 40 and leftHandlePos 100, x strictly between 80 and 120 starts a left
                // drag.
                boolean yNearHandle = Math.abs(touchY - handleY) < handleBitmapHeight / 2.0;
                boolean xNearLeftHandle = Math.abs(touchX - leftHandlePos) < handleBitmapWidth / 2.0;
                boolean xNearRightHandle = Math.abs(touchX - rightHandlePos) < handleBitmapWidth / 2.0;

                if (yNearHandle && xNearLeftHandle) {
                    draggingLeft = true;
                } else if (yNearHandle && xNearRightHandle) {
                    draggingRight = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // The left handle may move only up to one bitmap width left of the right
                    // handle and no further left than handleOffset minus half a width, then it is
                    // clamped to handleOffset: with width 40, a touch at 35 passes (at least 30)
                    // and lands at 50.
                    if (touchX <= rightHandlePos - handleBitmapWidth && touchX >= handleOffset - handleBitmapWidth / 2) {
                        leftHandlePos = (int) touchX;
                        if (leftHandlePos < handleOffset) {
                            leftHandlePos = handleOffset;
                        }
                        postInvalidate();
                    }
                } else if (draggingRight) {
                    // The right handle follows the mirror rule: at least one bitmap width right of
                    // the left handle and at most rightBound plus half a width, then clamped to
                    // rightBound.
                    if (touchX >= leftHandlePos + handleBitmapWidth && touchX <= rightBound + handleBitmapWidth / 2.0f) {
                        rightHandlePos = (int) touchX;
                        if (rightHandlePos > rightBound) {
                            rightHandlePos = rightBound;
                        }
                        postInvalidate();
                    }
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // applyTrim gets side 1 for the left handle and -1 for the right; the trim, delta
                // and snap fields are then reset for the next drag.
                if (draggingRight || draggingLeft) {
                    applyTrim(dragDelta, draggingLeft ? 1 : -1);
                    rightTrim = 0;
                    leftTrim = 0;
                    dragDelta = 0L;
                    snapPosition = -1;
                }

                getParent().requestDisallowInterceptTouchEvent(false);

                draggingRight = draggingLeft = false;
                break;
            default:
                break;
        }

        // While a handle is held, the parent may not intercept and the event is consumed;
        // otherwise the base class handles it.
        if (draggingRight || draggingLeft) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        } else {
            getParent().requestDisallowInterceptTouchEvent(false);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public double getContentWidth() {
        // Width in pixels is sourceEnd divided by the zoom factor, times pixels per unit, less
        // both trims and the gap: 30000 / 10 * 0.02 - 0 - 0 - 4 = 56.
        return (getSourceEnd() / DeviceUtils.getZoomFactor(zoomLevel)) * super.pixelsPerUnit - leftTrim - rightTrim - gap;
    }

    @Override
    public void applyTrim(long durationChange, int handleImportSide) {
        SmartLog.i("handleCutEvent", "just display, do nothing event");
        autoScroll = true;
        setSelectedIndex(-1);
    }

    @Override
    public void applyDrag(int oldIndex, int newIndex, MotionEvent event) {
        SmartLog.i("handlecutAudio", "just display, do nothing event");
    }

    public void setWaveAsset(HAEAudioAsset asset) {
        SmartLog.d(TAG, "WaveMasterTrackView setWaveAsset " + asset);
        // Speed must be read first, because trimIn is the asset's trim-in multiplied by speed
        // through CommonUtils.multiplyDoubleScaled with scale 5, then truncated to long: trim-in
        // 1000 at speed 1.5 gives 1500.
        speed = asset.getSpeed();
        setAsset((HAEAsset) asset);
        updating[0] = false;
        trimIn = (long) CommonUtils.multiplyDoubleScaled(asset.getTrimIn(), speed, 5);
        trimOut = asset.getTrimOut();
        sourceStart = asset.getStartTime();
        sourceEnd = asset.getDuration();
        asset.getOriginLength();

        // A trim-out of 0 means untrimmed, so it is replaced by the full duration.
        if (trimOut == 0) {
            trimOut = sourceEnd;
        }
        setMaxDuration(asset.getOriginLength());
        // Cached volumes and footprints from an earlier asset are dropped before the new
        // footprints are copied.
        volumeCache.clear();
        footPrints.clear();
        if (asset.getFootPrintList().size() > 0) {
            footPrints.addAll(asset.getFootPrintList());
        }

        setSelectedIndex(-1);
        setStartTime(startTime);
    }

    @Override
    public void setZoomLevel(int zoom) {
        zoomLevel = zoom;
        setSelectedIndex(-1);
    }

    private float volumeToHeight(HAEAudioVolumeObject volume) {
        float maxValue = volume.getMaxValue();
        int value = volume.getVolume();

        // Half the measured height is taken with integer division before scaling: height 101 gives
        // 50, and a volume of 30 out of a max of 60 gives a half-bar of 25 px.
        return Math.abs(getMeasuredHeight()) / 2 * value / maxValue;
    }

    @Override
    public int getSelectedIndex() {
        return cutIndex;
    }

    @Override
    public void setSelectedIndex(int cutIndex) {
        this.cutIndex = cutIndex;
    }
}
