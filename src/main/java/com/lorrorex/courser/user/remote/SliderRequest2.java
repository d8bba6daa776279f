/*
 * Acts as the slider-verification data source for SliderContract. Each of the three loaders builds
 * the standard envelope around one token or mobile field, posts it, and relays the parsed reply to
 * a ResultCallback2. loadSliderSettings also shows a centred toast from the reply before relaying
 * it. Every request is tagged with this instance, so unregister cancels whatever is still in
 * flight from any loader.
 */
package com.lorrorex.courser.user.remote;

import android.text.TextUtils;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.user.SliderEndData;
import com.lorrorex.courser.bean.user.SliderStartData;
import com.lorrorex.courser.register.contract.SliderContract;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.request.BaseRequest;

/**
 * 滑动校验数据访问层
 */

public class SliderRequest2 implements SliderContract.SliderDataSource {
    /**
     * 滑动校验开始
     *
     * @param stk
     * @param callback
     */
    @Override
    public void loadSliderStart(String stk, final ResultCallback2 callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            //验证码
            JSONObject rqbdJsonObject = new JSONObject();
            // TextUtils.isEmpty is true for both null and "", so the stk key is always present;
            // for example, a null argument is sent as "".
            if (!TextUtils.isEmpty(stk)) {
                rqbdJsonObject.put("stk", stk);
            } else {
                rqbdJsonObject.put("stk", "");
            }

            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);
            jsonObject.put("rqed", "");
            jsonObject.put("rqds", "");
            jsonObject.put("ver", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        PostJsonRequest<SliderEndData> postRequest = new PostJsonRequest<SliderEndData>(
                ApiEndpoints.sliderEndUrl, SliderEndData.class);
        // A typed SliderEndData reply is forwarded to the raw ResultCallback2.
        postRequest.setTag(this).setJson(jsonObject).enqueue(new BaseDataCallback<SliderEndData>() {
            @Override
            public void onSuccess(SliderEndData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(SliderEndData data) {
                callback.onFail(data);
            }
        });
    }

    /**
     * 滑动校验通过
     *
     * @param cstk
     * @param callback
     */
    @Override
    public void loadSliderEnd(String cstk, final ResultCallback2 callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            //短信发送
            JSONObject rqbdJsonObject = new JSONObject();
            // The cstk argument is sent under the key mobile.
            rqbdJsonObject.put("mobile", cstk);

            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);
            jsonObject.put("rqed", "");
            jsonObject.put("rqds", "");
            jsonObject.put("ver", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This post happens even if building the body failed. The reply is parsed as
        // SliderStartData.
        PostJsonRequest<SliderStartData> postRequest = new PostJsonRequest<SliderStartData>(
                ApiEndpoints.sliderStartUrl, SliderStartData.class);
        postRequest.setTag(this).setJson(jsonObject).enqueue(new BaseDataCallback<SliderStartData>() {
            @Override
            public void onSuccess(SliderStartData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFail(SliderStartData data) {
                callback.onFail(data);
            }
        });
    }

    /**
     * 重新获取短信验证码时刷新滑动校验码
     *
     * @param stk
     * @param callback
     */
    @Override
    public void loadSliderSettings(String stk, final ResultCallback2 callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            //验证码
            JSONObject rqbdJsonObject = new JSONObject();
            // The same null-or-empty handling as loadSliderStart applies here, under the key cstk.
            if (!TextUtils.isEmpty(stk)) {
                rqbdJsonObject.put("cstk", stk);
            } else {
                rqbdJsonObject.put("cstk", "");
            }
            jsonObject.put("tsrp", System.currentTimeMillis() / 1000);
            jsonObject.put("rqbd", rqbdJsonObject);
            jsonObject.put("rqds", "");
            jsonObject.put("rqed", "");
            jsonObject.put("ver", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostJsonRequest<SliderEndData> postRequest = new PostJsonRequest<SliderEndData>(
                ApiEndpoints.resendMobileCodeUrl, SliderEndData.class);
        postRequest.setTag(this).setJson(jsonObject).enqueue(new BaseDataCallback<SliderEndData>() {
            @Override
            public void onFail(SliderEndData data) {
                callback.onFail(data);
            }

            @Override
            public void onSuccess(SliderEndData data) {
                // rpco 200 with a non-null rpbd shows rpbd.bmsg, and rpco 40005 shows the
                // top-level msg. Any other code, such as 500, shows no toast. A reply with rpco
                // 200 but a null rpbd also shows nothing.
                if (data.rpco == 200 && data.rpbd != null) {
                    ToastManager.getInstance().showToastCenter(data.rpbd.bmsg);
                } else if (data.rpco == 40005) {
                    ToastManager.getInstance().showToastCenter(data.msg);
                }
                // The callback runs after the toast decision whatever the code, so callers must
                // check rpco themselves.
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 取消网络活动
     */
    public void unregister() {
        // Cancels every pending request tagged with this instance, which covers calls from all
        // three loaders.
        BaseRequest.cancelByTag(this);
    }
}
