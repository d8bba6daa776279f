package com.lorrorex.courser.view.widget;

import android.app.Dialog;
import android.content.Context;

import com.lorrorex.courser.common.view.customedialog.CustomDialogs;

import java.lang.ref.WeakReference;

/**
 * The loading dialog of a screen: one at a time, shown with a message and dismissed when the
 * work is done. Asking for the dialog of another screen dismisses the one of the last.
 */
public class LoadingDialog {

    private static LoadingDialog instance;

    private final WeakReference<Context> context;
    private Dialog dialog;

    private LoadingDialog(Context context) {
        this.context = new WeakReference<>(context);
    }

    public static synchronized LoadingDialog getInstance(Context context) {
        if (instance == null || instance.context.get() != context) {
            if (instance != null) {
                instance.dismiss();
            }
            instance = new LoadingDialog(context);
        }
        return instance;
    }

    /** Shows the dialog with msg, replacing one already shown. */
    public void show(boolean cancelable, String msg) {
        dismiss();
        Context ctx = context.get();
        if (ctx != null) {
            dialog = CustomDialogs.showLoadingDialog(ctx, msg, cancelable, true);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
