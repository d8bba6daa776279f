package com.lorrorex.courser.common.view.customedialog;

import android.content.Context;

/**
 * The app's two-button dialog ({@link com.lorrorex.base.dialog.CustomDialog}) that also takes a
 * {@link DialogClickListener}.
 */
public class CustomDialog extends com.lorrorex.base.dialog.CustomDialog {

    /**
     * Told which button was tapped; the dialog has already been dismissed.
     */
    public interface DialogClickListener {
        void onCustomDialogClick(DialogButton which);
    }

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setListener(final DialogClickListener listener) {
        setListener(listener == null ? null : new CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(DialogButton which) {
                listener.onCustomDialogClick(which);
            }
        });
    }
}
