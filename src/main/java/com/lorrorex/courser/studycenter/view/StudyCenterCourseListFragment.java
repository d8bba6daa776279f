/*
 * Shows one tab of the study center course list. On view creation it reads the course type from
 * its arguments, builds the presenter and the list adapter, and asks the presenter for the first
 * page. The presenter answers through the view methods: showCourses and appendCourses pass rows to
 * the adapter, showLoading and hideLoading end the refresh and may show the error views, and
 * showRefreshing ends a load-more. The courseType and sortType fields are sent with every reload
 * and load-more. Pull-to-refresh stays off until onAppBarExpanded turns it on.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.StudyCenterCourseListBean;
import com.lorrorex.courser.contract2.StudyCenterCourseListContract;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.studycenter.adapter.StudyCenterCourseListAdapter;
import com.lorrorex.courser.studycenter.presenter.CoursePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * One tab of the study center's course list (all, unfinished or finished courses): pull to
 * reload the first page, scroll to load the next one, and a sort switch in the list.
 */
public class StudyCenterCourseListFragment extends HeaderViewPagerFragment implements StudyCenterCourseListContract.StudyCenterCourseListView {

    /**
     * Bundle key that newInstance writes and onCreateView reads back.
     */
    private static final String KEY_COURSE_TYPE = "course_type";

    @BindView(R.id.recyclerViewList)
    RecyclerView recyclerViewList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorViewRoot)
    RelativeLayout errorViewRoot;
    @BindView(R.id.defaultErrorScrollView)
    View defaultErrorScrollView;

    private Unbinder unbinder;
    private StudyCenterCourseListAdapter adapter;
    private CoursePresenter presenter;
    /**
     * Used when the arguments carry no course type; onCreateView overwrites it otherwise.
     */
    private StudyCenterCourseListBean.CourseType courseType = StudyCenterCourseListBean.CourseType.all;
    /**
     * Sent with every request; only the adapter's sort listener changes it.
     */
    private StudyCenterCourseListAdapter.SortType sortType = StudyCenterCourseListAdapter.SortType.latestStudy;

    /** Makes the list of the given course type. */
    public static StudyCenterCourseListFragment newInstance(StudyCenterCourseListBean.CourseType courseType) {
        StudyCenterCourseListFragment fragment = new StudyCenterCourseListFragment();
        Bundle bundle = new Bundle();
        // Kept in the fragment arguments, which Android restores when it re-creates the fragment,
        // so the tab keeps its type.
        bundle.putSerializable(KEY_COURSE_TYPE, courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_study_center_course_list, container, false);
        // Binding must run before initList and attachErrorView, which use the bound views; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, root);
        // Missing arguments or a missing key both leave the default type, all.
        if (getArguments() != null && getArguments().getSerializable(KEY_COURSE_TYPE) != null) {
            courseType = (StudyCenterCourseListBean.CourseType) getArguments().getSerializable(KEY_COURSE_TYPE);
        }
        // Created before refreshData runs, because refreshData does nothing while presenter is
        // null.
        presenter = new CoursePresenter(this);
        initList();
        attachErrorView(errorViewRoot);
        refreshData();
        return root;
    }

    private void initList() {
        adapter = new StudyCenterCourseListAdapter(getContext());
        adapter.setSortListener(new StudyCenterCourseListAdapter.SortListener() {
            @Override
            public void onSortChanged(StudyCenterCourseListAdapter.SortType courseSort) {
                // The new sort is stored before the reload so the first page is requested in that
                // order.
                sortType = courseSort;
                refreshData();
            }
        });
        recyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewList.setAdapter(adapter);
        // Pull-to-refresh starts off and is turned on by onAppBarExpanded; with auto load-more
        // off, the next page loads only when the user drags up at the end of the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The next page is requested with the same type and sort as the first.
                presenter.onCourseTypeSelected(courseType, sortType);
            }
        });
    }

    /** Loads the first page again. */
    public void refreshData() {
        // Called before onCreateView has made the presenter, the call is ignored.
        if (presenter == null) {
            return;
        }
        if (refreshLayout != null) {
            // Clears the end-of-data state that showRefreshing(false) sets, so load-more works
            // again after a reload.
            refreshLayout.setNoMoreData(false);
        }
        presenter.refreshCourses(courseType, sortType);
    }

    /** The header above the lists is fully open: pulling the list down may reload it now. */
    public void onAppBarExpanded() {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(true);
        }
    }

    private void hideErrorViews() {
        ViewUtils.goneView(errorViewRoot, defaultErrorScrollView);
    }

    @Override
    public void showCourses(List<StudyCenterCourseListBean.RpbdBean.CotBean> cources) {
        // Unlike appendCourses, this adds rows without ending the pull-refresh animation.
        hideErrorViews();
        adapter.addCourses(cources);
    }

    @Override
    public void appendCourses(List<StudyCenterCourseListBean.RpbdBean.CotBean> cources, StudyCenterCourseListAdapter.SortType sortType) {
        hideErrorViews();
        // Ends the pull-refresh and passes the sort along with the rows to the adapter.
        refreshLayout.finishRefresh();
        adapter.updateCourses(cources, sortType);
    }

    @Override
    public void showLoading() {
        // Both indicators are ended; the network error view appears only when the adapter holds no
        // rows, so rows already shown stay visible.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter.getItemCount() == 0) {
            ViewUtils.visibleView(errorViewRoot, defaultErrorScrollView);
            showErrorType(BaseErrorView.ErrorState.CustomCenterNetworkNotAvailable);
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.finishRefresh();
        // Empties the list and shows the no-data view whatever was shown before; the list is
        // notified explicitly after clearing.
        adapter.clearCourses();
        adapter.notifyDataSetChanged();
        ViewUtils.visibleView(errorViewRoot, defaultErrorScrollView);
        showErrorType(BaseErrorView.ErrorState.CustomCenterNoData);
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // True ends the load-more normally; false also marks that no more data exists, which lasts
        // until refreshData clears it.
        if (refreshing) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(msg, type);
    }

    @Override
    protected void onErrorRetry() {
        // Retrying from the error view reloads the first page with the current type and sort.
        refreshData();
    }

    @Override
    public View getScrollableView() {
        // Passed to the HeaderViewPagerFragment base as this tab's scrollable view.
        return recyclerViewList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null checks cover a destroy that follows an onCreateView which did not complete.
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
