/*
 * Loads one month's credit records one page per GET and keeps pageIndex as the last page that
 * loaded successfully. A refresh asks for page 1 and a load-more asks for pageIndex + 1. Only a
 * succeeded response commits the new page, so a failed load-more asks for the same page again next
 * time. Results reach a DynamicView as an error, an empty state, or a list with append and end
 * flags.
 */
package com.lorrorex.courser.credit.presenter;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.credit.CreditDynamicResponse;
import com.lorrorex.courser.credit.contract.DynamicCreditContract.DynamicView;
import com.lorrorex.courser.credit.contract.DynamicCreditContract.DynamicPresenter;

import lib.http.client.HttpClient;
import app.net.request.BaseRequest;

import java.util.Locale;

public class DynamicCreditPresenterImpl implements DynamicPresenter {
    /**
     * Only tested for null in onDestroy; the cancel itself goes by this presenter's tag.
     */
    private BaseRequest request;
    private DynamicView view;
    /**
     * Starts at 1, so a load-more before any refresh asks for page 2.
     */
    private int pageIndex = 1;

    public DynamicCreditPresenterImpl(DynamicView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (request!=null) {
            // Cancels the requests tagged with this presenter, matching setTag(this) below.
            HttpClient.getInstance().cancelTag(this);
        }
    }

    /**
     * The page is moved once the request succeeds. For example, after two successful loadMore calls
     * pageIndex is 3, and a successful plain refresh sets it back to 1.
     */
    @Override
    public void requestDynamicCredit(String month,boolean isMore) {
        // Fixed before the request and captured by the callback, so pageIndex is set to the page
        // that was actually requested.
        final int page;
        if(isMore) {
            page = pageIndex + 1;
        }else {
            page = 1;
        }
        // month fills the first format slot and page the second; for example, with isMore and
        // pageIndex 2, the URL asks for page 3.
        String url = String.format(Locale.getDefault(), ApiEndpoints.creditRecordsUrl,month,page);
        request = new GetRequest<>(url, CreditDynamicResponse.class)
                .setTag(this)
                .execute(new BaseDataV2Callback<CreditDynamicResponse>() {
                    // Cached responses are reported as an error and never change pageIndex.
                    @Override
                    public void onCacheSuccess(CreditDynamicResponse response) {
                        if (view != null) {
                            view.onRequestError();
                        }
                    }

                    @Override
                    public void onSuccess(CreditDynamicResponse response) {
                        if (view==null){
                            return;
                        }
                        if (response == null || !response.isSucceed()) {
                            view.onRequestError();
                            return;
                        }
                        // Committed before the empty check, so an empty page still advances the
                        // index.
                        pageIndex = page;
                        // A null payload, null content and zero items all count as empty.
                        if (response.getData() == null || response.getData().content == null||response.getData().content.size() <= 0) {
                            view.showEmptyState();
                        } else {
                            view.showContent();
                            // 已加载条数不少于总条数时没有更多
                            boolean noMore = response.getData().totalElements-response.getData().pageSize * response.getData().currentNumber<=0;
                            // noMore worked through with totalElements 45 and pageSize 20:
                            // currentNumber 2 gives 45 − 40 = 5, so more remain, and currentNumber
                            // 3 gives −15, so none remain. The isMore flag is pageIndex != 1.
                            view.showDynamicList(response.getData().content,pageIndex!=1,noMore);
                        }

                    }
                });

    }
}
