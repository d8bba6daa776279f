/*
 * Shows property text in which one separator string is swapped for another when the result fits on
 * one line, and for a line break when it does not.
 */
package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LivePropertyWrapTextView extends AppCompatTextView {
    /**
     * Null until setReplaceText is called, and while it is null onMeasure leaves the text as it
     * is.
     */
    private String[] replaceTexts;

    public LivePropertyWrapTextView(Context context) {
        super(context);
    }

    public LivePropertyWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = getText();
        if (text != null && replaceTexts != null) {
            String attributeStr = text.toString();
            if (!TextUtils.isEmpty(attributeStr)) {
                String tempStr = attributeStr.replace(replaceTexts[0], replaceTexts[1]);
                // Example: from "|" and to " | " turn "A|B" into "A | B". If that measures 300 px
                // against a 280 px view, the text becomes "A\nB" instead.
                if (getPaint().measureText(tempStr) >= getMeasuredWidth()) {
                    // 替换后一行放不下，改为换行
                    setText(attributeStr.replace(replaceTexts[0],"\n"));
                } else {
                    setText(tempStr);
                }
            }
        }
    }

    /**
     * 设置替换的文本
     */
    public void setReplaceText(String from, String to) {
        // from and to must be non-null, because String.replace throws on a null argument.
        replaceTexts = new String[2];
        replaceTexts[0] = from;
        replaceTexts[1] = to;
    }

}
