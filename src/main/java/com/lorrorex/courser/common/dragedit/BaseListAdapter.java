package com.lorrorex.courser.common.dragedit;

import android.content.Context;
import android.widget.BaseAdapter;

/**
 * A list adapter holding a context and one data object (usually a list) that subclasses show.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected T data;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /** Replaces the data and redraws the list. */
    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
