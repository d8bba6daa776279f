package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.view.widget.MessageDialog;

/**
 * Download of a just bought course over mobile data confirmed with the left button: the download
 * starts; the right button cancels.
 */
class StartDownloadDialogListener implements MessageDialog.MessageDialogListener {
    private final CourseMainActivity activity;

    StartDownloadDialogListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(MessageDialog dialog) {
        dialog.dismiss();
        activity.startDownload();
    }

    @Override
    public void onRightButtonClick(MessageDialog dialog) {
        dialog.dismiss();
    }
}
