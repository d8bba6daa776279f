/*
 * Loads pages of favourited goods from two endpoints. loadFavoriteByTags filters by a single tag,
 * and loadFavorites fetches without a filter. Both put page index and size into the URL, send a
 * GET tagged with this instance and pass the cache and network results unchanged as
 * MyFavoriteBean.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.MyFavoriteBean;
import com.lorrorex.courser.contract2.FavoriteGoodsContract.FavoriteGoodsModel;

import java.util.List;

public class FavoriteApi implements FavoriteGoodsModel {

    /**
     * Returns the first tag, or an empty string when the list is null or empty. Tags after the
     * first are ignored, so ["a","b"] yields "a".
     */
    private String firstItemOrEmpty(List<String> list) {
        String tag = "";
        if (list != null && list.size() > 0) {
            tag = list.get(0);
        }
        return tag;
    }

    @Override
    public void loadFavoriteByTags(int pageIndex, int pageSize, List<String> tags, final ResultCallback2<MyFavoriteBean> callback) {
        // The argument order must match the coursesUrl pattern: tag first, then page index, then
        // page size.
        String url = String.format(ApiEndpoints.coursesUrl, firstItemOrEmpty(tags), pageIndex, pageSize);
        new GetRequest<MyFavoriteBean>(url, MyFavoriteBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<MyFavoriteBean>() {
                    @Override
                    public void onCacheSuccess(MyFavoriteBean data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(MyFavoriteBean data) {
                        callback.onSuccess(data);
                    }
                });
    }

    @Override
    public void loadFavorites(int pageIndex, int pageSize, final ResultCallback2<MyFavoriteBean> callback) {
        // Uses the same paging values as the tagged query but without the tag, in the order page
        // index, then page size.
        String url = String.format(ApiEndpoints.collectsUrl, pageIndex, pageSize);
        new GetRequest<MyFavoriteBean>(url, MyFavoriteBean.class)
                .setTag(this)
                .execute(new BaseDataCallback<MyFavoriteBean>() {
                    @Override
                    public void onCacheSuccess(MyFavoriteBean data) {
                        callback.onCacheSuccess(data);
                    }

                    @Override
                    public void onSuccess(MyFavoriteBean data) {
                        callback.onSuccess(data);
                    }
                });

    }
}
