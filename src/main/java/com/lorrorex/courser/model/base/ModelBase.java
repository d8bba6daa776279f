package com.lorrorex.courser.model.base;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.eventbus.base.LoadDataType;
import com.lorrorex.courser.network.ApiRequest;
import com.lorrorex.courser.network.NetworkQueue;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * A model of the older screens: loads its data over volley and keeps it in result. Every load ends
 * with a LoadDataCompletedEvent or a LoadDataErrorEvent under the model's event key, which tells
 * the screen that started it.
 */
public abstract class ModelBase<T> {

    /** The data loaded so far, or null. */
    protected T result;
    protected String eventKey;
    protected ApiRequest<T> loadDataRefreshRequest;

    public T getResult() {
        return result;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    /** Loads the data again from the start; the reply replaces result. */
    public void loadDataRefresh() {
        ApiRequest<T> request = getRefreshRequest(getParams(), new Response.Listener<T>() {
            @Override
            public void onResponse(T data) {
                onLoadDataRefreshCompleted(data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoadDataError(LoadDataType.Refresh);
            }
        });
        if (request != null) {
            NetworkQueue.add(request, this);
        }
    }

    /** Reads the data kept on the device into result. */
    public void loadDataFromCache() {
        loadDataFromDB();
    }

    /** Stops the requests of this model that are still running. */
    public void cancel() {
        NetworkQueue.cancel(this);
    }

    /** Query params of every request; none by default. */
    protected Map<String, String> getParams() {
        return new HashMap<>();
    }

    protected void onLoadDataRefreshCompleted(T data) {
        result = data;
        EventBus.getDefault().post(LoadDataCompletedEvent.build(eventKey, LoadDataType.Refresh, data));
    }

    protected void onLoadDataError(LoadDataType type) {
        EventBus.getDefault().post(LoadDataErrorEvent.build(eventKey, type));
    }

    public boolean hasMore() {
        return false;
    }

    public abstract boolean isEmpty();

    public abstract void clear();

    protected abstract void loadDataFromDB();

    protected abstract ApiRequest<T> getRefreshRequest(Map<String, String> param, Response.Listener<T> listener,
                                                       Response.ErrorListener errorListener);
}
