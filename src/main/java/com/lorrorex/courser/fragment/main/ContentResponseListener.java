package com.lorrorex.courser.fragment.main;

import com.android.volley.Response;
import com.lorrorex.courser.model.contact.MainContentList;

/**
 * Puts the home content the server sent into the home list.
 */
class ContentResponseListener implements Response.Listener<MainContentList> {

    private final HomeFragment fragment;

    ContentResponseListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(MainContentList response) {
        fragment.stopLoading();
        fragment.applyContentList(response);
    }
}
