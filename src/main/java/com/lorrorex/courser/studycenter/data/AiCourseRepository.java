/*
 * Fetches the AI lesson detail and posts an AI lesson learn action as JSON POST requests, both
 * built from an AICourseDetailRequestBody serialized with Gson. Every request is tagged with this
 * repository instance, so cancel() drops the in-flight calls of this object through HttpClient's
 * tag cancellation. The detail response is filtered: only a succeeded reply with non-null data
 * reaches callback.onSuccess, and anything else is routed through onCacheSuccess instead.
 */
package com.lorrorex.courser.studycenter.data;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.player.AICourseDetailRequestBody;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseSingleDetailResponse;
import com.lorrorex.courser.contract2.AICourseContract;

import lib.http.client.HttpClient;

public class AiCourseRepository implements AICourseContract.AICourseModel {
    @Override
    public void loadDetail(long goodsId,long lessonId,long classId,BaseDataV2Callback<AICourseSingleDetailResponse> callback) {
        // classId is set only for the detail request; submitFeedback never sets it on its body.
        AICourseDetailRequestBody bean = new AICourseDetailRequestBody();
        bean.goodsId = goodsId;
        bean.lessonId = lessonId;
        bean.classId = classId;
        // The Gson JSON of the ids is used as the cache key, so each distinct combination of
        // goods, lesson and class id gets its own key.
        String json = new Gson().toJson(bean);
        new PostJsonRequest<>(ApiEndpoints.aiLessonLinkUrl, AICourseSingleDetailResponse.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<AICourseSingleDetailResponse>() {

                    @Override
                    public void onCacheSuccess(AICourseSingleDetailResponse data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(AICourseSingleDetailResponse data) {
                        // A null reply, one whose isSucceed() is false, or one with null data goes
                        // to this object's own onCacheSuccess, which forwards it to the caller's
                        // onCacheSuccess, so callers must expect null there.
                        if(data != null && data.isSucceed() && data.getData() != null){
                            callback.onSuccess(data);
                        }else{
                            onCacheSuccess(data);
                        }
                    }

                });
    }

    @Override
    public void cancel() {
        // Cancels every request tagged with this instance, covering both loadDetail and
        // submitFeedback calls.
        HttpClient.getInstance().cancelTag(this);
    }

    @Override
    public void submitFeedback(long goodsId, long lessonId, String lessonType, BaseDataV2Callback<BaseDataV2<Boolean>> callback) {
        AICourseDetailRequestBody bean = new AICourseDetailRequestBody();
        bean.goodsId = goodsId;
        bean.lessonId = lessonId;
        // An empty or null lessonType falls back to "vod"; for example, passing "" sends
        // lessonType "vod".
        bean.lessonType = TextUtils.isEmpty(lessonType)?"vod":lessonType;
        String json = new Gson().toJson(bean);
        new PostJsonRequest<>(ApiEndpoints.aiLessonLearnActionUrl,BaseDataV2.class)
                .setTag(this)
                .setCacheKey(json)
                .execute(new BaseDataV2Callback<BaseDataV2>() {
                    @Override
                    public void onCacheSuccess(BaseDataV2 data) {
                    }

                    @Override
                    public void onSuccess(BaseDataV2 data) {
                    }

                });
    }
}
