/*
 * Sits between the page view and a PagePresenterImpl, passing itself as the callback for loadPage
 * and loadItem. It forwards loaded bottles and details to the view. The two error callbacks
 * differ: showError4 shows loading, while showError does nothing.
 */
package com.lorrorex.courser.goldenbean.presenter;

import com.lorrorex.courser.goldenbean.contract.GoldenPageContract;
import com.lorrorex.courser.bottle.Bottle;
import com.lorrorex.courser.bottle.BottleDetail;
import com.lorrorex.courser.goldenbean.impl.PagePresenterImpl;
import com.lorrorex.courser.goldenbean.view.widget.BallItem;

public class GoldenBeanWidgetPresenterImpl implements GoldenPageContract.PageListView, GoldenPageContract.PageCallback, GoldenPageContract.ItemCallback {

    private GoldenPageContract.PagePresenter model;
    private GoldenPageContract.PageView view;

    public GoldenBeanWidgetPresenterImpl(GoldenPageContract.PageView view){
        this.view = view;
        this.model = new PagePresenterImpl();
    }

    @Override
    public void openItem(BallItem item) {
        model.loadItem(item, this);
    }


    @Override
    public void refreshView() {
        // The view is set to its empty state before the page load starts.
        view.showEmpty();
        model.loadPage(this);
    }

    @Override
    public void showError4(String error) {
        view.showLoading();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showItem(Bottle bottle) {
        view.showBottle(bottle);
    }

    @Override
    public void onSuccess(BottleDetail details) {
        view.showDetail(details);
    }

    @Override
    public void release() {
    }

}
