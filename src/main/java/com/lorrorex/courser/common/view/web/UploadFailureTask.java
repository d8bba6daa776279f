/*
 * Runs on the UI thread when the last upload of a batch ends with an error, turning that upload's
 * exceptions into the message sent to the page before closing the upload dialog and showing a
 * toast.
 */
package com.lorrorex.courser.common.view.web;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;

/**
 * OSS上传失败时，获取上传失败的异常信息
 */
class UploadFailureTask implements Runnable {

    final ClientException clientException;
    final ServiceException serviceException;
    final UploadCallback callback;

    UploadFailureTask(UploadCallback uploadCallback, ClientException clientException, ServiceException serviceException) {
        this.callback = uploadCallback;
        this.clientException = clientException;
        this.serviceException = serviceException;
    }

    @Override
    public void run() {
        // Example: client message "timeout" and service message "denied" give "timeout;denied".
        // With both null the text is empty, and sendImageErrorToJs then sends nothing.
        StringBuilder errorsSb = new StringBuilder();
        if (clientException != null) {
            errorsSb.append(clientException.getMessage());
            errorsSb.append(";");
        }
        if (serviceException != null) {
            errorsSb.append(serviceException.getMessage());
        }
        callback.activity.sendImageErrorToJs(errorsSb.toString());
        callback.activity.dismissUploadDialog();
        ToastManager.getInstance().showToast(callback.activity.getResources().getString(R.string.upload_file_false_tip));
    }
}
