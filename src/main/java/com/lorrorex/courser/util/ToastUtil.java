package com.lorrorex.courser.util;

public class ToastUtil {

    // TODO-GEN method showToast static=True args=['android.content.Context', 'java.lang.String'] ret=None
}
