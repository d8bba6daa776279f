/*
 * Shows a paged list of a course's teachers through a presenter: the course id from the arguments
 * drives a first refresh, pull-to-refresh reloads the first page, and pull-up loads the next. The
 * loadingMore flag records which gesture is pending, so callbacks finish the right indicator and
 * either append to or replace the list. The root view is built once and reused when the view is
 * recreated, so the presenter and adapter keep their state.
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
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.teacher.TeacherListData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.teacher.adapter.TeacherListAdapter;
import com.lorrorex.courser.h0.contract.TeacherListContract;
import com.lorrorex.courser.teacher.presenter.TeacherListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class TeacherListFragment extends BaseFragment implements TeacherListContract.TeacherListView
{
    private View rootView;
    /**
     * True while a load-more is pending; showTeachers clears it after a non-null result, and the
     * error, loading and no-more-data callbacks clear it too.
     */
    private boolean loadingMore;
    /**
     * True until the first empty result, the only one that makes showEmptyView clear the loading
     * state.
     */
    private boolean firstLoad;

    /**
     * Kept in step with the adapter: replaced on a non-empty refresh, extended on load-more.
     */
    private List<TeacherListData.Rpbd.TeacherSummaryInfo> teachers = new ArrayList<>();
    private TeacherListData.Rpbd.TeacherSummaryInfo selectedTeacher;

    /**
     * Read from "cid" with -1 when absent; the pull gestures send requests only when it is not -1.
     */
    private long courseId;
    private TeacherListPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private TeacherListAdapter adapter;

    public TeacherListFragment() {
        this.firstLoad = true;
    }

    /**
     * The presenter must already exist, which onCreateView ensures by creating it first. With no
     * network the error view is shown instead of requesting.
     */
    private void initData() {
        Bundle extras = getArguments();
        if (extras == null) {
            return;
        }
        this.courseId = extras.getLong("cid", -1);
        if (!NetworkUtils.isConnected(getHostActivity())) {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }
        if (this.courseId != -1) {
            this.presenter.refreshTeachers(courseId);
        }
    }

    private void initView(View parent) {
        refreshLayout = parent.findViewById(R.id.teacherList_refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier no-more-data state so pull-up works again, and marks the
                // result as a replace, not an append.
                TeacherListFragment.this.refreshLayout.resetNoMoreData();
                loadingMore = false;
                if (courseId != -1) {
                    presenter.refreshTeachers(courseId);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadingMore = true;
                if (courseId != -1) {
                    presenter.loadMoreTeachers(courseId);
                }
            }
        });

        RecyclerView recyclerView = parent.findViewById(R.id.teacherList_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TeacherListAdapter(getHostActivity());
        recyclerView.setAdapter(adapter);

        attachErrorView((RelativeLayout) parent.findViewById(R.id.teacherListSubErrorView));
        showErrorType(BaseErrorView.ErrorState.Loading);
        // Assigns a static field, so the text applies to every ClassicsFooter in the process.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        adapter.setClickListener(new TeacherListAdapter.OnTeacherClickListener() {
            @Override
            public void onTeacherClick(long teacherId) {
                ActivityNavigator.openTeacherDetail(getActivity(), teacherId);
            }
        });
        // The row click listener is registered before this check, so returning here keeps it.
        if (!NetworkUtils.isConnected(getHostActivity())) {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
            return;
        }
    }

    @Override
    protected void onErrorRetry() {
        // Requests a fresh first page without the -1 check the gestures apply.
        presenter.refreshTeachers(this.courseId);
    }

    @Override
    public void showTeachers(TeacherListData teacherListData) {
        // A null result returns before the indicators finish or loadingMore is reset.
        if (teacherListData == null) {
            return;
        }
        TeacherListData.Rpbd rpbd;
        List<TeacherListData.Rpbd.TeacherSummaryInfo> cot;
        hideErrorView();
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            rpbd = teacherListData.rpbd;
            if (rpbd != null) {
                cot = rpbd.cot;
                if(cot!=null && cot.size()>0) {
                    this.teachers.addAll(teacherListData.rpbd.cot);
                    adapter.addTeachers(cot);
                }
            }
        }
        else {
            refreshLayout.finishRefresh();
            rpbd = teacherListData.rpbd;
            if (rpbd != null) {
               cot = rpbd.cot;
                // An empty refresh page leaves the old rows in place; only a non-empty one
                // replaces them.
                if(cot != null && cot.size()>0) {
                    adapter.clearTeachers();
                    this.teachers.clear();
                    this.teachers.addAll(teacherListData.rpbd.cot);
                    adapter.addTeachers(this.teachers);
                }
            }
        }
        loadingMore = false;
    }

    @Override
    public void showEmptyView() {
        // Later empty results change nothing visible here.
        if(this.firstLoad) {
            hideLoadingState();
        }
        this.firstLoad = false;
    }

    @Override
    public void showLoading() {
        this.loadingMore = false;
        this.showErrorType(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, String reason) {
        // Finishes whichever indicator is running, toasts a non-empty reason, then shows the error
        // state.
        if(loadingMore) {
            refreshLayout.finishLoadMore();
        }
        else {
            refreshLayout.finishRefresh();
        }
        loadingMore = false;
        if(!TextUtils.isEmpty(reason)) {
            ToastManager.getInstance().showToastCenter(reason, ToastManager.TOAST_TYPE.ERROR);
        }
        showErrorType(errorState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(this.rootView == null) {
            this.presenter = new TeacherListPresenter(this);
            this.rootView = inflater.inflate(R.layout.fragment_teacher_list, container, false);
            initView(this.rootView);
            initData();
        }
        else {
            // A view can have only one parent, so the cached root is detached before being
            // returned again; initialisation ran only on the first call.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if(parent!=null) {
                parent.removeView(this.rootView);
            }
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoading() {
        if(firstLoad)
            hideLoadingState();
    }

    @Override
    public void showRetry() {
        this.loadingMore = false;
        // Ends load-more and disables further pull-up until a refresh calls resetNoMoreData.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
