/*
 * Shows a pageable list of coupons the user can pick for one product in an order flow. onCreate
 * reads the product, activity record, activity item and coupon number from the intent extras, plus
 * an optional JSON snapshot of coupons already chosen. It then builds the views and asks the
 * presenter for page 0. Results come back through the CouponChooseView callbacks: showAvailable
 * replaces the adapter contents, showCoupons appends a further page, and showUnusable switches to
 * the error view. pageIndex is the shared paging cursor; it advances after each non-empty page and
 * returns to 0 on refresh, retry or an unusable result.
 */
package com.lorrorex.courser.pay.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.ChoosedCouponsData;
import com.lorrorex.courser.bean.pay.ChooseCouponsListData;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract7.CouponChooseContract;
import com.lorrorex.courser.pay.presenter.CouponChoosePresenter;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.pay.adapter.ChooseCouponsAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class ChooseCouponsListActivity extends BaseActivity implements CouponChooseContract.CouponChooseView, View.OnClickListener {
    CouponChooseContract.CouponChoosePresenter presenter;
    CommonHeadBar headBar;
    public RefreshLayout refreshLayout;
    public RecyclerView couponsRecyclerView;
    ChooseCouponsAdapter couponsAdapter;
    private RelativeLayout defaultErrorView;

    /**
     * Zero-based page to request next; it is incremented only when a page with at least one coupon
     * arrives.
     */
    public int pageIndex = 0;
    public long productId;
    public long activityRecordId;//活动记录ID
    public long activityItemId;
    public String couponNo;

    public String choosedCouponsJson;
    public ChoosedCouponsData choosedCoupons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CouponChoosePresenter(this);

        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        // getExtras() must return a bundle here; the default 0 applies only when a key is absent
        // from that bundle.
        productId = getIntent().getExtras().getLong("prid", 0);
        activityRecordId = getIntent().getExtras().getLong("activity_record_id", 0);
        activityItemId = getIntent().getExtras().getLong("activity_item_id", 0);
        couponNo = getIntent().getExtras().getString("no");

        // Previously chosen coupons arrive as JSON; when the extra is null or empty,
        // choosedCoupons stays null and setCoupons receives null.
        choosedCouponsJson = getIntent().getExtras().getString("choosedCoupons");
        if (!TextUtils.isEmpty(choosedCouponsJson)) {
            choosedCoupons = new Gson().fromJson(choosedCouponsJson, ChoosedCouponsData.class);
        }

        // The layout must be set before initView looks up views, and the Loading state is shown
        // before the first request so the error view covers the list until a callback replaces it.
        setContentView(R.layout.activity_pay_choosecouponslist);
        initView();
        setupErrorView(BaseErrorView.ErrorState.Loading);
        presenter.selectCoupon(productId, activityRecordId, activityItemId, pageIndex);

    }

    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // An earlier empty page may have put the footer into the no-more-data state
                // through finishLoadMoreWithNoMoreData; clearing it here lets paging resume after
                // the reload.
                refreshLayout.resetNoMoreData();
                pageIndex = 0;
                presenter.selectCoupon(productId, activityRecordId, activityItemId, 0);
            }
        });
    }

    private void initView() {
        headBar = (CommonHeadBar) findViewById(R.id.headBar);
        headBar.setRightButtonType(4);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                if (headBarButton == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });

        /**
         * 显示错误信息，没有网络错误 网络不给力错误 以及服务器返回的没有数据错误
         */
        defaultErrorView = (RelativeLayout) findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        initErrorListener();

        refreshLayout = (RefreshLayout) findViewById(R.id.chooseCouponslistRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts paging from page 0 without clearing the adapter; the
                // rows are replaced only when showAvailable runs.
                pageIndex = 0;
                presenter.selectCoupon(productId, activityRecordId, activityItemId, 0);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.unselectCoupon(productId, activityRecordId,activityItemId, pageIndex);//加载更多优惠券
            }
        });

        // Load-more is switched off, and nothing in this class turns it back on, so after the
        // first load only refresh and retry issue requests from this screen.
        refreshLayout.setEnableLoadMore(false);

        couponsRecyclerView = (RecyclerView) findViewById(R.id.chooseCouponsListview);
        couponsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponsRecyclerView.addItemDecoration(new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.x14)));
        // The adapter receives productId and couponNo as values once, at creation; reassigning
        // those fields later does not reach it.
        couponsAdapter = new ChooseCouponsAdapter(this, productId,couponNo);
        View headerView = getLayoutInflater().inflate(R.layout.view_pay_nochoosecoupons_item, null);
        couponsAdapter.setHeaderView(headerView);
        couponsRecyclerView.setAdapter(couponsAdapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showCoupons(ChooseCouponsListData data) {
        if (data != null) {
            if (data.getData() != null && data.getData().coupons != null) {
                // An empty page ends paging: the footer shows no more data and pageIndex stays
                // where it is.
                if (data.getData().coupons.size() <= 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    hideErrorView();
                    couponsAdapter.appendCoupons(data.getData().coupons,data.getData().canUse,data.getData().cannotUseMsg);
                    pageIndex++;
                }
            }
        }
        // Runs on every outcome, including null data, so the load-more animation is stopped
        // whichever branch was taken.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showSelected(ChooseCouponsListData data) {
        // Only stops the load-more animation; the data passed in is not shown.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showUnusable(ChooseCouponsListData data) {
        // Resets paging and shows the generic Error state; the adapter is left untouched.
        pageIndex = 0;
        refreshLayout.finishRefresh();
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showAvailable(ChooseCouponsListData data) {
        // Three outcomes: null data gives NetworkNotAvailable; at least one coupon replaces the
        // list and moves pageIndex from 0 to 1; anything else (no data object, or a null or empty
        // list) gives NoData. finishRefresh runs in every case.
        if (data == null) {
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        } else if (data.getData() != null && data.getData().coupons != null && data.getData().coupons.size() > 0) {
            hideErrorView();
            couponsAdapter.setCoupons(data.getData().coupons,choosedCoupons,data.getData().canUse,data.getData().cannotUseMsg);
            pageIndex++;
        } else {
            setupErrorView(BaseErrorView.ErrorState.NoData);
        }
        refreshLayout.finishRefresh();
    }
}
