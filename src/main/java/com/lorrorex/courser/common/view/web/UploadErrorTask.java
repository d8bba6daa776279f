/*
 * Runs on the UI thread when a batch ends with any failed upload: it sends the generic upload
 * error text to the page, closes the upload dialog and shows a toast.
 */
package com.lorrorex.courser.common.view.web;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;

/**
 * OSS上传出错，执行任务
 */
class UploadErrorTask implements Runnable {

    final UploadCallback callback;

    UploadErrorTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.sendImageErrorToJs(AppRes.getString(R.string.upload_file_to_oss_error));
        callback.activity.dismissUploadDialog();
        ToastManager.getInstance().showToast(callback.activity.getResources().getString(R.string.upload_file_false_tip));
    }
}
