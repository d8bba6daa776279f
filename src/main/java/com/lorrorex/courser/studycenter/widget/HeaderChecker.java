package com.lorrorex.courser.studycenter.widget;

import android.view.View;

/**
 * validate whether the view is a header of the list; the RecyclerView adapter implements it
 */
public interface HeaderChecker {

    /**
     * Called for each visible child view; return true when that view is a header row.
     */
    boolean isHeader(View itemView);
}
