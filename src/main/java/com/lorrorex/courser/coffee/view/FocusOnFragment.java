/*
 * Shows the following feed of the coffee house screen, switching between focusLayout with a paged
 * post list, unFocusLayout with recommended teachers, and errorView for loading, empty and error
 * states. It implements the PostView callbacks for a PostListPresenter created in onCreateView;
 * showPosts and showRecommendTeachers each show one area and hide the other two. Pull-down refresh
 * in either list and load-more in the post list go to the presenter, while EventBus events update
 * the presenter or the current post adapter. Views live from onCreateView to onDestroyView, but
 * the EventBus registration spans onCreate to onDestroy, so many callbacks check for null views
 * and adapters.
 */
package com.lorrorex.courser.coffee.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.lorrorex.courser.bean.coffee.RecommendTeacherListBean;
import com.lorrorex.courser.coffee.contract.PostContract;
import com.lorrorex.courser.coffee.presenter.PostListPresenter;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.adapter.NormalPostListAdapter;
import com.lorrorex.courser.coffee.adapter.RecommendTeacherListAdapter;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.FocusOnChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FocusOnFragment extends BaseFragment<PostListBean> implements PostContract.PostView {
    /**
     * Request code used when opening the post screen and checked in onActivityResult.
     */
    private static final int REQUEST_LOGIN = 11;
    @BindView(R.id.unFocusLayout)
    LinearLayout unFocusLayout;
    /**
     * Refresh wrapper of the recommended-teacher list inside unFocusLayout, not of the post list.
     */
    @BindView(R.id.unFocusRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.unFocusRecycleView)
    RecyclerView unFocusRecycleView;
    @BindView(R.id.focusRefreshLayout)
    SmartRefreshLayout focusRefreshLayout;
    @BindView(R.id.focusRecycleView)
    RecyclerView focusRecycleView;
    @BindView(R.id.errorView)
    RelativeLayout errorView;
    @BindView(R.id.focusLayout)
    FrameLayout focusLayout;
    @BindView(R.id.return_top)
    View returnTop;
    @BindView(R.id.post_message)
    View postMessage;
    private Unbinder unbinder;//bufferKnife框架初始化
    private PostContract.PostPresenter presenter;
    /**
     * Rebuilt on each showRecommendTeachers call.
     */
    private RecommendTeacherListAdapter teacherAdapter;
    /**
     * Replaced on each showPosts call and extended by showMorePosts; null until the first page
     * arrives, which is why the event handlers check it.
     */
    private NormalPostListAdapter postAdapter;

    /**
     * Attaches the shared error view to errorView and starts it in the Loading state.
     */
    private void showLoadingError() {
        attachErrorView(errorView);
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    private void initRecyclerViews() {
        // This writes a static footer field, so the finished-footer text changes for every
        // ClassicsFooter in the app.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        LinearLayoutManager unFocusManager = new LinearLayoutManager(getContext());
        unFocusRecycleView.setLayoutManager(unFocusManager);
        LinearLayoutManager focusManager = new LinearLayoutManager(getContext());
        focusRecycleView.setLayoutManager(focusManager);
        // Shows the return-to-top button once the last visible row index passes 10: with rows 5 to
        // 11 on screen it appears, and with rows 4 to 10 it hides again.
        focusRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisiblePos = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (lastVisiblePos > 10) returnTop.setVisibility(View.VISIBLE);
                    else returnTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The error view enters Loading first, then the lists get layout managers, then the listeners
     * are set; those listeners read presenter only when the user pulls, by which time onCreateView
     * has created it.
     */
    private void initAllViews() {
        showLoadingError();
        initRecyclerViews();
        initRefreshListeners();
    }

    private void initRefreshListeners() {
        // Only the post list pages; each load-more asks the presenter for the next page.
        focusRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.load();
            }
        });
        // One listener serves both refresh layouts: a pull asks the presenter to reload from the
        // start and clears the no-more-data flag on the pulled layout so load-more works again.
        com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener = new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.refresh();
                refreshLayout.resetNoMoreData();
            }
        };
        focusRefreshLayout.setOnRefreshListener(refreshListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        // Load-more is off for the teacher list; it only refreshes.
        refreshLayout.setEnableLoadMore(false);
    }

    public static FocusOnFragment newInstance() {
        return new FocusOnFragment();
    }

    @Override
    protected void onErrorRetry() {
        presenter.destroy();
    }

    /**
     * true ends a normal load-more; false ends it and marks the post list as having no further
     * pages, so the footer shows its finished state.
     */
    @Override
    public void setRefreshing(boolean isLoading) {
        if (isLoading) {
            focusRefreshLayout.finishLoadMore();
        } else {
            focusRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Shows errorView in its Error state and leaves the post and teacher areas as they are.
     */
    @Override
    public void hideLoading() {
        errorView.setVisibility(View.VISIBLE);
        showErrorType(BaseErrorView.ErrorState.Error);
    }

    /**
     * Each refresh layout is finished only while its container is still bound, since unbinding
     * nulls all bound fields together.
     */
    @Override
    public void dismissLoading() {
        if (focusLayout != null) {
            focusRefreshLayout.finishRefresh();
        }
        if (unFocusLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Makes the post list the only visible area and installs a new adapter holding these items,
     * discarding earlier pages; later pages come through showMorePosts.
     */
    @Override
    public void showPosts(List<PostItem> items) {
        if (null != focusLayout) {
            focusLayout.setVisibility(View.VISIBLE);
        }
        if (null != unFocusLayout) {
            unFocusLayout.setVisibility(View.GONE);
        }
        if (null != errorView) {
            errorView.setVisibility(View.GONE);
        }

        postAdapter = new NormalPostListAdapter(getContext(), items);
        if (null != focusRecycleView) {
            focusRecycleView.setAdapter(postAdapter);
        }
    }

    /**
     * Appends a further page; an empty page, or one arriving before showPosts has created the
     * adapter, is dropped.
     */
    @Override
    public void showMorePosts(List<PostItem> items) {
        if (items.size() > 0 && postAdapter != null) {
            postAdapter.appendItems(items);
        }
    }

    /**
     * Uses 0 and the shared no-data string, then makes errorView visible without hiding the post
     * or teacher area.
     */
    @Override
    public void showEmpty() {
        super.setEmptyResources(0, R.string.view_shared_errorview_no_data);
        showErrorType(BaseErrorView.ErrorState.NoData);
        errorView.setVisibility(View.VISIBLE);
    }



    /**
     * Only results for REQUEST_LOGIN are acted on, and only when the started screen returned
     * RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOGIN:
                getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    presenter.destroy();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Registered here rather than in onCreateView, so events keep arriving while the views are
     * torn down and rebuilt.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root the inflated view is not attached to container, and the layout_
        // attributes of its root are not turned into LayoutParams.
        View view = inflater.inflate(R.layout.fragment_focus_on, null);
        unbinder = ButterKnife.bind(this, view);
        initAllViews();
        presenter = new PostListPresenter(this);
        presenter.destroy();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * After this, every bound field is null until the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Tells the presenter the fragment has left its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        presenter.detach();
    }

    /**
     * When isFocusOn is false, only the existing post rows are redrawn and nothing is requested.
     */
    @Subscribe
    public void onEvent(FocusOnChangeEvent event) {
        if (event.isFocusOn) {
            if (presenter != null) {
                presenter.destroy();
            }
        } else {
            if (postAdapter != null) {
                postAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.logInfo("CoffeeFollowTab");
    }

    /**
     * return_top jumps straight to row 0; post_message opens the post screen for a result under
     * REQUEST_LOGIN when logged in, and otherwise opens login without a request code.
     */
    @OnClick({R.id.return_top, R.id.post_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_top:
                focusRecycleView.scrollToPosition(0);
                break;
            case R.id.post_message:
                if (CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openPostMessage(this, REQUEST_LOGIN);
                } else {
                    ActivityNavigator.openLogin(getContext());
                }
                break;
        }
    }


    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE toastType) {
        ToastManager.getInstance().showToastCenter(message, toastType);
    }


    /**
     * Returns early once the views are unbound; otherwise it shows only the teacher area, and a
     * follow tap passes the id the adapter reports to presenter.loadFollowTeacher.
     */
    @Override
    public void showRecommendTeachers(List<RecommendTeacherListBean.RpbdBean.CotBean> items) {
        if (focusLayout == null || unFocusLayout == null || errorView == null || unFocusRecycleView == null) {
            return;
        }

        focusLayout.setVisibility(View.GONE);
        unFocusLayout.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        teacherAdapter = new RecommendTeacherListAdapter(getContext(), items);
        teacherAdapter.setListener(new RecommendTeacherListAdapter.OnFollowListener() {
            @Override
            public void onFollow(int topicId) {
                presenter.loadFollowTeacher(topicId);
            }
        });
        unFocusRecycleView.setAdapter(teacherAdapter);
    }

    /**
     * A successful login makes the presenter reload the feed; before onCreateView has run there is
     * no presenter and the event is ignored.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent eventData) {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    /**
     * Passes the star change to the current adapter, then shows any non-empty errorMsg as an error
     * toast; with no adapter yet, the event is ignored, error included.
     */
    @Subscribe
    public void onEvent(StarTypeChangeEvent eventData) {
        if (null != postAdapter) {
            postAdapter.onStarTypeChanged(eventData);
            if (!TextUtils.isEmpty(eventData.errorMsg)) {
                showToast(eventData.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    /**
     * Same as the star handler, but for collection changes: the adapter is updated and any
     * errorMsg becomes an error toast.
     */
    @Subscribe
    public void onEvent(CollectionTypeChangeEvent eventData) {
        if (null != postAdapter) {
            postAdapter.onCollectionTypeChanged(eventData);
            if (!TextUtils.isEmpty(eventData.errorMsg)) {
                showToast(eventData.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }
}
