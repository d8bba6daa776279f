/*
 * Fetches one teacher's homepage data for the product detail teacher tab and hands it to the view.
 * A GET to the teacher homepage endpoint feeds a callback whose cache, network and failure paths
 * each end in showTeacherData.
 */
package com.lorrorex.courser.productdetail.presenter;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.productdetail.ProductDetailTeacherData;
import com.lorrorex.courser.productdetail.contract.ProductDetailTeacherContract;

/**
 * Loads the teacher of the teacher tab from the teacher's homepage.
 */
public class ProductDetailTeacherPresenter {

    private final ProductDetailTeacherContract.TeacherContractView view;

    public ProductDetailTeacherPresenter(ProductDetailTeacherContract.TeacherContractView view) {
        this.view = view;
    }

    public void loadTeacherData(int teacherId) {
        // The teacher id is formatted into the endpoint template, so an id of 42 fills its
        // placeholder with 42.
        new GetRequest<>(String.format(ApiEndpoints.teacherHomepageUrl, teacherId), ProductDetailTeacherData.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductDetailTeacherData>() {
                    @Override
                    public void onCacheSuccess(ProductDetailTeacherData data) {
                        // Cached data and a later network reply each reach the view, so one load
                        // can show the teacher twice.
                        view.showTeacherData(data);
                    }

                    @Override
                    public void onSuccess(ProductDetailTeacherData data) {
                        view.showTeacherData(data);
                    }

                    @Override
                    public void onFailure(ProductDetailTeacherData data) {
                        // Failure passes null instead of the failed bean, so showTeacherData has
                        // to treat null as the no-data state.
                        view.showTeacherData(null);
                    }
                });
    }
}
