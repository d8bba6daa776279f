/*
 * Groups two small listener roles for the cart: a view-side receiver of a cart status result and a
 * presenter-side change notification.
 */
package com.lorrorex.courser.shopcard.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;

public interface ShopCardCallbacks {
	interface CheckStatusListener extends BaseView2{
		void onCheckStatus(CommonBooleanIntegerBean info);
	}

	interface CartChangeListener extends BasePresenter {
		void onCartChanged();
	}
}
