/*
 * Presenter for a PDF browsing screen that forwards view events to a BrowseRepository and routes
 * the answers back to the view. onItemClick and onDelete each start one repository request;
 * onDelete's reply reaches the view, choosing between the recommend list and the raw browse data.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.bean.studycenter.DownloadRecord;
import com.lorrorex.courser.contract2.BrowseContract;
import com.lorrorex.courser.studycenter.data.BrowseRepository;

/**
 * PDF文件浏览（MVP版）
 */
public class BrowseDataPresenter implements BrowseContract.BrowsePresenter {
    private BrowseContract.BrowseView view;
    private BrowseContract.BrowseModel model;

    public BrowseDataPresenter(BrowseContract.BrowseView view) {
        this.view = view;
        this.model = new BrowseRepository();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onItemClick(BrowseDataBean.RpbdBean rpbd) {
        model.loadRecommend(rpbd, new ResultCallback2<DownloadRecord>() {
            @Override
            public void onSuccess(DownloadRecord data) {
                if (data != null && data.isSuccess()) {
                    Boolean rpbd = data.rpbd;
                }
            }

            @Override
            public void onFailure(DownloadRecord result) {
            }
        });
    }

    @Override
    public void onDelete(long id) {
        model.loadBrowseData(id, new ResultCallback2<BrowseDataBean>() {
            @Override
            public void onSuccess(BrowseDataBean data) {
                // The recommend list is shown only for a successful response that carries an rpbd
                // list; any other reply, including null, goes to showBrowseData as it arrived.
                if (data != null && data.isSuccess() && data.rpbd != null) {
                    view.showRecommendList(data.rpbd);
                } else {
                    view.showBrowseData(data);
                }
            }

            @Override
            public void onFailure(BrowseDataBean result) {
                // Failures take the same path as an unusable success, so both end in
                // showBrowseData with whatever bean arrived.
                view.showBrowseData(result);
            }
        });
    }
}
