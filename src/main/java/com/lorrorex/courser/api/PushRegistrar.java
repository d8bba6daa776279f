package com.lorrorex.courser.api;

import android.content.Context;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.my.UploadMiPushData;
import com.lorrorex.courser.common.util.AppUtils;

/**
 * Reports the push registration id (cid) of this device to the server, on a thread of its own.
 */
public class PushRegistrar {

    private static final String TAG = "PushRegistrar";

    private PushRegistrar() {
    }

    /**
     * The device id, the cid and "ANDROID" fill the three placeholders of pushRegisterUrl.
     */
    public static void uploadCid(Context context, final String cid) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = String.format(ApiEndpoints.pushRegisterUrl, AppUtils.getDeviceId(appContext), cid, "ANDROID");
                new GetRequest<UploadMiPushData>(url, UploadMiPushData.class).execute(new BaseDataCallback<UploadMiPushData>() {
                    @Override
                    public void onSuccess(UploadMiPushData data) {
                        if (data != null && data.rpco == 200 && data.rpbd) {
                            MyLogger.e(TAG, "cid uploaded");
                        } else {
                            MyLogger.e(TAG, "cid upload failed");
                        }
                    }
                });
            }
        }).start();
    }
}
