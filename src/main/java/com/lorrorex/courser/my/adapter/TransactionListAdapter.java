package com.lorrorex.courser.my.adapter;

import com.lorrorex.courser.my.view.TransListActivity;

public class TransactionListAdapter {

    public TransactionListAdapter(TransListActivity arg0) {
    }

    public TransactionListAdapter() {
    }

    // TODO-GEN method notifyDataSetChanged static=False args=[] ret=None

    // TODO-GEN method replaceItems static=False args=['java.util.List<com.lorrorex.courser.bean.main.NewGoodsInformation>'] ret=None

    // TODO-GEN method addItems static=False args=['java.util.List<com.lorrorex.courser.bean.main.NewGoodsInformation>'] ret=None
}
