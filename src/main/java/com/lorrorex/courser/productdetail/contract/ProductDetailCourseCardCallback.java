/*
 * Declares the callbacks a product's course card screen receives: the loaded product detail, the
 * collect result, browse data, and a click on caching the course.
 */
package com.lorrorex.courser.productdetail.contract;

import com.lorrorex.courser.bean.productdetail.ProductDetailCollectGoodData;
import com.lorrorex.courser.bean.productdetail.ProductDetailData;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;

/**
 * Callbacks of the course card screen of a product.
 */
public interface ProductDetailCourseCardCallback {

    interface CourseListener {
        void onProductDetailLoaded(ProductDetailData data);

        void onCollectGoodLoaded(ProductDetailCollectGoodData data);

        void onBrowseDataLoaded(BrowseDataBean bean);

        void onCacheCourseClicked();
    }
}
