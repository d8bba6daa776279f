/*
 * Adds extra line spacing to a TextView only when its text wraps onto two or more lines, and
 * recomputes it on every measure pass after the normal measurement. On platforms before Lollipop
 * it also sets a negative bottom margin of the same size.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DisplayUtils;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final int LINE_SPACING_DP = 4;


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both values start at zero and are written back on every pass. getLineCount() is 0 before
        // a layout exists, so only counts of two or more get spacing: 3 lines get 4 dp, while 1
        // line or 0 get none. A view that drops from several lines to one therefore loses its old
        // spacing and margin.
        int lineSpacing = 0;
        int bottomMargin = 0;
        if (getLineCount() != 1 && getLineCount() > 0) {
            lineSpacing = DisplayUtils.dpToPx(getContext(), LINE_SPACING_DP);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                bottomMargin = -DisplayUtils.dpToPx(getContext(), LINE_SPACING_DP);
            }
        }
        setLineSpacing(lineSpacing, 1.0f);
        // The margin is written only for RelativeLayout or LinearLayout params; any other params
        // are left as they are.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) getLayoutParams()).bottomMargin = bottomMargin;
        } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) getLayoutParams()).bottomMargin = bottomMargin;
        }
    }
}
