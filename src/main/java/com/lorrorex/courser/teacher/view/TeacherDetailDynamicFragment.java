/*
 * Shows a teacher's post list as one tab of a header view pager, with a loading, error or empty
 * overlay and a manual load-more footer. onCreateView builds the views first and then creates
 * TeacherDynamicPresenter, which at once requests page 1 for teacherId, so setTeacherId must be
 * called before the view is created. Results come back through the contract callbacks: showData,
 * showEmpty or showError for the first page, then appendData and finishRefresh for later pages.
 * The fragment stays registered on the default EventBus from onCreate to onDestroy, so star and
 * collection changes update the shown posts in place.
 */
package com.lorrorex.courser.teacher.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.teacher.contract.TeacherDynamicContract;
import com.lorrorex.courser.teacher.adapter.TeacherDetailDynamicAdapter;
import com.lorrorex.courser.teacher.presenter.TeacherDynamicPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TeacherDetailDynamicFragment extends HeaderViewPagerFragment implements TeacherDynamicContract.TeacherDynamicView {

    private TeacherDynamicPresenter presenter;

    /**
     * Stays 0 until setTeacherId is called. It is read by every first-page and load-more request.
     */
    private long teacherId;

    /**
     * errorScrollView holds the loading, error and empty overlay. It is visible from view creation
     * until showData hides it.
     */
    private View rootView , errorScrollView;

    private RecyclerView recyclerView;

    private RefreshLayout refreshLayout;

    /**
     * Null until the first showData, so appendData and both event handlers do nothing before data
     * has arrived.
     */
    private TeacherDetailDynamicAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView  = (ViewGroup)inflater.inflate(R.layout.fragment_teacher_dynamic, container,false);
        // The views must exist before the presenter is created, because its callbacks use
        // errorScrollView, refreshLayout and recyclerView.
        initViews(rootView);
        initPresenter();
        return rootView;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the fragment's life, not the view's, which is why the handlers
        // check adapter before using it.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    private void initPresenter(){
        presenter = new TeacherDynamicPresenter(this);
        presenter.loadDynamicList(1,teacherId);
    }

    public void initViews(View rootView) {
        errorScrollView = rootView.findViewById(R.id.defaultErrorScrollView);
        RelativeLayout errorView = (RelativeLayout) rootView.findViewById(R.id.teacherListErrorView);
        // The list starts behind the overlay in the loading state until the first result arrives.
        errorScrollView.setVisibility(View.VISIBLE);
        setErrorView(errorView);
        showErrorView(BaseErrorView.ErrorState.Loading);

        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        // Pull-down refresh and automatic loading are off, so further pages load only when the
        // user drags the footer up.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page number is passed here, so the presenter decides which page comes next.
                presenter.loadMoreDynamicList(teacherId);
            }
        });

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
    }



    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void showData(List<PostItem> postItems) {
        hideErrorView();
        errorScrollView.setVisibility(View.GONE);
        // Each call builds a new adapter, so any pages appended earlier are dropped and the list
        // restarts from postItems.
        adapter = new TeacherDetailDynamicAdapter(getContext(), postItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError() {
        errorScrollView.setVisibility(View.VISIBLE);
        super.showErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showEmpty() {
        errorScrollView.setVisibility(View.VISIBLE);
        super.showErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void finishRefresh(boolean hasMore) {
        if (hasMore){
            // With more data the footer only stops its spinner. Without more data it shows the
            // no-more-data state and stops starting new loads.
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void appendData(List<PostItem> postItems) {
        if(adapter!=null){
            adapter.addItems(postItems);
        }
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Requests page 1 again; its result rebuilds the list through showData.
        presenter.loadDynamicList(1,teacherId);
    }

    @Subscribe
    public void onEvent(StarTypeChangeEvent event) {
        if(adapter!=null){
            adapter.updateStar(event);
            // The adapter is updated even when the event carries an errorMsg, and the message is
            // then also shown as an error toast.
            if (!TextUtils.isEmpty(event.errorMsg)) {
                ToastManager.getInstance().showToastCenter(getContext(), event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    @Subscribe
    public void onEvent(CollectionTypeChangeEvent event) {
        if(adapter!=null){
            adapter.updateCollection(event);
            if (!TextUtils.isEmpty(event.errorMsg)) {
                ToastManager.getInstance().showToastCenter(getContext(), event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

}
