/*
 * Loads the product list for one shop-card category with a GET request built from the category,
 * subject, VIP flag and optional course ids. It keeps the latest request so that a new load or
 * release can cancel it. Cache answers and failed network answers are reported through
 * onProductsFailed. Good answers go to onProductsLoaded together with the category they were asked
 * for.
 */
package com.lorrorex.courser.presenter3;

import android.text.TextUtils;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.contract5.ShopCardContract;

public class ShopCardPresenterImpl implements ShopCardContract.ShopCardPresenter {

    private GetRequest request;
    private ShopCardCallback callback;

    /**
     * onProductsFailed may receive null. onProductsLoaded always receives a successful result
     * whose body is not null.
     */
    public interface ShopCardCallback {

        public void onProductsFailed(
                ShopCardProductListResult result);

        public void onProductsLoaded(long categoryId,
                                     ShopCardProductListResult result);
    }

    public ShopCardPresenterImpl(ShopCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void release() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void loadProducts(final long categoryId, long subjectId, boolean isVip, String courseIds) {
        // The field holds only the latest request, so the previous one is cancelled before it is
        // replaced.
        if (request != null) {
            request.cancel();
        }

        StringBuffer url = new StringBuffer();
        url.append(String.format(ApiEndpoints.cartAddUrl,
                categoryId, subjectId, isVip));
        // Course ids "12,15" add "&course_id_list=12,15", and null or empty input adds nothing.
        if (!TextUtils.isEmpty(courseIds)) {
            url.append("&course_id_list=" + courseIds);
        }
        request = new GetRequest<>(url.toString(),
                ShopCardProductListResult.class);
        request.setTag(this);

        request.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onCacheSuccess(ShopCardProductListResult data) {
                // Cache answers and failed network answers both end up here and are reported as a
                // failure.
                callback.onProductsFailed(data);
            }

            @Override
            public void onSuccess(ShopCardProductListResult data) {
                // A null answer, an unsuccessful one or one without rpbd is treated as a failure.
                if (data == null || !data.isSuccess() || data.rpbd == null) {
                    onCacheSuccess(data);
                } else {
                    if (callback != null) {
                        // The categoryId captured by this call is passed back so the receiver can
                        // match the products to the category it asked for.
                        callback.onProductsLoaded(categoryId, data);
                    }
                }
            }
        });
    }
}
