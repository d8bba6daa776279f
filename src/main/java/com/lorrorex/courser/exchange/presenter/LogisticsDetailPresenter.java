/*
 * Drives a logistics detail screen with two independent requests on LogisticsRepository: changing
 * the delivery address for a logistics id, and querying the logistics state of an order. Each
 * request gets its own anonymous callback, which checks the view for null before using it.
 * onDestroy only cancels the repository's requests; the view reference is kept.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.LogisticsStateData;
import com.lorrorex.courser.bean.my.UpdateLogisticsAddress;
import com.lorrorex.courser.api.LogisticsRepository;
import com.lorrorex.courser.contract6.LogisticsContract;

public class LogisticsDetailPresenter implements LogisticsContract.Presenter {
    private LogisticsContract.View2 view;
    private LogisticsRepository model;

    public LogisticsDetailPresenter(LogisticsContract.View2 view) {
        this.view = view;
        this.model = new LogisticsRepository();
    }

    @Override
    public void onDestroy() {
        // Stops outstanding repository requests so their callbacks do not reach the view after
        // teardown.
        model.cancelRequest();
    }

    @Override
    public void updateLogisticsAddress(String province, String city, String area, String address, long logisticsId) {
        // Success and failure both call showAddressUpdated with whatever payload arrived, so the
        // view has to tell the outcome from the data itself.
        model.modifyLogisticsAddress(province, city, area, address, logisticsId, new ResultCallback2<UpdateLogisticsAddress>() {
            @Override
            public void onSuccess(UpdateLogisticsAddress data) {
                if (view != null) {
                    view.showAddressUpdated(data);
                }
            }

            @Override
            public void onFailure(UpdateLogisticsAddress data) {
                if (view != null) {
                    view.showAddressUpdated(data);
                }
            }
        });
    }

    @Override
    public void queryLogisticsState(String orderId) {
        model.fetchLogisticsState(orderId, new ResultCallback2<LogisticsStateData>() {
            @Override
            public void onSuccess(LogisticsStateData data) {
                if (view != null) {
                    // The state is shown only when the response is non-null, carries data and is
                    // marked succeeded. A failed answer shows the error view (hideLoading), an
                    // empty one the no-data view (showLoading).
                    if (data == null || !data.isSucceed()) {
                        view.hideLoading();
                    } else if (data.getData() == null) {
                        view.showLoading();
                    } else {
                        // Reached only when the reply is non-null, isSucceed() is true and
                        // getData() is non-null.
                        view.showLogisticsState(data);
                    }
                }
            }

            @Override
            public void onFailure(LogisticsStateData data) {
                // A transport failure is handled like an unsuccessful reply in onSuccess:
                // hideLoading is called.
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
