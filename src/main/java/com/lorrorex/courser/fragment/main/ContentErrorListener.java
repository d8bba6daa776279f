package com.lorrorex.courser.fragment.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.CourserApplication;

/**
 * A failed home content load shows offline or a general error in the home list.
 */
class ContentErrorListener implements Response.ErrorListener {

    private final HomeFragment fragment;

    ContentErrorListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.stopLoading();
        fragment.showError(NetworkUtils.isConnected(CourserApplication.getAppContext())
                ? ErrorState.Error : ErrorState.NetworkNotAvailable);
    }
}
