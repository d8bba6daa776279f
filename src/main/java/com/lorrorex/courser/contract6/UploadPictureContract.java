/*
 * Declares interfaces for uploading a single picture File. The Model reports UpLoadPictureFileData
 * through ResultCallback2, and the view has loading, success and error hooks. Separate Callback
 * and Uploader interfaces offer an untyped success and error pair and a bare upload entry.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.UpLoadPictureFileData;

import java.io.File;

public interface UploadPictureContract {
    interface Model {
        void uploadFile(File file, ResultCallback2<UpLoadPictureFileData> callback);
    }

    interface View2 {

        void showLoading6();

        void hideLoading6();

        void showUploaded(UpLoadPictureFileData data);

        void showError3(BaseErrorView.ErrorState state, Object errorObj);
    }

    interface Callback {
        void onSuccess(Object data);

        void onError(Object error);
    }

    interface Uploader {
        void upload(File file);
    }

}
