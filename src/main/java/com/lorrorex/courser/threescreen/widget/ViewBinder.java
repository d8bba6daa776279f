package com.lorrorex.courser.threescreen.widget;

import android.view.View;

/**
 * view binder 可绑定item数据到视图
 */
public interface ViewBinder<T> {
    /**
     * 方法可会基于 item 的类型去绑定数据
     *
     * @param itemView view对象
     * @param data     数据对象
     */
    void bindView(View itemView, T data);
}
