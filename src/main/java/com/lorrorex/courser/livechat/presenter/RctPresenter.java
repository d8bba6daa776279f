/*
 * Loads RctData through RctPresenterImpl when showRctLoading is called and hands the result to the
 * view.
 */
package com.lorrorex.courser.livechat.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.RctData;
import com.lorrorex.courser.chat.contract.RctContract;
import com.lorrorex.courser.repository2.RctPresenterImpl;

public class RctPresenter implements RctContract.RctView {

	private RctContract.RctPresenter model;
	private RctContract.RctListView view;

	public RctPresenter(RctContract.RctListView rctListView) {
		this.model = new RctPresenterImpl();
		this.view = rctListView;
	}

	@Override
	public void showRctLoading() {
		// Success and failure both call showRctData with whatever object the model returns.
		model.loadRctData(new ResultCallback2<RctData>() {
			@Override
			public void onSuccess(RctData rctData) {
				view.showRctData(rctData);
			}

			@Override
			public void onFailure(RctData rctData) {
				view.showRctData(rctData);
			}
		});
	}

	@Override
	public void release() {

	}
}
