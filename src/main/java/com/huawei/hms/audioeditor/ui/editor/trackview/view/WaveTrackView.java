/*
 * Draws one audio clip on the editor timeline and handles touches on it. It paints the track area,
 * a bar-style volume curve, footprint dots and fade-in/fade-out overlays. It also draws a
 * name-and-duration label followed by volume, speed and pitch chips, and, when the clip is
 * selected, a lower row of colored effect chips. setWaveAsset copies trim, duration, volume
 * samples and footprints into fields that onDraw reads. Each onDraw rebuilds the chip hit
 * rectangles and their LabelInfo entries as parallel lists, hands the rectangles to the view
 * model, and onTouchEvent matches a tap against them by index. dragBy trims the clip and freezes
 * the pixel-per-millisecond scale until seekAsset runs.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.icu.math.BigDecimal;
import android.view.MotionEvent;

import com.huawei.hms.audioeditor.sdk.VoiceTypeCommon;
import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioVolumeObject;
import com.huawei.hms.audioeditor.sdk.engine.audio.RequestParas;
import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DateTimeUtil;
import com.huawei.hms.audioeditor.ui.common.utils.DeviceUtils;
import com.huawei.hms.audioeditor.ui.common.utils.DigitalLocal;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;
import com.huawei.hms.audioeditor.ui.preview.EditPreviewViewModel;
import com.huawei.hms.audioeditor.ui.preview.PreviewUtils;
import com.huawei.hms.audioeditor.ui.preview.VoiceTypeNames;

import java.util.ArrayList;
import java.util.List;

/**
 * Trim state (leftTrim, rightTrim, trimInMs, trimOutMs, sourceEnd), zoom fields, handle geometry
 * and the volumeSource, trimmedVolumes and volumeDrawList lists are not declared in this class, so
 * they are inherited from BaseWaveTrackView.
 */
public class WaveTrackView extends BaseWaveTrackView {
    /**
     * Single-element flag that is reset to false whenever the zoom or the asset changes. Holding
     * it in an array lets the reference stay final while its value is written.
     */
    private final boolean[] scrollSynced = {false};

    private static final int TRACK_HEIGHT = 48;

    private static final int VOLUME_LINE_STROKE = 2;

    private static final String ENVIRONMENT_TYPE = "ENVIRONMENT_TYPE";

    private static final int BACKGROUND_WIDTH = 4;

    private static final String SOUND_FIELD = "SOUND_FIELD";

    private static final String STYLE = "STYLE";

    private static final String EQUALIZER = "EQUALIZER";

    private static final String SPACE_RENDER_TYPE = "SPACE_RENDER_TYPE";

    private static final String REDUCE_NOISE_TYPE = "REDUCE_NOISE_TYPE";

    private static final String SPEED = "SPEED";

    private static final String PITCH = "PITCH";

    private static final String VOLUME = "VOLUME";

    private static final String SETTING_SOUND_TYPE = "SETTING_SOUND_TYPE";

    /**
     * Footprint times in milliseconds from the clip start. drawFootPrints turns each one into an x
     * position through pixelsPerMs. setWaveAsset empties and refills the list.
     */
    private final List<Float> footPrints = new ArrayList<>();

    /**
     * True while no handle drag is in progress. In that state onDraw recomputes pixelsPerMs and
     * drawVolumeCurve recomputes volumeStartX. dragBy clears it so both values stay fixed during a
     * trim, and seekAsset sets it again.
     */
    private boolean followPlayhead = true;

    /**
     * Left x of the volume baseline: the clip start plus the handle width. It is evaluated once at
     * construction and refreshed by drawVolumeCurve whenever followPlayhead is true.
     */
    private int volumeStartX = getStartX() + handleWidth;

    /**
     * Track pixels per millisecond of clip duration. It stays 0 until onDraw sees a non-zero
     * sourceEnd, so until then every footprint and volume bar lands at the left edge of the track.
     */
    private float pixelsPerMs = 0;

    private Paint backgroundPaint;

    private Paint volumeLinePaint;

    private Bitmap musicIcon;

    private Paint trackPaint;

    private Paint footPrintPaint;

    private Paint labelTextPaint;

    private Paint chipTextPaint;

    private Paint fadePaint;

    /**
     * Additive blend mode; the Xfermode built from it is set on fadePaint before the fade wedges
     * are drawn.
     */
    private PorterDuff.Mode blendMode = PorterDuff.Mode.ADD;

    private Xfermode fadeXfermode;

    /**
     * Scratch holder for truncated label or chip text. Each fit check in onDraw overwrites it, so
     * its value only matters right after it is set.
     */
    private String clippedText;

    private Path fadeOutPath;

    private Path fadeInPath;

    private Paint labelBgPaint;

    private Paint chipPaint;

    private Paint borderPaint;

    /**
     * Activity passed to the constructor; used for resources such as the icon bitmap, chip colors
     * and effect chip strings.
     */
    private Context hostActivity;

    /**
     * Running x position where the next item in the upper label row starts. onDraw resets it to 0
     * and advances it past the name label and past each chip it draws.
     */
    private int labelEndX;

    /**
     * Wave Track View parameter
     *
     * @param activity activity
     * @param viewModel view model
     */
    public WaveTrackView(Activity activity, EditPreviewViewModel viewModel) {
        // The third argument, 2, is passed through to BaseWaveTrackView unchanged.
        super(activity, viewModel, 2);
        hostActivity = activity;
        // All Paint objects are built once here, so onDraw reuses them rather than creating new
        // ones. darkColor is declared further down, but instance field initializers run before
        // this constructor body, so it is already set when read here.
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(darkColor);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        backgroundPaint.setStrokeWidth(5.0f);
        // Curve Paint
        volumeLinePaint = new Paint();
        volumeLinePaint.setColor(Color.parseColor("#8981F7"));
        volumeLinePaint.setAntiAlias(true);
        volumeLinePaint.setStyle(Paint.Style.FILL);
        volumeLinePaint.setStrokeWidth(VOLUME_LINE_STROKE);

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#1A2D2D2D"));
        trackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        trackPaint.setStrokeWidth(5.0f);
        // Footprint Paint
        footPrintPaint = new Paint();
        footPrintPaint.setAntiAlias(true);
        Paint.Cap round = Paint.Cap.ROUND;
        footPrintPaint.setStrokeCap(round);
        footPrintPaint.setColor(Color.parseColor("#FFD1A738"));
        footPrintPaint.setStyle(Paint.Style.FILL);
        footPrintPaint.setStrokeWidth(CommonUtils.dpToPx(4.0F));
        // Label Text Paint
        labelTextPaint = new Paint();
        labelTextPaint.setAntiAlias(true);
        labelTextPaint.setColor(Color.parseColor("#FFFFFFFF"));
        labelTextPaint.setTypeface(Typeface.create("Huawei-Sans", Typeface.NORMAL));
        labelTextPaint.setTextSize(CommonUtils.dpToPx(9.0F));
        // In right-to-left layouts the label text is drawn with a negative horizontal scale.
        // onDraw then adds the base class's measureTextWidth to each RTL text x position.
        if (CommonUtils.isRtlLayout()) {
            labelTextPaint.setTextScaleX(-1);
        } else {
            labelTextPaint.setTextScaleX(1);
        }
        // Chip Track Text Paint
        chipTextPaint = new Paint();
        chipTextPaint.setAntiAlias(true);
        chipTextPaint.setColor(Color.parseColor("#FFFFFFFF"));
        chipTextPaint.setTypeface(Typeface.create("Huawei-Sans", Typeface.NORMAL));
        chipTextPaint.setTextSize(CommonUtils.dpToPx(9.0F));
        // Chip text follows the same RTL mirroring rule as the label text, so both rows flip
        // together.
        if (CommonUtils.isRtlLayout()) {
            chipTextPaint.setTextScaleX(-1);
        } else {
            chipTextPaint.setTextScaleX(1);
        }
        // Slope Paint
        fadePaint = new Paint();
        fadePaint.setAntiAlias(true);
        fadePaint.setColor(Color.parseColor("#66FFFFFF"));
        fadePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // One Xfermode instance is kept and reattached to fadePaint on every fade draw.
        fadeXfermode = new PorterDuffXfermode(blendMode);

        // Tag Paint
        labelBgPaint = new Paint();
        labelBgPaint.setColor(Color.parseColor("#40000000"));
        labelBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelBgPaint.setStrokeWidth(5.0f);

        // Tag Background
        chipPaint = new Paint();
        chipPaint.setColor(Color.parseColor("#4ABEA1"));
        chipPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        chipPaint.setStrokeWidth(5.0f);
        borderPaint = new Paint();
        borderPaint.setColor(Color.parseColor("#FF2D2D2D"));
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        borderPaint.setStrokeWidth(5.0f);
    }

    /**
     * Runs before each label group is drawn. It restores the label text color and decodes the
     * music icon only on first use. The icon must exist before any label is placed, because every
     * label and chip position adds musicIcon.getWidth() or getHeight().
     */
    private void initLabelResources() {
        labelTextPaint.setColor(Color.parseColor("#FFFFFFFF"));
        if (musicIcon == null) {
            musicIcon = BitmapFactory.decodeResource(hostActivity.getResources(), R.drawable.icon_mini_music);
        }
    }

    @Override
    public void setScrollOffset(int zoomLevel) {
        // Stores the argument as zoomLevel, which getTrackWidth and dragBy feed to
        // DeviceUtils.zoomScale, and clears the selected index to -1.
        this.zoomLevel = zoomLevel;
        setSelectedIndex(-1);
    }

    @Override
    public void setZoom(double zoom) {
        // Rounds the zoom to a whole number before storing it. postInvalidate only queues a
        // redraw, so this method may be called off the UI thread.
        this.currentZoom = CommonUtils.roundDouble(zoom, 0);
        postInvalidate();
        scrollSynced[0] = false;
    }

    /**
     * make Tracker Highlight.
     *
     * @param isHighlight boolean
     */
    public void setTrackHighlight(boolean isHighlight) {
        // trackPaint fills the track only when this clip is the selected asset (see
        // drawTrackBackground), so the highlight shows only on the selected clip. invalidate must
        // be called on the UI thread.
        if (isHighlight) {
            trackPaint.setColor(Color.parseColor("#28FFFFFF"));
        } else {
            trackPaint.setColor(Color.parseColor("#1AFFFFFF"));
        }
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // The track rectangle starts at the handle's inner edge, spans getTrackWidth pixels, and
        // runs from 2dp to 48dp vertically. Every later drawing step, including the lower chip
        // row, is positioned against this rectangle.
        int trackHeight = CommonUtils.dpToPx(TRACK_HEIGHT);
        RectF rect =
                new RectF(getStartX() + handleWidth, CommonUtils.dpToPx(2.0F),
                        (float) (getStartX() + handleWidth + getTrackWidth()), trackHeight);
        // Pixels per millisecond of the visible duration.
        if (followPlayhead) {
            // Example: a 2000 px track over a 10000 ms clip gives 0.2 px per ms. The zero check
            // avoids dividing by zero before an asset is set, and the previous scale is kept in
            // that case.
            if (sourceEnd != 0L) {
                pixelsPerMs = (rect.right - rect.left) / sourceEnd;
            }
        }
        // The base drawing runs first, so the background and everything drawn after it paint over
        // it.
        super.onDraw(canvas);
        // Draw the background of the audio area.
        drawTrackBackground(canvas, rect);
        // All four lists are emptied at the start of each draw because the label passes below only
        // append to them. Without this, hit areas from the previous frame would stay active.
        if (topLabels != null) {
            topLabels.clear();
        } else {
            topLabels = new ArrayList<>();
        }
        if (topLabelInfos != null) {
            topLabelInfos.clear();
        } else {
            topLabelInfos = new ArrayList<>();
        }
        if (topLabelBounds != null) {
            topLabelBounds.clear();
        } else {
            topLabelBounds = new ArrayList<>();
        }
        if (bottomLabelBounds != null) {
            bottomLabelBounds.clear();
        } else {
            bottomLabelBounds = new ArrayList<>();
        }
        drawVolumeCurve(canvas, rect);
        // Draw footprints
        drawFootPrints(canvas, trackHeight);
        // Add Fade In/Out Effects to the Audio Track
        HAEAudioAsset waveTrack = (HAEAudioAsset) getAsset();
        // Fade lengths come from the asset in milliseconds. When both are 0, the whole fade block
        // is skipped.
        int slopeInTime = waveTrack.getFadeInTimeMs();
        int slopeOutTime = waveTrack.getFadeOutTimeMs();
        if (slopeInTime > 0 || slopeOutTime > 0) {
            double waveTrackVisibleWidth = getTrackWidth();
            if (fadeInPath == null) {
                fadeInPath = new Path();
            } else {
                fadeInPath.reset();
            }
            if (fadeOutPath == null) {
                fadeOutPath = new Path();
            } else {
                fadeOutPath.reset();
            }
            float assetDuration = waveTrack.getDuration();
            // Fade widths are computed only for durations of at least 0.1 ms, which keeps the
            // divisions below away from zero. Shorter clips get no fade overlay.
            if (assetDuration >= 0.1) {
                // Fade width in pixels is visible width times fade time over clip duration.
                // Example: 2000 px, a 1000 ms fade and a 10000 ms clip give 200 px. The values go
                // into BigDecimal as decimal strings so the product is exact before rounding to
                // five places, half-up.
                BigDecimal timeIntervalWidth1 =
                        (new BigDecimal(String.valueOf(waveTrackVisibleWidth))
                                .multiply(new BigDecimal(String.valueOf(slopeInTime))))
                                .divide(new BigDecimal((String.valueOf(assetDuration))));
                BigDecimal timeIntervalWidth2 =
                        (new BigDecimal(String.valueOf(waveTrackVisibleWidth))
                                .multiply(new BigDecimal(String.valueOf(slopeOutTime))))
                                .divide(new BigDecimal((String.valueOf(assetDuration))));
                float slopeInWidth = (float) timeIntervalWidth1.setScale(5,
                        BigDecimal.ROUND_HALF_UP).doubleValue();
                float slopeOutWidth = (float) timeIntervalWidth2.setScale(5,
                        BigDecimal.ROUND_HALF_UP).doubleValue();

                if (slopeInTime > 0) {
                    fadeInPath.moveTo(rect.left, rect.top);
                    if (slopeInTime > assetDuration) {
                        fadeInPath.lineTo(rect.right, rect.top);
                        fadeInPath.cubicTo(rect.right * 0.6f, rect.bottom * 0.2f, rect.right * 0.4f,
                                rect.bottom * 0.8f, rect.left, rect.bottom);
                    } else {
                        // The closed shape runs along the top edge to the fade's end x. It then
                        // follows a cubic curve back down to the bottom-left corner, with control
                        // points at 60% and 40% of the fade width and at 20% and 80% of
                        // rect.bottom, giving a wedge with a curved edge.
                        fadeInPath.lineTo(rect.left + slopeInWidth, rect.top);
                        fadeInPath.cubicTo(rect.left + slopeInWidth * 0.6f, rect.bottom * 0.2f,
                                rect.left + slopeInWidth * 0.4f, rect.bottom * 0.8f, rect.left, rect.bottom);
                    }
                    fadeInPath.close();
                }

                if (slopeOutTime > 0) {
                    fadeOutPath.moveTo(rect.right, rect.top);
                    if (slopeOutTime > assetDuration) {
                        fadeOutPath.lineTo(rect.left, rect.top);
                        fadeOutPath.cubicTo(rect.right * 0.6f, rect.bottom * 0.2f, rect.right * 0.4f,
                                rect.bottom * 0.8f, rect.right, rect.bottom);
                    } else {
                        // Mirror of the fade-in wedge, anchored at the right edge and extending
                        // leftward by the fade-out width.
                        fadeOutPath.lineTo(rect.right - slopeOutWidth, rect.top);
                        fadeOutPath.cubicTo(rect.right - slopeOutWidth * 0.6f, rect.bottom * 0.2f,
                                rect.right - slopeOutWidth * 0.4f, rect.bottom * 0.8f, rect.right, rect.bottom);
                    }
                    fadeOutPath.close();
                }
                // Clipping to the track rectangle with 4dp rounded corners keeps the wedges inside
                // the rounded corners. save and restore limit the clip to these two path draws.
                canvas.save();
                Path roundedRect = new Path();
                roundedRect.addRoundRect(rect, CommonUtils.dpToPx(4.0F),
                        CommonUtils.dpToPx(4.0F), Path.Direction.CCW);
                canvas.clipPath(roundedRect);
                fadePaint.setXfermode(fadeXfermode);
                canvas.drawPath(fadeInPath, fadePaint);
                canvas.drawPath(fadeOutPath, fadePaint);
                // The paths are reset after drawing and again before the next build, so segments
                // never carry over between frames.
                fadeInPath.reset();
                fadeOutPath.reset();
                canvas.restore();
            }
        }
        // Layout of the upper row starts fresh on every draw.
        labelEndX = 0;
        if (getAsset() != null && getAsset() instanceof HAEAudioAsset) {
            initLabelResources();
            // The first label is the asset name and its formatted duration, separated by two
            // spaces.
            String labelText = ((HAEAudioAsset) getAsset()).getAudioName()
                    + "  " + DateTimeUtil.formatLocalTime(getAsset().getDuration(), false);
            int startX = getStartX() + handleWidth;
            float left = CommonUtils.dpToPx(BACKGROUND_WIDTH) + startX;
            // Available width is the track width minus one handle width. The name label and each
            // chip are compared against this value.
            double volumeAvailableWidth = getTrackWidth() - handleWidth;
            float labelTextWidth = labelTextPaint.measureText(labelText);
            Rect labelTextBounds = new Rect();
            labelTextPaint.getTextBounds(labelText, 0, labelText.length(), labelTextBounds);
            // When the name label does not fit, it is truncated and no volume, speed or pitch chip
            // is drawn, because those are nested inside the else branch below.
            if (labelTextWidth >= volumeAvailableWidth) {
                // breakText returns how many leading characters fit in the available width. One
                // character fewer is kept and ".." is appended. Example: 10 fitting characters
                // keep 9 plus "..". With 0 fitting characters the text becomes empty and the icon
                // is not drawn.
                int printCharsNum = labelTextPaint.breakText(labelText, 0, labelText.length(), true,
                        (int) volumeAvailableWidth, null);
                if (printCharsNum < 1) {
                    clippedText = "";
                } else {
                    clippedText = labelText.substring(0, printCharsNum - 1) + "..";
                    // Drawing images
                    canvas.drawBitmap(musicIcon, left, CommonUtils.dpToPx(6.0F), labelTextPaint);
                }
                if (CommonUtils.isRtlLayout()) {
                    canvas.drawText(clippedText,
                            left + musicIcon.getWidth() + CommonUtils.dpToPx(BACKGROUND_WIDTH)
                                    + measureTextWidth(labelText, labelTextPaint),
                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                    labelEndX = (int) (left + musicIcon.getWidth()
                            + CommonUtils.dpToPx(BACKGROUND_WIDTH) + measureTextWidth(labelText, labelTextPaint));
                } else {
                    canvas.drawText(clippedText, left + musicIcon.getWidth() + CommonUtils.dpToPx(BACKGROUND_WIDTH),
                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                    // In this truncated case labelEndX moves only past the icon and the 4dp gap,
                    // since no chips follow.
                    labelEndX = (int) (left + musicIcon.getWidth() + CommonUtils.dpToPx(BACKGROUND_WIDTH));
                }
            } else {
                // RTL full label: icon, then the labelBgPaint backdrop, then the mirrored text
                // shifted by measureTextWidth. labelEndX ends 6dp past the text.
                if (CommonUtils.isRtlLayout()) {
                    // Drawing images
                    canvas.drawBitmap(musicIcon, left, CommonUtils.dpToPx(6.0F), labelTextPaint);
                    canvas.drawRoundRect(
                            left - 4.0F,
                            CommonUtils.dpToPx(6.0F) - 4,
                            measureTextWidth(labelText, labelTextPaint)
                                    + (musicIcon.getWidth() + left + CommonUtils.dpToPx(6.0F)),
                            PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4),
                            CommonUtils.dpToPx(2.0F), CommonUtils.dpToPx(2.0F), labelBgPaint);
                    canvas.drawText(labelText, left + musicIcon.getWidth()
                            + CommonUtils.dpToPx(BACKGROUND_WIDTH) + measureTextWidth(labelText, labelTextPaint),
                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                    labelEndX = (int) (left + musicIcon.getWidth() + CommonUtils.dpToPx(6.0F)
                            + measureTextWidth(labelText, labelTextPaint) + CommonUtils.dpToPx(6.0F));
                } else {
                    // LTR full label: icon at left, then a labelBgPaint backdrop with 2dp corners
                    // from 4 px before the icon to 6dp past the text, then the text after a 4dp
                    // gap.
                    canvas.drawBitmap(musicIcon, left, CommonUtils.dpToPx(6.0F), labelTextPaint);
                    canvas.drawRoundRect(
                            left - 4.0F,
                            CommonUtils.dpToPx(6.0F) - 4,
                            CommonUtils.dpToPx(6.0F) + (left + labelTextWidth + musicIcon.getWidth()),
                            PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4),
                            CommonUtils.dpToPx(2.0F), CommonUtils.dpToPx(2.0F), labelBgPaint);
                    canvas.drawText(labelText, left + musicIcon.getWidth() + CommonUtils.dpToPx(BACKGROUND_WIDTH),
                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                    // The next chip starts 12dp after the text. Example: left 62, icon 36, text
                    // 150 and 12dp = 36 px give labelEndX = 284.
                    labelEndX = (int) (left + musicIcon.getWidth() + labelTextWidth + CommonUtils.dpToPx(12.0F));
                }
                // draw volume
                if (getAsset() != null && getAsset() instanceof HAEAudioAsset) {
                    initLabelResources();
                    String labelTextVolume;
                    // RTL strings put the sign and the unit on the opposite sides of the number
                    // compared with LTR.
                    if (CommonUtils.isRtlLayout()) {
                        labelTextVolume =
                                DigitalLocal.format((double) ((HAEAudioAsset) getAsset()).getVolume()) + "db+";
                    } else {
                        labelTextVolume = "+" + DigitalLocal.format((double) ((HAEAudioAsset) getAsset()).getVolume())
                                + "db";
                    }
                    double volumeAvailableWidthVolume = getTrackWidth() - handleWidth;
                    float labelTextWidthVolume = labelTextPaint.measureText(labelTextVolume);
                    Rect labelTextBounds1 = new Rect();
                    labelTextPaint.getTextBounds(labelTextVolume, 0, labelTextVolume.length(), labelTextBounds1);
                    // The fit test measures from the label's left edge: labelEndX minus left plus
                    // the chip text width. If that reaches the available width, the volume text is
                    // truncated and no speed or pitch chip follows.
                    if (labelEndX + labelTextWidthVolume - left >= volumeAvailableWidthVolume) {
                        int printCharsNumVolume =
                                labelTextPaint.breakText(labelTextVolume, 0, labelTextVolume.length(), true,
                                        (int) volumeAvailableWidthVolume, null);
                        if (printCharsNumVolume < 1) {
                            clippedText = "";
                        } else {
                            clippedText = labelTextVolume.substring(0, printCharsNumVolume - 1) + "..";
                        }
                        if (CommonUtils.isRtlLayout()) {
                            canvas.drawText(clippedText, labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH)
                                            + measureTextWidth(labelTextVolume, labelTextPaint),
                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                            labelEndX = labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH)
                                    + measureTextWidth(labelTextVolume, labelTextPaint);
                        } else {
                            canvas.drawText(clippedText, labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH),
                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                            labelEndX = labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH);
                        }
                    } else {
                        if (CommonUtils.isRtlLayout()) {
                            drawChipBackground(canvas, labelEndX - 4, CommonUtils.dpToPx(6.0F),
                                    measureTextWidth(labelTextVolume, labelTextPaint));
                            canvas.drawText(labelTextVolume, labelEndX + CommonUtils.dpToPx(2.0F)
                                            + measureTextWidth(labelTextVolume, labelTextPaint),
                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                            topLabelBounds.add(new TouchRect(labelEndX - 4,
                                    CommonUtils.dpToPx(6.0F) - 4,
                                    labelEndX + CommonUtils.dpToPx(6.0F)
                                            + measureTextWidth(labelTextVolume, labelTextPaint),
                                    PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4)));
                            labelEndX = labelEndX + CommonUtils.dpToPx(12.0F)
                                    + measureTextWidth(labelTextVolume, labelTextPaint);
                        } else {
                            // The backdrop spans from labelEndX - 4 to labelEndX + text width +
                            // 8dp. drawChipBackground takes its right edge from the labelEndX
                            // field, so labelEndX must not be advanced until after this call.
                            drawChipBackground(canvas, labelEndX - 4,
                                    labelTextWidthVolume, CommonUtils.dpToPx(8.0F));
                            canvas.drawText(labelTextVolume, labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH),
                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                            // This hit rectangle matches the backdrop and is appended to
                            // bottomLabelBounds at the same index as the VOLUME entry in
                            // topLabelInfos; onTouchEvent pairs the two lists by index.
                            bottomLabelBounds.add(new TouchRect(labelEndX - 4,
                                    CommonUtils.dpToPx(6.0F) - 4,
                                    labelEndX + labelTextWidthVolume + CommonUtils.dpToPx(8.0F),
                                    PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4)));
                            labelEndX = (int) (labelEndX + labelTextWidthVolume
                                    + CommonUtils.dpToPx(8.0F));
                        }
                        // Color -1 and empty text are placeholders: only the type is read, when
                        // onTouchEvent passes it to viewModel.setLabel.
                        LabelInfo labelInfo = new LabelInfo(-1, "", VOLUME);
                        topLabelInfos.add(labelInfo);
                        // Draw SPEED
                        if (getAsset() != null && getAsset() instanceof HAEAudioAsset) {
                            initLabelResources();
                            String labelTextSpeed;
                            // Speed text is the formatted speed with an "x" suffix in LTR and an
                            // "x" prefix in RTL.
                            if (CommonUtils.isRtlLayout()) {
                                labelTextSpeed = "x"
                                        + DigitalLocal.format((double) ((HAEAudioAsset) getAsset()).getSpeed());
                            } else {
                                labelTextSpeed = DigitalLocal.format((double) ((HAEAudioAsset) getAsset()).getSpeed())
                                        + "x";
                            }
                            double volumeAvailableWidthSpeed = getTrackWidth() - handleWidth;
                            float labelTextWidthSpeed = labelTextPaint.measureText(labelTextSpeed);
                            Rect labelTextBounds2 = new Rect();
                            labelTextPaint.getTextBounds(labelTextSpeed, 0, labelTextSpeed.length(), labelTextBounds2);
                            // Same fit rule as the volume chip. A speed chip that does not fit is
                            // truncated, and the pitch chip is then skipped.
                            if (labelEndX + labelTextWidthSpeed - left >= volumeAvailableWidthSpeed) {
                                int printCharsNumSpeed =
                                        labelTextPaint.breakText(labelTextSpeed, 0, labelTextSpeed.length(),
                                                true, (int) volumeAvailableWidthSpeed, null);
                                if (printCharsNumSpeed < 1) {
                                    clippedText = "";
                                } else {
                                    clippedText = labelTextSpeed.substring(0, printCharsNumSpeed - 1) + "..";
                                }
                                if (CommonUtils.isRtlLayout()) {
                                    canvas.drawText(clippedText,
                                            labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH)
                                                    + measureTextWidth(labelTextSpeed, labelTextPaint),
                                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                                    labelEndX = labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH)
                                            + measureTextWidth(labelTextSpeed, labelTextPaint);
                                } else {
                                    canvas.drawText(clippedText, labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH),
                                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                                    labelEndX = labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH);
                                }
                            } else {
                                if (CommonUtils.isRtlLayout()) {
                                    drawChipBackground(canvas, labelEndX - 4, CommonUtils.dpToPx(6.0F),
                                            measureTextWidth(labelTextSpeed, labelTextPaint));
                                    canvas.drawText(labelTextSpeed,
                                            labelEndX + CommonUtils.dpToPx(2.0F)
                                                    + measureTextWidth(labelTextSpeed, labelTextPaint),
                                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                                    topLabelBounds.add(new TouchRect(
                                            labelEndX - 4,
                                            CommonUtils.dpToPx(6.0F) - 4,
                                            labelEndX + CommonUtils.dpToPx(6.0F)
                                                    + measureTextWidth(labelTextSpeed, labelTextPaint),
                                            PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4)));
                                    labelEndX = labelEndX + CommonUtils.dpToPx(12.0F)
                                            + measureTextWidth(labelTextSpeed, labelTextPaint);
                                } else {
                                    // Speed chip: the backdrop runs from labelEndX + 6dp to
                                    // labelEndX + width + 12dp, with the text at +8dp. Example
                                    // with labelEndX 350, width 40 and 6dp = 18 px: backdrop from
                                    // 368 to 426, text at 374.
                                    drawChipBackground(canvas, labelEndX
                                            + CommonUtils.dpToPx(6.0F), labelTextWidthSpeed,
                                            CommonUtils.dpToPx(12.0F));
                                    canvas.drawText(labelTextSpeed, labelEndX + CommonUtils.dpToPx(8.0F),
                                            CommonUtils.dpToPx(12.0F), labelTextPaint);
                                    bottomLabelBounds.add(new TouchRect(labelEndX + CommonUtils.dpToPx(6.0F),
                                            CommonUtils.dpToPx(6.0F) - 4,
                                            labelEndX + labelTextWidthSpeed + CommonUtils.dpToPx(12.0F),
                                            PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4)));
                                    labelEndX = (int) (labelEndX + labelTextWidthSpeed + CommonUtils.dpToPx(12.0F));
                                }
                                // SPEED is registered only when the speed chip fits, which keeps
                                // topLabelInfos the same length as the hit rectangles added for
                                // it.
                                LabelInfo labelInfo1 = new LabelInfo(-1, "", SPEED);
                                topLabelInfos.add(labelInfo1);
                                // Draw PITCH
                                if (getAsset() != null && getAsset() instanceof HAEAudioAsset) {
                                    initLabelResources();
                                    String labelTextPitch;
                                    if (CommonUtils.isRtlLayout()) {
                                        labelTextPitch =
                                                DigitalLocal.format((double) ((HAEAudioAsset) getAsset()).getPitch()) + "+";
                                    } else {
                                        labelTextPitch =
                                                "+" + DigitalLocal.format((double) ((HAEAudioAsset) getAsset()).getPitch());
                                    }
                                    double volumeAvailableWidthPitch = getTrackWidth() - handleWidth;
                                    float labelTextWidthPitch = labelTextPaint.measureText(labelTextPitch);
                                    Rect labelTextBounds3 = new Rect();
                                    labelTextPaint.getTextBounds(labelTextPitch, 0, labelTextPitch.length(), labelTextBounds3);
                                    // Pitch follows the same fit rule and is the last chip in the
                                    // upper row.
                                    if (labelEndX + labelTextWidthPitch - left >= volumeAvailableWidthPitch) {
                                        int printCharsNumPitch =
                                                labelTextPaint.breakText(labelTextPitch, 0,
                                                        labelTextPitch.length(),
                                                        true, (int) volumeAvailableWidthPitch, null);
                                        if (printCharsNumPitch < 1) {
                                            clippedText = "";
                                        } else {
                                            clippedText = labelTextPitch.substring(0, printCharsNumPitch - 1) + "..";
                                        }
                                        if (CommonUtils.isRtlLayout()) {
                                            canvas.drawText(clippedText,
                                                    labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH)
                                                            + measureTextWidth(labelTextPitch, labelTextPaint),
                                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                                            labelEndX = labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH)
                                                    + measureTextWidth(labelTextPitch, labelTextPaint);
                                        } else {
                                            canvas.drawText(clippedText, labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH),
                                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                                            labelEndX = labelEndX + CommonUtils.dpToPx(BACKGROUND_WIDTH);
                                        }
                                    } else {
                                        if (CommonUtils.isRtlLayout()) {
                                            drawChipBackground(canvas, labelEndX - 4, CommonUtils.dpToPx(6.0F),
                                                    measureTextWidth(labelTextPitch, labelTextPaint));
                                            canvas.drawText(labelTextPitch,
                                                    labelEndX + CommonUtils.dpToPx(2.0F)
                                                            + measureTextWidth(labelTextPitch, labelTextPaint),
                                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                                            topLabelBounds.add(new TouchRect(
                                                    labelEndX - 4, CommonUtils.dpToPx(6.0F) - 4,
                                                    labelEndX + CommonUtils.dpToPx(6.0F)
                                                            + measureTextWidth(labelTextPitch, labelTextPaint),
                                                    PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4)));
                                        } else {
                                            // labelEndX is not advanced after the pitch chip,
                                            // because nothing else is placed in this row.
                                            drawChipBackground(canvas, labelEndX
                                                    + CommonUtils.dpToPx(6.0F), labelTextWidthPitch,
                                                    CommonUtils.dpToPx(12.0F));
                                            canvas.drawText(labelTextPitch, labelEndX + CommonUtils.dpToPx(8.0F),
                                                    CommonUtils.dpToPx(12.0F), labelTextPaint);
                                            bottomLabelBounds.add(new TouchRect(
                                                    labelEndX + CommonUtils.dpToPx(6.0F), CommonUtils.dpToPx(6.0F) - 4,
                                                    labelEndX + labelTextWidthPitch + CommonUtils.dpToPx(12.0F),
                                                    PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4)));
                                        }
                                        // PITCH is recorded only when the pitch chip fits,
                                        // matching its hit rectangle.
                                        LabelInfo labelInfo2 = new LabelInfo(-1, "", PITCH);
                                        topLabelInfos.add(labelInfo2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Effect chips are collected and drawn only for the selected clip. Only in that case does
        // the view model receive the hit rectangles.
        if (viewModel.getSelectedAssetUuidLive().getValue() != null
                && getAssetUuid().equals(viewModel.getSelectedAssetUuidLive().getValue())) {
            HAEAudioAsset audioAsset = (HAEAudioAsset) getAsset();
            // Chips are added in a fixed order: space render, sound field, style, equalizer, voice
            // type, noise reduction, environment. Their position in topLabels decides their x
            // position.
            if (audioAsset.isSpaceRender()) {
                LabelInfo labelInfo2 = new LabelInfo(hostActivity.getResources().getColor(R.color.bg_sound),
                        getContext().getString(R.string.spaec_render_3d), SPACE_RENDER_TYPE);
                topLabels.add(labelInfo2);
            }
            RequestParas requestParas = audioAsset.getRequestParas();
            // A module value of 1 turns on the chip. Sound field, style and environment share the
            // same color and text and differ only in their type.
            if (1 == requestParas.getSurroundModule()) {
                LabelInfo labelInfo = new LabelInfo(hostActivity.getResources().getColor(R.color.bg_style),
                        hostActivity.getResources().getString(R.string.menu_name_effect), SOUND_FIELD);
                topLabels.add(labelInfo);
            }
            if (requestParas.getLbaModule() == 1) {
                LabelInfo labelInfo = new LabelInfo(hostActivity.getResources().getColor(R.color.bg_style),
                        hostActivity.getResources().getString(R.string.menu_name_effect), STYLE);
                topLabels.add(labelInfo);
            }
            if (requestParas.getEqModule() == 1) {
                LabelInfo labelInfo = new LabelInfo(hostActivity.getResources().getColor(R.color.bg_equilibrium),
                        hostActivity.getResources().getString(R.string.equilibrium), EQUALIZER);
                topLabels.add(labelInfo);
            }
            VoiceTypeCommon voiceType = audioAsset.getVoiceType();
            // A missing or NORMAL voice type adds no chip. Otherwise the display name is looked up
            // in the VoiceTypeNames map.
            if (voiceType != null && voiceType != VoiceTypeCommon.NORMAL) {
                String valueMapName = (String) VoiceTypeNames.getInstance().getNameMap().get(voiceType);
                LabelInfo labelInfo = new LabelInfo(getResources().getColor(R.color.bg_voice_change), valueMapName,
                        SETTING_SOUND_TYPE);
                topLabels.add(labelInfo);
            }
            if (audioAsset.isReduceNoise()) {
                LabelInfo labelInfo = new LabelInfo(hostActivity.getResources().getColor(R.color.bg_reduce_noise),
                        hostActivity.getResources().getString(R.string.reduce_noise), REDUCE_NOISE_TYPE);
                topLabels.add(labelInfo);
            }
            if (requestParas.getEtModule() == 1) {
                LabelInfo labelInfo = new LabelInfo(hostActivity.getResources().getColor(R.color.bg_style),
                        hostActivity.getResources().getString(R.string.menu_name_effect), ENVIRONMENT_TYPE);
                topLabels.add(labelInfo);
            }
            // Each chip's index is set from its list position, and its width is stored before the
            // position sums below, which read the widths of this chip and all earlier ones.
            for (int index = 0; index < topLabels.size(); index++) {
                topLabels.get(index).setIndex(index);
                LabelInfo labelInfo = topLabels.get(index);
                int tagLabelXZero = labelInfo.getIndex();
                chipPaint.setColor(labelInfo.getColor2());
                if (getAsset() != null && getAsset() instanceof HAEAudioAsset) {
                    if (musicIcon == null) {
                        musicIcon = BitmapFactory.decodeResource(hostActivity.getResources(), R.drawable.icon_mini_music);
                    }
                    int startX = getStartX() + handleWidth;
                    float left = CommonUtils.dpToPx(BACKGROUND_WIDTH) + startX;
                    String labelText = labelInfo.getText();
                    float labelTextWidth = chipTextPaint.measureText(labelText);
                    // In RTL the stored width comes from the base class's measureTextWidth; in LTR
                    // it comes from the chip paint's measureText.
                    if (CommonUtils.isRtlLayout()) {
                        labelInfo.setWidth(measureTextWidth(labelText, chipTextPaint));
                        topLabels.get(labelInfo.getIndex()).setWidth(measureTextWidth(labelText, chipTextPaint));
                    } else {
                        labelInfo.setWidth(labelTextWidth);
                        topLabels.get(labelInfo.getIndex()).setWidth(labelTextWidth);
                    }
                    // Each preceding chip adds two 6dp gaps plus its text width.
                    int doubleIndex = tagLabelXZero * 2;
                    // The left edge is left plus 12dp per earlier chip, plus the earlier chips'
                    // text widths, which the loop below adds.
                    float tagLabelX1 = CommonUtils.dpToPx(6.0F) * doubleIndex + left;
                    float tagLabelY = CommonUtils.dpToPx(6.0F) - 4;
                    // The effect row sits low in the track: its top is 3/5 of rect.bottom plus the
                    // same 6dp - 4 offset used by the upper chips.
                    float tagLabelTop = rect.bottom * 3.0F / 5.0F + tagLabelY;
                    float tagLabelX2 = CommonUtils.dpToPx(6.0F) * (doubleIndex + 1) + left;
                    // x2 adds the widths of all chips up to this one, while x1 adds only the
                    // earlier ones, so each chip is 6dp wider than its text. Example with 6dp = 18
                    // px, left 50 and widths 60 and 80: chip 0 spans 50 to 128, chip 1 spans 146
                    // to 244.
                    for (int i = 0; i <= tagLabelXZero; i++) {
                        tagLabelX2 = tagLabelX2 + LabelInfo.getWidth(topLabels.get(i));
                        if (i < tagLabelXZero) {
                            tagLabelX1 = LabelInfo.getWidth(topLabels.get(i)) + tagLabelX1;
                        }
                    }
                    float tagLabelY2 = PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4);
                    float tagLabelBottom = rect.bottom * 3.0F / 5.0F + tagLabelY2;
                    // The hit rectangle is appended in the same order as topLabels, so both lists
                    // stay index-aligned.
                    topLabelBounds.add(new TouchRect(tagLabelX1, tagLabelTop, tagLabelX2, tagLabelBottom));
                    RectF tagLabelRect = new RectF(tagLabelX1, tagLabelTop, tagLabelX2, tagLabelBottom);
                    if (CommonUtils.isRtlLayout()) {
                        canvas.drawRoundRect(tagLabelRect,
                                CommonUtils.dpToPx(6.0F) + labelTextWidth,
                                labelTextWidth + CommonUtils.dpToPx(6.0F)
                                        + measureTextWidth(labelText, chipTextPaint), chipPaint);
                    } else {
                        canvas.drawRoundRect(tagLabelRect, CommonUtils.dpToPx(6.0F) + labelTextWidth,
                                labelTextWidth + CommonUtils.dpToPx(6.0F), chipPaint);
                    }
                    Rect labelTextBounds4 = new Rect();
                    chipTextPaint.getTextBounds(labelText, 0, labelText.length(), labelTextBounds4);
                    // Text starts 3dp inside its chip. In the example above: 50 + 9 = 59 for chip
                    // 0, and 50 + 9 + 36 + 60 = 155 for chip 1.
                    float tagLabelTextX = left
                            + CommonUtils.dpToPx(3.0F)
                            + CommonUtils.dpToPx(6.0F) * doubleIndex;
                    for (int i = 0; i < tagLabelXZero; i++) {
                        tagLabelTextX = tagLabelTextX + LabelInfo.getWidth(topLabels.get(i));
                    }
                    if (CommonUtils.isRtlLayout()) {
                        canvas.drawText(labelText,
                                tagLabelTextX + measureTextWidth(labelText, chipTextPaint),
                                rect.bottom * 3.0F / 5.0F + (CommonUtils.dpToPx(12.0F) + 4),
                                chipTextPaint);
                    } else {
                        canvas.drawText(labelText, tagLabelTextX,
                                rect.bottom * 3.0F / 5.0F + (CommonUtils.dpToPx(12.0F) + 4),
                                chipTextPaint);
                    }
                }
            }
            // In the LTR layout, appending both lists keeps index i of topLabelInfos and of
            // bottomLabelBounds on the same chip: volume, speed and pitch first, then the effect
            // chips.
            topLabelInfos.addAll(topLabels);
            bottomLabelBounds.addAll(topLabelBounds);
            // The view model receives the same list instance that this view clears and refills on
            // the next draw.
            viewModel.setWaveTrackList(bottomLabelBounds);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Passes the 48dp track height, in pixels, to the base updateMeasuredWidth after the
        // default measure.
        updateMeasuredWidth(CommonUtils.dpToPx(TRACK_HEIGHT));
    }

    /**
     * Effect chips for the selected clip, in draw order. Each entry's index and width are
     * rewritten on every draw.
     */
    private List<LabelInfo> topLabels = new ArrayList<>();

    /**
     * Hit areas of the effect chips, plus the RTL hit areas of the upper chips. They are appended
     * to bottomLabelBounds at the end of onDraw.
     */
    private List<TouchRect> topLabelBounds = new ArrayList<>();

    /**
     * Label types read by onTouchEvent at the same index as bottomLabelBounds.
     */
    private List<LabelInfo> topLabelInfos = new ArrayList<>();

    /**
     * Hit areas handed to the view model and tested in onTouchEvent. Upper chips come first,
     * effect chips after.
     */
    private List<TouchRect> bottomLabelBounds = new ArrayList<>();

    /**
     * Instance field initializers like this one run before the constructor body, so
     * backgroundPaint can use this value there.
     */
    private final int darkColor = Color.parseColor("#FF0D0326");

    private final int translucentWhite = Color.parseColor("#66FFFFFF");

    private final int accentPurple = Color.parseColor("#FF8981F7");
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Chip hits are checked only for the selected clip; other clips go straight to the lane
        // handling below.
        if (getAssetUuid().equals(viewModel.getSelectedAssetUuidLive().getValue())) {
            for (int i = 0; i < bottomLabelBounds.size(); i++) {
                // The comparisons are strict, so a touch exactly on an edge misses. The first
                // matching rectangle wins, and the event still goes to the base handler
                // afterwards.
                if (x < bottomLabelBounds.get(i).right && x > bottomLabelBounds.get(i).left
                        && y > bottomLabelBounds.get(i).top && y < bottomLabelBounds.get(i).bottom) {
                    // The size check guards against a rectangle that has no matching label type at
                    // the same index.
                    if (topLabelInfos.size() > i) {
                        viewModel.setLabel(topLabelInfos.get(i).getType());
                    }
                    return super.onTouchEvent(event);
                }
            }
        }
        // A release outside every chip, or on a clip that is not selected, sets the selected lane
        // index to 1.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            viewModel.setSelectedLaneIndex(1);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public double getTrackWidth() {
        // Full duration in zoom units times pixelsPerUnit, minus both trims and the gap. Example:
        // if zoomScale returned 10, 10000 ms with 2 px per unit gives 2000 px; trims of 100 and 50
        // with a gap of 0 leave 1850 px.
        return getSourceEnd() / DeviceUtils.zoomScale(zoomLevel) * pixelsPerUnit
                - leftTrim - rightTrim - gap;
    }

    private void drawChipBackground(Canvas canvas, int left, float trackLabelWidth, int tagBgPadding) {
        // The left edge comes from the parameter, and the right edge is the labelEndX field plus
        // the two size arguments. RTL callers pass them in swapped order, which gives the same
        // sum.
        canvas.drawRoundRect(left, CommonUtils.dpToPx(6.0F) - 4,
                tagBgPadding + (labelEndX + trackLabelWidth),
                PreviewUtils.sumDimensions(6.0F, musicIcon.getHeight(), 4),
                CommonUtils.dpToPx(2.0F), CommonUtils.dpToPx(2.0F), labelBgPaint);
    }

    /**
     * draw Volume Curve.
     *
     * @param canvas Canvas
     * @param rect RectF
     */
    public void drawVolumeCurve(Canvas canvas, RectF rect) {
        // The volume curve is redrawn every frame as vertical bars, one per sample, plus a
        // horizontal baseline.
        HAEAudioAsset audioAsset = (HAEAudioAsset) getAsset();
        boolean muteState = audioAsset.getMuteState();
        // Muted clips draw the curve with translucentWhite; unmuted clips use accentPurple.
        if (muteState) {
            volumeLinePaint.setColor(translucentWhite);
        } else {
            volumeLinePaint.setColor(accentPurple);
        }
        // Vertical center of the volume area.
        float centerY = rect.centerY();
        // Left edge of the volume area.
        float waveTrackViewLeft = rect.left;
        if (firstDraw) {
            CommonUtils.multiplyDouble(0.95, centerY);
            CommonUtils.multiplyDouble(1.05, centerY);
            firstDraw = false;
        }
        // Calculate the distance between the start point and the left end of the volume range.
        if (followPlayhead) {
            // While a drag is running, the baseline start stays where it was when the drag began.
            volumeStartX = getStartX() + handleWidth;
        }
        // When trimmedVolumes is present (it is produced by dragBy), it replaces the draw list.
        // The draw list is cleared after each pass.
        if (trimmedVolumes != null) {
            volumeDrawList.clear();
            volumeDrawList.addAll(trimmedVolumes);
        }
        if (volumeDrawList != null && volumeDrawList.size() > 0) {
            for (HAEAudioVolumeObject volume : volumeDrawList) {
                if (volume == null) {
                    continue;
                }
                // The x position is sample time minus trimInMs, scaled by pixelsPerMs and offset
                // by volumeStartX, and is clamped to the track's left edge. Example: time 5000,
                // trim 1000, 0.2 px/ms and start 100 give 900.
                float left = Math.max(waveTrackViewLeft,
                        ((volume.getTime() - trimInMs) * pixelsPerMs) + volumeStartX);
                // If the value is greater than the right boundary, not draw.
                if (left > rect.right) {
                    continue;
                }
                // The bar is drawn symmetrically about the center line, so its total length is
                // twice the value returned by volumeToHeight.
                float height = volumeToHeight(volume);
                canvas.drawLine(left, centerY - height, left, centerY + height, volumeLinePaint);
            }
            // Draw the baseline.
            canvas.drawLine(volumeStartX, centerY, rect.right, centerY, volumeLinePaint);
            volumeDrawList.clear();
        }
    }

    /**
     * Draw the audio background.
     *
     * @param canvas      canvas
     * @param rect        rect
     */
    public void drawTrackBackground(Canvas canvas, RectF rect) {
        // The selected clip gets a square-cornered trackPaint fill; other clips get a borderPaint
        // fill with 4dp rounded corners.
        if (getAssetUuid().equals(viewModel.getSelectedAssetUuidLive().getValue())) {
            canvas.drawRect(rect, trackPaint);
        } else {
            canvas.drawRoundRect(rect, CommonUtils.dpToPx(BACKGROUND_WIDTH), CommonUtils.dpToPx(BACKGROUND_WIDTH),
                    borderPaint);
        }
    }

    /**
     * Draw the footprint points of the wave track.
     *
     * @param canvas canvas
     * @param trackHeight vertical position of the points
     */
    public void drawFootPrints(Canvas canvas, float trackHeight) {
        float xPos;
        for (int i = 0; i < footPrints.size(); i++) {
            // Example: a start plus handle width of 100, 0.2 px/ms and a footprint at 2500 ms give
            // x = 600. Every dot sits at trackHeight, the bottom of the track rectangle.
            xPos = getStartX() + handleWidth + pixelsPerMs * footPrints.get(i);
            canvas.drawPoint(xPos, trackHeight, footPrintPaint);
        }
    }

    @Override
    public void seekAsset(long deltas, int adjustTrim) {
        // Ends a drag: the accumulated offset is cleared and the playhead-driven scale is turned
        // back on, so the next draw recomputes pixelsPerMs.
        dragOffset = 0;
        followPlayhead = true;
        setSelectedIndex(-1);
        if (deltas != 0L) {
            if (deltas < 0) {
                if (adjustTrim == 1) {
                    // A negative delta cannot exceed the current trim, so the trim never drops
                    // below zero. Example: trimIn 300 and a delta of -500 are clamped to -300.
                    if (-deltas > getAsset().getTrimIn()) {
                        deltas = -getAsset().getTrimIn();
                    }
                } else if (adjustTrim == -1) {
                    if (-deltas > getAsset().getTrimOut()) {
                        deltas = -getAsset().getTrimOut();
                    }
                }
            }
            // A delta of zero skips the view model call entirely.
            getViewModel().trimAsset(getAsset(), deltas, adjustTrim);
        }
    }

    @Override
    public void dragBy(int offset, int dragType, MotionEvent event) {
        boolean canUpdateTime = false;
        long addtionTime = 0L;
        if (offset != 0) {
            // A positive offset shrinks the track. The drag is refused when the resulting width
            // would be at or below getMaxPixelWidth.
            if (offset > 0 && getTrackWidth() - offset <= getMaxPixelWidth()) {
                return;
            }
            // A negative offset grows the track, but never past the full duration width. Example:
            // width 800, duration width 1000 and offset -300 give 1100, so the offset becomes
            // -200.
            if (offset < 0 && (getTrackWidth() - offset) >= getDurationWidth()) {
                offset = (int) (getTrackWidth() - getDurationWidth());
            }
            followPlayhead = false;
            dragOffset += offset;
            // Convert the pixel offset to a time offset.
            long newTimeOffset = (long) CommonUtils.multiplyDouble(DeviceUtils.zoomScale(getZoomLevel()),
                    CommonUtils.divideDouble(offset, getPixelsPerUnit()));
            // Uses dragOffset, the sum of every accepted offset since the last seekAsset, so
            // addtionTime is the total trim change in milliseconds.
            addtionTime = (long) CommonUtils.multiplyDouble(DeviceUtils.zoomScale(getZoomLevel()),
                    CommonUtils.divideDouble(dragOffset, getPixelsPerUnit()));
            // Drag the left handle.
            if (dragType == 0) {
                // The step is refused if it would move the start trim plus the pending delta below
                // zero.
                if (newTimeOffset < 0
                        && ((trimInMs + dragDelta) + newTimeOffset < 0)) {
                    return;
                }
                // canUpdateTime is true only when this step lengthens the clip on the left side.
                canUpdateTime = offset < 0;
                leftTrim += offset;
                // Near the snap position the method returns after updating leftTrim, so the volume
                // refilter and relayout below are skipped for this step.
                if (snapPosition > 0 && Math.abs(getStartX() - snapPosition) < snapThreshold) {
                    return;
                }
                snapPosition = -1;
                autoScroll(event);
                // dragDelta is recomputed in milliseconds from the total leftTrim, using the same
                // zoomScale over pixelsPerUnit conversion as above.
                dragDelta = (long) CommonUtils.multiplyDouble(DeviceUtils.zoomScale(zoomLevel),
                        CommonUtils.divideDouble(leftTrim, pixelsPerUnit));
                // Moves the handle on the left side of all audio submodules.
                for (BaseTrackView child : getSubTracks()) {
                    if (child.isStartHandle()) {
                        child.setLeftHandleRect(getLeftHandleRect());
                    }
                }
            } else { // Drag the right side.
                // Right-handle mirror of the left-handle checks, using trimOutMs and rightTrim.
                if (newTimeOffset < 0
                        && ((trimOutMs + dragDelta) + newTimeOffset < 0)) {
                    return;
                }
                canUpdateTime = offset > 0;
                rightTrim += offset;
                // Snapping on the right side compares the track's right end (start plus width)
                // with the snap position.
                if (snapPosition > 0 && Math.abs(getTrackWidth() + getStartX() - snapPosition) < snapThreshold) {
                    return;
                }
                snapPosition = -1;
                autoScroll(event);
                dragDelta = (long) CommonUtils.multiplyDouble(DeviceUtils.zoomScale(zoomLevel),
                        CommonUtils.divideDouble(rightTrim, pixelsPerUnit));
                // Move the handle on the right side of all audio submodules.
                for (BaseTrackView child : getSubTracks()) {
                    if (child.isEndHandle()) {
                        child.setRightHandleRect(getRightHandleRect());
                    }
                }
            }
            if (trimmedVolumes != null) {
                trimmedVolumes.clear();
            }
            // Update the volume points of the trimmed audio.
            if (dragType == 0) {
                trimmedVolumes =
                        filterVolumes(volumeSource, trimInMs + addtionTime, sourceEnd + trimInMs);
            } else {
                trimmedVolumes =
                        filterVolumes(volumeSource, trimInMs, sourceEnd + trimInMs - addtionTime);
            }
            // Order matters: the trim is applied first, then the view is resized, then a layout
            // pass is posted, and finally the child tracks are rebuilt from the new geometry.
            adjustTrim(canUpdateTime, dragType);
            resetAndResize();
            post(this::requestLayout);
            rebuildChildTracks();
        }
    }

    private float volumeToHeight(HAEAudioVolumeObject nextVolume) {
        float maxValue = nextVolume.getMaxValue();
        int volume = nextVolume.getVolume();
        // Half the view height, scaled by volume over maxValue. The first division is integer
        // division, so an odd height loses half a pixel. Example: height 144, volume 50 and max
        // 100 give 36.
        return Math.abs(getMeasuredHeight()) / 2 * volume / maxValue;
    }

    /**
     * set Wave Asset.
     *
     * @param audioTrack HAEAudioAsset
     */
    public void setWaveAsset(HAEAudioAsset audioTrack) {
        // Loads a clip: copies its timing, volume samples and footprints into this view and resets
        // the selection.
        SmartLog.i("WaveTrack", "WaveTrackView setWaveAsset " + audioTrack);
        speed = audioTrack.getSpeed();
        setAsset(audioTrack);
        scrollSynced[0] = false;
        // The trim-in is multiplied by speed, rounded to five places and truncated to long.
        // Example: trimIn 2000 at speed 1.5 gives 3000.
        trimInMs = (long) CommonUtils.multiplyDoubleScaled(audioTrack.getTrimIn(),
                speed, 5);
        trimOutMs = audioTrack.getTrimOut();
        sourceStart = audioTrack.getStartTime();
        sourceEnd = audioTrack.getDuration();
        setMaxDuration(audioTrack.getOriginLength());
        // Volume samples and footprints are cleared before copying, so a reused view never mixes
        // data from two assets.
        volumeSource.clear();
        volumeSource.addAll(((HAEAudioAsset) getAsset()).getAudioList());
        footPrints.clear();
        if (audioTrack.getFootPrintList().size() > 0) {
            footPrints.addAll(audioTrack.getFootPrintList());
        }
        setSelectedIndex(-1);
        // Passes the view's current startTime back through setStartTime.
        setStartTime(startTime);
        elevateIfSelected();
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Set to false after the first drawVolumeCurve call.
     */
    boolean firstDraw = true;

    /**
     * -1 means no selection. Zoom changes, seeks and asset loads all reset it to -1.
     */
    private int selectedIndex = -1;

    /**
     * Pixel offsets accumulated across dragBy calls. seekAsset resets it to 0.
     */
    private int dragOffset = 0;

    /**
     * Touch area of a track label.
     */
    public static class TouchRect {
        /**
         * Left edge.
         */
        public float left;

        /**
         * Top edge.
         */
        public float top;

        /**
         * Right edge.
         */
        public float right;

        /**
         * Bottom edge.
         */
        public float bottom;

        /**
         * TouchRect
         *
         * @param left Float
         * @param top Float
         * @param right Float
         * @param bottom Float
         */
        public TouchRect(float left, float top, float right, float bottom) {
            // Values are stored as given, without reordering. onTouchEvent's strict test can only
            // hit when left < right and top < bottom.
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        @Override
        public String toString() {
            return "SeatBean{" + "leftAddress=" + left + ", topAddress=" + top + ", rightAddress=" + right
                    + ", bottomAddress=" + bottom + '}';
        }
    }


    /**
     * Track label
     */
    public static final class LabelInfo {
        /**
         * Effect chip background color, applied to chipPaint. Upper-row entries carry -1.
         */
        private int color;

        private String text;

        /**
         * Position in topLabels, rewritten on every draw before it is read for layout.
         */
        private int index;

        /**
         * Text width set during onDraw's effect chip pass. It stays 0 for upper-row entries, which
         * never receive a width.
         */
        private float width;

        /**
         * One of the view's type constants; onTouchEvent forwards it to viewModel.setLabel.
         */
        private String type;

        /**
         * LabelInfo
         *
         * @param color background color
         * @param text label text
         * @param type label type
         */
        public LabelInfo(int color, String text, String type) {
            this.color = color;
            this.text = text;
            this.type = type;
        }

        /**
         * setIndex
         *
         * @param index position in the label list
         */
        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * getColor2
         *
         * @return background color
         */
        public int getColor2() {
            return color;
        }

        /**
         * getWidth
         *
         * @param trackLabel LabelInfo
         * @return float
         */
        public static float getWidth(LabelInfo trackLabel) {
            // Static accessor used by the position sums in onDraw's chip loop.
            return trackLabel.width;
        }

        /**
         * setWidth
         *
         * @param width float
         */
        public void setWidth(float width) {
            this.width = width;
        }

        /**
         * getType
         *
         * @return String
         */
        public String getType() {
            return type;
        }

        /**
         * getText
         *
         * @return String
         */
        public String getText() {
            return text;
        }

        /**
         * getIndex
         *
         * @return int
         */
        public int getIndex() {
            return index;
        }
    }
}
