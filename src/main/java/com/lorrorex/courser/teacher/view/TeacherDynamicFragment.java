/*
 * Shows a teacher's posts in a RecyclerView inside a header-scroll container, with
 * CoffeePostPresenter fetching them and calling back through the PostListView methods.
 * setTeacherId has to be called before onCreateView, because initData reads teacherId to request
 * the first page right after the views are built. Without it the request goes out with 0. The
 * fragment stays registered on the default EventBus from onCreate to onDestroy, so star and
 * collection changes posted elsewhere reach the adapter. No adapter exists until showMorePosts
 * delivers a list, and until then both event updates and showPosts do nothing.
 */
package com.lorrorex.courser.teacher.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.lorrorex.courser.h0.contract.PostListContract;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;
import com.lorrorex.courser.teacher.adapter.TeacherDetailDynamicAdapter;
import com.lorrorex.courser.teacher.presenter.CoffeePostPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherDynamicFragment extends BaseHeaderFragment implements PostListContract.PostListView {

    private View rootView;

    private TeacherDetailDynamicAdapter adapter;

    private CoffeePostPresenter presenter;

    private RecyclerView recyclerView;

    private RefreshLayout refreshLayout;

    /**
     * Stays 0 until setTeacherId is called, and every presenter request sends it.
     */
    private long teacherId;
    private View errorScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment machinery adds the returned view
        // to the container itself.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_teacher_dynamic, parent, false);
        // initView runs before initData, so refreshLayout, errorScrollView and recyclerView
        // already exist when presenter callbacks use them.
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so events can still arrive
        // while the fragment exists but its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(StarTypeChangeEvent event) {
        // The adapter is null before the first showMorePosts call, so events that arrive earlier
        // are dropped.
        if (adapter != null) {
            adapter.updateStar(event);

            // A non-empty errorMsg is shown as a centred error toast after the adapter has applied
            // the event.
            if (!TextUtils.isEmpty(event.errorMsg)) {
                ToastManager.getInstance().showToastCenter(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    @Subscribe
    public void onEvent(CollectionTypeChangeEvent event) {
        if (adapter != null) {
            adapter.updateCollection(event);

            if (!TextUtils.isEmpty(event.errorMsg)) {
                ToastManager.getInstance().showToastCenter(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    private void initData() {
        presenter = new CoffeePostPresenter(this);
        // Page 1 for the current teacherId.
        presenter.requestPosts(1, teacherId);
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // A retry from the error view repeats the same first-page request.
        presenter.requestPosts(1, teacherId);
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setLoadingVisible(boolean isLoadingVisible) {
        // true ends the load-more animation and leaves further pulls possible. false marks the
        // list as exhausted, and the footer stays under the last item because footer-follow is
        // enabled in initView.
        if (isLoadingVisible) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {
        errorScrollView.setVisibility(View.VISIBLE);
        super.showErrorType(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void hideLoading() {
        errorScrollView.setVisibility(View.VISIBLE);
        showErrorType(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showPosts(List<PostItem> posts) {
        if (adapter != null) {
            adapter.addItems(posts);
        }
    }

    public void initView(View rootView) {
        errorScrollView = rootView.findViewById(R.id.defaultErrorScrollView);
        RelativeLayout errorLayout = (RelativeLayout) rootView.findViewById(R.id.teacherListErrorView);
        // The error container stays visible in the Loading state until showMorePosts hides it.
        errorScrollView.setVisibility(View.VISIBLE);
        attachErrorView(errorLayout);
        showErrorType(BaseErrorView.ErrorState.Loading);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Only explicit pull-up loading is enabled: pull-down refresh, auto-load at the bottom and
        // over-scroll are all turned off.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Each pull-up asks the presenter for posts of the same teacher, and results
                // return through the PostListView callbacks.
                presenter.requestFirstPosts(teacherId);
            }
        });
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    }

    @Override
    public void showMorePosts(List<PostItem> posts) {
        // The first delivered list removes the loading or error overlay.
        hideErrorView();
        errorScrollView.setVisibility(View.GONE);
        // A new adapter is built from posts, replacing any earlier one. Later showPosts calls
        // append to this one.
        adapter = new TeacherDetailDynamicAdapter(getContext(), posts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getScrollableView() {
        // The header container uses this view to tell when the list is scrolled.
        return recyclerView;
    }
}
