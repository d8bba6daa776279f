/*
 * Declares the three roles of the promotion dialog: a dialog view that lists promotions and
 * reports the chosen one, a per-item view that shows messages and applies an activity change, and
 * a model that issues the two requests and reports through callbacks.
 */
package com.lorrorex.courser.shopcard.contract;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.shopcard.ChoosePromotionBean;
import com.lorrorex.courser.bean.shopcard.UpdateActivityBean;
import com.lorrorex.courser.shopcard.dialog.PromotionItem;

import java.util.List;

/**
 * 促销对话框的MVP
 */
public interface PromotionContract {
	/**
	 * 促销对话框信息
	 */
	interface PromotionDialogView {
		/**
		 * 展示任务信息
		 * @param data 促销信息
		 */
		void showPromotions(List<PromotionItem> data);

		/**
		 * 任务选择监听
		 * @param itemInfo 任务数据
		 */
		void onPromotionChosen(PromotionItem itemInfo);

		void dismiss();

		void showProgress();
	}

	public interface PromotionItemView{
		void showMessage(String message);
		void updateActivity(String activityId, PromotionItem itemInfo);
		long getActivityId();
	}

	/**
	 * 接口相关数据
	 */
	public interface PromotionModel{
		/**
		 * Results arrive through the callback rather than as a return value.
		 */
		void requestPromotions(String activityId, BaseDataCallback<ChoosePromotionBean> callback);
		void updateActivity(String activityId, String productId, BaseDataCallback<UpdateActivityBean> callback);
	}
}
