/*
 * Posts one JSON record of answer id, question id and subject id to the non-purchased click
 * endpoint. The request is tagged with this model instance, and nothing from the reply reaches the
 * caller.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.PostJsonRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AnswerActionModel {

    /**
     * typedId is written under the key subjectId as a long. The post is built inside the try, so a
     * JSONException from any put prints the trace and sends nothing.
     */
    public void submitAnswerSubject(String answerId, String questionId, long typedId) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("answerId", answerId);
            jsonData.put("questionId", questionId);
            jsonData.put("subjectId", typedId);

            new PostJsonRequest<>(ApiEndpoints.noPurchasedClickUrl, BaseDataV2.class)
                    .setJsonParams(jsonData)
                    .setTag(this)
                    .execute(new BaseDataCallback<BaseDataV2>() {
                        @Override
                        public void onSuccess(BaseDataV2 data) {

                        }

                        @Override
                        public void onFailure(BaseDataV2 error) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
