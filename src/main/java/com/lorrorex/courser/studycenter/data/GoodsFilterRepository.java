/*
 * Loads a page of study-center goods, filtered by classification, lesson type and subject, through
 * a JSON POST. The latest request is kept in a field so cancel() can stop it. A new loadGoods
 * overwrites that field without cancelling the earlier request, so only the newest one stays
 * reachable from cancel(). Results are forwarded to the callback unchanged.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.studycenter.StudyCenterGoodsFilterBean;
import com.lorrorex.courser.contract2.GoodsFilterContract;

import app.net.request.BaseRequest;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsFilterRepository implements GoodsFilterContract.GoodsFilterModel {
    private BaseRequest request;

    @Override
    public void loadGoods(String classify, String liveType, String subjectCode, int pageIndex, int pageSize, final ResultCallback2 callback) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The three filter strings go in as given; with Android's org.json, a null value
            // removes the key instead of sending null.
            jsonObject.put("goodsClassifyType", classify);
            jsonObject.put("goodsLessonType", liveType);
            jsonObject.put("goodsSubject", subjectCode);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            request = new PostJsonRequest<>(ApiEndpoints.goodsListV3Url, StudyCenterGoodsFilterBean.class)
                    .setTag(GoodsFilterRepository.this)
                    .setJsonParams(jsonObject)
                    .execute(new BaseDataCallback<StudyCenterGoodsFilterBean>() {
                        @Override
                        public void onCacheSuccess(StudyCenterGoodsFilterBean bean) {
                            callback.onCacheSuccess(bean);
                        }

                        @Override
                        public void onSuccess(StudyCenterGoodsFilterBean bean) {
                            callback.onSuccess(bean);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
