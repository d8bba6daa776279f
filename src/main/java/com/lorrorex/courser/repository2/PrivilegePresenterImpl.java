/*
 * Fetches the user's chat privilege data and lets a caller cancel the request. loadPrivilegeInfo
 * keeps the executed request in a field and tags it with this instance, and cancelRequest cancels
 * whatever that field holds. Cached and fresh results go to the typed callback unchanged.
 */
package com.lorrorex.courser.repository2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.chat.UserPrivilegeInfo;
import com.lorrorex.courser.chat.contract.PrivilegeContract;

public class PrivilegePresenterImpl implements PrivilegeContract.PrivilegePresenter {

    /**
     * Only the latest request is kept: a second load overwrites the field, so cancelRequest
     * reaches only the newest request.
     */
    private app.net.request.BaseRequest request;

    @Override
    public void loadPrivilegeInfo(final ResultCallback2<UserPrivilegeInfo> callback, boolean isIntercept) {
        // The boolean is appended by string concatenation, so true yields the query
        // ?use_default_skin=true.
        request = new GetRequest<>(ApiEndpoints.userChatPrivilegeUrl + "?use_default_skin=" + isIntercept, UserPrivilegeInfo.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<UserPrivilegeInfo>() {

                    @Override
                    public void onCacheSuccess(UserPrivilegeInfo data) {
                        if (callback != null) {
                            callback.onCacheSuccess(data);
                        }
                    }

                    @Override
                    public void onSuccess(UserPrivilegeInfo data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    @Override
    public void cancelRequest() {
        // Before any load the field is null and this does nothing.
        if (request != null) {
            request.cancel();
        }
    }
}
