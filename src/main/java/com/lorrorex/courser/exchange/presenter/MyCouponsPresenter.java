/*
 * Loads pages of coupons from MyCouponsRepository, 20 per page, through two entry points that send
 * the same request. They differ only in which view methods receive the result. exchangeCoupon
 * reports to showMoreCoupons or showEmpty, and useCoupon reports to showCoupons or showError.
 * onDestroy releases the repository when one is set.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.coupons.MyCouponsListData;
import com.lorrorex.courser.api.MyCouponsRepository;
import com.lorrorex.courser.contract6.CouponsContract;

public class MyCouponsPresenter implements CouponsContract.Presenter {
    CouponsContract.View2 view;//V曾接口
    CouponsContract.Model model;//模型层对象

    //构造函数
    public MyCouponsPresenter(CouponsContract.View2 view) {
        this.view=view;
        this.model = new MyCouponsRepository();
    }

    @Override
    public void onDestroy() {
        if(model != null){
            model.release();
        }
    }

    @Override
    public void exchangeCoupon(String type, int page) {
        // The page size is fixed at 20; type and page pass through unchanged.
        model.loadCoupons(type, page, 20, new ResultCallback2<MyCouponsListData>() {
            @Override
            public void onSuccess(MyCouponsListData data) {
                if (data == null || !data.isSucceed()) {
                    // An unsuccessful reply passes null here, while onFailure passes the failure
                    // payload, so showEmpty must accept both.
                    view.showEmpty(null);
                } else {
                    view.showMoreCoupons(data);

                }
            }

            @Override
            public void onFailure(MyCouponsListData data) {
                view.showEmpty(data);
            }
        });
    }

    @Override
    public void useCoupon(String type, final int page) {
          // Same request as exchangeCoupon; only the view methods for the result differ.
          model.loadCoupons(type, page, 20, new ResultCallback2<MyCouponsListData>() {

              @Override
              public void onSuccess(MyCouponsListData data) {
                  if (data == null || !data.isSucceed()) {
                      view.showError(null);
                  } else {
                      view.showCoupons(data);
                  }

              }

              @Override
              public void onFailure(MyCouponsListData data) {
                  // The failure payload goes to showError as received, which differs from the null
                  // passed for an unsuccessful reply.
                  view.showError(data);
              }
          });
    }
}
