/*
 * Shows a feed of recent posts in a pull-to-refresh list and sends refresh and load-more gestures
 * to a LatestNewsPresenter. Results come back through the LatestNewsView methods: showLatestNews
 * builds the adapter, showPosts appends pages, and setRefreshing and showLoadMore end the footer
 * and header animations. The fragment stays registered with the default EventBus from onCreate to
 * onDestroy. Focus, star, collection, login and post events either update the adapter in place or
 * make the presenter reload. Views are bound in onCreateView and released in onDestroyView.
 */
package com.lorrorex.courser.coffee.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.coffee.PostListBean;
import com.lorrorex.courser.coffee.contract.LatestNewsContract;
import com.lorrorex.courser.coffee.presenter.LatestNewsPresenter;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.adapter.LatestNewsAdapter;
import com.lorrorex.courser.coffee.view.viewmodel.LatestNewsViewModel;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.FocusOnChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LatestNewsFragment extends BaseFragment<PostListBean> implements LatestNewsContract.LatestNewsView {
    /**
     * Null until showLatestNews first runs, and each later call replaces it; showPosts and the
     * adapter event handlers skip their work while it is null.
     */
    private LatestNewsAdapter adapter;
    @BindView(R.id.latestNewsFragmentRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.latestNewsFragmentRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and unbound in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.postMessage)
    TextView postMessage;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    @BindView(R.id.discoverfragment_content_container)
    RelativeLayout discoverFragmentContentContainer;
    @BindView(R.id.returnTop)
    View returnTop;
    /**
     * Assigned in onCreateView and detached in onDetach.
     */
    private LatestNewsContract.LatestNewsPresenter presenter;


    /**
     * Request code passed along when the post button opens the post editor.
     */
    private static final int LOGIN_REQUEST_CODE = 11;

    /**
     * Makes the default error view the state holder, then switches it to the loading state;
     * initViews calls this before any data has arrived.
     */
    public void showLoading() {
        attachErrorView(defaultErrorView);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    private void initScrollListener() {
        // The layout manager is set here so the instanceof check in the scroll listener below
        // always passes.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // show the back-to-top button once scrolled past the tenth item
                    if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() > 10) {
                        // For example, a last visible position of 11 shows the button, while 10 or
                        // less hides it.
                        returnTop.setVisibility(View.VISIBLE);
                    } else {
                        returnTop.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind; the refresh callbacks use
     * presenter, which is assigned right after this call and before any gesture can fire them.
     */
    private void initViews() {
        initRefreshLayout();
        initScrollListener();
        showLoading();
    }

    public static LatestNewsFragment newInstance() {
        return new LatestNewsFragment();
    }

    @Override
    public void dismissLoading() {
        super.hideLoadingState();
    }

    @Override
    public void setRefreshing(boolean ripple) {
        if (ripple) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    protected void onErrorRetry() {
        presenter.destroy();
    }

    protected void initRefreshLayout() {
        // ClassicsFooter.REFRESH_FOOTER_NOTHING is static, so this text applies to every
        // ClassicsFooter in the process, not just this one.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        // Keeps the footer shown right after the last item once the no-more-data flag is set.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refresh();
                // Clears a no-more-data flag left by an earlier setRefreshing(false), so load-more
                // works again after a pull-to-refresh.
                refreshlayout.resetNoMoreData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    protected void refreshData() {
        presenter.loadMore();
    }

    @Override
    public void hideLoading() {
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showPosts(List<PostItem> data) {
        if (adapter != null) {
            adapter.addPosts(data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which is longer than the view's life
        // between onCreateView and onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root element's layout_ attributes are not applied against the
        // container.
        View view = inflater.inflate(R.layout.fragment_lates_news, null);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        presenter = new LatestNewsPresenter(this);
        presenter.destroy();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the click listeners added at bind time.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detach();
    }

    @Subscribe
    public void onEvent(FocusOnChangeEvent event) {
        // Lets the adapter update the focus state of posts already on screen.
        if (adapter != null) {
            adapter.onFocusChanged(event);
        }
    }

    @OnClick({R.id.postMessage, R.id.returnTop, R.id.latestNewsFragmentRefreshLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.postMessage:
                // Logged-in users open the post editor; anyone else is sent to the login screen.
                if (CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openPostMessage(this, LOGIN_REQUEST_CODE);
                } else {
                    ActivityNavigator.openLogin(getContext());
                }
                break;
            case R.id.returnTop:
                recyclerView.scrollToPosition(0);
                // Records the back-to-top tap under this event name.
                StatLogger.logInfo("CoffeeHouse_BackTop");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLatestNews(LatestNewsViewModel model) {
        errorView.setVisibility(View.GONE);

        // Each model replaces the whole adapter with its topics, recent posts and featured posts;
        // later pages arrive through showPosts.
        adapter = new LatestNewsAdapter(getActivity(), model.getTopics(), model.getRecentPosts(), model.getFeaturedPosts());
        // Stable ids must be set before the adapter is attached to the RecyclerView, which happens
        // just below.
        adapter.setHasStableIds(true);
        if (null != recyclerView && null != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(message, type);
    }

    @Override
    public void showLoadMore() {
        // Ends the pull-to-refresh header animation.
        refreshLayout.finishRefresh();
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // presenter is still null if this event arrives before onCreateView has run.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Subscribe
    public void onEvent(String flag) {
        // Only the two flags checked below are handled; any other string is ignored.
        if (TextUtils.equals(flag, "delete_post_success")) {
            presenter.refresh();
        }

        if (TextUtils.equals(flag, "send_post_success")) {
            presenter.destroy();
        }

    }

    @Subscribe
    public void onEvent(StarTypeChangeEvent event) {
        // Updates star state in the adapter and shows any error the event carries; when there is
        // no adapter yet, the error is not shown either.
        if (adapter != null) {
            adapter.onStarTypeChanged(event);
            if (!TextUtils.isEmpty(event.errorMsg)) {
                showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    @Subscribe
    public void onEvent(CollectionTypeChangeEvent event) {
        // Same as the star handler, but for collection state.
        if (adapter != null) {
            adapter.onCollectionTypeChanged(event);
            if (!TextUtils.isEmpty(event.errorMsg)) {
                showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }
}
