package com.lorrorex.courser.activity.course;

import com.lorrorex.courser.util.file.SDcardChooseListener;

/**
 * Once the download storage is chosen, the download starts.
 */
class DownloadStorageChooseListener implements SDcardChooseListener {
    private final CourseMainActivity activity;

    DownloadStorageChooseListener(CourseMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void finish() {
        activity.startDownload();
    }
}
