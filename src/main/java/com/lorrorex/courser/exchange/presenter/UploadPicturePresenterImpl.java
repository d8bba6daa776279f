/*
 * Uploads a picture file through a PictureUploader, and the presenter is itself the upload
 * callback, so it passes itself to uploadFile. upload shows a loading state first. Each callback
 * hides that state and then shows either the uploaded data or an error state. Every view call is
 * guarded by a null check on view.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.UpLoadPictureFileData;
import com.lorrorex.courser.contract6.UploadPictureContract;
import com.lorrorex.courser.api.PictureUploader;

import java.io.File;

public class UploadPicturePresenterImpl implements UploadPictureContract.Uploader, ResultCallback2<UpLoadPictureFileData> {
    private UploadPictureContract.View2 view;
    private UploadPictureContract.Model model;

    public UploadPicturePresenterImpl(UploadPictureContract.View2 view) {
        this.view = view;
        model = new PictureUploader();
    }


    @Override
    public void upload(File file) {
        if (view != null) {
            view.showLoading6();
        }
        model.uploadFile(file, this);
    }


    @Override
    public void onCacheSuccess(UpLoadPictureFileData data) {
        if (view != null) {
            view.hideLoading6();
            if (data != null) {
                // The cache path reports NetworkNotAvailable with the reply's msg. When data is
                // null it only hides the loader.
                view.showError3(BaseErrorView.ErrorState.NetworkNotAvailable, data.msg);
            }
        }
    }

    @Override
    public void onSuccess(UpLoadPictureFileData data) {
        if (view == null) {
            return;
        }
        view.hideLoading6();
        // A null reply maps to NoData, a reply with rpco 200 to showUploaded, and any other code
        // to Error with the server msg.
        if (data == null) {
            view.showError3(BaseErrorView.ErrorState.NoData,
                    null);
            return;
        }
        if (data.rpco == 200) {
            view.showUploaded(data);
        } else {
            view.showError3(BaseErrorView.ErrorState.Error, data.msg);
        }
    }

}
