/*
 * Fetches the user's authority data from a fixed endpoint and keeps at most one request in the
 * field: a new load cancels the previous request, and cancel stops it and forgets it. Cached and
 * network results are relayed unchanged, so the callback must be non-null.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.user.CommunityUserAuthorityResult;
import app.net.request.BaseRequest;

/**
 * 获取用户权限
 */

public class UserAuthorityApi {
    private BaseRequest request;

    public UserAuthorityApi() {
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     * Any earlier request is cancelled before the new one is stored, so the field always refers to
     * the newest call.
     */
    public void loadUserAuthority(final ResultCallback2<CommunityUserAuthorityResult> callback) {
        if (request != null) {
            request.cancel();
            request = null;
        }
        request = new GetRequest<>(ApiEndpoints.subjectAuthUrl, CommunityUserAuthorityResult.class).setTag(this)
                .execute(new BaseDataCallback<CommunityUserAuthorityResult>() {
            @Override
            public void onCacheSuccess(CommunityUserAuthorityResult result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(CommunityUserAuthorityResult result) {
                callback.onSuccess(result);
            }
        });
    }
}
