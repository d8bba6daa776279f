/*
 * Runs a paged full-text search limited to the "question" type, percent-encoding the keywords with
 * Uri.encode and keeping the page counter in the repository.
 */
package com.lorrorex.courser.community;

import android.net.Uri;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.community.contract.SearchContract;

public class QuestionSearchRepository implements SearchContract.SearchModel{

    /**
     * Starts at 2, so the first search asks for page 2 and each call moves one page on; nothing in
     * this class resets it.
     */
    private int pageNumber =  2;
    private int pageSize = 15;

    /**
     * 搜索问题
     *
     * @param keywords
     * @param timeOrder 时间排序参数
     * @param callback
     */
    @Override
    public void searchKeywords(String keywords, String timeOrder, final BaseDataCallback<FullTextSearchBean> callback) {
        String url = String.format(ApiEndpoints.fullTextSearchUrl, Uri.encode(keywords), pageNumber, pageSize, timeOrder, "question");
        // Incremented after the URL is built, so this request uses the current page and the next
        // call uses the one after it.
        pageNumber++;
        new GetRequest<FullTextSearchBean>(url, FullTextSearchBean.class).setTag(this).execute(new BaseDataCallback<FullTextSearchBean>() {
            @Override
            public void onError(FullTextSearchBean searcbBean) {
                callback.onError(searcbBean);
                // Undoes the increment after a failed or unsuccessful response; for example, if
                // page 3 fails, the next call asks for page 3 again.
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
