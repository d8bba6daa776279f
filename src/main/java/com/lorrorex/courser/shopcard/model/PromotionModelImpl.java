/*
 * Issues the two promotion GET requests, filling their endpoint templates with the given ids, and
 * narrows each reply before reporting it. A null or unsuccessful reply goes to the caller's
 * onFailure; any other reply goes to onSuccess.
 */
package com.lorrorex.courser.shopcard.model;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.shopcard.ChoosePromotionBean;
import com.lorrorex.courser.bean.shopcard.UpdateActivityBean;
import com.lorrorex.courser.shopcard.contract.PromotionContract;

public class PromotionModelImpl implements PromotionContract.PromotionModel {
	@Override
	public void requestPromotions(String activityId, final BaseDataCallback<ChoosePromotionBean> callback) {
		String reqUrl = String.format(ApiEndpoints.availableActivityUrl, activityId);
		GetRequest<ChoosePromotionBean> getRequest = new GetRequest<>(reqUrl, ChoosePromotionBean.class);
		getRequest.execute(new BaseDataCallback<ChoosePromotionBean>() {
			@Override
			public void onFailure(ChoosePromotionBean info) {
				callback.onFailure(info);
			}

			@Override
			public void onSuccess(ChoosePromotionBean info) {
				// A reply also counts as failed when its rpbd is missing, so onSuccess receivers
				// can read rpbd without a null check.
				if(info == null || !info.isSuccess()|| info.rpbd==null){
					// Routed through this wrapper's onFailure, so the caller sees a single failure
					// path; the value it receives may be null.
					onFailure(info);
				}else{
					callback.onSuccess(info);
				}
			}
		});
	}

	@Override
	public void updateActivity(String activityId, String itemId, final BaseDataCallback<UpdateActivityBean> callback) {
		String reqUrl = String.format(ApiEndpoints.cartUpdateActivityUrl, activityId,itemId);
		GetRequest<UpdateActivityBean> request = new GetRequest<>(reqUrl, UpdateActivityBean.class);
		// Tagged with this model instance; the request in requestPromotions is not tagged.
		request.setTag(this);
		request.execute(new BaseDataCallback<UpdateActivityBean>() {
			@Override
			public void onFailure(UpdateActivityBean info) {
				callback.onFailure(info);
			}

			@Override
			public void onSuccess(UpdateActivityBean info) {
				if(info==null|| !info.isSuccess()){
					onFailure(info);
				}else{
					callback.onSuccess(info);
				}
			}
		});
	}
}
