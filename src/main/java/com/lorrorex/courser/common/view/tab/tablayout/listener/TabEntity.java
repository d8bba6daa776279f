package com.lorrorex.courser.common.view.tab.tablayout.listener;

/**
 * One tab of a {@link com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout}: its title
 * and its icons (0 for none) in the selected and unselected state.
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
