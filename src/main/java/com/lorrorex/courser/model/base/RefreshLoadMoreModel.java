package com.lorrorex.courser.model.base;

public class RefreshLoadMoreModel<T> {
}
