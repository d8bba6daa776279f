package com.lorrorex.courser.productdetail.contract;

import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.studycenter.DownloadUrlBean;

/**
 * Callbacks of the screens that play or download the lessons of a product.
 */
public interface ProductDetailCourseCallback {

    interface VideoView {
        /** The play authority of a lesson came back; the other values are those the request was made with. */
        void onAuthResult(AuthUserData data, String courseId, String cardId, long productId, String authType, String title);

        void onDownloadUrlLoaded(DownloadUrlBean data);
    }
}
