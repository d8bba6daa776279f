/*
 * Shows a paged list of daily credit records with pull-to-refresh, automatic load-more and a month
 * filter chosen from a wheel dialog. Every path leads to loadData with the shared currentFilter:
 * onCreate, refresh, load-more, the base class's onRefreshData and a new filter choice. loadData
 * checks the network, creates the presenter the first time, turns the filter into a month
 * parameter and asks the presenter for a page. The presenter answers through the DynamicView
 * callbacks, which fill the adapter, end the refresh or load-more state and switch the error view
 * between loading, no-data, error and content.
 */
package com.lorrorex.courser.my.credit.view;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.credit.DailyCreditRecord;
import com.lorrorex.courser.credit.DailyCreditAdapter;
import com.lorrorex.courser.credit.contract.DynamicCreditContract;
import com.lorrorex.courser.credit.presenter.DynamicCreditPresenterImpl;
import com.lorrorex.courser.credit.ui.DateWheelDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 积分动态
 */
public class CreditDynamicActivity extends BaseActivity
        implements DynamicCreditContract.DynamicView, OnRefreshListener, OnLoadMoreListener,
        View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private TextView          filterView;
    private DailyCreditAdapter adapter;
    /**
     * Holds the label currently shown in the filter. loadData compares against this same literal
     * and maps it to an empty month.
     */
    private              String currentFilter = "全部";
    private              DynamicCreditPresenterImpl presenter;
    /**
     * setupErrorView with the container has to run before an error state is set, so the initial
     * Loading state has a place to show.
     */
    private              void initViews() {
        filterView = findViewById(R.id.tv_filter);
        filterView.setOnClickListener(this);
        RecyclerView      rv         = findViewById(R.id.rv);
        FrameLayout       containerErrorView = findViewById(R.id.container_errorView);
        refreshLayout = findViewById(R.id.smartRefreshLayout);
        // Calls onLoadMore on its own when the list nears its end. The next line lets the list
        // keep scrolling once a page has arrived.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        setupErrorView(containerErrorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        setErrorViewBackgroundColor(R.color.cl_ffffffff);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DailyCreditAdapter();
        rv.setAdapter(adapter);
    }

    /**
     * Precondition: filter is non-null. The equality test is null-tolerant, but contains is not.
     */
    private void loadData(String filter, boolean loadMore) {
        // Offline requests go straight to the error callback, which ends any spinner without
        // touching the presenter.
        if (!NetworkUtils.isConnected(this)) {
            onRequestError();
            return;
        }
        // Created lazily. An activity that starts offline builds the presenter only on its first
        // connected load.
        if (presenter == null) {
            presenter = new DynamicCreditPresenterImpl(this);
        }
        String month;
        if ("全部".equals(filter)) {
            month = "";
        } else if (filter.contains("-")) {
            month = filter.replace("-", "");
        } else {
            month = filter;
        }
        presenter.requestDynamicCredit(month, loadMore);
    }

    @Override
    public void hideLoading() {
        // Ends any pending load-more and disables further paging. The refresh state is left as it
        // is.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(currentFilter, false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(currentFilter, true);
    }

    /**
     * loadMore appends the page and closes the footer, marking the end when noMoreData is set. A
     * first page replaces the items and resets the no-more flag, so a refresh turns paging back on
     * when more data exists.
     */
    @Override
    public void showDynamicList(List<DailyCreditRecord> recordList, boolean loadMore, boolean noMoreData) {
        if (loadMore) {
            adapter.addItems(recordList);
            if (noMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            adapter.setItems(recordList);
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(noMoreData);
        }
    }

    @Override
    public void showFilterDialog() {
        DateWheelDialog dialog = new DateWheelDialog();
        dialog.setListener(new DateWheelDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String selectedDate) {
                // Choosing the filter already in use does not reload.
                if (!currentFilter.equals(selectedDate)) {
                    currentFilter = selectedDate;
                    filterView.setText(currentFilter);
                    loadData(currentFilter, false);
                }
            }
        });
        dialog.show(CreditDynamicActivity.this);
    }

    @Override
    public void onRequestError() {
        // Both are finished as failed, because the error may come from either a refresh or a
        // load-more.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showEmptyState() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showContent() {
        hideErrorView();
    }

    @Override
    public void showLoadingMore() {
        // Reuses the full-screen loading state of the error view.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void onClick(View v) {
        showFilterDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_dynamic);
        initViews();
        loadData(currentFilter, false);
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Reloads the first page under the current filter.
        loadData(currentFilter, false);
    }
}
