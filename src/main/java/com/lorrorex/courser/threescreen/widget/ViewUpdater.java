package com.lorrorex.courser.threescreen.widget;

import android.view.View;

/**
 * Same shape as ViewBinder, but the call updates the given view from the data.
 */
public interface ViewUpdater<T> {
    /**
     * 方法可会基于 item 的类型去更新视图
     *
     * @param itemView 被更新视图
     * @param data     数据对象
     */
    void updateView(View itemView, T data);
}
