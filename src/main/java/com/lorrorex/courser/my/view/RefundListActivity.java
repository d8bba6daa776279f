/*
 * Shows the user's refunds in a paged RecyclerView with pull-to-refresh and load-more, requesting
 * 10 items per page. pageIndex holds the next page to request. Every reload shown here (first
 * load, retry, pull-down, onRefreshData) resets it to 1 and calls presenter.loadMore, while the
 * load-more gesture calls presenter.refresh with the current pageIndex. showList replaces the
 * adapter contents and showRefreshedList appends to them, and both advance pageIndex only when
 * rows arrived. showMoreList shows the error state with an optional toast, and showEmptyList only
 * ends the load-more animation.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.refund.RefundListData;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.RefundListContract;
import com.lorrorex.courser.exchange.presenter.RefundListPresenter;
import com.lorrorex.courser.my.adapter.RefundListAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class RefundListActivity extends BaseActivity implements RefundListContract.RefundListView, View.OnClickListener {
    RefundListContract.RefundListPresenter presenter;
    RefundListAdapter adapter;
    CommonHeadBar headBar;
    public RecyclerView recyclerView;
    /**
     * Next page to request, starting at 1; it goes up after each non-empty page and goes back to 1
     * on reload.
     */
    public int pageIndex = 1;
    private RelativeLayout defaultErrorView;
    public RefreshLayout refreshLayout;

    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retry restarts from page 1 rather than repeating the page that failed.
                pageIndex = 1;
                presenter.loadMore(pageIndex, 10);
            }
        });
    }

    private void initView() {
        headBar = findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                if (button == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.myRefundlistRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears an earlier no-more-data flag so load-more works again after a pull-down.
                refreshLayout.resetNoMoreData();
                pageIndex = 1;
                presenter.loadMore(pageIndex, 10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Requests the page pageIndex points at, without resetting it, so the new page
                // follows the ones already shown.
                presenter.refresh(pageIndex, 10);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.myRefundListview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showList(RefundListData data) {
        // An empty cot list switches to the NoData state. Otherwise the page replaces the adapter
        // contents and pageIndex moves on; for example, a first page of 10 rows leaves pageIndex
        // at 2.
        if (data != null&&data.rpbd.cot.size() <= 0) {
            setupErrorView(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
            adapter.setRefunds(data.rpbd.cot);
            adapter.notifyDataSetChanged();
            pageIndex++;
        }
        // Ends the pull-down animation in both branches.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyList(RefundListData data) {
        // Only stops the load-more spinner; the list and pageIndex are left unchanged.
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RefundListPresenter(this);
        setContentView(R.layout.activity_my_refundlist);
        initView();
        defaultErrorView = findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        initErrorListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);
        // The first load asks for page 1 with a page size of 10.
        presenter.loadMore(pageIndex, 10);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // A reload triggered through BaseActivity also starts again from page 1.
        pageIndex = 1;
        presenter.loadMore(pageIndex, 10);
    }

    @Override
    public void showRefreshedList(RefundListData data) {
        // An empty page marks the end so the footer stops offering load-more. A non-empty page is
        // appended and pageIndex advances, for example from 2 to 3 after the second page.
        if (data != null&&data.rpbd.cot.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hideErrorView();
            adapter.addRefunds(data.rpbd.cot);
            adapter.notifyDataSetChanged();
            pageIndex++;
        }
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMoreList(RefundListData data) {
        // Shows the error state, whose retry reloads from page 1, and shows a toast only when the
        // message is non-empty.
        setupErrorView(BaseErrorView.ErrorState.Error);
        if (data != null && !TextUtils.isEmpty(data.msg)) {
            ToastManager.getInstance().showToast(data.msg);
        }
        refreshLayout.finishRefresh();
    }

}
