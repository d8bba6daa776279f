/*
 * Implements the cart model as a set of GET requests plus one JSON POST for settling. Each request
 * is built from an ApiEndpoints template and tagged with this model instance. Every method wraps
 * the caller's callback in a BaseDataCallback and forwards the reply. Only loadCartProducts and
 * settleCart inspect the reply, turning a null or unsuccessful result into a failure. The other
 * methods pass whatever arrives to onSuccess, so their callers must check for null and isSuccess
 * themselves.
 */
package com.lorrorex.courser.shopcard.model;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.shopcard.SettleBean;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.shopcard.contract.ShopCardContract;

import java.util.List;

public class ShopCardModelImpl implements ShopCardContract.ShopCardModel {

    @Override
    public void loadProductById(long productId, final ResultCallback2<ShopCardProductListResult> callback) {
        // Fills cartUnSelectUrl with the product id.
        String reqUrl = String.format(ApiEndpoints.cartUnSelectUrl, productId);
        GetRequest<ShopCardProductListResult> getRequest = new GetRequest<>(reqUrl,ShopCardProductListResult.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onFailure(ShopCardProductListResult info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(ShopCardProductListResult info) {
                // Passed through as received, even when the reply is null or reports failure.
                callback.onSuccess(info);
            }
        });
    }

    @Override
    public void loadProductList(final ResultCallback2<ShopCardProductListResult> callback) {
        // Uses cartUnSelectAllUrl as is, with no placeholders filled.
        GetRequest<ShopCardProductListResult> getRequest = new GetRequest<>(ApiEndpoints.cartUnSelectAllUrl, ShopCardProductListResult.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onFailure(ShopCardProductListResult info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(ShopCardProductListResult info) {
                callback.onSuccess(info);
            }
        });
    }

    @Override
    public void loadRecommendList(final ResultCallback2<ShopCardProductListResult> callback) {
        // Uses cartSelectAllUrl directly. Like loadProductList, it adds no parameters and does not
        // check the reply.
        GetRequest<ShopCardProductListResult> getRequest = new GetRequest<>(ApiEndpoints.cartSelectAllUrl, ShopCardProductListResult.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onFailure(ShopCardProductListResult info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(ShopCardProductListResult info) {
                callback.onSuccess(info);
            }
        });
    }


    @Override
    public void checkCartStatus(final ResultCallback2<CommonBooleanIntegerBean> callback) {
        // Fetches the cart status as a CommonBooleanIntegerBean; the reply is forwarded unchecked.
        GetRequest<CommonBooleanIntegerBean> getRequest = new GetRequest<>(ApiEndpoints.cartProductCountUrl, CommonBooleanIntegerBean.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<CommonBooleanIntegerBean>() {
            @Override
            public void onFailure(CommonBooleanIntegerBean info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(CommonBooleanIntegerBean info) {
                callback.onSuccess(info);
            }
        });
    }

    @Override
    public void loadCartProducts(final ResultCallback2<ShopCardProductListResult> callback) {
        GetRequest<ShopCardProductListResult> getRequest = new GetRequest<>(ApiEndpoints.cartListUrl, ShopCardProductListResult.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onFailure(ShopCardProductListResult info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(ShopCardProductListResult info) {
                // Null or unsuccessful replies are redirected to this wrapper's onFailure, so the
                // caller's onSuccess sees only a successful list, while its onFailure may receive
                // null.
                if (info == null || !info.isSuccess()) {
                    onFailure(info);
                } else {
                    callback.onSuccess(info);
                }
            }
        });
    }

    @Override
    public void settleCart(BaseDataCallback<SettleBean> callback) {
        // The only POST in this model; no parameters are added before it is sent.
        PostJsonRequest<SettleBean> getRequest = new PostJsonRequest<>(ApiEndpoints.cartSettleUrl,SettleBean.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<SettleBean>() {
           @Override
           public void onFailure(SettleBean info) {
               callback.onFailure(info);
           }

           @Override
           public void onSuccess(SettleBean info) {
               // Same success check as loadCartProducts, so callers get either a successful
               // SettleBean or a failure value that may be null.
               if (info == null || !info.isSuccess()) {
                   onFailure(info);
               } else {
                   callback.onSuccess(info);
               }
           }
       });
    }


    @Override
    public void loadProductInfo(long productId, final ResultCallback2<ShopCardProductListResult> callback) {
        // Fills cartSelectUrl with the product id; the reply is forwarded unchecked.
        String reqUrl = String.format(ApiEndpoints.cartSelectUrl, productId);
        GetRequest<ShopCardProductListResult> getRequest = new GetRequest<>(reqUrl,ShopCardProductListResult.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onFailure(ShopCardProductListResult info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(ShopCardProductListResult info) {
                callback.onSuccess(info);
            }
        });
    }

    @Override
    public void loadProductsByIds(List<Long> ids, final ResultCallback2<ShopCardProductListResult> callback) {
        // Builds a comma-separated id list: [3, 7, 9] gives "3,7,9" and [5] gives "5". An empty
        // list gives an empty string, which is still formatted into the URL and sent.
        StringBuffer buffer = new StringBuffer();
        for(int i = 0; i < ids.size();i++){
            if(ids.size() > 1){
                if(i != ids.size() -1){
                    // Long plus "," is string concatenation, so this appends, for example, "3,";
                    // the last id is appended without a separator.
                    buffer.append(String.valueOf(ids.get(i)+","));
                }else{
                    buffer.append(ids.get(i));
                }
            }else{
                buffer.append(ids.get(i));
            }
        }
        // cartRemoveUrl receives the joined ids; the reply is forwarded unchecked.
        String reqUrl = String.format(ApiEndpoints.cartRemoveUrl, buffer.toString().trim());
        GetRequest<ShopCardProductListResult> getRequest = new GetRequest<>(reqUrl,ShopCardProductListResult.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onFailure(ShopCardProductListResult info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(ShopCardProductListResult info) {
                callback.onSuccess(info);
            }
        });

    }

    @Override
    public void updateProductCount(long productId, long newCount, final ResultCallback2<ShopCardProductListResult> callback) {
        // The template is filled with the product id first and the new count second.
        String requestUrl = String.format(ApiEndpoints.cartUpdateActivityUrl, productId,newCount);
        GetRequest<ShopCardProductListResult> getRequest = new GetRequest<>(requestUrl,ShopCardProductListResult.class);
        getRequest.setTag(this);
        getRequest.execute(new BaseDataCallback<ShopCardProductListResult>() {
            @Override
            public void onFailure(ShopCardProductListResult info) {
                callback.onFailure(info);
            }

            @Override
            public void onSuccess(ShopCardProductListResult info) {
                // Forwarded unchecked, like most calls in this class.
                callback.onSuccess(info);
            }
        });
    }

}
