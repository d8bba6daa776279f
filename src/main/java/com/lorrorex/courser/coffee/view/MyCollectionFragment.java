/*
 * Shows a pull-to-refresh, paged list of posts as the view side of CollectContract, driven by a
 * PostFeedPresenter through the contract's callbacks. onCreateView binds the views, then initView
 * builds the presenter, shows the loading state and installs the refresh, load-more and scroll
 * listeners. The presenter answers with showPosts to replace the list or showMorePosts to append
 * to it, and with setRefreshing, dismissLoading, showEmpty or hideLoading to close the footer or
 * header or to switch the error view. Star and collection change events from EventBus go to the
 * adapter once one exists.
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
import com.lorrorex.courser.coffee.contract.CollectContract;
import com.lorrorex.courser.coffee.presenter.PostFeedPresenter;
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

public class MyCollectionFragment extends BaseFragment implements CollectContract.CollectView {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.return_top)
    TextView returnTop;
    @BindView(R.id.error_view)
    FrameLayout errorView;
    /**
     * Set in onCreateView and released in onDestroyView, after which the bound view fields are
     * null.
     */
    Unbinder unbinder;
    /**
     * Stays null until the first showPosts and is replaced on every later call, so each handler
     * that uses it checks for null first.
     */
    private NormalPostListAdapter adapter;
    private CollectContract.CollectPresenter presenter;

    private void showLoadingState() {
        // Hands errorView to the base fragment before the Loading state is set; showEmpty and
        // hideLoading later switch states on this same view.
        attachErrorView(errorView);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    private void initView() {
        //刷新和加载样式
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        showLoadingState();

        presenter = new PostFeedPresenter(this);
        presenter.destroy();

        // The scroll listener below only acts when the layout manager is a LinearLayoutManager, so
        // this must stay one for the return-top button to work.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        initListeners();
    }


    private void initListeners() {
        //添加下拉刷新事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
                // Clears the no-more-data flag that setRefreshing(false) sets, so load-more can
                // fire again after a fresh first page.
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
                // The return-top button shows once the last visible position passes 10, e.g.
                // position 11 shows it and position 10 hides it again.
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
        return new MyCollectionFragment();
    }

    @Override
    public void onErrorRetry() {
        // A retry is only acted on while the error view is showing; otherwise the call does
        // nothing.
        if (errorView.getVisibility() == View.VISIBLE) {
            presenter.destroy();
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // true ends the current load-more and keeps paging open, while false ends it and marks
        // that no more pages exist until a refresh or retry resets it.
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
        super.showErrorType(BaseErrorView.ErrorState.NoData);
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
        // A new adapter replaces the old one, so posts appended by earlier showMorePosts calls are
        // discarded.
        adapter = new NormalPostListAdapter(getContext(), posts);
        adapter.setRemoveListener(new NormalPostListAdapter.OnPostRemovedListener() {
            @Override
            public void onPostRemoved(PostItem post) {
                // Removal is only logged here; the adapter handles the item itself.
                StatLogger.logInfo("PostCollectDelete");
            }
        });
        recyclerView.setAdapter(adapter);
        errorView.setVisibility(View.GONE);

    }

    @Override
    public void showLoadMore() {
        super.hideLoadingState();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //eventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The same layout is used by MyPostFragment and must contain the four ids bound above.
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

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.logInfo("PostCollectList");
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
        // Shows every toast from this screen centered through the shared ToastManager.
        ToastManager.getInstance().showToastCenter(msg, errorType);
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
