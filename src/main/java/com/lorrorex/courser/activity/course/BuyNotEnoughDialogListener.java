package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.view.widget.MessageDialog;

/**
 * Balance-too-low dialog: the left button opens the recharge screen; the right button only closes
 * the dialog.
 */
class BuyNotEnoughDialogListener implements MessageDialog.MessageDialogListener {
    private final CourseMainActivity activity;

    BuyNotEnoughDialogListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(MessageDialog dialog) {
        dialog.dismiss();
        ActivityNavigator.openRecharge(activity);
    }

    @Override
    public void onRightButtonClick(MessageDialog dialog) {
        dialog.dismiss();
    }
}
