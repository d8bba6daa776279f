/*
 * Checks the currently published test paper for a live room and sub-class, and looks up student
 * info for one RTC user ID; both are JSON POST requests. The paper query is skipped when either ID
 * is empty and cancels its predecessor first. release cancels both stored requests and nulls them.
 * Each method passes only successful replies to onSuccess and hands the rest to onCacheSuccess.
 */
package com.lorrorex.courser.live.repository;

import android.text.TextUtils;

import app.net.request.BaseRequest;
import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.live.RequestTestPaperStatusBean;
import com.lorrorex.courser.bean.live.TestPaperPublishResult;
import com.lorrorex.courser.bean.threescreen.StudentBean;
import com.lorrorex.courser.live.api.LiveGameContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 测试
 *
 */
public class TestPaperRepository implements LiveGameContract.LiveGamePresenter {
    private BaseRequest<TestPaperPublishResult> testPaperPublishRequest;
    private BaseRequest<StudentBean> studentRequest;

    @Override
    public void submitTestPaper(String lessonType, String liveRoomId, String subClassId,
                                final ResultCallback2<TestPaperPublishResult> callback) {
        // Returns without touching the callback, so a caller passing a null or empty ID gets no
        // reply at all.
        if (TextUtils.isEmpty(liveRoomId) || TextUtils.isEmpty(subClassId)) {
            return;
        }
        // These three fields are serialised with Gson and used as the request's cache key.
        RequestTestPaperStatusBean requestTestPaperStatusBean = new RequestTestPaperStatusBean();
        requestTestPaperStatusBean.lessonType = lessonType;
        requestTestPaperStatusBean.liveRoomId = liveRoomId;
        requestTestPaperStatusBean.subClassId = subClassId;
        // Cancelling and nulling first keeps a single paper request in flight.
        if (testPaperPublishRequest != null) {
            testPaperPublishRequest.cancel();
            testPaperPublishRequest = null;
        }
        // The request is built and stored first, then configured and executed through the stored
        // reference.
        testPaperPublishRequest = new PostJsonRequest<>(ApiEndpoints.currentPaperPublishUrl,
                TestPaperPublishResult.class);
        testPaperPublishRequest.setTag(this)
                .setCacheKey(new Gson().toJson(requestTestPaperStatusBean))
                .execute(new BaseDataCallback<TestPaperPublishResult>() {
                    @Override
                    public void onCacheSuccess(TestPaperPublishResult data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(TestPaperPublishResult data) {
                        // A null reply or one failing isSucceed goes to the caller's
                        // onCacheSuccess, which can therefore receive null.
                        if (data != null && data.isSucceed()) {
                            if (callback != null) {
                                callback.onSuccess(data);
                            }
                        } else {
                            this.onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void release() {
        if (studentRequest != null) {
            studentRequest.cancel();
            studentRequest = null;
        }
        if (testPaperPublishRequest != null) {
            testPaperPublishRequest.cancel();
            testPaperPublishRequest = null;
        }
    }

    @Override
    public void fetchStudent(String uid, String liveRoomId, final ResultCallback2<StudentBean> callback) {
        // Builds the body as liveRoomId plus rtcUids, a one-element array holding the given uid.
        JSONObject jo = new JSONObject();
        try {
            jo.put("liveRoomId", liveRoomId);
            JSONArray jr = new JSONArray();
            jr.put(uid);
            jo.put("rtcUids", jr);
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }
        studentRequest = new PostJsonRequest<>(ApiEndpoints.userInfoByRtcUidsUrl, StudentBean.class).setTag(this)
                .setJsonParams(jo).execute(new BaseDataV2Callback<StudentBean>() {
                    @Override
                    public void onCacheSuccess(StudentBean data) {
                        // The callback must be non-null; both branches call it without a check.
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(StudentBean data) {
                        // A null or unsuccessful reply is passed to onCacheSuccess, so the caller
                        // must handle a null value there.
                        if (data != null && data.isSucceed()) {
                            callback.onSuccess(data);
                        } else {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }
}
