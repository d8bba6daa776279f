/*
 * Loads the quick-reply list through FastReplyPresenterImpl and passes it to the list view.
 * showEmptyState starts the load. A non-empty list goes to showData, and failures or empty lists
 * send null instead.
 */
package com.lorrorex.courser.livechat.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.fastreply.FastReplyBean;
import com.lorrorex.courser.chat.contract.FastReplyContract;
import com.lorrorex.courser.repository2.FastReplyPresenterImpl;

import java.util.List;

public class FastReplyPresenter implements FastReplyContract.FastReplyView2 {

	private final FastReplyPresenterImpl model;
	private FastReplyContract.FastReplyListView view;

	public FastReplyPresenter(FastReplyContract.FastReplyListView fastReplyListView) {
		this.view = fastReplyListView;
		this.model = new FastReplyPresenterImpl();
	}

	@Override
	public void showEmptyState() {
		model.loadFastReplies(new ResultCallback2<FastReplyBean>() {
			@Override
			public void onFailure(FastReplyBean bean) {
				view.showData(null);
			}

			@Override
			public void onSuccess(FastReplyBean fastReplyBean) {
				// A null bean shows nothing, and neither does a bean whose isSuccess is false.
				if(fastReplyBean == null){
					return;
				}
				if(fastReplyBean.isSuccess()){
					List<FastReplyBean.RpbdBean> rpbd = fastReplyBean.getRpbd();
					// An empty or null list is routed to onFailure, so the view gets
					// showData(null), the same as a failed load.
					if(rpbd != null && rpbd.size() > 0){
						view.showData(rpbd);
					}else{
						onFailure(fastReplyBean);
					}
				}
			}
		});
	}

	@Override
	public void release() {

	}
}
