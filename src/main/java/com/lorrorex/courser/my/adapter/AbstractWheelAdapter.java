package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a wheel: each item is inflated from an item layout and its text is put into the text
 * view found by id (or the root itself when it is a TextView).
 */
public abstract class AbstractWheelAdapter {

    /** Told when the items changed. */
    public interface DataObserver {
        void onDataChanged();
    }

    protected final Context context;
    private final int itemResource;
    private int itemTextResource;
    private final List<DataObserver> observers = new ArrayList<>();

    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The view of item index, reusing convertView when given. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
        }
        TextView text = itemTextResource != 0 ? (TextView) view.findViewById(itemTextResource)
                : (view instanceof TextView ? (TextView) view : null);
        if (text != null) {
            text.setText(getItemText(index));
        }
        return view;
    }

    public void registerDataObserver(DataObserver observer) {
        observers.add(observer);
    }

    public void unregisterDataObserver(DataObserver observer) {
        observers.remove(observer);
    }

    /** Tells the wheels showing this adapter to rebuild their items. */
    protected void notifyDataChangedEvent() {
        for (DataObserver observer : new ArrayList<>(observers)) {
            observer.onDataChanged();
        }
    }
}
