/*
 * Runs a paged full-text search with the "topic" type. Its own page counter starts at 2, advances
 * after each URL is built and steps back when a request fails, so the next call retries that page.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.community.contract.KnowledgeSearchContract;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TopicSearchRepository implements KnowledgeSearchContract.KnowledgeSearchPresenter {
    private int pageNumber =  2;
    private int pageSize = 15;

    @Override
    public void searchFullText(String keyword, String timeOrder, final BaseDataCallback<FullTextSearchBean> callback) {
        String encodedKeyword;
        try {
            // URLEncoder applies form encoding, so a space becomes "+" rather than the "%20" that
            // Uri.encode produces in the other search repositories.
            encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached in practice;
            // the checked exception is rethrown unchecked.
            throw new RuntimeException(e);
        }
        String url = String.format(ApiEndpoints.fullTextSearchUrl, encodedKeyword, pageNumber, pageSize, timeOrder, "topic");
        pageNumber++;
        new GetRequest<FullTextSearchBean>(url, FullTextSearchBean.class).setTag(this).execute(new BaseDataCallback<FullTextSearchBean>() {
            @Override
            public void onError(FullTextSearchBean searchBean) {
                callback.onError(searchBean);
                // Restores the page after the caller has been told of the failure, so the next
                // call asks for the same page.
                pageNumber--;
            }

            @Override
            public void onSuccess(FullTextSearchBean result) {
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
