package com.lorrorex.courser.my.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.MallContract;
import com.lorrorex.courser.exchange.presenter.MallGoodsPresenterImpl;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * Shows the goods list for the coupon passed in {@link #EXTRA_COUPON_ID}.
 */
public class TheCommodityListActivity extends BaseActivity implements MallContract.MallView {
	public static final String EXTRA_COUPON_ID = "coupon_id";
	@BindView(R.id.headBar)
	CommonHeadBar headBar;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.refreshView)
	SmartRefreshLayout refreshView;

	@BindView(R.id.error_view)
	FrameLayout errorView;

	private GoodsListAdapter2 commodityAdapter;

	private MallContract.MallPresenter presenter = null;

	/**
	 * Replaced in initData by the extra, which is null if absent.
	 */
	private String couponId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_the_commodity_list);
		// Must run before initView, which uses the @BindView fields.
		ButterKnife.bind(this);
		// Creates the presenter that the list listeners in initView call.
		initData();
		initView();
	}

	@Override
	protected void onRefreshData() {
		super.onRefreshData();
		// Reloads goods for the same coupon.
		presenter.requestGoods(couponId);
	}

	/**
	 * Initial error view
	 */
	private void initErrorView() {
		setupErrorView(errorView, errorView.getContext().getResources().getDimensionPixelSize(R.dimen.x86));
		setupErrorView(BaseErrorView.ErrorState.Loading);
	}

	/**
	 * Initialize related data of list page components
	 */
	private void initListViews() {
		//Set up refresh listener
		refreshView.setEnableFooterFollowWhenNoMoreData(true);
		refreshView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				//Pull down to refresh
				presenter.requestGoods(couponId);
			}
		});

		refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				presenter.requestRecommend(couponId);
			}
		});

		//Initialize RecyclerView
		commodityAdapter = new GoodsListAdapter2(this);
		commodityAdapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Position indexes the adapter's full goods list; null entries open nothing.
				GoodsInformation goodsInformation = commodityAdapter.getAllGoods().get(position);
				if (goodsInformation!=null) {
					// Only prid is passed; the other arguments are empty strings.
					ActivityNavigator.openProductDetailWithSales(TheCommodityListActivity.this,"", goodsInformation.prid,"");
				}
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(commodityAdapter);
	}

	/**
	 * Initialize data
	 */
	private void initData() {
		presenter = new MallGoodsPresenterImpl(this);

		couponId = getIntent().getStringExtra(EXTRA_COUPON_ID);
		presenter.requestGoods(couponId);
	}

	/**
	 * Initialize component
	 */
	private void initView() {
		initErrorView();
		initListViews();
	}

	@Override
	public void hideEmpty() {
		super.hideErrorView();
	}

	@Override
	public void setRefreshing(boolean isLoadMore) {
		// The flag picks which of the two indicators is ended.
		if (isLoadMore) {
			//加载更多完毕
			refreshView.finishLoadMore();
		} else {
			//刷新完毕
			refreshView.finishLoadMoreWithNoMoreData();
		}
	}

	@Override
	public void hideProgress() {
		setupErrorView(BaseErrorView.ErrorState.Error);
	}

	@Override
	public void showEmpty() {
		super.setupErrorView(BaseErrorView.ErrorState.NoData);
	}

	@Override
	public void showMoreGoods(List<GoodsInformation> data) {
		commodityAdapter.addGoods(data);
	}

	@Override
	public void showToast(String message, ToastManager.TOAST_TYPE errorType) {
		ToastManager.getInstance().showToastCenter(message, errorType);
	}

	@Override
	public void showProgress() {
		refreshView.finishRefresh();
	}

	@Override
	public Context getContext() {
		// The activity itself serves as the context.
		return this;
	}

	@Override
	public void onLoadComplete() {
		setupErrorView(BaseErrorView.ErrorState.Loading);
	}

	@Override
	public void showGoods(List<GoodsInformation> data) {
		// Clear before adding so a fresh result replaces the list, while addGoods appends pages.
		commodityAdapter.clearGoods();
		commodityAdapter.addGoods(data);
	}

}
