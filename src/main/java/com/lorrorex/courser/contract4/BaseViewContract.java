/*
 * Gives a view type that adds nothing to BaseView2.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseView2;

/**
 * 通用视图接口占位符，不声明额外方法。
 */
public interface BaseViewContract {
    interface PlaceholderView extends BaseView2 {
    }
}
