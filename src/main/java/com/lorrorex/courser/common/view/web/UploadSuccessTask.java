/*
 * Runs on the UI thread after every upload of a batch succeeds: it closes the upload dialog, then
 * sends the collected URLs to the page.
 */
package com.lorrorex.courser.common.view.web;

/**
 * OSS上传成功，执行任务
 */
class UploadSuccessTask implements Runnable {

    final UploadCallback callback;

    UploadSuccessTask(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissUploadDialog();
        callback.activity.sendImageUrlsToJs(callback.uploadedPaths);
    }
}
