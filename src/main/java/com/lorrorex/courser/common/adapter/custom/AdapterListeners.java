package com.lorrorex.courser.common.adapter.custom;

public class AdapterListeners<T> {

    public interface OnItemClickListener<T> {
    }
}
