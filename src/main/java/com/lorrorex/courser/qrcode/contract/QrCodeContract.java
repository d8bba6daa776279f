/*
 * Declares the QR-code roles. The model runs a generation request for a content string and can
 * cancel it, the presenter starts from a share URL, and the view receives either the resulting
 * image address or an error.
 */
package com.lorrorex.courser.qrcode.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.qrcode.GenerateQrCodeResponse;

public interface QrCodeContract {

    interface QrCodeModel extends BaseModel {
        /**
         * @param content  二维码内容
         */
        void generateQrCode(String content, BaseDataCallback<GenerateQrCodeResponse> callback);

        /**
         * Stops an in-flight generateQrCode request; the presenter calls it from onDestroy.
         */
        void cancel();
    }

    interface QrCodePresenter extends BasePresenter {
        void createQrCode(String shareUrl);
    }

    interface QrCodeView extends BaseView2 {
        /**
         * Receives the address taken from a successful response's rpbd field.
         */
        void showQrCode(String url);

        void showError();
    }
}
