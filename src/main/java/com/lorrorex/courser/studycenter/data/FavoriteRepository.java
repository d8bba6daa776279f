/*
 * Loads one page of favorites by formatting the page index and size into historyUrl and issuing a
 * GET tagged with this instance. Cached and network results both reach the caller unfiltered, null
 * included, and the callback must be non-null.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.MyFavoriteBean;
import com.lorrorex.courser.contract2.RecordListContract;

public class FavoriteRepository implements RecordListContract.RecordListModel {
    @Override
    public void loadFavorites(int pageIndex, int pageSize, final ResultCallback2<MyFavoriteBean> callback) {
        // The placeholders take pageIndex then pageSize, so page 2 of size 20 formats with (2,
        // 20).
        String url = String.format(ApiEndpoints.historyUrl, pageIndex, pageSize);
        new GetRequest<>(url, MyFavoriteBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<MyFavoriteBean>() {
                    @Override
                    public void onCacheSuccess(MyFavoriteBean bean) {
                        callback.onCacheSuccess(bean);
                    }

                    @Override
                    public void onSuccess(MyFavoriteBean bean) {
                        callback.onSuccess(bean);
                    }
                });
    }
}
