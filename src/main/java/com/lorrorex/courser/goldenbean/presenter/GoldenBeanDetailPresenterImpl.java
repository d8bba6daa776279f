/*
 * Pages through detail records, 20 per request, through a model built for daily or non-daily data.
 * setPage loads one page and shows it. refresh advances one page only when the last successful
 * response reported more; otherwise it shows loading. Any failure resets the page to 0.
 */
package com.lorrorex.courser.goldenbean.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.goldenbean.GoldenBeanDetailResult;
import com.lorrorex.courser.goldenbean.contract.GoldenBeanDetailContract;
import com.lorrorex.courser.goldenbean.impl.DetailModelImpl;

public class GoldenBeanDetailPresenterImpl implements GoldenBeanDetailContract.DetailPresenter {

    private GoldenBeanDetailContract.DetailView view;
    private GoldenBeanDetailContract.DetailModel model;
    /**
     * Last requested page index, plus the next-page flag from the last successful response.
     */
    private int page= 0;
    private boolean hasNext =false;
    public GoldenBeanDetailPresenterImpl(GoldenBeanDetailContract.DetailView view, boolean daily){
        this.view = view;
        this.model = new DetailModelImpl(daily);
    }

    @Override
    public void detach() {
        if(model != null){
            model = null;
        }
    }

    @Override
    public void setPage(int index) {
        page = index;
        model.loadDetail(page, 20, new ResultCallback2<GoldenBeanDetailResult>() {
            @Override
            public void onFailure(GoldenBeanDetailResult result) {
                page = 0;
                view.showError("");
            }
            @Override
            public void onSuccess(GoldenBeanDetailResult result) {
                // Only code 200 with a body counts as success; anything else is handled like a
                // failure.
                if((result != null) && (result.rpco == 200) && (result.rpbd != null)){
                    GoldenBeanDetailResult.GoldenBeanDetail  list = result.rpbd;
                    if((list != null) && (list.cot != null) && (list.cot.size() > 0)){
                        view.showDetails(result.rpbd.cot);
                    }else{
                        view.hideLoading();
                    }
                    // Set even when the page was empty.
                    hasNext = result.rpbd.next;
                }else{
                    page = 0;
                    view.showError("");
                }
            }
        });
    }

    @Override
    public void refresh() {
        if(hasNext){
            // For example, on page 2 with more data, this loads page 3.
            setPage(page+1);
        }else{
            view.showLoading();
        }
    }
}
