package com.lorrorex.base.view.custom.indicator;

/**
 * Supplies the number of indicator dots and the drawable of each.
 */
public interface IndicatorAdapter {

    int getIndicatorCount();

    int getIndicatorResId(int index);
}
