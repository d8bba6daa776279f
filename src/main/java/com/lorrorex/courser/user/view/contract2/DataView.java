/*
 * A generic view that receives data of type T through onUpdate and onResult.
 */
package com.lorrorex.courser.user.view.contract2;

import com.lorrorex.base.BaseView2;

public interface DataView<T> extends BaseView2 {
    void onUpdate(T data);

    void onResult(T data);
}
