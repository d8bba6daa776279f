package com.lorrorex.courser.common.view.customedialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Builds the app's loading dialog for a context.
 */
public class LoadingDialogBuilder {

    private final Context context;

    private LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public static LoadingDialogBuilder with(Context context) {
        return new LoadingDialogBuilder(context);
    }

    public static LoadingDialogBuilder from(Context context) {
        return new LoadingDialogBuilder(context);
    }

    /** Shows a loading dialog with msg; null when the activity is finishing. */
    public Dialog show(boolean cancelable, String msg) {
        return CustomDialogs.showLoadingDialog(context, msg, cancelable, true);
    }

    public Dialog build(boolean cancelable, String msg) {
        return show(cancelable, msg);
    }
}
