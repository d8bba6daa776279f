package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.view.CourseNavigator;
import com.lorrorex.courser.view.widget.MessageDialog;

/**
 * Signed in on another device: either button closes the notice and opens the sign-in screen.
 */
class KickedOfflineDialogListener implements MessageDialog.MessageDialogListener {
    private final CourseMainActivity activity;

    KickedOfflineDialogListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(MessageDialog dialog) {
        dialog.dismiss();
        CourseNavigator.toSignIn(activity);
    }

    @Override
    public void onRightButtonClick(MessageDialog dialog) {
        dialog.dismiss();
        CourseNavigator.toSignIn(activity);
    }
}
