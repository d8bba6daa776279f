/*
 * Dialog dismiss listener: each time the dialog closes, it hides the system UI again on the decor
 * view of the KnowLedgeTreeActivity it was given.
 */
package com.lorrorex.courser.knowledge.view;

import android.content.DialogInterface;

import com.lorrorex.base.util.DeviceUtils;

class HideSystemUiOnDismissListener implements DialogInterface.OnDismissListener {
    final KnowLedgeTreeActivity activity;

    HideSystemUiOnDismissListener(KnowLedgeTreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        DeviceUtils.hideSystemUI(activity.getWindow().getDecorView());
    }
}
