package com.lorrorex.courser.common.view.custom.viewpagerindicator;

public interface IndicatorAdapter {
}
