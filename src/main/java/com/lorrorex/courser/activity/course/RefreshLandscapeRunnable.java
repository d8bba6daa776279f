package com.lorrorex.courser.activity.course;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the landscape input again after its mode changed: the expression panel is placed in its
 * landscape container the first time it shows.
 */
class RefreshLandscapeRunnable implements Runnable {
    private final CourseMainActivity activity;

    RefreshLandscapeRunnable(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.expressionView == null || activity.landscapeExpressionContainer == null) {
            return;
        }
        if (activity.expressionView.getVisibility() == View.VISIBLE
                && activity.expressionView.getParent() == null) {
            activity.landscapeExpressionContainer.addView(activity.expressionView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        activity.landscapeExpressionContainer.requestLayout();
    }
}
