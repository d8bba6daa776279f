/*
 * Defines the cart screen's presenter, view and model roles. The presenter receives user actions
 * such as selecting, deleting, changing counts and settling. The model performs the matching
 * requests and reports through callbacks. The view renders loading, empty and error states, item
 * lists and count or price updates that the presenter passes back.
 */
package com.lorrorex.courser.shopcard.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.shopcard.SettleBean;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.shopcard.model.ShopCardState;

import java.util.List;

public class ShopCardContract {
	public interface ShopCardPresenter extends BasePresenter{
		void loadCart();
		void selectItem(long itemId);
		void deselectAll();
		void selectAll();

		void deleteItems(List<Long> ids);
		void removeItem(long itemId);
		/**
		 * The final modifiers have no effect on an interface method signature; each implementation
		 * declares its own parameters.
		 */
		void changeCount(final long itemId, final long newCount);

		void settle();
		void refreshCart();
	}

	public interface ShopCardView extends BaseView2 {
		void showContent();
		void showEmpty();
		void showLoading();
		void hideLoading();
		void showItems(List<ShopCardState> datas);
		void showError(String errorInfo);
		void onRefreshComplete();
		/**
		 * 更新数量
		 * @param newCount 新的数量是？
		 */
		void showItemUpdated(long itemId, long newCount,long settlePrice);
		/**
		 * Unlike showItemUpdated, takes no settle price argument.
		 */
		void showCountUpdate(long itemId, long newCount);
		void showToast4(ToastManager.TOAST_TYPE toastType, String info);
	}

	/**
	 * 模型
	 */
	public interface ShopCardModel extends BaseModel {
		void loadProductList(ResultCallback2<ShopCardProductListResult> callback);
		void loadRecommendList(ResultCallback2<ShopCardProductListResult> callback);
		void loadCartProducts(ResultCallback2<ShopCardProductListResult> callback);
		void checkCartStatus(ResultCallback2<CommonBooleanIntegerBean> callback);
		void loadProductInfo(long productId, ResultCallback2<ShopCardProductListResult> callback);
		void loadProductById(long productId, ResultCallback2<ShopCardProductListResult> callback);
		/**
		 * ShopCardModelImpl joins these ids with commas and sends them in a single request rather
		 * than one call per id.
		 */
		void loadProductsByIds(List<Long> ids, ResultCallback2<ShopCardProductListResult> callback);
		/**
		 * Takes a BaseDataCallback, unlike the other model calls, which take ResultCallback2.
		 */
		void settleCart(BaseDataCallback<SettleBean> callback);
		void updateProductCount(long productId, long newCount, ResultCallback2<ShopCardProductListResult> callback);
	}
}
