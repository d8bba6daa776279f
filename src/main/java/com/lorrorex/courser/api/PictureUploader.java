/*
 * Sends one file to the upload endpoint under the parameter name file and relays the parsed
 * response to a ResultCallback2. Network results go to onSuccess and cache-path results to
 * onFailure.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetObjectRequest;
import com.lorrorex.courser.bean.my.UpLoadPictureFileData;
import com.lorrorex.courser.contract6.UploadPictureContract;

import java.io.File;

/**
 * 上传图片
 */
public class PictureUploader implements UploadPictureContract.Model {
    @Override
    public void uploadFile(File file, final ResultCallback2<UpLoadPictureFileData> callback) {
        String url = ApiEndpoints.ucpUrl;
        // GetObjectRequest is not generic here; the response type comes from the class argument,
        // and the file is attached by addFileParam.
        GetObjectRequest request = new GetObjectRequest(url, UpLoadPictureFileData.class);
        request.setTag(this).addFileParam("file", file).execute(new BaseDataCallback<UpLoadPictureFileData>() {
            @Override
            public void onCacheSuccess(UpLoadPictureFileData x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(UpLoadPictureFileData x) {
                callback.onSuccess(x);
            }
        });

    }
}
