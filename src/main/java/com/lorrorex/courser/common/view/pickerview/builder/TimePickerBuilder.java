package com.lorrorex.courser.common.view.pickerview.builder;

import androidx.fragment.app.FragmentActivity;
import com.lorrorex.courser.common.view.pickerview.listener.OnTimeSelectChangeListener;
import com.lorrorex.courser.common.view.pickerview.listener.OnTimeSelectListener;
import compiler.misc.anonymous.class;

public class TimePickerBuilder {
    private OnTimeSelectChangeListener timeSelectChangeListener;

    public TimePickerBuilder(FragmentActivity arg0, class: OnTimeSelectListener arg1) {
    }

    public TimePickerBuilder() {
    }

    public void setTimeSelectChangeListener(OnTimeSelectChangeListener timeSelectChangeListener) {
        this.timeSelectChangeListener = timeSelectChangeListener;
    }
}
