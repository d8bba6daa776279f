/*
 * Requests the user's privilege info through PrivilegePresenterImpl and picks one of two view
 * methods from the result. hideLoading starts the request, and release cancels it.
 */
package com.lorrorex.courser.livechat.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.chat.UserPrivilegeInfo;
import com.lorrorex.courser.chat.contract.PrivilegeContract;
import com.lorrorex.courser.repository2.PrivilegePresenterImpl;

public class PrivilegePresenter implements PrivilegeContract.PrivilegeView2 {

	private PrivilegeContract.PrivilegeListView view;
	private final PrivilegePresenterImpl model;

	public PrivilegePresenter(PrivilegeContract.PrivilegeListView privilegeListView) {
		this.view = privilegeListView;
		this.model = new PrivilegePresenterImpl();
	}

	@Override
	public void hideLoading() {
		model.loadPrivilegeInfo(new ResultCallback2<UserPrivilegeInfo>() {
			@Override
			public void onSuccess(UserPrivilegeInfo userPrivilegeInfo) {
				// Only a succeeded response with non-null data goes to showPrivilegeUpdate. A null
				// bean, a failed flag or missing data all fall through to showPrivilege.
				if(userPrivilegeInfo != null && userPrivilegeInfo.isSucceed()){
					if(userPrivilegeInfo.getData() != null){
						view.showPrivilegeUpdate(userPrivilegeInfo);
						return;
					}
				}
				view.showPrivilege(userPrivilegeInfo);
			}

			@Override
			public void onFailure(UserPrivilegeInfo userPrivilegeInfo) {
				view.showPrivilege(userPrivilegeInfo);
			}
		}, false);
	}

	@Override
	public void release() {
		// Cancels the model's pending request so its callbacks stop reaching the view after
		// release.
		model.cancelRequest();
	}
}
