/*
 * An EditText that adjusts its own bottom margin on every measure pass and reports its line count
 * after each one. When the text spans more than one line on a device older than Lollipop, the
 * margin is set to −2 dp; otherwise it is reset to 0.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrorex.base.util.DisplayUtils;

public class MyEditView extends EditText {

    private LineChangeListener lineChangeListener;

    /**
     * Size in dp of the negative bottom margin applied to multi-line text on older devices.
     */
    public static final int EXTRA_BOTTOM_DP = 2;

    /**
     * Called after every measure pass, not only when the count changes, so the same count can
     * arrive many times.
     */
    public interface LineChangeListener {
        void onLineCountChanged(int lineCount);
    }

    public MyEditView(Context context) {
        super(context);
    }

    public MyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Starting from 0 clears a negative margin left over once the text is back to one line or
        // the device is Lollipop or newer.
        int bottomMargin = 0;
        if (getLineCount() > 1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bottomMargin = -DisplayUtils.dpToPx(getContext(),EXTRA_BOTTOM_DP);
        }

        // Only RelativeLayout and LinearLayout params are adjusted; under any other parent the
        // margin is left as it is.
        if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.bottomMargin = bottomMargin;
        } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getLayoutParams();
            params.bottomMargin = bottomMargin;
        }

        if (null != lineChangeListener) {
            lineChangeListener.onLineCountChanged(getLineCount());
        }
    }

    public void setLineChangeListener(LineChangeListener lineChangeListener) {
        this.lineChangeListener = lineChangeListener;
    }
}
