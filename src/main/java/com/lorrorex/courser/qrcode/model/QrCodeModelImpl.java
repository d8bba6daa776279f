/*
 * Builds a GET URL by formatting the content into the QR-code endpoint template, runs the request,
 * and keeps a reference to it so that cancel can stop it.
 */
package com.lorrorex.courser.qrcode.model;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.qrcode.GenerateQrCodeResponse;
import com.lorrorex.courser.qrcode.contract.QrCodeContract;

import app.net.request.BaseRequest;

import java.util.Locale;

public class QrCodeModelImpl implements QrCodeContract.QrCodeModel {

    /**
     * Holds only the most recent request; each generateQrCode call replaces it.
     */
    private BaseRequest<GenerateQrCodeResponse> request;

    @Override
    public void generateQrCode(String content, BaseDataCallback<GenerateQrCodeResponse> callback) {
        // The content is inserted into the template as given; QrCodePresenterImpl URL-encodes it
        // before calling.
        String s = String.format(Locale.getDefault(), ApiEndpoints.qrCodeUrl, content);
        request = new GetRequest<>(s, GenerateQrCodeResponse.class).setTag(this).execute(callback);
    }

    @Override
    public void cancel() {
        // request stays null until the first generation, so calling cancel before then does
        // nothing.
        if (request != null) {
            request.cancel();
        }
    }
}
