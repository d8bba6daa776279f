/*
 * Feedback text box that lets its text scroll inside a scrolling parent: after the normal EditText
 * touch handling, it asks the parent not to intercept the gesture while the box holds non-blank
 * text.
 */
package com.lorrorex.courser.common.view.main.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 自定义意见反馈EditText
 */

@SuppressLint("AppCompatCustomView")
public class CustomFeedBackEditText extends EditText {

    public CustomFeedBackEditText(Context context) {
        super(context);
    }

    public CustomFeedBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFeedBackEditText(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so normal cursor and selection handling is kept, and its result is
        // returned unchanged; because of trim, whitespace-only text counts as empty and leaves
        // interception to the parent.
        boolean result = super.onTouchEvent(event);
        String content = getText().toString().trim();
        if(!TextUtils.isEmpty(content)){//内容不为空时，编辑框可以上下滚动
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return result;
    }
}
