/*
 * Tracks one file of a batch of image uploads. Every instance in a batch shares the completedCount
 * array and uploadedPaths list, and each result, failed or not, increments the counter. The
 * callback that brings the count to the number of input paths chooses the outcome and posts it to
 * the UI thread: UploadSuccessTask when every file succeeded, UploadErrorTask or UploadFailureTask
 * otherwise.
 */
package com.lorrorex.courser.common.view.web;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.oss.OssUploader;

import java.util.List;

class UploadCallback implements OssUploader.UploadListener{

    /**
     * Shared one-element counter; every instance of the batch increments the same slot.
     */
    final int[] completedCount;
    final String fileName;
    /**
     * Only its size is read, as the total number of uploads.
     */
    final List inputPaths;
    /**
     * Shared list of full URLs, in the order uploads succeeded.
     */
    final List uploadedPaths;
    final CustomWebViewActivity activity;

    UploadCallback(CustomWebViewActivity customWebViewActivity, int[] completedCount, String fileName, List uploadedPaths, List inputPaths) {
        this.activity = customWebViewActivity;
        this.completedCount = completedCount;
        this.fileName = fileName;
        this.uploadedPaths = uploadedPaths;
        this.inputPaths = inputPaths;
    }

    /**
     * 上传失败
     */
    @Override
    public void onFailure() {
        // A failure still counts towards completion; if it is the last result, the batch reports
        // an error.
        completedCount[0]++;

        if (completedCount[0] == inputPaths.size()) {
            activity.runOnUiThread(new UploadErrorTask(this));
        }
    }

    /**
     * 上传成功后，OSS返回上传文件的链接，存入urls集合，并回调到客户端执行JS方法
     * @param request
     * @param result
     * @param urlPrefix
     */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result, String urlPrefix) {
        completedCount[0]++;
        MyLogger.e("OssService", "上传成功 path == " + urlPrefix + fileName);

        uploadedPaths.add(urlPrefix + fileName);

        // Example: of 3 uploads, the first fails and the other two succeed; the last success sees
        // count 3 but 2 URLs, so UploadErrorTask runs.
        if (completedCount[0] == inputPaths.size()) {
            if (uploadedPaths.size() == inputPaths.size()) {
                activity.runOnUiThread(new UploadSuccessTask(this));
            } else {
                activity.runOnUiThread(new UploadErrorTask(this));
            }
        }
    }

    /**
     * 上传进度
     * @param currentSize
     * @param totalSize
     */
    @Override
    public void onProgress(long currentSize, long totalSize) {

    }

    /**
     * 上传出错
     * @param clientException
     * @param serviceException
     */
    @Override
    public void onError(ClientException clientException, ServiceException serviceException) {
        // If the last result is an error, only this callback's exceptions reach the page, even
        // when earlier files failed for other reasons.
        completedCount[0]++;
        if (completedCount[0] == inputPaths.size()) {
            activity.runOnUiThread(new UploadFailureTask(this, clientException, serviceException));
        }
    }
}
