package com.lorrorex.courser.common.dragedit;

public class BaseListAdapter<T> {
}
