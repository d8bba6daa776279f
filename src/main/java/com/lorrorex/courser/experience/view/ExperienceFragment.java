/*
 * Shows a paged list of experience videos with pull-to-refresh and load-more. A VideoPresenter
 * fetches pages and calls back into onVideosLoaded or onMoreVideosLoaded, which feed an
 * ExperienceAdapter. pageNum is shared by all request paths: it is reset to 1 on refresh or retry
 * and advanced after each non-empty page. An EventBus subscription lets other code force a
 * refresh.
 */
package com.lorrorex.courser.experience.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.experience.VideoData;
import com.lorrorex.courser.eventbus.experience.ExperienceRefeshEvent;
import com.lorrorex.courser.experience.adapter.ExperienceAdapter;
import com.lorrorex.courser.experience.contract.VideoListContract;
import com.lorrorex.courser.experience.presenter.VideoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExperienceFragment extends BaseFragment implements VideoListContract.View2 {
    private View rootView = null;
    /**
     * The next page to request, starting at 1. For example, a first load of page 1 that returns
     * videos sets it to 2, and load-more then asks for page 2.
     */
    int pageNum = 1;
    int pageSize = 20;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    VideoListContract.Presenter presenter;
    ExperienceAdapter adapter;
    int experienceType;
    String sourceTag;

    public ExperienceFragment() {
        // Registration happens at construction and is undone only in onDestroy, so events can
        // arrive before onCreateView has built the layout.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        Bundle arguments = getArguments();
        // A missing "lasb" argument gives type 0. getArguments() is dereferenced directly, so the
        // fragment must be created with arguments.
        experienceType = arguments.getInt("lasb", 0);
        sourceTag = arguments.getString("lpvna");
        if (!NetworkUtils.isConnected(getHostActivity())) {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }
        // Numeric values are turned into strings by concatenation. gradeId is read from
        // ExperienceActivity's static field each time a request is made.
        presenter.refreshVideos(experienceType + "", ExperienceActivity.gradeId + "", pageNum, pageSize);
    }

    private void initView(View view) {
        refreshLayout = view.findViewById(R.id.experience_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Clears the no-more-data state that an empty load-more page set, so paging can
                // resume from page 1.
                refreshLayout.resetNoMoreData();
                pageNum = 1;
                presenter.refreshVideos(experienceType + "", ExperienceActivity.gradeId + "", pageNum, pageSize);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Sends the current pageNum, which the last successful page has already advanced.
                presenter.loadMoreVideos(experienceType + "", ExperienceActivity.gradeId + "", pageNum, pageSize);
            }
        });
        recyclerView = view.findViewById(R.id.experience_recyclerView);
        adapter = new ExperienceAdapter(getHostActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setAdapter(adapter);
        // The error view must be attached before initErrorListener and showErrorType use it.
        attachErrorView((RelativeLayout) view.findViewById(R.id.experienceErrorView));
        initErrorListener();
        showErrorType(BaseErrorView.ErrorState.Loading);
        // This assigns a static field of ClassicsFooter, so the text is shared by all
        // ClassicsFooter instances, not just this fragment's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        // Replaces the Loading state just shown when there is no connection.
        if (!NetworkUtils.isConnected(getHostActivity())) {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                refreshLayout.resetNoMoreData();
                pageNum = 1;
                presenter.refreshVideos(experienceType + "", ExperienceActivity.gradeId + "", pageNum, pageSize);
            }
        });
    }

    @Override
    public void showLoadError(String msg) {
        // Only the refresh indicator is finished here; a pending load-more is left to showMessage.
        refreshLayout.finishRefresh();
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showMessage(String msg) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onVideosLoaded(VideoData data) {
        // A null page returns without calling finishRefresh, so the refresh indicator stays open.
        if (data == null) return;
        if (data != null && data.rpbd != null && data.rpbd.cot != null && data.rpbd.cot.size() > 0) {
            hideErrorView();
            // setVideos replaces the list, which suits a first page after pageNum was reset to 1.
            adapter.setVideos(data.rpbd.cot);
            pageNum++;
        } else {
            // An empty or missing rpbd.cot list shows the NoData state, and pageNum stays
            // unchanged.
            showErrorType(BaseErrorView.ErrorState.NoData);
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so the presenter, listeners and first load are set up only
        // once per fragment instance.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_experience, container, false);
            presenter = new VideoPresenter(this);
            initView(rootView);
            initData();
        } else {
            // A cached view may still be attached to its previous parent and must be detached
            // before it is returned.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ExperienceRefeshEvent event) {
        if (event == null) return;
        // This null check covers events received before onCreateView has run.
        if (refreshLayout != null) {
            // autoRefresh triggers the refresh listener, which resets pageNum and reloads page 1.
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onMoreVideosLoaded(VideoData data) {
        // addVideos appends rather than replaces.
        if (data != null && data.rpbd != null && data.rpbd.cot != null && data.rpbd.cot.size() > 0) {
            hideErrorView();
            adapter.addVideos(data.rpbd.cot);
            pageNum++;
        } else {
            // An empty page marks the end of the list; a later refresh or retry clears this
            // through resetNoMoreData.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        refreshLayout.finishLoadMore();
    }
}
