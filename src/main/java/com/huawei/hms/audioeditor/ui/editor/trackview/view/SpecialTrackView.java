/*
 * Draws one audio effect as a coloured rounded bar on the timeline, tinted by its effect type and
 * optionally labelled, then lets BaseTrackView draw over it. The bar starts at the base start
 * position plus the handle width, spans the content width, and runs from 1 dp to 30 dp high; trim
 * changes are only logged.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.huawei.hms.audioeditor.sdk.effect.HAEEffect;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

/**
 * Special effects view
 */
public class SpecialTrackView extends BaseTrackView {

    /**
     * Picks the bar colour in onDraw; null keeps the default red.
     */
    private HAEEffect.HAEEffectType effectType;

    /**
     * Drawn in white 10 dp text near the start of the bar; null skips the text.
     */
    private String label;

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {

        Paint paint = new Paint();
        int color = Color.RED;
        if (effectType != null) {
            // Each listed effect type maps to its own colour resource; any other type falls back
            // to the import_button_search colour.
            switch (effectType) {
                case EQUALIZER:
                    color = getResources().getColor(R.color.bg_equilibrium);
                    break;
                case SOUND_TYPE:
                    color = getResources().getColor(R.color.bg_voice_change);
                    break;
                case STYLE:
                    color = getResources().getColor(R.color.bg_style);
                    break;
                case SOUND_FIELD:
                    color = getResources().getColor(R.color.bg_sound);
                    break;
                case ENVIRONMENT:
                    color = getResources().getColor(R.color.bg_environment);
                    break;
                case REDUCE_NOISE:
                    color = getResources().getColor(R.color.bg_reduce_noise);
                    break;
                default:
                    color = getResources().getColor(R.color.import_button_search);
                    break;
            }
        }
        paint.setColor(color);
        paint.setAntiAlias(true);
        RectF rect = new RectF(1.0f * handleWidth + getStartX(), CommonUtils.dpToPx(1),
            (float) (1.0f * getStartX() + 1.0f * handleWidth) + (float) getContentWidth(), CommonUtils.dpToPx(30));

        // Both corner radii are 0 when this track's highlight uuid equals the selected asset uuid,
        // so the selected bar has square corners, and 4 dp otherwise; getHighlightUuid must not
        // return null here.
        canvas.drawRoundRect(rect, getHighlightUuid().equals(model.getSelectedAssetUuidLive().getValue()) ? 0 : CommonUtils.dpToPx(4),
            !getHighlightUuid().equals(model.getSelectedAssetUuidLive().getValue()) ? CommonUtils.dpToPx(4) : 0, paint);

        if (label != null) {
            Paint paint1 = new Paint();
            paint1.setTextSize(CommonUtils.dpToPx(10));
            paint1.setAntiAlias(true);
            paint1.setColor(Color.WHITE);
            // In right-to-left layouts the text is mirrored with a negative scale, so it grows
            // leftward from x; x is moved right by the measured text width so the text still
            // covers the span that starts 10 dp past the bar start.
            if (CommonUtils.isRtlLayout()) {
                paint1.setTextScaleX(-1);
            } else {
                paint1.setTextScaleX(1);
            }
            if (CommonUtils.isRtlLayout()) {
                canvas.drawText(label, 1.0f * getStartX() + 1.0f * handleWidth +1.0f * CommonUtils.dpToPx(10) + measureTextWidth(label, paint1), CommonUtils.dpToPx(20), paint1);
            }else {
                canvas.drawText(label, 1.0f * getStartX() + 1.0f * handleWidth +1.0f * CommonUtils.dpToPx(10), CommonUtils.dpToPx(20), paint1);
            }
        }

        // Called last, so the base class draws on top of the bar and the label.
        super.onDraw(canvas);
    }

    protected SpecialTrackView() {
        super(null, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateMeasuredWidth(CommonUtils.dpToPx(30));
    }

    /**
     * The trim change is only logged; the bar's size is not changed here.
     */
    @Override
    public void applyTrim(long durationChange, int handleImportSide) {
        SmartLog.i("handleCutEvent", durationChange + "");
    }
}
