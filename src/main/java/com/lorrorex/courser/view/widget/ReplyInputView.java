package com.lorrorex.courser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The reply bar of the course page: a box holding the reply text field and its send button.
 * {@link #showInput()} puts the cursor in the text field and opens the keyboard;
 * {@link #hideInput()} closes the keyboard.
 */
public class ReplyInputView extends LinearLayout {

    public ReplyInputView(Context context) {
        super(context);
    }

    public ReplyInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Focuses the text field inside the bar and shows the keyboard for it. */
    public void showInput() {
        EditText editText = findEditText(this);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the keyboard and takes the focus off the text field. */
    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        EditText editText = findEditText(this);
        if (editText != null) {
            editText.clearFocus();
        }
    }

    private static EditText findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
            if (child instanceof ViewGroup) {
                EditText found = findEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
