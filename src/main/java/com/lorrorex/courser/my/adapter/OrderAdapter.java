package com.lorrorex.courser.my.adapter;

import android.content.Context;

import com.lorrorex.courser.bean.my.OrderItem;

import java.util.List;

/**
 * The order list of the "my orders" pages: an {@link OrderListAdapter} filled page by page.
 */
public class OrderAdapter extends OrderListAdapter {

    public OrderAdapter(Context context) {
        super(context);
    }

    /** Replaces the rows (a null list keeps them). */
    public void setData(List<OrderItem> items) {
        setOrders(items);
    }

    /** Appends a page. */
    public void addData(List<OrderItem> items) {
        addOrders(items);
    }

    /** The rows shown, the adapter's own list (the countdown updates items in place). */
    public List<OrderItem> getData() {
        return getOrders();
    }
}
