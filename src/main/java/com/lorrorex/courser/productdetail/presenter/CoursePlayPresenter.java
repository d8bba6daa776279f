package com.lorrorex.courser.productdetail.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.mvp.impl.LoginModel;
import com.lorrorex.courser.productdetail.contract.ProductDetailCourseCallback;

/**
 * Asks whether the user may play or download a lesson of a product.
 */
public class CoursePlayPresenter {

    private final ProductDetailCourseCallback.VideoView view;
    private final LoginModel model = new LoginModel();

    public CoursePlayPresenter(ProductDetailCourseCallback.VideoView view) {
        this.view = view;
    }

    /**
     * Requests the play authority of lesson courseId in product productId from device did;
     * cardId, authType and title come back unchanged with the answer. The three values between
     * rsturd and productId are not sent.
     */
    public void checkAuth(final String courseId, String did, String rsturd, int videoType, String source, int deviceType,
                          final long productId, final String cardId, final String authType, final String title) {
        model.requestPlayAuth(productId, courseId, rsturd, did, new ResultCallback2<AuthUserData>() {
            @Override
            public void onSuccess(AuthUserData data) {
                view.onAuthResult(data, courseId, cardId, productId, authType, title);
            }

            @Override
            public void onFailure(AuthUserData data) {
                view.onAuthResult(data, courseId, cardId, productId, authType, title);
            }
        });
    }
}
