package com.lorrorex.courser.activity.course;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps emoji out of the landscape message box: input containing surrogate pairs or other symbols
 * is dropped.
 */
class EmojiInputFilter implements InputFilter {
    private final CourseMainActivity activity;

    EmojiInputFilter(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
