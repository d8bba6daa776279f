package com.lorrorex.courser.common.view.tab.tablayout.listener;

/**
 * Tab clicks of a CommonTabLayout: a newly selected tab, or a click on the tab already selected.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
