package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.view.widget.MessageDialog;

/**
 * Download over mobile data confirmed with the left button: the storage is chosen next; the right
 * button cancels.
 */
class NonWifiDownloadListener implements MessageDialog.MessageDialogListener {
    private final CourseMainActivity activity;

    NonWifiDownloadListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(MessageDialog dialog) {
        dialog.dismiss();
        activity.chooseDownloadStorage();
    }

    @Override
    public void onRightButtonClick(MessageDialog dialog) {
        dialog.dismiss();
    }
}
