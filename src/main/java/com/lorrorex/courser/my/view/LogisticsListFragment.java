/*
 * Shows one type of logistics records as a paged list with pull-to-refresh and load-more.
 * onCreateView reads the type from the arguments, binds the views, wires up the list and the
 * refresh listener, creates the presenter and requests page 1. loadLogistics sends every request:
 * it either asks the presenter for the current page or shows a network error with a delayed retry.
 * showLogisticsList reads the shared page counter to decide whether to replace or extend the list
 * and how to close the gesture.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.LogisticsData;
import com.lorrorex.courser.bean.my.LogisticsListData;
import com.lorrorex.courser.contract6.LogisticsListContract;
import com.lorrorex.courser.exchange.presenter.LogisticsListPresenter;
import com.lorrorex.courser.my.adapter.LogisticsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流列表
 */
public class LogisticsListFragment extends BaseFragment implements LogisticsListContract.View2 {

    @BindView(R.id.rlv_logistics)
    RecyclerView rlvLogistics;
    @BindView(R.id.refresh_logistics)
    SmartRefreshLayout refreshLogistics;
    @BindView(R.id.emptyView)
    RelativeLayout emptyView;

    private static final String ARG_LOGISTICS_TYPE = "LOGISTICS_TYPE";

    private LogisticsListPresenter presenter;
    private LogisticsAdapter adapter;
    private String logisticsType;
    /**
     * Page numbers start at 1. A refresh or a new view resets the counter to 1 and load-more
     * advances it. showLogisticsList reads it again to tell a first page from a later one.
     */
    private int page = 1;
    private int pageSize = 20;
    private List<LogisticsData> logisticsList = new ArrayList<>();

    /**
     * Kept after onDestroyView, so a later onCreateView reuses the inflated view tree instead of
     * inflating it again.
     */
    private View rootView;
    Unbinder unbinder;

    private void setupRecyclerView() {
        adapter = new LogisticsAdapter();
        if (getActivity() != null) {
            rlvLogistics.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        rlvLogistics.setAdapter(adapter);
    }

    private void initPresenter() {
        presenter = new LogisticsListPresenter(this);
    }

    /**
     * 下拉刷新与上拉加载更多
     */
    private void setupRefresh() {
        refreshLogistics.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clears the no-more-data state left by an empty later page, so load-more works
                // again after a refresh.
                refreshLogistics.setNoMoreData(false);
                loadLogistics();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request, so the first load-more after page 1 asks for page 2
                // with 20 items per page.
                page++;
                loadLogistics();
            }
        });
    }

    private void loadLogistics() {
        // Without an activity or a connection no request is sent and the page counter keeps its
        // value, so a retry asks for the same page.
        if (getActivity() != null && NetworkUtils.isConnected(getActivity())) {
            presenter.searchLogistics(page, pageSize, logisticsType);
        } else {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
                @Override
                public void onRetry() {
                    showErrorType(BaseErrorView.ErrorState.Loading);
                    // Shows Loading for 1000 ms, then calls loadLogistics again. That call checks
                    // the network anew and, if it is still offline, shows the error and sets this
                    // listener again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadLogistics();
                        }
                    }, 1000);
                }
            });
        }
    }

    public static LogisticsListFragment newInstance(String logisticsType) {
        Bundle args = new Bundle();
        args.putString(ARG_LOGISTICS_TYPE, logisticsType);
        LogisticsListFragment fragment = new LogisticsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的根视图，先从原父布局中移除
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_logisticslist_layout, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binds again on every creation, even when rootView is reused; onDestroyView releases each
        // binding.
        unbinder = ButterKnife.bind(this, rootView);
        if (getActivity() != null && getArguments() != null) {
            logisticsType = getArguments().getString(ARG_LOGISTICS_TYPE);
        }
        attachErrorView(emptyView);
        showErrorType(BaseErrorView.ErrorState.Loading);
        setupRecyclerView();
        setupRefresh();
        initPresenter();
        // Each view creation sends a request for the first page, since the adapter is new.
        page = 1;
        loadLogistics();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter and clears the bound view fields, but rootView itself is kept.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        // Shows the no-data state with the shared no-data text. It is called when page 1 comes
        // back null or empty.
        setEmptyResources(0,R.string.view_shared_errorview_no_data);
        showErrorType(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showLogisticsList(LogisticsListData logisticsListData) {
        if (logisticsListData != null) {
            // Content counts as empty when it is null or has no items. For example, page 3 with 0
            // items ends load-more and marks that there is no more data, while page 1 with 0 items
            // shows the no-data state.
            if (logisticsListData.getData().getContent() == null || logisticsListData.getData().getContent().size() <= 0) {
                //无数据
                if (page == 1) {
                    refreshLogistics.finishRefresh();
                    showLoading();
                } else {
                    refreshLogistics.finishLoadMoreWithNoMoreData();
                }
            } else{
                if (page == 1) {
                    refreshLogistics.finishRefresh();
                    logisticsList.clear();
                    logisticsList.addAll(logisticsListData.getData().getContent());
                    // A non-empty page 1 replaces the whole list, so a refresh drops all earlier
                    // pages.
                    adapter.setLogisticsList(logisticsList);
                } else {
                    refreshLogistics.finishLoadMore();
                    logisticsList.addAll(logisticsListData.getData().getContent());
                    // Later pages are appended to logisticsList, and the adapter is only told that
                    // its data changed.
                    adapter.notifyDataSetChanged();
                }
                hideErrorView();
            }
        } else {
            // A null response changes the view only on page 1; on later pages this method does not
            // close the load-more gesture.
            if (page == 1) {
                showLoading();
            }
        }
    }
}
