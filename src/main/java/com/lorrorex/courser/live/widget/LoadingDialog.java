package com.lorrorex.courser.live.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The "loading" dialog: a plain themed dialog whose show is skipped while its activity is
 * finishing, and whose dismiss is skipped once its window went with the destroyed activity, so a
 * late network reply cannot crash on a dead window.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        if (!isActivityFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // A window that went with its destroyed activity has no parent any more, and removing it
        // again would throw.
        if (isShowing() && getWindow().getDecorView().getParent() != null) {
            super.dismiss();
        }
    }

    private boolean isActivityFinishing() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).isFinishing();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }
}
