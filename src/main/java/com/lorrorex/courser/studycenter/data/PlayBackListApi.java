/*
 * Posts a paged playback-lesson query as JSON and lets the caller's BaseDataV2Callback receive the
 * response directly. cancel drops every request tagged by this instance.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.studycenter.PlayBackListBean;
import com.lorrorex.courser.contract2.PlayBackListContract.PlayBackListModel;
import lib.http.client.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayBackListApi implements PlayBackListModel {
    @Override
    public void loadPlayBackList(long pageNo, long pageSize, String subject, final BaseDataV2Callback<PlayBackListBean> callback) {

        JSONObject jo = new JSONObject();
        try {
            jo.put("pageNumber", pageNo);
            jo.put("pageSize", pageSize);
            jo.put("subjectCode",subject);
        } catch (JSONException e) {
            // A failed put is only logged. The request is still sent with whichever fields were
            // added before the failure.
            e.printStackTrace();
        }

        // The caller's callback is passed through unwrapped, so any success checks are left to it.
        new PostJsonRequest<PlayBackListBean>(ApiEndpoints.playBackLessonListUrl, PlayBackListBean.class)
                .setTag(this).setJsonParams(jo).execute(callback);
    }

    @Override
    public void cancel() {
        // cancels every request tagged with this model
        HttpClient.getInstance().cancelTag(this);
    }
}
