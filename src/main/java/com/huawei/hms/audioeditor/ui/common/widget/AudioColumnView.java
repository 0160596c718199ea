/*
 * Draws four white vertical bars whose tops jump to random heights, giving an equalizer-like
 * animation. Each onDraw schedules a one-shot timer task 150 ms later. On the timer thread, that
 * task picks new tops and posts a message to ColumnViewHandler, whose invalidate leads back to
 * onDraw. The loop runs while animating is true; stop clears the flag and redraws, which cancels
 * the pending timer without scheduling another.
 */
package com.huawei.hms.audioeditor.ui.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.utils.DensityUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * AudioColumnView
 *
 */
public class AudioColumnView extends View {
    private boolean animating = true;
    /**
     * Bar height attribute in dp. The random tops are drawn from 0 up to this raw number, while
     * heightPx holds its pixel conversion.
     */
    private int columnHeight;
    private int heightPx;

    @SuppressLint("HandlerLeak")
    private Handler handler = new ColumnViewHandler(this);
    /**
     * Top edge of each bar in pixels; written by the timer task and read by onDraw.
     */
    private int column1Y;
    private int column2Y;
    private int column3Y;
    private int column4Y;

    private RectF rect1;
    private RectF rect2;
    private RectF rect3;
    private RectF rect4;

    private Paint paint;

    private Timer timer;

    public AudioColumnView(Context context) {
        this(context, null, -1);
    }

    public AudioColumnView(Context context, AttributeSet attributeSet) {

        this(context, attributeSet, -1);
    }

    public AudioColumnView(Context context, AttributeSet attributeSet, int atrrsId) {
        super(context, attributeSet, atrrsId);
        // When the attribute is absent the height is 0, so both the random tops and the bottoms
        // sit at 0 and the bars have no height.
        TypedArray typed = context.obtainStyledAttributes(attributeSet, R.styleable.AudioColumnView);
        columnHeight = typed.getInteger(R.styleable.AudioColumnView_column_height, 0);
        heightPx = DensityUtil.dpToPx(getContext(), columnHeight);
        typed.recycle();

        // 建立画笔
        paint = new Paint();
        // 设置画笔颜色：白色
        paint.setColor(Color.WHITE);
        // 设置画笔类型：填充
        paint.setStyle(Paint.Style.FILL);
        // 建立矩形对象
        rect1 = new RectF();
        rect2 = new RectF();
        rect3 = new RectF();
        rect4 = new RectF();
    }

    /**
     * 动画是否正在执行。
     *
     * @return 动画是否正在执行
     */
    public boolean isRunning() {
        return animating;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 执行动画。
     */
    public void start() {
        animating = true;
        invalidate();
    }

    /**
     * 停止动画。
     */
    public void stop() {
        animating = false;
        invalidate();
    }

    /**
     * ColumnRefreshTask
     */
    private static class ColumnRefreshTask extends TimerTask {
        private AudioColumnView columnView;

        /**
         * 创建刷新柱状高度的任务
         *
         * @param columnView AudioColumnView
         */
        public ColumnRefreshTask(AudioColumnView columnView) {

            this.columnView = columnView;
        }

        @Override
        public void run() {
            // Once the view is stopped, no message is sent, so this task requests no further
            // redraw.
            if (!columnView.isRunning()) {
                return;
            }
            columnView.column1Y = (int) (Math.random() * columnView.columnHeight);
            columnView.column2Y = (int) (Math.random() * columnView.columnHeight);
            columnView.column3Y = (int) (Math.random() * columnView.columnHeight);
            columnView.column4Y = (int) (Math.random() * columnView.columnHeight);


            // ColumnViewHandler redraws only for message code 0x1234.
            columnView.handler.sendEmptyMessage(0x1234);
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cancels the previous timer before creating a new one, so at most one refresh is pending
        // after each draw. Each Timer runs its own background thread.
        if (timer != null) {
            timer.cancel();
        }
        if (animating) {
            timer = new Timer();
            timer.schedule(new ColumnRefreshTask(this), 150);
        }

        // Bars are 2 dp wide at x offsets of 0, 5, 10 and 15 dp, with bottoms fixed at 90% of
        // heightPx. For example, column_height 20 puts each bottom at 18 dp in pixels and each top
        // between 0 and 20 px.
        rect1.set(0, column1Y, DensityUtil.dpToPx(getContext(), 2), (float) (heightPx * 0.9));
        rect2.set(DensityUtil.dpToPx(getContext(), 5), column2Y, DensityUtil.dpToPx(getContext(), 7),
            (float) (heightPx * 0.9));
        rect3.set(DensityUtil.dpToPx(getContext(), 10), column3Y, DensityUtil.dpToPx(getContext(), 12),
            (float) (heightPx * 0.9));
        rect4.set(DensityUtil.dpToPx(getContext(), 15), column4Y, DensityUtil.dpToPx(getContext(), 17),
            (float) (heightPx * 0.9));

        canvas.drawRect(rect1, paint);
        canvas.drawRect(rect2, paint);
        canvas.drawRect(rect3, paint);
        canvas.drawRect(rect4, paint);
    }

}
