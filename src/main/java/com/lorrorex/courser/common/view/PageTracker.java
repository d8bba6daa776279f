package com.lorrorex.courser.common.view;

import android.app.Activity;

import com.lorrorex.courser.analytics.StatLogger;

/**
 * Records that a page was opened, under the page's class name.
 */
public final class PageTracker {

    private PageTracker() {
    }

    public static void track(Activity activity) {
        if (activity != null) {
            StatLogger.logValue("page_view", activity.getClass().getSimpleName());
        }
    }
}
