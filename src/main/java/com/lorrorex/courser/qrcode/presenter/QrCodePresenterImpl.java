/*
 * Turns a share URL into a QR-code image address. createQrCode URL-encodes the text as UTF-8, asks
 * the model to generate the code, and sends the response to the view's showQrCode or showError.
 * createQrCodeWithoutLocation first appends query parameters — location fields when given, and the
 * logged-in user's region — and then calls createQrCode. onDestroy cancels any pending model
 * request.
 */
package com.lorrorex.courser.qrcode.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.qrcode.GenerateQrCodeResponse;
import com.lorrorex.courser.common.util.LocationHelper;
import com.lorrorex.courser.qrcode.contract.QrCodeContract;
import com.lorrorex.courser.qrcode.model.QrCodeModelImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class QrCodePresenterImpl implements QrCodeContract.QrCodePresenter {

    private QrCodeContract.QrCodeView view;
    private QrCodeContract.QrCodeModel model;
    private Context context;

    public QrCodePresenterImpl(QrCodeContract.QrCodeView view, Context context) {
        this.view = view;
        model = new QrCodeModelImpl();
        this.context = context;
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancel();
        }
    }

    @Override
    public void createQrCode(String url) {

        MyLogger.e("aaaaaa","uuuurl=="+url);
        // 对url进行UTF-8编码
        String encodeUrl = null;
        try {
            // Encoding is needed because the model formats the text into its URL template without
            // escaping. For example, "a b&c" becomes "a+b%26c".
            encodeUrl = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        model.generateQrCode(encodeUrl, new BaseDataCallback<GenerateQrCodeResponse>() {
            @Override
            public void onCacheSuccess(GenerateQrCodeResponse c) {
                view.showError();
            }

            @Override
            public void onSuccess(GenerateQrCodeResponse c) {
                // A null response or one that is not successful shows the error; otherwise the
                // rpbd field is passed on as the image address.
                if (c == null || !c.isSuccess()) {
                    view.showError();
                    return;
                }
                view.showQrCode(c.getRpbd());
            }
        });
    }


    /**
     * Each parameter is appended through Uri.Builder only when its value is non-empty, so existing
     * query parameters are kept and new ones follow them.
     */
    private void appendLocationParams(LocationHelper.LocationInfo locationInfo, String url) {
        String adCode = null;
        String cityCode = null;
        String longitude = null;
        String latitude = null;
        String reg = null;


        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        if (locationInfo != null) {
            adCode = locationInfo.adCode;
            cityCode = locationInfo.cityCode;
            // String.valueOf never returns an empty string, so both coordinates are appended
            // whenever locationInfo is non-null.
            longitude = String.valueOf(locationInfo.longitude);
            latitude = String.valueOf(locationInfo.latitude);
        }

        // The region is taken only for a logged-in user: region is used when it is positive, and
        // reg otherwise. For example, region 0 and reg 5 give "5".
        if (Session.initInstance().isLogin()) {
            UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            if (userInfo != null) {
                if (userInfo.region > 0) {
                    reg = String.valueOf(userInfo.region);
                } else {
                    reg = String.valueOf(userInfo.reg);
                }
            }
        }


        if (!TextUtils.isEmpty(adCode)) {
            builder.appendQueryParameter("gpsAdCode", adCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            builder.appendQueryParameter("gpsCityCode", cityCode);
        }
        if (!TextUtils.isEmpty(longitude)) {
            builder.appendQueryParameter("gpsLongitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            builder.appendQueryParameter("gpsLatitude", latitude);
        }
        if (!TextUtils.isEmpty(reg)) {
            builder.appendQueryParameter("reg", reg);
        }

        // Only the local parameter is reassigned; the caller's string is unchanged.
        url = builder.build().toString();

        createQrCode(url);
    }

    /**
     * With no location, reg is the only parameter that can be added. For example, "share?id=1" for
     * a logged-in user with region 3 becomes "share?id=1&reg=3".
     */
    public void createQrCodeWithoutLocation(String shareUrl) {
        appendLocationParams(null, shareUrl);
    }

}
