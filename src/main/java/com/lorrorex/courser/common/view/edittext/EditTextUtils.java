package com.lorrorex.courser.common.view.edittext;

import android.widget.EditText;

/**
 * Input box helpers.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /** Limits how many characters editText accepts. */
    public static void limitLength(EditText editText, int maxLength) {
        InputLimiter.limitLength(editText, maxLength);
    }
}
