/*
 * Requests the syllabus for an id and a list, and passes each successful reply, together with the
 * requested id, to the view. Failures are ignored. destroy tears down the model but keeps the
 * view.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.product.ProductDetailSyllabusListData;
import com.lorrorex.courser.contract9.SyllabusContract;
import com.lorrorex.courser.mvp.impl.SyllabusModel;

import java.util.List;

public class ProductSyllabusPresenter implements SyllabusContract.SyllabusSelectionView {
    /**
     * 数据请求层
     */
    private SyllabusContract.SyllabusPresenter model;
    /**
     * 展示数据层
     */
    private SyllabusContract.SyllabusView2 view;

    public ProductSyllabusPresenter(SyllabusContract.SyllabusView2 view) {
        this.view = view;
        model = new SyllabusModel();
    }

    @Override
    public void destroy() {
        if (model != null) {
            model.destory();
        }
    }

    @Override
    public void updateSyllabusSelection(long id, List list) {
        // The raw list is passed on unchanged. id is captured so the reply reaches the view paired
        // with the id it was requested for.
        model.requestSyllabus(id, list, new ResultCallback2<ProductDetailSyllabusListData>() {
            @Override
            public void onSuccess(ProductDetailSyllabusListData data) {
                // view is not null-checked here, and this class never clears it, so a reply that
                // arrives after destroy still reaches the view.
                view.showSyllabus(data, id);
            }

            @Override
            public void onFailure(ProductDetailSyllabusListData productDetailSyllabusListData) {

            }
        });
    }


}
