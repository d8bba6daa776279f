/*
 * Inserts line breaks into a text view's content, character by character, so no line is wider than
 * the measured width. On each measure pass onMeasure keeps the unbroken caller text in mRawText,
 * wraps it against the new width with wrapText, and stores the result in mWrappedText so its own
 * output can be told apart from newly set text.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 按控件宽度逐字符自动换行的 TextView
 *
 */

public class AutoSplitTextView extends AppCompatTextView {
    // Text as set by the caller, before any line breaks are added.
    private String mRawText;
    // Text last produced by wrapText and shown in this view.
    private String mWrappedText;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds mRawText with line breaks using this view's paint and measured width, so it only
     * gives useful widths after measurement. Paragraphs that fit are copied whole; longer ones are
     * filled one character at a time.
     */
    private String wrapText(TextView textView) {
        String text = mRawText;
        //获取TextView的画笔对象
        Paint paint = textView.getPaint();
        //绘制的最大宽度
        float maxWidth = getMeasuredWidth();
        //当前行已累加的宽度
        float measureWidth = maxWidth;
        //循环处理每一个字符，计算每个字符的宽度
        StringBuilder stringBuilder = new StringBuilder();
        //先按照换行符划分段落
        String[] texts = text.replaceAll("\r", "").split("\n");
        for (String s : texts) {
            if (paint.measureText(s) <= maxWidth) {
                stringBuilder.append(s);
            } else {
                measureWidth = 0;
                // Example: width 100 and characters 30 wide turn "abcd" into "abc\nd": d brings
                // the sum to 120, so a break is added and d is measured again on the new line.
                for (int i = 0; i != s.length(); i++) {
                    //当前字符的宽度
                    float charWidth = paint.measureText(String.valueOf(s.charAt(i)));
                    //累加文本宽度
                    measureWidth += charWidth;
                    //行首字符即使超过最大宽度也放入本行，避免死循环
                    if (measureWidth <= maxWidth || measureWidth == charWidth) {
                        //没有达到最大宽度
                        stringBuilder.append(s.charAt(i));
                    } else {
                        //达到最大宽度
                        //结束本次截取，同时定位下次截取的位置
                        i -= 1;
                        measureWidth = 0;
                        //换行
                        stringBuilder.append("\n");
                    }
                }
            }
            stringBuilder.append("\n");
        }
        // Each paragraph got a trailing break; the last one is dropped unless the raw text ended
        // with one, so empty text yields an empty string.
        if (!text.endsWith("\n")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        String current = getText().toString();
        // Text that differs from the last wrapped output was set by a caller and becomes the new
        // raw text; otherwise the unbroken raw text is kept, so a width change rewraps from it
        // rather than from earlier breaks.
        if (mWrappedText == null || !current.equals(mWrappedText)) {
            mRawText = current;
        }
        String wrapped = wrapText(AutoSplitTextView.this);
        mWrappedText = wrapped;
        if (!wrapped.equals(current)) {
            this.setText(wrapped);
        }
    }
}
