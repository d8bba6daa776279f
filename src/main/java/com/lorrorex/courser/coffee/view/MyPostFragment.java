/*
 * Shows a pull-to-refresh, paged list of posts as the view side of UserPostContract, driven by a
 * PostFeedPagePresenter. onCreateView binds the views, then initView builds the presenter, shows
 * the loading state and installs the refresh, load-more and scroll listeners. The presenter
 * answers with showPosts to replace the list, showMorePosts to append, showLoadMore to hide the
 * loading and error views, and setRefreshing, dismissLoading, showEmpty or hideLoading to close
 * the footer or header or switch the error view. EventBus events update the adapter, and a delete
 * message can switch the list to its empty state.
 */
package com.lorrorex.courser.coffee.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.lorrorex.courser.coffee.adapter.NormalPostListAdapter;
import com.lorrorex.courser.coffee.contract.UserPostContract;
import com.lorrorex.courser.coffee.presenter.PostFeedPagePresenter;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyPostFragment extends BaseFragment implements UserPostContract.UserPostView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.error_view)
    FrameLayout errorView;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.return_top)
    TextView returnTop;
    /**
     * Null until the first showPosts and replaced on each later call; every handler that uses it
     * checks for null.
     */
    private NormalPostListAdapter adapter;
    private UserPostContract.UserPostPresenter presenter;

    private void showLoadingState() {
        // Hands errorView to the base fragment before the Loading state is set; showEmpty and
        // hideLoading reuse this view.
        attachErrorView(errorView);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    private void initView() {
        //刷新和加载样式
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        showLoadingState();

        presenter = new PostFeedPagePresenter(this);
        presenter.destroy();

        // The scroll listener only acts on a LinearLayoutManager, so the return-top button depends
        // on this choice.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initListeners();
    }


    private void initListeners() {
        //添加下拉刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
                // Clears the no-more-data flag set by setRefreshing(false), so paging can resume
                // after the first page is reloaded.
                refreshLayout.resetNoMoreData();
            }


        });

        //添加加载更多事件
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMore();
            }


        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Shows the return-top button once the last visible position passes 10, e.g. 11
                // shows it and 10 hides it.
                if (layoutManager instanceof LinearLayoutManager) {
                    int first = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (first > 10) {
                        returnTop.setVisibility(View.VISIBLE);
                    } else {
                        returnTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    public static BaseFragment newInstance() {
        return new MyPostFragment();
    }

    @Override
    protected void onErrorRetry() {
        // Unlike MyCollectionFragment, retry runs the base handling first and does not check
        // whether the error view is showing; the null check covers a retry before initView.
        super.onErrorRetry();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // true ends the current load-more with paging still open, and false ends it and marks that
        // no more pages exist until a refresh resets it.
        if (isRefreshing) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }


    }

    @Override
    public void hideLoading() {
        errorView.setVisibility(View.VISIBLE);
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showEmpty() {
        // Sets the no-data text before switching to NoData so the empty state shows that message.
        super.setEmptyResources(0, R.string.view_shared_errorview_no_data);
        showErrorType(BaseErrorView.ErrorState.NoData);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoading() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showMorePosts(List<PostItem> posts) {
        // Pages that arrive before showPosts has built an adapter are dropped.
        if (null != adapter) {
            adapter.appendItems(posts);
        }


    }

    @Override
    public void showPosts(List<PostItem> posts) {
        // Hides each post's header action before the adapter is built from the list.
        for (PostItem post : posts) {
            post.getHeader().setActionVisible(false);
        }
        // Replacing the adapter discards anything appended by earlier showMorePosts calls.
        adapter = new NormalPostListAdapter(getContext(), posts);
        adapter.setRemoveListener(new NormalPostListAdapter.OnPostRemovedListener() {
            @Override
            public void onPostRemoved(PostItem post) {
                StatLogger.logInfo("MyCoffeeDelete");
            }
        });
        // Unlike MyCollectionFragment, this does not hide the error view; showLoadMore does that.
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void showLoadMore() {
        super.hideLoadingState();
        // Hides the error view after the base loading state, so the list underneath shows.
        errorView.setVisibility(View.GONE);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //eventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_post, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑eventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Receives every String posted on the default bus; only the exact delete message is acted on.
     */
    @Subscribe
    public void onEvent(String event) {

        if (TextUtils.equals(event, "delete_post_success")) {
            // The empty state is shown only when the adapter holds exactly one item at the moment
            // of the event; with two items or more the list stays.
            if (adapter != null && adapter.getItems().size() == 1) {
                showEmpty();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        StatLogger.logInfo("MyCoffeeHouse");
    }


    @OnClick(R.id.return_top)
    public void onViewClicked(View view) {
        // Scrolls to position 0 at once, without animation.
        if (view.getId() == R.id.return_top) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE errorType) {
        ToastManager.getInstance().showToastCenter(msg, errorType);
    }


    @Subscribe
    public void onEvent(StarTypeChangeEvent event) {
        // Events before the first showPosts are ignored, including their error message.
        if (null != adapter) {
            adapter.onStarTypeChanged(event);
            if (!TextUtils.isEmpty(event.errorMsg)) {
                showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }


    @Subscribe
    public void onEvent(CollectionTypeChangeEvent event) {
        if (null != adapter) {
            adapter.onCollectionTypeChanged(event);
            if (!TextUtils.isEmpty(event.errorMsg)) {
                showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }

        }
    }
}
