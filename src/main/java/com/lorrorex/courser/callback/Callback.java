package com.lorrorex.courser.callback;

/**
 * 回调
 */
public interface Callback<T> {
    /**
     * 数据返回项
     * @param data 返回数据
     */
    void onResult(T data);
}
