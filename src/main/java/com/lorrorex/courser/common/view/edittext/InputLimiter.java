/*
 * Rebuilds the box's filter array so that other filters keep their order, any existing
 * LengthFilter is dropped, and one LengthFilter of maxLength goes last.
 */
package com.lorrorex.courser.common.view.edittext;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Limits how many characters an input box accepts, keeping its other input filters.
 */
public final class InputLimiter {

    private InputLimiter() {
    }

    public static void limitLength(EditText editText, int maxLength) {
        if (editText == null) {
            return;
        }
        InputFilter[] old = editText.getFilters();
        // One slot larger than the old array always fits the kept filters plus the new one; the
        // unused slots are trimmed by the copy below.
        InputFilter[] filters = new InputFilter[old.length + 1];
        int n = 0;
        for (InputFilter f : old) {
            if (!(f instanceof InputFilter.LengthFilter)) {
                filters[n++] = f;
            }
        }
        // For example [A, Length(10), B] becomes [A, B, Length(maxLength)].
        filters[n++] = new InputFilter.LengthFilter(maxLength);
        InputFilter[] result = new InputFilter[n];
        System.arraycopy(filters, 0, result, 0, n);
        editText.setFilters(result);
    }
}
