/*
 * A TextView that measures itself twice: first to learn how many lines the text takes, then again
 * after adding 4 dp of extra line spacing when there are two or more lines. On versions before
 * Lollipop it also gives its RelativeLayout or LinearLayout params a negative bottom margin of the
 * same size to take up that extra space.
 */
package com.lorrorex.base.view.title;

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

	public static final int LINE_SPACING_DP = 4;

	public MyTextView(Context context) {
		super(context);
	}

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int customBottomMargin = 0;
		int lineSpacingExtra = 0;
		// One line gets no extra spacing, and neither does a line count of 0, which is what the
		// view reports before its text has been laid out.
		if (getLineCount() != 1) {
			if (getLineCount() > 0) {
				lineSpacingExtra = DisplayUtils.dpToPx(getContext(), LINE_SPACING_DP);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
					// The negative margin pulls the next view up by the spacing that is added
					// below the text.
					customBottomMargin = -DisplayUtils.dpToPx(getContext(), LINE_SPACING_DP);
				}
			}
		}
		setLineSpacing(lineSpacingExtra, 1.0f);
		// The second measure is needed so that the reported height includes the spacing set just
		// above.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
			((RelativeLayout.LayoutParams) getLayoutParams()).bottomMargin = customBottomMargin;
		} else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
			((LinearLayout.LayoutParams) getLayoutParams()).bottomMargin = customBottomMargin;
		}
	}
}
