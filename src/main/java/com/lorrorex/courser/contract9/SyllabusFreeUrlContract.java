/*
 * Requests the free URL data for one class hour of a product attribute and hands the
 * SyllabusFreeUrlBean to a ResultCallback2. disposeFreeUrlRequest is declared to drop that pending
 * request.
 */
package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.SyllabusFreeUrlBean;

public interface SyllabusFreeUrlContract {

    /**
     * 这个是具体的请求对应的数据
     */
    interface SyllabusFreeUrlPresenter extends BaseModel {
        /**
         * 获取对应的Url
         * @param productId
         * @param productAttrId
         * @param classHourId
         * @param callback
         */
        void requestFreeUrl(long productId, long productAttrId, long classHourId, ResultCallback2<SyllabusFreeUrlBean> callback);

        /**
         * 取消对应的View
         */
        void disposeFreeUrlRequest();
    }

}
