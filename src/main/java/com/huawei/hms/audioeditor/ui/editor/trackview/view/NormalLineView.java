/*
 * Draws a thin line under each asset in a lane, with a round dot at each of the asset's footprint
 * points inside its visible span. Zoom level and pixel scale come from view model LiveData, and
 * each change triggers a redraw. setLaneData supplies the lane, and the measured height is 5 dp
 * when any segment holds assets, otherwise 0.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.TimelineEvent;

import java.util.List;

public class NormalLineView extends View {
    private double pixelsPerSecond;
    private int scale;
    private EditPreviewViewModel viewModel;
    private TimelineEvent.LaneData lane;
    private int trackType;
    private int drawY = 0;
    private boolean visible = true;

    /**
     * Observed from the view model's scale LiveData; the redraw is posted so the new value is used
     * in the next draw.
     */
    private void setPixelsPerSecond(Double pixelsPerSecond) {
        this.pixelsPerSecond = pixelsPerSecond;
        post(() -> invalidate());
    }

    private void setScale(Integer scale) {
        this.scale = scale;
        post(() -> invalidate());
    }

    public static void setPixelsPerSecondOf(NormalLineView trackView, Double pixelsPerSecond) {
        trackView.setPixelsPerSecond(pixelsPerSecond);
    }

    public static void setScaleOf(NormalLineView trackView, Integer scale) {
        trackView.setScale(scale);
    }

    /**
     * The context is cast to LifecycleOwner for the LiveData observers, so the view must be
     * created from one.
     */
    public NormalLineView(Context context, EditPreviewViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        this.viewModel.getScaleLive().observe((LifecycleOwner) context, this::setPixelsPerSecond);
        this.viewModel.getZoomLevelLive().observe((LifecycleOwner) context, this::setScale);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw resets the left margin to 18 dp and posts another invalidate, so drawing
        // repeats after every frame.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        lp.setMargins(CommonUtils.dpToPx(18), 0, 0, 0);
        this.post(() -> invalidate());
        drawY = 6;
        if (!visible) return;
        // Track type 1, or no lane or no segments in getSegments(1), draws nothing.
        if (this.trackType == 1) return;
        if (lane == null || lane.getSegments(1).size() == 0) return;
        int lineX;
        int lineWidth;
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.parseColor("#FF4ABEA1"));

        Paint pointPaint = new Paint();
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(Color.parseColor("#FFD1A738"));
        pointPaint.setStyle(Paint.Style.FILL);
        //Style.FILL：填充 ； Style.STROKE：描边 Style.FILL_AND_STROKE：描边和填充
        pointPaint.setStrokeWidth(CommonUtils.dpToPx(4));

        List<TimelineEvent.TrackSegment> segments = lane.getSegments(1);
        for (TimelineEvent.TrackSegment segment : segments){
            List<HAEAsset> assets = segment.assets;
            for (HAEAsset asset : assets) {
                // Line start and length come from the asset's start time and duration at the
                // current zoom, the same conversion the track views use.
                lineX = (int) (asset.getStartTime() / DeviceUtils.scaleToUnit(this.scale) * this.pixelsPerSecond);
                lineWidth = (int) (asset.getDuration() / DeviceUtils.scaleToUnit(this.scale) * this.pixelsPerSecond);
                canvas.drawRoundRect(new RectF(lineX, drawY, lineX + lineWidth, drawY + CommonUtils.dpToPx(1)), CommonUtils.dpToPx(1), CommonUtils.dpToPx(1), rectPaint);

                // Every asset is cast to HAEAudioAsset, so this lane is expected to hold only
                // audio assets.
                HAEAudioAsset audioAsset = (HAEAudioAsset) asset;
                List<Float> footPrintList = audioAsset.getFootPrintList();
                if (footPrintList != null) {
                    for (Float item : footPrintList) {
                        // A footprint is divided by the asset's speed and reduced by its trim-in
                        // before conversion, giving its x inside the drawn line.
                        double tmpFootX = (item / audioAsset.getSpeed() - audioAsset.getTrimIn())
                            / DeviceUtils.scaleToUnit(this.scale) * this.pixelsPerSecond;
                        // Footprints trimmed away (x below 0) or past the line's end are not
                        // drawn.
                        if (tmpFootX >= 0 && lineWidth >= tmpFootX) {
                            canvas.drawPoint(lineX + (float) tmpFootX, drawY, pointPaint);
                        }
                    }
                }
            }
        }
        drawY += CommonUtils.dpToPx(5);
    }

    /**
     * Keeps the measured width and sets height to 5 dp when any segment has an asset, 0 otherwise;
     * nothing happens without a lane.
     */
    private void setWidthAndHeight() {
        if (lane != null) {
            int lineHeight = 0;
            for (TimelineEvent.TrackSegment item : lane.segments) {
                if (item.assets.size() > 0) {
                    lineHeight = 1;
                    break;
                }
            }
            int lineWidth = this.getMeasuredWidth();
            int lineTotalHeight = CommonUtils.dpToPx(5) * lineHeight;
            this.setMeasuredDimension(lineWidth, lineTotalHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setWidthAndHeight();
    }


    /**
     * Sizing is posted so it runs on the UI thread after the new lane is stored.
     */
    public void setLaneData(@Nullable TimelineEvent.LaneData lane, int trackType){
        this.lane = lane;
        this.trackType = trackType;  // 设置trackType
        post(()->setWidthAndHeight());
    }
}
