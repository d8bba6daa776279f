/*
 * Shows a paged list of transaction records with pull-to-refresh and load-more, filled through a
 * TransContract presenter. Loading the first page, refreshing and retrying all reset pageIndex to
 * 1 and call cancelTrans. Load-more calls applyTrans with the current pageIndex, 20 items at a
 * time. showTrans replaces the adapter's items and showTransResult appends to them. Each non-empty
 * page advances pageIndex so the next load-more asks for the following page.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.trans.TransData;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.contract6.TransContract;
import com.lorrorex.courser.exchange.presenter.TransactionPresenterImpl;
import com.lorrorex.courser.my.adapter.TransactionListAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class TransListActivity extends BaseActivity implements TransContract.View2,View.OnClickListener {
    TransContract.Presenter presenter;
    CommonHeadBar headBar;
    public RecyclerView transListView;
    public RefreshLayout refreshLayout;
    public int pageIndex = 1;
    TransactionListAdapter adapter;
    private RelativeLayout defaultErrorView;

    /**
     * Retrying from the error view starts again from page 1, like a refresh.
     */
    private void setErrorRetryListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                pageIndex = 1;
                presenter.cancelTrans(pageIndex, 20);
            }
        });
    }

    private void initView() {
        headBar = (CommonHeadBar) findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                if (button == CommonHeadBar.HeadBarButton.Back){
                    finish();
                }
            }
        });
        refreshLayout = (RefreshLayout) findViewById(R.id.myTransListRefreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears the no-more-data flag set by showTransResult, so load-more works again
                // after a refresh.
                refreshLayout.resetNoMoreData();
                pageIndex = 1;
                presenter.cancelTrans(pageIndex, 20);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.applyTrans(pageIndex, 20);
            }
        });
        transListView = (RecyclerView) findViewById(R.id.myTransListView);
        transListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TransactionListAdapter(this);
        transListView.setAdapter(adapter);
    }
    /**
     * Shows the full error state, whose retry listener reloads page 1.
     */
    @Override
    public void showLoadError(Object error) {
        refreshLayout.finishRefresh();
        setupErrorView(BaseErrorView.ErrorState.Error);
    }
    @Override
    public void showTrans(TransData data) {
        // An empty page shows the NoData state and leaves the existing items and pageIndex
        // unchanged.
        if(data != null && data.rpbd.cot.size() <= 0) {
            setupErrorView(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
            adapter.replaceItems(data.rpbd.cot);
            adapter.notifyDataSetChanged();
            pageIndex++;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TransactionPresenterImpl(this);
        setContentView(R.layout.activity_my_translist);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        initView();
        defaultErrorView = findViewById(R.id.defaultErrorView);
        // The error view is tied to the layout container before the retry listener is attached and
        // before the Loading state is shown for the first request.
        setupErrorView(defaultErrorView);
        setErrorRetryListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);
        presenter.cancelTrans(pageIndex, 20);
    }

    @Override
    public void showTransResult(TransData data) {
        // An empty page marks the list as having no more data, which stops further load-more until
        // a refresh resets it.
        if(data != null && data.rpbd.cot.size() <= 0) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            hideErrorView();
            adapter.addItems(data.rpbd.cot);
            adapter.notifyDataSetChanged();
            pageIndex++;
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * Only ends the load-more animation. The list and pageIndex are kept, so the next load-more
     * asks for the same page again.
     */
    @Override
    public void showActionError(Object error) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onClick(View view) {

    }
}
