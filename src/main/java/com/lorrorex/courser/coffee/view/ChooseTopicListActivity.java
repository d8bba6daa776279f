/*
 * Shows a pull-to-refresh list of topics and returns the topic the user taps to the screen that
 * started it. The activity implements the TopicView callbacks and hands itself to a
 * TopicListPresenter created in onCreate. Loading, empty and error states are drawn by one shared
 * error view attached to errorLayout, while the topics sit in the RecyclerView inside refreshView.
 * A tap on a topic stores it in the launching intent under the key topic_model and finishes with
 * RESULT_OK.
 */
package com.lorrorex.courser.coffee.view;

import android.content.Context;
import android.content.Intent;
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
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.contract.TopicContract;
import com.lorrorex.courser.coffee.presenter.TopicListPresenter;
import com.lorrorex.courser.coffee.adapter.ChooseTopicListAdapter;
import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

public class ChooseTopicListActivity extends BaseActivity implements TopicContract.TopicView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.normalLayout)
    LinearLayout normalLayout;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    @BindView(R.id.headBar)
    CommonHeadBar headBar;

    /**
     * Assigned in onCreate only after initView has wired the refresh listener that calls it, so
     * that listener relies on onCreate having finished.
     */
    private TopicContract.TopicPresenter presenter;

    /**
     * Attaches the shared error view to errorLayout, passing a pixel size read from a dimension
     * resource, then puts it in the Loading state so the screen opens loading before any topics
     * arrive.
     */
    private void setupLoadingErrorView() {
        setupErrorView(errorLayout, errorLayout.getContext().getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    private void initView() {
        // This assigns a static field of the footer class, so the finished-footer text changes for
        // every ClassicsFooter in the app, not just on this screen.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshView.setEnableFooterFollowWhenNoMoreData(true);
        setupLoadingErrorView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // With load-more switched off, pull-down refresh is the only list gesture left, and its
        // listener calls presenter.loadMore().
        refreshView.setEnableLoadMore(false);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        // Only the Back button is handled; any other head bar button is ignored.
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                if (button == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
    }

    /**
     * isLoading is not consulted: every call reattaches the error view to errorLayout and shows
     * the Loading state.
     */
    @Override
    public void showLoading(boolean isLoading) {
        setupErrorView(this.errorLayout);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }


    /**
     * All four parameters are ignored; the empty state is always built from 0 and the fixed
     * chooice_topic_empty_text string.
     */
    @Override
    public void showEmpty(int style, int emptyResource, int btnTextResource, int defaultImgResource) {
        setEmptyErrorView(0, R.string.chooice_topic_empty_text);
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * Hides the shared error view so the list beneath it shows; the refresh indicator is ended
     * separately by dismissLoading.
     */
    @Override
    public void showContent() {
        errorView.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean isLoading) {

    }

    /**
     * Despite its name, this switches the shared error view to its Error state rather than hiding
     * it; hideLoadingState is the call that hides it.
     */
    @Override
    public void hideLoading() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * Ends the pull-down refresh animation started through the listener set in initView.
     */
    @Override
    public void dismissLoading() {
        refreshView.finishRefresh();
    }


    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Each call builds a fresh adapter and replaces the previous one, so the list shows exactly
     * the items passed in.
     */
    @Override
    public void showTopics(List<TopicViewModel> items) {
        ChooseTopicListAdapter chooseTopicListAdapter = new ChooseTopicListAdapter(this, items);
        recyclerView.setAdapter(chooseTopicListAdapter);
        chooseTopicListAdapter.setOnTopicClickListener(new ChooseTopicListAdapter.OnTopicClickListener() {
            @Override
            public void onTopicClick(TopicViewModel item) {
                // The result is written into the intent this activity was started with; if
                // getIntent() returns null, nothing happens and the screen stays open.
                Intent intent = getIntent();
                if (intent != null) {
                    intent.putExtra("topic_model", item);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void showMoreTopics(List<TopicViewModel> items) {

    }

    /**
     * The layout must be set and ButterKnife bound before initView touches the bound fields, and
     * the presenter is created after that so its callbacks find the views ready.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_topic_list);
        ButterKnife.bind(this);
        initView();
        presenter = new TopicListPresenter(this);
        presenter.destroy();
        StatLogger.logInfo("Release_AddTopic");
    }

    @Override
    protected void onRefreshData() {
        presenter.destroy();
    }

    /**
     * Every toast from this screen is shown centred through the shared ToastManager instance.
     */
    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE toastType) {
        ToastManager.getInstance().showToastCenter(message, toastType);
    }

    /**
     * Hides the shared error view entirely, unlike hideLoading, which shows its Error state.
     */
    @Override
    public void hideLoadingState() {
        hideErrorView();
    }
}
