package com.lorrorex.courser.my.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.api.MyCouponsRepository;
import com.lorrorex.courser.bean.my.coupons.MyCouponsListData;
import com.lorrorex.courser.contract6.CouponsContract;
import com.lorrorex.courser.my.contract.MyCouponsContract;

/**
 * Loads a coupon list page by page (20 a page) through MyCouponsRepository and hands each page to
 * the view; a reply that is missing or not successful counts as an error.
 */
public class MyCouponsPresenterImpl implements MyCouponsContract.MyCouponsPresenter {

    private static final int PAGE_SIZE = 20;

    private MyCouponsContract.MyCouponsView view;
    private final CouponsContract.Model model;

    public MyCouponsPresenterImpl(MyCouponsContract.MyCouponsView view) {
        this.view = view;
        this.model = new MyCouponsRepository();
    }

    @Override
    public void requestCoupons(String type, int pageIndex) {
        loadCoupons(type, pageIndex, false);
    }

    @Override
    public void requestMoreCoupons(String type, int pageIndex) {
        loadCoupons(type, pageIndex, true);
    }

    /** Loads a page; more tells a further page (onMoreCoupons*) from the first (onCoupons*). */
    private void loadCoupons(String type, int pageIndex, final boolean more) {
        model.loadCoupons(type, pageIndex, PAGE_SIZE, new ResultCallback2<MyCouponsListData>() {
            @Override
            public void onSuccess(MyCouponsListData data) {
                if (view == null) {
                    return;
                }
                if (data == null || !data.isSucceed()) {
                    showError(data, more);
                } else if (more) {
                    view.onMoreCouponsLoaded(data);
                } else {
                    view.onCouponsLoaded(data);
                }
            }

            @Override
            public void onFailure(MyCouponsListData data) {
                if (view != null) {
                    showError(data, more);
                }
            }
        });
    }

    private void showError(MyCouponsListData data, boolean more) {
        if (more) {
            view.onMoreCouponsError(data);
        } else {
            view.onCouponsError(data);
        }
    }

    @Override
    public void onDestroy() {
        model.release();
        view = null;
    }
}
