/*
 * Shows a vertical wheel of text rows with the selected row at the centre, fading each row by its
 * distance from it. The user can drag, fling or tap to change the selection. selectedIndex is the
 * committed row. While the wheel moves, scrollOffset holds the pixel shift, updateScrollIndex
 * turns whole rows of it into indexOffset, and onDraw draws rows around selectedIndex -
 * indexOffset, shifted by the pixels left over. A fling or scrollByItems runs a Scroller that
 * computeScroll reads each frame. When the Scroller ends, or a drag ends too slowly to fling,
 * scrollToNearest folds indexOffset into selectedIndex and zeroes the offsets.
 */
package com.talritor.noisereduction.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.talritor.noisereduction.R;

import java.util.ArrayList;

import listener.OnScrollChangedListener;

public class EasyPickerView extends View {

    private Paint.FontMetrics fontMetrics;
    private TextPaint textPaint;
    private int maxShowCount;
    /**
     * Row height from font metrics, set in onMeasure and 0 until the first measure. One row step
     * is textHeight + itemPadding everywhere.
     */
    private int textHeight;
    private int itemPadding; //每个文字的padding，包括间距。

    private final ArrayList dataList;//数据源

    private float maxTextWidth; //最长文字的宽度
    private float textMaxScale = 1.0f;//文字最大的放大比例 ，用于控制wrap_content时view的大小 textMaxScale = 1的时候，刚刚能显示全部文字

    private int contentWidth; //内部内容的宽度，仅用于测量
    private int contentHeight;//内部内容的高度，仅用于测量

    private int centerX;
    private int centerY;
    private int selectedIndex; // 选中项在数据中的下标
    private int indexOffset;//居中显示的index和被选中的index的偏移值，在手指拖动的时候发生变化。

    private Scroller scroller;//配合VelocityTracker实现fling
    private float flingStartOffset; //fling开始的纵坐标，在手指抬起、开始fling的时候记录下。
    private float scrollOffset;  //最终滑行时的纵坐标，实时的。

    private int textSize;
    private float textMinAlpha; //每偏离选中行一行，文字透明度的减少量
    private boolean recycleMode;

    private final int minFlingVelocity;  //单位： pixel per second
    private final int maxFlingVelocity;  //单位： pixel per second
    private final int touchSlop;   //pixel

    private float touchDownY; //手指按下时的纵坐标
    private boolean isDragging; //是否拖动中，拖动中的话onTouch的up事件中不应该算点击某项
    private VelocityTracker velocityTracker;

    public EasyPickerView(Context context) {
        this(context, null);
    }

    public EasyPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ResourceAsColor")
    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = 16;
        textMaxScale = 1.0f;
        dataList = new ArrayList();
        //获取控件参数
        TypedArray typeArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EasyPickerView, defStyleAttr, 0);
        // Attribute defaults are 24sp text, 20dp padding, scale 1, alpha step 0.4, no recycling
        // and 3 visible rows. The textSize of 16 set above is always replaced here.
        textSize = typeArray.getDimensionPixelSize(R.styleable.EasyPickerView_epvTextSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()));
        int textColor = typeArray.getColor(R.styleable.EasyPickerView_epvTextColor, R.color.app_colorRed);
        itemPadding = typeArray.getDimensionPixelSize(R.styleable.EasyPickerView_epvTextPadding, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        textMaxScale = typeArray.getFloat(R.styleable.EasyPickerView_epvTextMaxScale, 1.0f);
        textMinAlpha = typeArray.getFloat(R.styleable.EasyPickerView_epvTextMinAlpha, 0.4f);
        recycleMode = typeArray.getBoolean(R.styleable.EasyPickerView_epvRecycleMode, false);
        maxShowCount = typeArray.getInteger(R.styleable.EasyPickerView_epvMaxShowNum, 3);
        typeArray.recycle();
        // 因为采用了画文字的方式，所以在进行文字高也对齐的时候采用的真实文字高，而非单纯textSize。
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        fontMetrics = textPaint.getFontMetrics();
        //手势相关
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();//判断滑动的最小间距
    }

    //设置滚轮是否循环
    public void setRecycleMode(Boolean enable) {
        recycleMode = enable;
    }

    //获取当前滚动到的条目下标
    public int getCurIndex() {
        // In recycle mode the centred row is wrapped into the list through wrapIndex; otherwise
        // the result is simply selectedIndex - indexOffset.
        return recycleMode && !dataList.isEmpty() ? wrapIndex(-indexOffset) : selectedIndex - indexOffset;
    }

    //设置滚动到指定条目
    public void setCurIndex(int index) {
        // indexOffset is added because getCurIndex subtracts it, so getCurIndex returns index even
        // in mid-scroll. The row jumps there with no animation.
        selectedIndex = index + indexOffset;
        invalidate();
    }

    //滚轮滚动监听器，传入的监听器不会被保存
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
    }

    //设置滚轮排列列表
    public void setDataList(ArrayList<String> data) {
        scroller.forceFinished(true);
        dataList.clear();
        dataList.addAll(data);
        if (data != null && data.size() > 0) {
            int size = data.size();
            // maxTextWidth holds the widest text measured so far. requestLayout below lets
            // onMeasure resize a wrap_content view to it.
            for (int i = 0; i < size; i++) {
                float curWidth = textPaint.measureText(data.get(i));
                if (curWidth > maxTextWidth) {
                    maxTextWidth = curWidth;
                }
            }
            selectedIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    //获取当前是否正在滚动
    public boolean getIsScroller() {
        // Only reads the scroller state; computeScroll advances the animation.
        return !scroller.isFinished();
    }

    private int getScrollYVelocity() {
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return (int) velocityTracker.getYVelocity();
    }

    /**
     * @param pos 需要增加的index或减少的index，为负值时是减。
     * @return 偏移后的index；循环状态下会绕回，非循环状态下越界时限制在0到最后一项之间。
     */
    public final int wrapIndex(int pos) {
        // Recycle mode applies only to a non-empty list, since its size is a divisor. Negative
        // positions shift by one before % because Java keeps the sign: with 5 items, -1 gives 0 %
        // 5 + 4 = 4, and -2 gives -1 + 4 = 3.
        int newPos = selectedIndex + pos;
        if (recycleMode && !dataList.isEmpty()) {
            if (newPos < 0) {
                newPos = newPos + 1;
                newPos = newPos % dataList.size() + dataList.size() - 1;
            } else if (newPos > dataList.size() - 1) {
                newPos = newPos % dataList.size();
            }
        } else {
            // Outside recycle mode the result is clamped: with 5 items and selectedIndex 3, pos 4
            // gives 4. An empty list yields 0 for a negative sum and -1 otherwise.
            if (newPos < 0) {
                return 0;
            } else if (newPos > dataList.size() - 1) {
                return dataList.size() - 1;
            }
        }
        return newPos;
    }

    public final void scrollByItems(int newSelection) {
        int wrapIndex = wrapIndex(newSelection);
        // Nothing happens when the target equals the current row, so at either end of a
        // non-recycling list the clamped result stops the call.
        if (wrapIndex >= 0 && wrapIndex < dataList.size() && selectedIndex != wrapIndex) {
            if (!scroller.isFinished()) {
                scroller.forceFinished(true);
            }
            scrollToNearest();//修正位置，防止因为有偏移值，滚动的距离和实际要的值有差
            int targetDistance = (textHeight + itemPadding); // 每滚一项的距离
            int fullDistance = 0;
            if (recycleMode) {
                // Recycle mode takes the shorter way round. E.g. with 10 items, moving from row 1
                // to row 8 gives disTop -7, so going up costs 7 rows and going down 3.
                // fullDistance is then +3 rows, and rows 0, 9 and 8 pass the centre.
                int disTop = selectedIndex - wrapIndex;                 //上边跳的距离
                int distance = Math.abs(disTop) * targetDistance;       //上边跳的距离---》 正值
                int disBottom = (dataList.size() - Math.abs(disTop));   //下边跳的距离---》 正值
                fullDistance = disBottom * targetDistance;
                if (disTop > 0) {
                    //求哪边近，近走哪边边
                    fullDistance = distance < fullDistance ? distance : -fullDistance;
                } else {
                    fullDistance = distance < fullDistance ? -distance : fullDistance;
                }
            } else {
                // A positive distance moves the text down and brings lower indexes to the centre,
                // so going from row 2 to row 4 needs -2 rows of travel.
                fullDistance = (selectedIndex - wrapIndex) * targetDistance;
            }
            scroller.startScroll(0, 0, 0, fullDistance, 500);
            invalidate();
        }
    }

    //滚到最接近的position
    public final void scrollToNearest() {
        // v is the part of scrollOffset beyond whole rows and keeps its sign. More than half a row
        // in either direction rounds indexOffset one row further. E.g. with 100-pixel rows and an
        // offset of 260, indexOffset is 2 and v is 60, so indexOffset becomes 3.
        float v = scrollOffset % (itemPadding + textHeight);
        if (v > (itemPadding + textHeight) * .5f) {
            indexOffset = indexOffset + 1;
        } else if (v < (itemPadding + textHeight) * -0.5f) {
            indexOffset = indexOffset - 1;
        }
        selectedIndex = wrapIndex(-indexOffset);
        scrollOffset = 0;
        flingStartOffset = 0;
        indexOffset = 0;
        postInvalidate();
    }

    @Override
    public final void computeScroll() {
        // The framework calls this while drawing. computeScrollOffset returns false once the
        // Scroller has finished or been forced to finish, so no offset is applied after that.
        if (scroller.computeScrollOffset()) {
            // Scroller positions start at 0. Adding flingStartOffset makes the wheel continue from
            // the offset the finger let go at.
            scrollOffset = flingStartOffset + scroller.getCurrY();
            updateScrollIndex();
            if (scroller.isFinished()) {
                scrollToNearest();
            }
        }
    }

    public final void updateScrollIndex() {
        // The cast truncates toward zero, so -150 with 100-pixel rows gives -1; onDraw draws the
        // remainder as a pixel shift.
        int index = (int) (scrollOffset / (textHeight + itemPadding));
        // Outside recycle mode, a shift that would centre a row before the first or past the last
        // is not applied; scrollToNearest settles on a whole row instead.
        if (recycleMode || ((selectedIndex - index) >= 0 && (selectedIndex - index) < dataList.size())) {
            if (indexOffset != index) {
                indexOffset = index;
            }
            postInvalidate();
        } else {
            scrollToNearest();
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touching a moving wheel stops it and snaps to a whole row, so the new drag
                // starts with no offset.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    scrollToNearest();
                }
                touchDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the touch-down point, not from the previous event.
                // It only takes effect once it passes touchSlop.
                scrollOffset = event.getY() - touchDownY;
                if (isDragging || Math.abs(scrollOffset) > touchSlop) {
                    isDragging = true;
                    updateScrollIndex();
                }
                break;
            case MotionEvent.ACTION_UP:
                // The measured velocity is cut to two thirds before both the fling test and the
                // fling. The fling bounds are effectively unlimited.
                int velocity = getScrollYVelocity() * 2 / 3;
                if (Math.abs(velocity) > minFlingVelocity) {//够到达fling的最小速度值
                    flingStartOffset = scrollOffset;
                    scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    invalidate();
                } else {//不够到达fling的最小速度值，那么忽略这一段滚动的变化，直接落到最近的一个位置即可。
                    scrollToNearest();
                }
                // A release without dragging counts as a tap. A tap in the top third of
                // contentHeight moves one row back, the bottom third one row forward, and the
                // middle does nothing.
                if (!isDragging) {
                    if (touchDownY < contentHeight / 3) {
                        scrollByItems(-1);
                    } else if (touchDownY > contentHeight * 2 / 3) {
                        scrollByItems(1);
                    }
                }
                isDragging = false;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // For a wrap_content or unspecified width, the view is as wide as the widest text scaled
        // by textMaxScale, plus padding.
        contentWidth = (int) ((maxTextWidth * textMaxScale) + getPaddingLeft() + getPaddingRight());
        if (widthMode != MeasureSpec.EXACTLY) {
            measuredWidth = contentWidth;
        }
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // E.g. 3 rows with 40-pixel padding and 60-pixel text give contentHeight 300, and a
        // wrap_content height of 300 plus vertical padding.
        contentHeight = maxShowCount * (itemPadding + textHeight);
        if (heightMode != MeasureSpec.EXACTLY) {
            measuredHeight = getPaddingTop() + contentHeight + getPaddingBottom();
        }
        centerX = measuredWidth / 2;
        centerY = measuredHeight / 2;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        canvas.clipRect(centerX - contentWidth / 2, centerY - contentHeight / 2, centerX + contentWidth / 2, centerY + contentHeight / 2);
        int total = dataList.size();
        int offsetY = itemPadding + textHeight;
        // With 3 visible rows halfCount is 2, so rows -2 to 2 are drawn: one extra row on each
        // side fills the gap while scrolling.
        int halfCount = maxShowCount / 2 + 1;
        int modDis;
        for (int i = -halfCount; i <= halfCount; i++) {
            int index = selectedIndex - indexOffset + i;
            if (recycleMode) {
                if (index < 0) {
                    // Wraps negative indexes into range: with 5 items, -1 gives 5 + 0 - 1 = 4, and
                    // -6 also gives 5 + 0 - 1 = 4.
                    index = total + ((index + 1) % total) - 1;
                } else if (index > total - 1) {
                    index = index % total;
                }
            }
            //计算需要绘制的位置数据
            modDis = Math.abs(i);
            // Alpha drops by textMinAlpha per row away from the centre; with 0.4, rows 0, 1 and 2
            // get 1.0, 0.6 and 0.2.
            float alpha = 1.0f - modDis * textMinAlpha;
            textPaint.setAlpha((int) (alpha * 255));
            textPaint.setTextSize(textSize);
            if (index < 0 || index >= total) {
                continue;
            }
            // Whole rows of scroll are already counted in indexOffset, so only the remainder
            // within one row shifts the text.
            int baseLine = (int) ((centerY + i * offsetY) + scrollOffset % offsetY);//当前控件中心点位置
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            String text = (String) dataList.get(index);
            float width = textPaint.measureText(text);
            //计算baseline，使文字绘制在中央
            canvas.drawText(text, centerX - width / 2, baseLine - (fontMetrics.ascent + fontMetrics.descent) / 2, textPaint);
        }
    }
}
