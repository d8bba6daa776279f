/*
 * Confirms an order for the product held in GlobalData. onCreate starts the ticket-list load. For
 * entity type 4 the views also load the address list through the MyAddressModel singleton and
 * preselect its default address. The product section shows a one-item MyOrder priced from the
 * product and express cost, and the buy number is capped by stock and max buy count. Submitting
 * opens product payment, or order payment once PayOrderCreatedEvent has stored a pre-order id. The
 * usePreOrder flag, set at submit time, decides which rule later pay result and finish events must
 * match to close the activity.
 */
package com.lorrorex.courser.fragment.mylexue;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.activity.pay.PayFinishEvent;
import com.lorrorex.courser.activity.pay.PayOrderCreatedEvent;
import com.lorrorex.courser.activity.pay.PayResultEvent2;
import com.lorrorex.courser.api.ApiErrorHandler;
import com.lorrorex.courser.bean.RefreshOrderListEvent;
import com.lorrorex.courser.bean.SelectedAddressEvent;
import com.lorrorex.courser.fragment.shared.ModelBaseFragment;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.MyAddressModel;
import com.lorrorex.courser.model.ProductTicketModel;
import com.lorrorex.courser.eventbus.base.LoadDataCompletedEvent;
import com.lorrorex.courser.model.base.LoadDataErrorEvent;
import com.lorrorex.courser.model.base.ModelBase;
import com.lorrorex.courser.model.contact.ExpressInfo;
import com.lorrorex.courser.model.contact.ImageInfo;
import com.lorrorex.courser.model.contact.MerchandiseInfo;
import com.lorrorex.courser.model.contact.MyAddressData;
import com.lorrorex.courser.model.contact.MyAddressInfo;
import com.lorrorex.courser.model.contact.MyOrder;
import com.lorrorex.courser.model.contact.ProductDetailData;
import com.lorrorex.courser.model.contact.VoucherData;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.view.CourseNavigator;
import com.lorrorex.courser.pay.view.MyOrderAddressItemView;
import com.lorrorex.courser.view.mylexue.MyOrderProductView;
import com.lorrorex.base.error.BaseErrorView.ErrorState;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 确认订单页面
 * 
 */
public class MyOrderConfirmFragment extends ModelBaseFragment implements View.OnClickListener {

	public static final int REQUEST_CODE = 1;
	public static final String ORDER_ID = "orderId";

	/** 地址信息数据 */
	private MyAddressData addressData;
	/** 代金券数据 */
	VoucherData voucherData;
	/** 用户选择的地址信息 */
	private MyAddressInfo selectedAddress;
	/** 商品详细数据 */
	ProductDetailData productDetailData;
	/**
	 * 预定订单ID
	 */
	private String preOrderId;
	/**
	 * 当前商品实体类型
	 */
	private int entityType;
	/**
	 * 是否使用［预创建订单接口］
	 */
	private boolean usePreOrder = false;

	// 头部返回按钮
	private View backView;
	// 添加地址按钮
	private View addBuyerAddressView;
	// 地址信息容器
	private MyOrderAddressItemView addressView;
	// 商品详情容器
	MyOrderProductView productView;
	// 购买确认按钮容器
	private View buyConfirmView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here. When it or its product_detail is null the activity is finished, and
		// later methods guard against the null.
		productDetailData = GlobalData.getInstance().getProductDetailData();
		CourserApplication.getAnalytics().onEvent("OrderConfirm");
		if (productDetailData != null && productDetailData.product_detail != null) {
			// entityType 4 decides whether the address section is shown and loaded, and whether an
			// address is required on submit.
			entityType = productDetailData.product_detail.entity_type;
			loadTicketList();
		} else {
			getActivity().finish();
		}
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_mylexue_myorderconfirmfragment, container, false);
		initViews(rootView);
		refreshProductView();
		return rootView;
	}

	/**
	 * 地址信息加载成功
	 */
	public void onEvent(LoadDataCompletedEvent event) {
		// handleError returning true shows the network error view. Otherwise, including when the
		// result is null, the result is taken as addressData. findDefaultAddress then returns null
		// for null data.
		if (event != null && getEventKey().equals(event.getEventKey())) {
			if (getAddressModel() != null 
					&& getAddressModel().getResult() != null
					&& ApiErrorHandler.handleError(getFragmentContext(), getAddressModel().getResult().getStatus(), getAddressModel().getResult().getErrorInfo())) {
				showErrorView(ErrorState.NetworkNotAvailable);
			} else {
				addressData = getAddressModel().getResult();
				// Each successful load replaces the current selection with the default address.
				selectedAddress = findDefaultAddress(addressData);
				refreshAddressView();
				hideErrorView();
			}
		}
	}

	/**
	 * 地址信息下载失败
	 */
	public void onEvent(LoadDataErrorEvent event) {
		if (event != null) {
			if (event.getEventKey().equals(getEventKey())) {
				showErrorView(ErrorState.NetworkNotAvailable);
			}
		}
	}

	/**
	 * 用户选择确认地址
	 */
	public void onEvent(SelectedAddressEvent event) {
		if (event != null) {
			selectedAddress = event.addressInfo;
			// Re-renders both the product and the address sections, since refreshProductView ends
			// with refreshAddressView.
			refreshProductView();
		}
	}

	/**
	 * 用户完成支付抛出本事件
	 */
	public void onEvent(PayResultEvent2 event) {
		// With a pre-order, the event's order type must be "productOrder" and its target the
		// stored preOrderId. Otherwise the event type must be "productGoods" and its target the
		// product id as a string.
		if ((event != null) && (productDetailData != null)
				&& (productDetailData.product_detail != null)
				&&(usePreOrder ? (!TextUtils.isEmpty(preOrderId) && "productOrder".equals(event.getOrderType()) && preOrderId.equals(event.getTargetId())) :
					"productGoods".equals(event.type) && String.valueOf(productDetailData.product_detail.product_id).equals(event.getTargetId()))) {
			// The order list is told to refresh before this screen closes.
			EventBus.getDefault().post(new RefreshOrderListEvent());// 通知刷新用户订单内容
			getActivity().finish();
		}
	}

	/**
	 * 支付结束
	 */
	public void onEvent(PayFinishEvent event) {
		if ((event != null) && (productDetailData != null)
				&& (productDetailData.product_detail != null)
				&& (usePreOrder ? (!TextUtils.isEmpty(preOrderId) && "productOrder".equals(event.getOrderType()) && preOrderId.equals(event.getTargetId())) :
					"productGoods".equals(event.type) && String.valueOf(productDetailData.product_detail.product_id).equals(event.getTargetId()))) {
			getActivity().finish();
		}
	}

	/**
	 * 订单已创建，更新界面
	 */
	public void onEvent(PayOrderCreatedEvent event) {
		if ((event != null) && (productDetailData != null)) {
			if (String.valueOf(productDetailData.product_detail.product_id).equals(event.productId) && "productGoods".equals(event.type)) {
				// A stored preOrderId makes the next submit use openOrderPay. It also locks the
				// address expand tag and the buy number.
				preOrderId = event.orderId;
				addressView.setShowExpandTag(false);
				productView.setCanAdjustNumber(false);
				EventBus.getDefault().post(new RefreshOrderListEvent());
			}
		}
	}

	/** 重新读取地址信息 */
	final void loadAddressData() {
		showErrorView(ErrorState.Loading);
		// The key is set before loading so the completion and error events are routed to this
		// fragment.
		MyAddressModel.getInstance().setEventKey(getEventKey());
		MyAddressModel.getInstance().loadDataRefresh();
	}

	protected String getEventKey() {
		return MyOrderConfirmFragment.class.getSimpleName();
	}

	protected ModelBase<MyAddressData> getAddressModel() {
		return MyAddressModel.getInstance();
	}

	protected void loadTicketList() {
		ProductTicketModel ticketModel=new ProductTicketModel();
		// The listeners get this fragment so they can report the ticket result back to it.
		ticketModel.getTicketList(productDetailData.product_detail.product_id, new TicketLoadSuccessListener(this), new TicketLoadErrorListener(this));
	}

	private MyOrder buildOrder() {
		MyOrder order = null;
		if ((productDetailData != null) && (productDetailData.product_detail != null)) {
			order = new MyOrder();
			order.order_price = productDetailData.product_detail.product_real_price;
			if (productDetailData.product_detail.express != null) {
				// Total is express_price plus product_real_price, for example 5 + 30 = 35. Without
				// express info the total equals the product price.
				order.total_price = productDetailData.product_detail.express.express_price + productDetailData.product_detail.product_real_price;
				order.express = new ExpressInfo();
				order.express.express_price = productDetailData.product_detail.express.express_price;
			} else {
				order.total_price = productDetailData.product_detail.product_real_price;
			}
			// The order always holds a single product entry.
			order.products = new ArrayList<MerchandiseInfo>();

			MerchandiseInfo info = new MerchandiseInfo();
			info.product_name = productDetailData.product_detail.product_name;
			info.product_cover = new ImageInfo();
			// Original and real price are both the order price, so no discount is shown for the
			// item.
			info.orig_price = order.order_price;
			info.real_price = order.order_price;
			info.entity_type =productDetailData.product_detail.entity_type;

			if (productDetailData.product_detail.itemImageUrl != null) {
				info.product_cover.url =productDetailData.product_detail.itemImageUrl;
			}
			order.products.add(info);
		}
		return order;
	}

	/** 初始化控件 */
	private void initViews(final ViewGroup rootView) {
		backView = rootView.findViewById(R.id.header_back_container);

		addressView = (MyOrderAddressItemView) rootView.findViewById(R.id.address_info_layout_container);
		addBuyerAddressView = rootView.findViewById(R.id.add_buyer_address_layout_container);
		productView = (MyOrderProductView) rootView.findViewById(R.id.procuct_info_layout_container);
		buyConfirmView = rootView.findViewById(R.id.order_buy_confirm_container);
		backView.setOnClickListener(this);
		buyConfirmView.setOnClickListener(this);
		addBuyerAddressView.setOnClickListener(this);
		addressView.setOnClickListener(this);
		// Only entity type 4 gets the error view and the address load. Without a network
		// connection the error view is shown instead of loading.
		if (entityType==4) {
			initErrorView(rootView);
			errorView.setErrorListener(new RetryLoadListener(this));
			if (!NetworkUtils.isConnected(CourserApplication.getAppContext())) {
				showErrorView(ErrorState.NetworkNotAvailable);
			} else {
				loadAddressData();
			}
		}
		// Buy-number changes from the product view are sent back to this fragment through the
		// listener.
		BuyNumberChangeListener buyNumberListener = new BuyNumberChangeListener(this);
		productView.setAdjustBuyNumberListener(buyNumberListener);
	}

	/** 刷新商品界面 */
	private void refreshProductView() {
		if (productDetailData != null && productDetailData.product_detail != null) {
			// The cap is the smaller of stock and max_buy_count, for example stock 3 and max 5
			// give 3.
			productView.setMaxBuyNumber(productDetailData.product_detail.stock > productDetailData.product_detail.max_buy_count ? productDetailData.product_detail.max_buy_count
					: productDetailData.product_detail.stock);
			productView.setCanAdjustNumber(true);
			productView.setData(buildOrder());
		}
		refreshAddressView();
	}

	/** 刷新地址信息界面 */
	private void refreshAddressView() {
		// Products of other types hide both the address card and the add-address button.
		if (entityType != 4) {
			addressView.setVisibility(View.GONE);
			addBuyerAddressView.setVisibility(View.GONE);
		} else {
			// The address card shows when an address is selected; otherwise the add-address button
			// shows.
			if (hasAddress()) {
				addressView.setVisibility(View.VISIBLE);
				addBuyerAddressView.setVisibility(View.GONE);
			} else {
				addressView.setVisibility(View.GONE);
				addBuyerAddressView.setVisibility(View.VISIBLE);
			}

			if (selectedAddress != null) {
				addressView.setData(selectedAddress);
				addressView.setShowDefaultTag(selectedAddress.isDetault());
				addressView.setShowExpandTag(true);
			}
		}
	}

	/**
	 * 选取默认地址信息
	 * 
	 * @return MyAddressInfo
	 */
	private MyAddressInfo findDefaultAddress(MyAddressData addressData) {
		// Returns the first address flagged as default. It returns null when the data is null,
		// empty or has no default.
		if (addressData != null && addressData.getCurrentSize() > 0) {
			for (int i = 0, len = addressData.getCurrentSize(); i < len; i++) {
				MyAddressInfo info = addressData.addresses.get(i);
				if (info.isDetault()) {
					return info;
				}
			}
		}
		return null;
	}

	private boolean hasAddress() {
		return selectedAddress != null;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.header_back_container:// 头部返回按钮
			finishActivity();
			break;
		case R.id.add_buyer_address_layout_container:// 增加地址按钮
			openAddressPage();
			break;
		case R.id.address_info_layout_container:// 地址信息容器
			openAddressSelect();
			break;
		case R.id.order_buy_confirm_container:// 购买确认按钮容器
			submitOrder();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onBackPressed() {
		finishActivity();
		return true;
	}

	/** 关闭Activity */
	private void finishActivity() {
		getActivity().finish();
	}

	/** 提交订单并启动支付 */
	private void submitOrder() {

		// Physical products (type 4) cannot be submitted without an address; a toast is shown
		// instead.
		if (entityType==4&&!hasAddress()) {// 地址合法性检验
			ToastManager.getInstance().showToastCenter(getActivity(), "你还没有填写收货地址哦！", ToastManager.TOAST_TYPE.ATTENTION);
			return;
		}
		CourserApplication.getAnalytics().onEvent("SubmitOrder");
		String coverUrl = null;
		if ((productDetailData != null) && (productDetailData.product_detail != null)) {
			if(entityType!=4||selectedAddress!=null){//实物类型商品确保已存在地址信息
				// The cover is the first product image's url when one exists, otherwise null.
				if(productDetailData.product_detail.product_images!=null&&productDetailData.product_detail.product_images.size()>0&&productDetailData.product_detail.product_images.get(0)!=null){
					coverUrl= productDetailData.product_detail.product_images.get(0).url;
				}
				// usePreOrder is fixed here so the later pay events are matched against the same
				// kind of id that was paid.
				if (TextUtils.isEmpty(preOrderId)) {// 未使用预创建订单接口
					usePreOrder = false;
					// Address id 0 is passed when no address is selected, as for non-physical
					// products.
					CourseNavigator.openProductPay(getActivity(), String.valueOf(productDetailData.product_detail.product_id),
							productDetailData.product_detail.product_name, productView.getBuyNumber(), coverUrl,
							(selectedAddress != null ? selectedAddress.address_id : 0));
				} else {// 使用了预创建订单接口
					usePreOrder = true;
					CourseNavigator.openOrderPay(getActivity(), preOrderId, productDetailData.product_detail.product_name,coverUrl);
				}
			}
		}
	}

	/** 打开新增地址页面 */
	private void openAddressPage() {
		// Opens the same address selection screen, passing the current address id or 0.
		CourseNavigator.openAddressSelect(getActivity(), selectedAddress == null ? 0 : selectedAddress.address_id);
	}

	/** 打开地址选择页面 */
	private void openAddressSelect() {
		// The address can only be changed before a pre-order exists.
		if (TextUtils.isEmpty(preOrderId)) {
			CourseNavigator.openAddressSelect(getActivity(), selectedAddress == null ? 0 : selectedAddress.address_id);
		}
	}

}
