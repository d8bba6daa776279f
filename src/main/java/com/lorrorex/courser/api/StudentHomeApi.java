/*
 * Loads a student home page, either the current user's or another user's, with at most one request
 * running at a time. A new load or cancelLoad cancels the previous request. Results go to the
 * caller's BaseDataV2Callback. Successful responses go to its onSuccess, while failed and cached
 * responses both go to its onCacheSuccess.
 */
package com.lorrorex.courser.api;

import android.text.TextUtils;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.StudentHomeResult;
import com.lorrorex.courser.contract6.StudentHomeContract;

import app.net.request.BaseRequest;

public class StudentHomeApi implements StudentHomeContract.StudentHomeModel {
    private BaseRequest pendingCall;

    @Override
    public void cancelLoad() {
        if (pendingCall != null) {
            pendingCall.cancel();
            // Cleared so that a second cancelLoad, or a later load, finds nothing left to cancel.
            pendingCall = null;
        }
    }

    @Override
    public void loadStudentHome(final BaseDataV2Callback<StudentHomeResult> callback, String otherUserId) {
        if (pendingCall != null) {
            // Cancelling the old request first keeps an earlier, slower answer from reaching the
            // callback after a newer load.
            pendingCall.cancel();
        }
        // A null or empty id selects the user's own home page; any other id is formatted into the
        // other-user pattern.
        String url = TextUtils.isEmpty(otherUserId) ? ApiEndpoints.homepageUrl : String.format(ApiEndpoints.otherHomepageUrl, otherUserId);
        GetRequest<StudentHomeResult> StudentHomeRequest = new GetRequest<>(
                url,
                StudentHomeResult.class);
        pendingCall = StudentHomeRequest.setTag(this).execute(new BaseDataV2Callback<StudentHomeResult>() {
            @Override
            public void onSuccess(StudentHomeResult response) {
                if (response == null || !response.isSucceed()) {
                    // A null or unsuccessful response is sent down the cache path, so the caller
                    // receives it, possibly as null, through onCacheSuccess.
                    onCacheSuccess(response);
                } else {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onCacheSuccess(StudentHomeResult response) {
                callback.onCacheSuccess(response);
            }
        });
    }
}
