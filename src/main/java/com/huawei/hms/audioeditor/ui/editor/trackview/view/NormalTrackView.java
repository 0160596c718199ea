/*
 * Draws one 40 dp tall track row: a translucent rounded background from startX over width pixels,
 * then either a title or, in state 1, a short green bar for each asset in its segments. State -1
 * draws nothing.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.TimelineEvent;

import java.util.List;

public class NormalTrackView extends View {
    private int width;
    private String title;

    private boolean showTitle;

    private boolean hasTitle;

    private int startX;
    private int state;

    private Paint paint;

    private int scale;

    private double pixelsPerUnit;

    private List<TimelineEvent.TrackSegment> segments;

    public NormalTrackView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Each draw resets the left margin to 18 dp and posts another invalidate, so drawing
        // repeats after every frame.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        lp.setMargins(CommonUtils.dpToPx(18), 0, 0, 0);
        this.post(() -> invalidate());

        super.onDraw(canvas);
        if (state == -1) {
            return;
        }
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#1AFFFFFF"));
        backgroundPaint.setAntiAlias(true);
        // Background spans 10 dp to 40 dp vertically with 4 dp corner radius.
        canvas.drawRoundRect(new RectF(startX, CommonUtils.dpToPx(10),
            startX + width, CommonUtils.dpToPx(40)), CommonUtils.dpToPx(4),
            CommonUtils.dpToPx(4), backgroundPaint);

        if (showTitle && hasTitle) {
            Paint titlePaint = new Paint();
            titlePaint.setColor(Color.parseColor("#66FFFFFF"));
            titlePaint.setAntiAlias(true);
            titlePaint.setTextSize(CommonUtils.dpToPx(10));
            titlePaint.setTypeface(Typeface.create("HWtext-55ST", Typeface.NORMAL));
            Rect bounds = new Rect();
            titlePaint.getTextBounds(title, 0, title.length(), bounds);
            // Holds the text's bounding-box height, which pushes the baseline down from 19 dp so
            // the text top sits near that line.
            float textWidth = bounds.height();
            canvas.drawText(title, CommonUtils.dpToPx(6), CommonUtils.dpToPx(19) + textWidth, titlePaint);
        } else {
            // Bars are drawn only in state 1 when no title is shown; x and length come from asset
            // start and duration at the current zoom.
            if (state == 1) {
                paint.setColor(Color.parseColor("#00B54D"));
                for (TimelineEvent.TrackSegment segment : segments) {
                    List<HAEAsset> assets = segment.assets;
                    for (HAEAsset asset : assets) {
                        int lineX = (int) (asset.getStartTime() / DeviceUtils.scaleToUnit(scale) * pixelsPerUnit);
                        int lineWidth = (int) (asset.getDuration() / DeviceUtils.scaleToUnit(scale) * pixelsPerUnit);
                        canvas.drawRoundRect(new RectF(lineX, CommonUtils.dpToPx(24), lineX + lineWidth, CommonUtils.dpToPx(26)), CommonUtils.dpToPx(1), CommonUtils.dpToPx(1), paint);
                    }
                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is fixed at 40 dp whatever the parent offers; width keeps the measured value.
        setMeasuredDimension(getMeasuredWidth(), CommonUtils.dpToPx(40));
    }

    public int getState() {
        return state;
    }
}
