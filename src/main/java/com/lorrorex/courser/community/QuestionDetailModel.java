/*
 * Loads one question's detail together with its answer data from a single GET, whose endpoint is
 * formatted with the question id. The resulting bean is relayed to an optional ResultCallback2
 * without any null or isSuccess check, and a null callback simply drops it. No tag is set and no
 * request handle is kept.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.QuestionAndAnswerData;
import com.lorrorex.courser.community.contract.QuestionAnswerContract;

public class QuestionDetailModel implements QuestionAnswerContract.QuestionAnswerModel {

    @Override
    public void loadQuestion(String questionId, final ResultCallback2<QuestionAndAnswerData> callback) {
        String url = String.format(ApiEndpoints.answerDataDetailUrl, questionId);
        new GetRequest<>(url, QuestionAndAnswerData.class)
                .execute(new BaseDataCallback<QuestionAndAnswerData>() {
                    @Override
                    public void onFailure(QuestionAndAnswerData error) {
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    }

                    @Override
                    public void onSuccess(QuestionAndAnswerData data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }
}
