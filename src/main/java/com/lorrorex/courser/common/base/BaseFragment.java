package com.lorrorex.courser.common.base;

public class BaseFragment {
    private String activity;

    public String getActivity() {
        return activity;
    }

    // TODO-GEN method startActivityForResult static=False args=['android.content.Intent', 'int'] ret=None
}
