/*
 * Fetches the error book entry info with one GET and forwards both outcomes unchanged. The request
 * is neither stored nor tagged, so nothing here can cancel it, and no isSuccess() check is made.
 */
package com.lorrorex.courser.errorbook.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.errorbook.ErrorNoteEnterBean;
import com.lorrorex.courser.errorbook.contract.ErrorNoteEnterContract;

/**
 * 错题笔记入口Model类
 */
public class ErrorNoteEnterModel implements ErrorNoteEnterContract.EnterModel {

    @Override
    public void loadEnterInfo(final ResultCallback2<ErrorNoteEnterBean> callback) {

        new GetRequest<>(ApiEndpoints.wrongTopicSubjectsUrl, ErrorNoteEnterBean.class).execute(new BaseDataCallback<ErrorNoteEnterBean>() {

            @Override
            public void onSuccess(ErrorNoteEnterBean bean) {
                // The bean may be null or report failure; the callback has to check.
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(ErrorNoteEnterBean statusBean) {
                callback.onFailure(statusBean);
            }
        });
    }
}
