package com.lorrorex.courser.model.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.eventbus.base.LoadDataType;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;

import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * A paged model: a refresh loads the first page, loadDataMore appends the next one.
 */
public abstract class RefreshLoadMoreModel<T> extends ModelBase<T> {

    /** Loads the page after the items held; it is added to result through commitAddMore. */
    public void loadDataMore() {
        ApiRequest<T> request = getLoadMoreRequest(getCurrentSize(), getParams(), new Response.Listener<T>() {
            @Override
            public void onResponse(T data) {
                onLoadDataMoreCompleted(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadDataError(LoadDataType.LoadMore);
            }
        });
        if (request != null) {
            NetworkQueue.add(request, this);
        }
    }

    protected void onLoadDataMoreCompleted(T data) {
        commitAddMore(data);
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.LoadMore, data));
    }

    /** All items the server has. */
    public abstract int getTotalCount();

    /** The items held now. */
    public abstract int getCurrentSize();

    @Override
    public boolean hasMore() {
        return getCurrentSize() < getTotalCount();
    }

    protected abstract ApiRequest<T> getLoadMoreRequest(int offset, Map<String, String> param,
                                                        Response.Listener<T> listener, Response.ErrorListener errorListener);

    /** Adds a loaded page to result. */
    protected abstract void commitAddMore(T data);
}
