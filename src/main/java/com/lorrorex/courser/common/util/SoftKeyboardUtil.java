package com.lorrorex.courser.common.util;

public class SoftKeyboardUtil {

    // TODO-GEN method hideSoftKeyboard static=True args=['android.content.Context', 'android.view.View'] ret=None
}
