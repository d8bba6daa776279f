package com.lorrorex.courser.my.adapter;

import com.lorrorex.courser.bean.my.OrderItem;
import java.util.List;

public class OrderAdapter {
    private List<OrderItem> data;

    public List<OrderItem> getData() {
        return data;
    }

    public void setData(List<OrderItem> data) {
        this.data = data;
    }

    // TODO-GEN method notifyDataSetChanged static=False args=[] ret=None

    // TODO-GEN method addData static=False args=['java.util.List<com.lorrorex.courser.bean.main.NewGoodsInformation>'] ret=None
}
