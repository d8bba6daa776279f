/*
 * Handles screen records for a lesson: looking up live info, listing marked records page by page,
 * and deleting records by id. Each method stores its request in its own field, so cancel() can
 * stop all three kinds at once. loadLiveInfo is guarded by the idle flag, which allows one lookup
 * at a time; the list and delete calls have no such guard. Success is judged per response:
 * isSucceed() with data for the list, and rpco 200 for the other two. Anything else is routed to
 * onCacheSuccess.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.screen.LiveBean;
import com.lorrorex.courser.bean.screen.ScreenDelBean;
import com.lorrorex.courser.bean.screen.ScreenListBean;
import com.lorrorex.courser.contract2.ScreenContract;

import java.util.List;

import app.net.request.BaseRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenRepository implements ScreenContract.ScreenModel {
    /**
     * True when no live-info lookup is pending; it is set false when one starts and true again
     * once either callback runs. A call made while it is false returns without requesting or
     * calling back.
     */
    boolean idle = true;
    /**
     * Each field holds only the latest request of its kind and is overwritten on the next call.
     */
    private BaseRequest deleteRequest, listRequest, liveRequest;

    @Override
    public void loadLiveInfo(String weChatToken, long roomId, String oppositeWeChatRoomId, String timeStamp, ResultCallback2<LiveBean> callback) {
        if (idle) {
            idle = false;
            // roomId is converted to a string so all four placeholders receive strings.
            String url = String.format(ApiEndpoints.wrongTopicNewBeforeUrl, weChatToken, String.valueOf(roomId), oppositeWeChatRoomId, timeStamp);
            liveRequest = new GetRequest<>(url, LiveBean.class)
                    .setTag(this)
                    .execute(new BaseDataCallback<LiveBean>() {
                        @Override
                        public void onCacheSuccess(LiveBean bean) {
                            callback.onCacheSuccess(bean);
                            idle = true;
                        }

                        @Override
                        public void onSuccess(LiveBean bean) {
                            // Only rpco 200 counts as success here; any other code, or a null
                            // bean, goes to onCacheSuccess.
                            if (bean != null && bean.rpco == 200) {
                                callback.onSuccess(bean);
                            } else {
                                callback.onCacheSuccess(bean);
                            }
                            // Reset after either outcome so the next loadLiveInfo can proceed.
                            idle = true;
                        }
                    });
        }
    }

    @Override
    public void loadScreenList(final int currentPage, long lessonId, String studentId, int pageSize, final ResultCallback2<ScreenListBean> callback) {
        String url = ApiEndpoints.markTopicLessonUrl;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lessonId", lessonId);
            // studentId is sent under the markUser key.
            jsonObject.put("markUser", studentId);
            jsonObject.put("pageIndex", currentPage);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listRequest = new PostJsonRequest<>(url, ScreenListBean.class)
                .setTag(this)
                .setJsonParams(jsonObject)
                .execute(new BaseDataCallback<ScreenListBean>() {
                    @Override
                    public void onCacheSuccess(ScreenListBean data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(ScreenListBean data) {
                        if (data != null && data.isSucceed() && data.getData() != null) {
                            // Each row is stamped with the page it came from; for example, every
                            // row of page 3 gets currentPage 3.
                            for (ScreenListBean.DataBean.ContentBean contentBean : data.getData().getCot()) {
                                contentBean.setCurrentPage(currentPage);
                            }
                            callback.onSuccess(data);
                        } else {
                            callback.onCacheSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        if (deleteRequest != null) {
            deleteRequest.cancel();
        }
        if (listRequest != null) {
            listRequest.cancel();
        }
        if (liveRequest != null) {
            liveRequest.cancel();
        }
    }

    @Override
    public void deleteScreens(List<String> paths, final ResultCallback2<ScreenDelBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The paths list is sent as the topicIds array, while action, topicId, boolRes and
            // intRes carry fixed values.
            JSONArray array = new JSONArray(paths);
            jsonObject.put("action", "");
            jsonObject.put("boolRes", true);
            jsonObject.put("intRes", 0);
            jsonObject.put("topicId", "");
            jsonObject.put("topicIds", array);
            deleteRequest = new PostJsonRequest<>(ApiEndpoints.wrongTopicDeleteUrl, ScreenDelBean.class)
                    .setTag(this)
                    .setJsonParams(jsonObject)
                    .execute(new BaseDataCallback<ScreenDelBean>() {
                        @Override
                        public void onCacheSuccess(ScreenDelBean data) {
                            callback.onCacheSuccess(data);
                        }

                        @Override
                        public void onSuccess(ScreenDelBean data) {
                            // Success also needs a non-null rpbd; otherwise the reply goes to
                            // onCacheSuccess.
                            if (data != null && data.rpco == 200 && data.getRpbd() != null) {
                                callback.onSuccess(data);
                            } else {
                                callback.onCacheSuccess(data);
                            }
                        }
                    });
        } catch (JSONException e) {
            // If the JSON cannot be built, deleteRequest keeps its old value and no callback is
            // made.
            e.printStackTrace();
        }
    }
}
