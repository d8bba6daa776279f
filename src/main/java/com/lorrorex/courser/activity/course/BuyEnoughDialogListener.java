package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.view.widget.MessageDialog;

/**
 * Balance-enough dialog: the left (confirm) button buys the course with the balance, and the
 * player is unlocked once the real video arrives; the right button only closes the dialog.
 */
class BuyEnoughDialogListener implements MessageDialog.MessageDialogListener {
    private final CourseMainActivity activity;

    BuyEnoughDialogListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(MessageDialog dialog) {
        dialog.dismiss();
        activity.coinEnoughPlay = true;
        activity.showLoadingDialog();
        activity.purchaseVideo();
    }

    @Override
    public void onRightButtonClick(MessageDialog dialog) {
        dialog.dismiss();
    }
}
