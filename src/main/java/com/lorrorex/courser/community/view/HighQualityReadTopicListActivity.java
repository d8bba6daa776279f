/*
 * Shows a list of high-quality reading topics that grows by load-more, with the activity acting as
 * the view for a presenter. The activity builds a HighQualityTopicPresenter, asks it for the first
 * batch, and gets results back through the HighQualityTopicView callbacks. showTopics creates the
 * adapter and reveals the list, appendTopics adds later pages to that adapter, and hideLoading
 * swaps to the error container in its no-data state. setLoading closes the footer, either normally
 * or marking that no more data exists.
 */
package com.lorrorex.courser.community.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.HighQualityReadTopicListBean;
import com.lorrorex.courser.community.adapter.HighQualityReadTopicListAdapter;
import com.lorrorex.courser.community.contract.HighQualityTopicContract;
import com.lorrorex.courser.community.presenter.HighQualityTopicPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 优质阅读话题列表
 */
public class HighQualityReadTopicListActivity extends BaseActivity implements HighQualityTopicContract.HighQualityTopicView {

    /**
     * The fields below are filled by ButterKnife.bind in onCreate. They must not be private,
     * because the binding class writes them directly.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.normal_view)
    LinearLayout normalView;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;

    private HighQualityTopicContract.HighQualityTopicPresenter presenter;

    /**
     * Created in showTopics, so it stays null until the first batch arrives.
     */
    private HighQualityReadTopicListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_quality_read_topic_list);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Binding must come before any use of the view fields below.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes the error container first, then asks for the Loading state while the first batch
        // is fetched.
        setupErrorView(errorLayout);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        presenter = new HighQualityTopicPresenter(this);
        // Starts the first fetch. onRefreshData makes this same call to reload.
        presenter.onLoadMore();
        // Auto load-more is off, so the next page is requested only when the user drags up the
        // footer.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(presenter != null) {
                    presenter.onClickTopic();
                }
            }
        });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void hideLoadingState() {

    }

    @Override
    public void setLoading(boolean loadMore) {
        // true closes the footer and keeps load-more available. false closes it and marks that no
        // further pages exist.
        if (loadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showTopics(List<HighQualityReadTopicListBean.RpbdBean.ContentBean> list) {
        adapter = new HighQualityReadTopicListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        errorLayout.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendTopics(List<HighQualityReadTopicListBean.RpbdBean.ContentBean> list) {
        // Only valid after showTopics, because the adapter is created there.
        adapter.addTopics(list);
    }

    @Override
    public void showEmpty(int toast_visible, int toast_content_res, int retry_visible, int image_visible) {

    }

    @Override
    public void hideLoading() {
        // The list is hidden and the error container shown, so only one of the two is visible at a
        // time.
        normalView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void hideRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public void showLoading(boolean show_result_view) {

    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        if (presenter != null) {
            presenter.onLoadMore();
        }
    }
}
