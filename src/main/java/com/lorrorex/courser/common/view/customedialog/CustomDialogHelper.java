package com.lorrorex.courser.common.view.customedialog;

public class CustomDialogHelper {

    // TODO-GEN method showServiceDialog static=True args=['android.app.Activity', 'java.util.List<java.lang.String>', 'com.lorrorex.courser.common.view.customedialog.CustomDialogHelper.DialogItemListener'] ret=None

    public interface DialogItemListener {
    }

    public static class ServiceItem {
    }
}
