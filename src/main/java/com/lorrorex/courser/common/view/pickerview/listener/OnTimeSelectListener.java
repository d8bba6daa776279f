package com.lorrorex.courser.common.view.pickerview.listener;

public interface OnTimeSelectListener {
}
