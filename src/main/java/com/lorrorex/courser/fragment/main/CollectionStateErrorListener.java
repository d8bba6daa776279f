package com.lorrorex.courser.fragment.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed load of the collected posts keeps the collection state of the last load.
 */
class CollectionStateErrorListener implements Response.ErrorListener {

    CollectionStateErrorListener(HomeFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
