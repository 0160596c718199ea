/*
 * Button that shows a percentage label and fills itself from the left as progress grows.
 * initAttributes builds rounded drawables from XML attributes: a pressed/normal state list used as
 * the initial background, a progress fill and a progress background. Each setProgress call updates
 * the label, switches the background to the progress background and redraws. onDraw then paints
 * the fill before the text, and at max it replaces the background with the fill. Once setProgress
 * has run, this class does not apply the state list again.
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.huawei.hms.audioeditor.sdk.util.SmartLog;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.preview.CommonUtils;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 进度按钮
 *
 */
@SuppressLint("AppCompatCustomView")
public class ProgressButton extends Button {
    private static final String TAG = "ProgressButton";
    /**
     * Progress range used by onDraw; only values above min and up to max are painted.
     */
    private int min = 0;
    private int max = 100;
    private int progress;
    private GradientDrawable progressDrawable;
    private GradientDrawable backgroundDrawable;
    private StateListDrawable stateDrawable;
    private float cornerRadius;

    /**
     * ProgressButton
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public ProgressButton(Context context, AttributeSet attrs) {

        super(context, attrs);
        initAttributes(context, attrs);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initAttributes(Context context, AttributeSet attrs) {
        stateDrawable = new StateListDrawable();
        // mutate gives these drawables their own state, so setting color and corner radius here
        // does not change other drawables loaded from the same resource.
        progressDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.use_module_btn_bg).mutate();
        backgroundDrawable = (GradientDrawable) getResources().getDrawable(R.drawable.unuse_module_btn_bg).mutate();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.progressbutton);
        try {
            // The corner radius falls back to the dp_14 dimension when buttonCornerRadius is not
            // set. The same radius is applied to all four drawables.
            float defaultCR = getResources().getDimension(R.dimen.dp_14);
            cornerRadius = typedArray.getDimension(R.styleable.progressbutton_buttonCornerRadius, defaultCR);
            // 设置按压状态激活时按钮的颜色。
            stateDrawable.addState(new int[]{android.R.attr.state_pressed},
                getPressDrawable(R.drawable.use_module_btn_bg, cornerRadius,
                    typedArray, R.styleable.progressbutton_buttonPressedColor,
                    getResources().getColor(R.color.wave_line_color)));
            // 按钮正常状态时的颜色。
            stateDrawable.addState(new int[]{}, getNormalDrawable(
                R.drawable.unuse_module_btn_bg, cornerRadius, typedArray,
                R.styleable.progressbutton_buttonNormalColor, getResources().getColor(R.color.color_666)));
            // 进度颜色。
            progressDrawable.setColor(typedArray.getColor(R.styleable.progressbutton_progressColor,
                getResources().getColor(R.color.wave_line_color)));
            // 进度背景颜色
            backgroundDrawable.setColor(typedArray.getColor(R.styleable.progressbutton_progressBgColor,
                getResources().getColor(R.color.color_666)));
        } finally {
            // Recycled in finally so the TypedArray is returned even if a resource lookup throws.
            typedArray.recycle();
        }
        progressDrawable.setCornerRadius(cornerRadius);
        backgroundDrawable.setCornerRadius(cornerRadius);

        // 默认为初始样式
        applyBackground(stateDrawable);
    }

    /**
     * Builds a mutated rounded drawable colored from the given attribute index, falling back to
     * playFinishColor; getNormalDrawable does the same.
     */
    private Drawable getPressDrawable(int btnDrawableId,
                                      float radius, TypedArray typedArray,
                                      int id, int playFinishColor) {
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(btnDrawableId).mutate();
        drawable.setCornerRadius(radius);
        drawable.setColor(typedArray.getColor(id, playFinishColor));
        return drawable;
    }

    private Drawable getNormalDrawable(int btnDrawableId,
                                       float radius, TypedArray typedArray,
                                       int id, int playFinishColor) {
        GradientDrawable drawable = (GradientDrawable) getResources()
            .getDrawable(btnDrawableId).mutate();
        drawable.setCornerRadius(radius);
        drawable.setColor(typedArray.getColor(id, playFinishColor));
        return drawable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 进度在范围内时绘制进度。
        if (progress > min && progress <= max) {
            float factor = 0;
            float offsetX;
            factor = getMeasuredWidth() * ((float) (progress - min) / max - min);
            // 进度宽度小于圆角半径时，按圆角半径的宽度绘制。
            if (factor > 0) {
                // Example with min 0, max 100, width 200 px and radius 14 px: progress 5 gives 10
                // px, which is below the radius, so the fill is drawn 14 px wide to keep its
                // rounded ends. Progress 50 gives a 100 px fill.
                if (factor < cornerRadius) {
                    progressDrawable.setBounds(0, 0,
                        (int) cornerRadius, getMeasuredHeight());
                } else {
                    offsetX = (float) getProgress() / max * getMeasuredWidth();
                    progressDrawable.setBounds(0, 0, (int) offsetX, getMeasuredHeight());
                }
            } else {
                offsetX = (float) getProgress() / max * getMeasuredWidth();
                progressDrawable.setBounds(0, 0, (int) offsetX, getMeasuredHeight());
            }
            // Drawn before super.onDraw so the text lies on top of the fill.
            progressDrawable.draw(canvas);
            // 完成时按钮的样式。
            if (progress == max) {
                // At max the whole background becomes the fill drawable, so the button appears
                // fully filled.
                applyBackground(progressDrawable);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Four-argument constructor, available from API 21. Every constructor ends in initAttributes.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }


    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * setProgress
     *
     * @param progress 进度
     */
    public void setProgress(int progress) {
        SmartLog.i(TAG, "setProgress=" + progress);
        this.progress = progress;
        // The label is the quotient from CommonUtils.divideFloatScaled, formatted by the
        // default-locale percent formatter and padded with a space on each side. A quotient of
        // 0.45 gives " 45% ".
        setText(String.format(Locale.ROOT, " %s ", NumberFormat.getPercentInstance()
            .format(CommonUtils.divideFloatScaled(this.progress, 100f, 2))));

        // 初始化样式。
        applyBackground(backgroundDrawable);
        // The background was reset to the progress background just before this, so lowering
        // progress after reaching max no longer shows the full fill.
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    private void applyBackground(Drawable drawable) {
        int paddingStart = getPaddingStart();
        int paddingTop = getPaddingTop();
        int paddingEnd = getPaddingEnd();
        int bottom = getPaddingBottom();
        // setBackground can replace the padding with the drawable's own padding, so the paddings
        // are read first and restored afterwards.
        setBackground(drawable);
        setPaddingRelative(paddingStart, paddingTop, paddingEnd, bottom);
    }
}
