/*
 * Hands each successful collected-posts reply straight to the home fragment, which applies it; the
 * listener keeps no state of its own.
 */
package com.lorrorex.courser.fragment.main;

import com.android.volley.Response;
import com.lorrorex.courser.model.contact.CollectPostStateListData;

/**
 * Applies the collected posts of the signed-in user.
 */
class CollectionStateSuccessListener implements Response.Listener<CollectPostStateListData> {

    private final HomeFragment fragment;

    CollectionStateSuccessListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CollectPostStateListData response) {
        fragment.applyCollectionState(response);
    }
}
