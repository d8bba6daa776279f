/*
 * Fetches the credit summary with one GET and routes the result to a CreditView. A null or
 * unsucceeded response shows the error state, a succeeded response without data shows empty, and
 * otherwise content is shown and then filled with the credit data. The view reference is the
 * shared state: onDestroy clears it and cancels the pending request, and each callback checks it
 * for null before use.
 */
package com.lorrorex.courser.credit.presenter;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.credit.CreditResponse;
import com.lorrorex.courser.credit.contract.CreditContract;

import app.net.request.BaseRequest;

public class CreditPresenterImpl implements CreditContract.CreditPresenter {
    /**
     * Kept so that onDestroy can cancel the call that loadCredit started.
     */
    private BaseRequest<CreditResponse> request;
    private CreditContract.CreditView view;

    public CreditPresenterImpl(CreditContract.CreditView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Cleared first, so that any callback arriving after destroy finds null and does nothing.
        view = null;
        if (request != null) {
            request.cancel();
            request=null;
        }
    }

    @Override
    public void loadCredit() {
        view.hideLoading();
        (request = new GetRequest<>(ApiEndpoints.creditSummaryUrl, CreditResponse.class))
                .setTag(this)
                .execute(new BaseDataV2Callback<CreditResponse>() {
                    @Override
                    public void onCacheSuccess(CreditResponse response) {
                        if (view != null) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onSuccess(CreditResponse response) {
                        // Returns silently once onDestroy has run.
                        if (view==null){
                            return;
                        }
                        if (response == null || !response.isSucceed()) {
                            view.showError();
                            return;
                        }
                        // A succeeded response with no data counts as empty, not as an error.
                        if (response.getData() == null) {
                            view.showEmpty();
                        } else {
                            view.showContent();
                            view.showCredit(response.getData());
                        }

                    }
                });
    }
}
