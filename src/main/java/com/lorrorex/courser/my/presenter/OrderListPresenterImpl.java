package com.lorrorex.courser.my.presenter;

import com.lorrorex.courser.my.view.OrderListFragment;

public class OrderListPresenterImpl {

    public OrderListPresenterImpl(OrderListFragment arg0) {
    }

    public OrderListPresenterImpl() {
    }
}
