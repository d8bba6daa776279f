package com.lorrorex.courser.common.view.custom.viewpagerindicator;

/**
 * Supplies the number of indicator icons and the drawable of each.
 */
public interface IndicatorAdapter {

    int getIconCount();

    int getIconResId(int index);
}
