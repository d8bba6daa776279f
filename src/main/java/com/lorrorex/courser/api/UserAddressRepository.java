/*
 * Handles the user's delivery addresses: loading the list, loading one address by id, and
 * submitting an added or changed address. Each call is independent, tags its request with this
 * instance, and relays the result to a ResultCallback2, network results to onSuccess and
 * cache-path results to onFailure. No request reference is kept.
 */
package com.lorrorex.courser.api;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressList;
import com.lorrorex.courser.bean.my.UserAddressModify;
import com.lorrorex.courser.contract6.UserAddressContract;

/**
 * 新增修改地址
 */

public class UserAddressRepository implements UserAddressContract.Model{

    @Override
    public void loadAddressList(final ResultCallback2<UserAddressList> callback) {
        // The list URL takes no arguments and is used as is.
        GetRequest<UserAddressList> request = new GetRequest<>(ApiEndpoints.addressListUrl, UserAddressList.class);
        request.setTag(this).execute(new BaseDataCallback<UserAddressList>(){
            @Override
            public void onCacheSuccess(UserAddressList x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(UserAddressList x) {
                 callback.onSuccess(x);
            }
        });
    }

    @Override
    public void modifyAddress(UserAddressModify body, final ResultCallback2<UserAddressModify> callback) {
        PostJsonRequest<UserAddressModify> request = new PostJsonRequest<>(ApiEndpoints.modifyAddressUrl, UserAddressModify.class);
        // The body is serialized with Gson and passed as the request's cache key, so two
        // submissions with equal bodies share one key.
        request.setTag(this).setCacheKey(new Gson().toJson(body)).execute(new BaseDataCallback<UserAddressModify>(){
            @Override
            public void onCacheSuccess(UserAddressModify x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(UserAddressModify x) {
                 callback.onSuccess(x);
            }
        });
    }

    @Override
    public void loadAddressDetail(long addressId, final ResultCallback2<UserAddressDetail> callback) {

        // addressId fills the template's single conversion, which must accept a long.
        GetRequest<UserAddressDetail> request = new GetRequest<>(String.format(ApiEndpoints.addressUrl,addressId), UserAddressDetail.class);
        request.setTag(this).execute(new BaseDataCallback<UserAddressDetail>(){
            @Override
            public void onCacheSuccess(UserAddressDetail x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(UserAddressDetail x) {
                callback.onSuccess(x);
            }
        });
    }
}
