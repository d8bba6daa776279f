package com.lorrorex.courser.my.adapter;

public class AbstractWheelAdapter {
}
