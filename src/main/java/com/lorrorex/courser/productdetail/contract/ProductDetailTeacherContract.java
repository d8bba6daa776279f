package com.lorrorex.courser.productdetail.contract;

import com.lorrorex.courser.bean.productdetail.ProductDetailTeacherData;

/**
 * The teacher tab of a product.
 */
public interface ProductDetailTeacherContract {

    interface TeacherContractView {
        /** The teacher, or null when the load failed. */
        void showTeacherData(ProductDetailTeacherData data);
    }
}
