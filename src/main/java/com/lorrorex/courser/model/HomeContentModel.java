/*
 * Builds the home-content URL from the subject id and queues a request, tagged with this model,
 * whose MainContentList goes to the caller's listeners.
 */
package com.lorrorex.courser.model;

import com.android.volley.Response;
import com.lorrorex.courser.api.ApiUrls;
import com.lorrorex.courser.model.contact.MainContentList;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;

/**
 * The home content of one subject.
 */
public class HomeContentModel {

    private final int subjectId;

    public HomeContentModel(int subjectId) {
        this.subjectId = subjectId;
    }

    public void getContentData(Response.Listener<MainContentList> listener, Response.ErrorListener errorListener) {
        // Each call queues a new request; nothing is cached here.
        NetworkQueue.add(new ApiRequest<>(String.format(ApiUrls.HOME_CONTENT_URL, subjectId), MainContentList.class,
                listener, errorListener), this);
    }
}
