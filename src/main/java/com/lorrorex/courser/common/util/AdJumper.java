package com.lorrorex.courser.common.util;

import android.content.Context;

import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.util.SchemeFactory;

/**
 * Opens the page an ad or entry points at (its forward scheme).
 */
public final class AdJumper {

    private AdJumper() {
    }

    public static void openEntry(Context context, EntryItem item) {
        SchemeFactory.startByForward(context, item);
    }

    public static void openForward(Context context, String forward) {
        SchemeFactory.startByForward(context, forward);
    }
}
