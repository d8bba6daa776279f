package com.lorrorex.courser.common.view.timepicker_wheelview.view;

public class WheelView {
}
