/*
 * Creates a continuation order for a course through CourseContinueRepository and reports to the
 * view either the order data or an error message. requestContinueOrder narrows both type arguments
 * to int before calling the repository. A reply that is null, has no data or is not marked
 * succeeded goes down the error path. destroy releases the repository but leaves the view set.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;
import com.lorrorex.courser.contract9.ContinueOrderContract;
import com.lorrorex.courser.contract6.CourseContinueContract;
import com.lorrorex.courser.api.CourseContinueRepository;

public class ContinueOrderPresenter implements ContinueOrderContract.ContinueOrderPresenter {


    private ContinueOrderContract.ContinueOrderView view;
    private final CourseContinueContract.Model model;

    public ContinueOrderPresenter(ContinueOrderContract.ContinueOrderView view) {
        this.view = view;
        this.model = new CourseContinueRepository();
    }

    @Override
    public void destroy() {
        if (model != null) {
            model.release();
        }
    }

    @Override
    public void requestContinueOrder(long courseId, long sourceType, long traverseType) {
        // The (int) casts keep only the low 32 bits of each long, so both values are expected to
        // fit the int range. For example, 3L is passed as 3.
        model.createContinueOrder(courseId, (int) sourceType, (int) traverseType, new BaseDataV2Callback<CourseContinueOrderBean>() {
            @Override
            public void onSuccess(CourseContinueOrderBean courseContinueOrderBean) {
                // The checks run in this order so that getData and isSucceed are never called on a
                // null bean. Any failed check reuses onFailure with the same bean, so the view
                // gets that bean's error message.
                if (courseContinueOrderBean == null || courseContinueOrderBean.getData() == null || !courseContinueOrderBean.isSucceed()) {
                    onFailure(courseContinueOrderBean);
                } else {
                    CourseContinueOrderBean.DataBean newOrderDataBean = courseContinueOrderBean.getData();
                    if (view != null) {
                        view.showContinueOrder(newOrderDataBean);
                    }
                }
            }

            @Override
            public void onFailure(CourseContinueOrderBean courseContinueOrderBean) {
                // A null failure payload is reported with no message. This branch calls view with no
                // null check, so view must be set.
                if (courseContinueOrderBean != null) {
                    view.showContinueOrderError(courseContinueOrderBean.getErrorMessage());
                } else {
                    view.showContinueOrderError(null);
                }
            }
        });
    }
}
