/*
 * Draws plain String text fully justified: every layout line except the last has its leftover
 * width spread evenly between characters, and each character is drawn one by one with getPaint().
 * The last line is drawn left-aligned. When alignOnlyOneLine is set and the text fits on one line,
 * that single line is justified instead. Text that is not a String, such as styled text, falls
 * back to the normal TextView drawing.
 */
package com.talritor.noisereduction.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talritor.noisereduction.R;

public class AlignTextView extends AppCompatTextView {

    public boolean alignOnlyOneLine;


    /**
     * Example: measured width 300, padding 10 + 10, natural line width 250 and 6 characters give 5
     * gaps. That is (300 - 250 - 20) / 5 = 6 px added after each character.
     */
    public final void drawJustifiedLine(Canvas canvas, String lineString, float textBaseLine, float lineWidth) {
        if (lineString.length() < 1) {
            return;
        }
        //开始的坐标起点为paddingLeft
        float textX = getPaddingLeft();

        boolean lastIsReturn = false;
        // A line ending in a newline closes a paragraph, so it is drawn at natural spacing rather
        // than stretched.
        if (lineString.charAt(lineString.length() - 1) == '\n') {
            lastIsReturn = true;
        }

        // This counts gaps between characters, not characters. It is 0 for a one-character line,
        // which is drawn plainly to avoid dividing by zero.
        float textCount = lineString.length() - 1;

        if (lastIsReturn || textCount == 0) {
            canvas.drawText(lineString, textX, textBaseLine, getPaint());
        } else {
            //拉开间距的实际宽度     = (控件的实际宽度 - 文字长度) - paddingLeft - paddingRight
            float textSpacingX = ((getMeasuredWidth() - lineWidth) - getPaddingLeft() - getPaddingRight()) / textCount;
            //以每一个字来当做一个字一个字来画.
            for (int i = 0; i < lineString.length(); i++) {
                String textString = String.valueOf(lineString.charAt(i));
                //得到当前文字宽度
                float textPaintX = Layout.getDesiredWidth(textString, getPaint());
                //画单个文字
                canvas.drawText(textString, textX, textBaseLine, getPaint());
                //宽度相加
                textX = textX + textPaintX + textSpacingX;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CharSequence sequence = getText();
        // Only a String can be cut with substring below; any other CharSequence keeps the default
        // rendering.
        if (!(sequence instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String text = (String) sequence;
        //获取布局
        Layout mLayout = getLayout();
        //循环画这个布局的每一行.
        for (int i = 0; i < mLayout.getLineCount(); i++) {
            //获得第i行基线的y坐标.
            int lineBaseLine = mLayout.getLineBaseline(i) + getPaddingTop();
            //获得第i行从第一个字符开始的偏移量.
            int textStartX = mLayout.getLineStart(i);
            //获得第i行从最后一个字符的偏移量.
            int textEndX = mLayout.getLineEnd(i);

            // With one line and the flag set, that line is stretched. Otherwise the single line
            // counts as the last line and is drawn unjustified.
            if (alignOnlyOneLine && mLayout.getLineCount() == 1) {
                drawJustifiedLine(canvas, text.substring(textStartX, textEndX), lineBaseLine, Layout.getDesiredWidth(text, textStartX, textEndX, getPaint()));
            } else {
                if (i == mLayout.getLineCount() - 1) {
                    // The last line takes the rest of the text from its start offset. The return
                    // ends the loop, which has no further lines to draw anyway.
                    String endString = text.substring(textStartX);
                    canvas.drawText(endString, getPaddingLeft(), lineBaseLine, getPaint());
                    return;
                } else {
                    drawJustifiedLine(canvas, text.substring(textStartX, textEndX), lineBaseLine, Layout.getDesiredWidth(text, textStartX, textEndX, getPaint()));
                }
            }
        }

    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        // onDraw paints through getPaint() directly, so the paint itself must carry the color, not
        // only the TextView's color state.
        getPaint().setColor(color);
    }

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        // The flag is off unless the layout attribute sets it.
        alignOnlyOneLine = a.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine, false);

        a.recycle();

        // This copies the color set by XML or style into the paint through the override above.
        setTextColor(getCurrentTextColor());
    }


}
