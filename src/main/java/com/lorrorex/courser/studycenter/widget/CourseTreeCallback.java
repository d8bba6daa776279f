package com.lorrorex.courser.studycenter.widget;

import android.view.View;

/**
 * Implemented by course tree adapters so a list decoration can tell class title rows from
 * lesson rows.
 */
public interface CourseTreeCallback {

    /** Returns true when the given row view shows a class title. */
    boolean isCourseClassView(View view);
}
