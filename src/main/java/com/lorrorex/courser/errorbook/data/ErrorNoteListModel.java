/*
 * Loads one page of notes for the given filters, and the note counts, each with a GET that is not
 * stored. Each result is forwarded without a success check. String values are URL-encoded before
 * they are formatted into the endpoint.
 */
package com.lorrorex.courser.errorbook.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCount;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.errorbook.contract.ErrorNoteListContract;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ErrorNoteListModel implements ErrorNoteListContract.ErrorNoteListModel {
    @Override
    public void loadErrorNoteList(long subjectId, int lessonCategoryId, int offsetPage,
                                  long lessonId, String subTitle, int status, final ResultCallback2<ErrorNoteListBean> callback) {

        // The format arguments go in the order subjectId, lessonCategoryId, offsetPage, lessonId,
        // encoded subTitle, status, which must match the placeholders of wrongTopicSearchUrl. For
        // example, a subTitle of "a b" becomes "a+b".
        new GetRequest<>(String.format(ApiEndpoints.wrongTopicSearchUrl,
                subjectId, lessonCategoryId, offsetPage, lessonId, encodeQueryValue(subTitle), status),
                ErrorNoteListBean.class).execute(
                new BaseDataCallback<ErrorNoteListBean>() {

                    @Override
                    public void onSuccess(ErrorNoteListBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onFailure(ErrorNoteListBean statusBean) {
                        callback.onFailure(statusBean);
                    }
                });

    }

    /**
     * A null value returns null, which String.format writes into the URL as the text "null". UTF-8
     * is a charset every JVM must support, so the catch only turns the checked exception into an
     * unchecked one.
     */
    private static String encodeQueryValue(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void loadErrorNoteCount(final String topicId, final ResultCallback2<ErrorNoteCount> callback) {

        // The string is URL-encoded into the query; the result is passed through without a
        // success check.
        new GetRequest<>(String.format(ApiEndpoints.wrongTopicCountUrl,
                encodeQueryValue(topicId)),
                ErrorNoteCount.class).execute(new BaseDataCallback<ErrorNoteCount>() {
            @Override
            public void onSuccess(ErrorNoteCount bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(ErrorNoteCount statusBean) {
                callback.onFailure(statusBean);
            }
        });
    }
}
