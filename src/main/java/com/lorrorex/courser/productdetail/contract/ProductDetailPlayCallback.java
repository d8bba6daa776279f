package com.lorrorex.courser.productdetail.contract;

import com.lorrorex.courser.bean.productdetail.ProductDetailCourseCardData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseData;

/**
 * Callbacks of the course tree of a product: its subjects, then the cards under a subject or a card.
 */
public interface ProductDetailPlayCallback {

    interface PlayListener {
        void onCourseDataLoaded(ProductDetailCourseData data);

        /** The cards under the row at position came back; level and key are those of that row. */
        void onCourseCardLoaded(ProductDetailCourseCardData data, int level, String key, int position);
    }

    /** A course list that is told when its old rows are dropped before a new load. */
    interface Listener extends PlayListener {
        void onDataCleared();
    }
}
