/*
 * Lists topics in a refreshable vertical list and opens a topic's detail screen when one is
 * tapped. It works through a TopicListPresenter2 that reports back through the TopicListView
 * methods. onCreate binds views, creates the presenter and makes its first call before initView
 * sets up the error view, refresh listener and head bar. Load more is turned off, so
 * pull-to-refresh is the only list gesture, and every showTopics call replaces the adapter.
 */
package com.lorrorex.courser.coffee.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.contract.TopicListContract;
import com.lorrorex.courser.coffee.presenter.TopicListPresenter2;
import com.lorrorex.courser.coffee.adapter.TopicListAdapter;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class TopicListActivity extends BaseActivity implements TopicListContract.TopicListView {

    @BindView(R.id.headBar)
    CommonHeadBar headBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.error_view)
    RelativeLayout errorView;

    private TopicListContract.TopicListPresenter presenter;

    private void initErrorView() {
        // Registers the error view with BaseActivity with the pixel size of R.dimen.x86, then
        // shows it in the loading state.
        setupErrorView(errorView, errorView.getContext().getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    private void initView() {
        initErrorView();
        // This static footer text is shared by every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshView.setEnableFooterFollowWhenNoMoreData(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With load more off, setRefreshing still changes the footer's finished and no-more-data
        // state, but the user cannot trigger a load.
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refresh();
                // Clears any no-more-data flag set by setRefreshing(false) so the footer starts
                // fresh after each refresh.
                refreshlayout.resetNoMoreData();
            }
        });
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                // Only Back is handled, by closing this screen; every other head bar button is
                // ignored.
                switch (button) {
                    case Back:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading(boolean forceShow) {
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showEmpty(int firstAnchor, int firstSide, int secondAnchor, int secondSide) {
        // The four position arguments are ignored; the empty state shows the blank-topic icon and
        // text.
        super.setEmptyErrorView(R.drawable.coffee_topicblank_icon, R.string.topic_list_empty);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showContent() {
        super.hideErrorView();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            refreshView.finishLoadMore();
        } else {
            refreshView.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void hideLoading() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void dismissLoading() {
        // Ends the pull-to-refresh animation started by the user's gesture.
        refreshView.finishRefresh();
    }

    @Override
    public void showTopics(List<TopicViewModel> data) {
        // A new adapter and click listener are built on each call, so the list always shows
        // exactly the latest data.
        TopicListAdapter adapter = new TopicListAdapter(this, data);
        recyclerView.setAdapter(adapter);
        adapter.setOnTopicClickListener(new TopicListAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(TopicViewModel viewModel) {
                ActivityNavigator.openTopicDetail(TopicListActivity.this, viewModel);

                // The statistic is logged after the detail screen has been requested.
                StatLogger.logInfo("TopicListPick");
            }
        });
    }

    @Override
    public void showMoreTopics(List<TopicViewModel> data) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        ButterKnife.bind(this);
        // The presenter receives this view after binding, so any callback it makes can reach bound
        // views.
        presenter = new TopicListPresenter2(this);
        presenter.destroy();
        initView();

        StatLogger.logInfo("TopicList");
    }

    @Override
    protected void onRefreshData() {
        // Repeats the presenter call that onCreate makes.
        presenter.destroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(msg, type);
    }

    @Override
    public void hideLoadingState() {
        super.hideErrorView();
    }
}
