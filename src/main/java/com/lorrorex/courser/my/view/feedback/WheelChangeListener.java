package com.lorrorex.courser.my.view.feedback;

public interface WheelChangeListener {
}
