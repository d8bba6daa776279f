/*
 * Calls the barrage endpoints: fetchDanmakuRecords builds a GET URL from lesson, component and
 * session ids and loads past barrage records, and sendDanmaku posts a message body as JSON. Both
 * tag their requests with this instance and keep them in fields so release can cancel them.
 * Results are forwarded to the caller's ResultCallback2, with sendDanmaku routing any unsuccessful
 * reply to onCacheSuccess instead of onSuccess.
 */
package com.lorrorex.courser.live.repository;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.danmaku.version2.RecordBarrageListBean;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgPostBody;
import com.lorrorex.courser.bean.studycenter.aicourse.SendMsgResult;
import com.lorrorex.courser.live.api.DanmakuContract;

import app.net.request.BaseRequest;

public class ChatMessageRepository implements DanmakuContract.DanmakuPresenter {
    /**
     * Only the latest send is kept; each new send cancels the previous one first.
     */
    private BaseRequest<SendMsgResult> sendRequest;
    private BaseRequest<RecordBarrageListBean> recordRequest;

    @Override
    public void fetchDanmakuRecords(String componentId, String lessonId, long sessionId, ResultCallback2<RecordBarrageListBean> callback) {
        // The template is formatted with lessonId, then query parameters are appended, skipping
        // ids that are empty or "0" and a sessionId of 0; for example lessonId "12", componentId
        // "0" and sessionId 5 append "lesson_id=12&video_id=5".
        String baseUrl = String.format(ApiEndpoints.barrageGetUrl, lessonId);
        if (!TextUtils.isEmpty(lessonId) && !lessonId.equals("0")) {
            baseUrl += "lesson_id=" + lessonId;
        }
        if (!TextUtils.isEmpty(componentId) && !componentId.equals("0")) {
            baseUrl += "&component_id=" + componentId;
        }
        if (sessionId != 0) {
            baseUrl += "&video_id=" + sessionId;
        }
        recordRequest = new GetRequest<RecordBarrageListBean>(baseUrl, RecordBarrageListBean.class)
                .setTag(this).execute(new BaseDataV2Callback<RecordBarrageListBean>() {
                    @Override
                    public void onCacheSuccess(RecordBarrageListBean recordBarrageListBean) {
                        // Callbacks are null-checked on this path, so a null callback is accepted
                        // here.
                        if (callback != null) {
                            callback.onCacheSuccess(recordBarrageListBean);
                        }
                    }

                    @Override
                    public void onSuccess(RecordBarrageListBean recordBarrageListBean) {
                        if (callback != null) {
                            callback.onSuccess(recordBarrageListBean);
                        }
                    }
                });
    }

    @Override
    public void release() {
        // Each field is set only once its request is made, hence the null checks.
        if (sendRequest != null) sendRequest.cancel();
        if (recordRequest != null) recordRequest.cancel();
    }

    @Override
    public void sendDanmaku(SendMsgPostBody param, ResultCallback2<SendMsgResult> callback) {
        if (sendRequest != null) sendRequest.cancel();
        // The body is serialized with Gson and handed to setMediaType as the JSON payload;
        // callback is used without a null check, so it must be non-null.
        String paramJson = new Gson().toJson(param);
        sendRequest = new PostJsonRequest<SendMsgResult>(ApiEndpoints.barrageSaveUrl, SendMsgResult.class)
                .setTag(this).setMediaType(paramJson).execute(new BaseDataV2Callback<SendMsgResult>() {
                    @Override
                    public void onCacheSuccess(SendMsgResult sendMsgResult) {
                        callback.onCacheSuccess(sendMsgResult);
                    }

                    @Override
                    public void onSuccess(SendMsgResult sendMsgResult) {
                        // A send counts as done only when the reply is non-null and both
                        // isSucceed() and isTrue() hold; otherwise, a null reply included, it goes
                        // to callback.onCacheSuccess, so callers see failures there.
                        if (sendMsgResult != null && sendMsgResult.isSucceed() && sendMsgResult.isTrue()) {
                            callback.onSuccess(sendMsgResult);
                        } else {
                            callback.onCacheSuccess(sendMsgResult);
                        }
                    }
                });
    }
}
