/*
 * Fetches one page of a teacher's posts by POSTing a JSON body and relays the parsed PostListBean
 * to the callback. buildPostListRequest nests a paging object inside a request-body object. That
 * object sits inside an outer envelope that also carries a start time, a version number and two
 * empty strings. The request is tagged with this model instance.
 */
package com.lorrorex.courser.h0.impl;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.h0.contract.PostListContract;

import org.json.JSONException;
import org.json.JSONObject;

public class PostListModelImpl implements PostListContract.PostListModel {

    /**
     * Sent as "size" in the paging object: 20 posts per page.
     */
    private int pageSize = 20;

    @Override
    public void loadPosts(final int page, long teacherId, final ResultCallback2 callback) {
        new PostJsonRequest<>(ApiEndpoints.postListUrl, PostListBean.class)
                .setTag(this)
                .setJsonParams(buildPostListRequest(page, teacherId))
                .execute(new BaseDataCallback<PostListBean>() {
                    @Override
                    public void onFailure(PostListBean data) {
                        callback.onFailure(data);
                    }

                    @Override
                    public void onSuccess(PostListBean response) {
                        callback.onSuccess(response);
                    }
                });
    }

    // Builds the JSON body for the paged post list request of a teacher.
    private JSONObject buildPostListRequest(int page, long teacherId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Paging object; for example, page 3 becomes {"page":3,"size":20}.
            JSONObject pgable = new JSONObject();
            pgable.put("page", page);
            pgable.put("size", pageSize);
            JSONObject rqbd = new JSONObject();
            // "qplt" is sent as the string "1", while the teacher id goes in as a number.
            rqbd.put("qplt", "1");
            rqbd.put("tId", teacherId);
            rqbd.put("pgable", pgable);
            // CoffeeHelper.START_TIME is read each time a body is built, so all requests carry
            // whatever value it holds at that moment.
            jsonObject.put("tsrq", CoffeeHelper.START_TIME);
            jsonObject.put("rqbd", rqbd);
            jsonObject.put("ver", 1);
            jsonObject.put("rqed", "");
            jsonObject.put("rqds", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
