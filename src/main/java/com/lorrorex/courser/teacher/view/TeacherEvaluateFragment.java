/*
 * Lists student evaluations of a teacher page by page, loading them through EvaluateViewModel's
 * LiveData and passing each non-empty page to StudentAssessmentListAdapter. pageIndex holds the
 * next page to request. It starts at 1, is reset by initData and onRefresh, and goes up by one
 * only after a page with entries. Views are built in onCreateView, but the first load waits for
 * onActivityCreated, so setTeacherId must be called before then. showEvaluate decides whether a
 * response is added to the list, ends load-more, or shows the empty state.
 */
package com.lorrorex.courser.teacher.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.product.EvaluateData;
import com.lorrorex.courser.bean.product.PcatBean;
import com.lorrorex.courser.bean.product.StudentCommentInfo2;
import com.lorrorex.courser.product.adapter.studentAssessment.StudentAssessmentListAdapter;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;
import com.lorrorex.courser.teacher.EvaluateViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

/**
 * 学习评价fragment
 */

public class TeacherEvaluateFragment extends BaseHeaderFragment<EvaluateViewModel> {

    private View rootView;
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private StudentAssessmentListAdapter adapter;
    private long teacherId;
    /**
     * Next page to request, never incremented on an empty or null response, so a failed pull asks
     * for the same page again.
     */
    private int pageIndex = 1;
    private View errorScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_productdetail_evaluate, parent, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first request is made here rather than in onCreateView, after the views and adapter
        // exist.
        initData();
    }

    private void loadEvaluates(long id, int pageIndex) {
        // Each call observes a fresh LiveData with this fragment as lifecycle owner, so delivery
        // stops once the fragment is destroyed.
        viewModel.fetchEvaluate(id, pageIndex).observe(this, new Observer<DataResource<EvaluateData>>() {
            @Override
            public void onChanged(@Nullable DataResource<EvaluateData> dataResource) {
                // A null resource is ignored. A resource whose data is null still reaches
                // showEvaluate, which treats it as empty.
                if (dataResource == null) {
                    return;
                }
                EvaluateData data = dataResource.data;
                showEvaluate(data);
            }
        });
    }

    private void initData() {
        pageIndex = 1;
        loadEvaluates(teacherId, 1);
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void showEvaluate(EvaluateData data) {
        // A page counts as loaded only when its pcat list has at least one entry.
        if (data != null && data.rpbd != null && data.rpbd.pcat != null && data.rpbd.pcat.size() > 0) {
            // 上滑加载成功
            hideErrorView();
            errorScrollView.setVisibility(View.GONE);
            // The flag is false on the first page and true after that. For example, the first
            // response arrives with pageIndex 1 and passes false, pageIndex becomes 2, and the
            // next pull passes true.
            adapter.updateComments(data.rpbd, pageIndex > 1);
            refreshLayout.finishLoadMore();
            pageIndex++;
        } else {
            // An empty response after at least one loaded page stops the spinner. Only a present
            // but empty pcat list marks the end of data. A null payload leaves further pulls
            // possible.
            if (pageIndex > 1) {
                refreshLayout.finishLoadMore(); // 加载完成，本次上拉无新数据
                if (data != null && data.rpbd != null && data.rpbd.pcat != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty first page shows the NoData state instead of an empty list.
                errorScrollView.setVisibility(View.VISIBLE);
                showErrorType(BaseErrorView.ErrorState.NoData);
            }
        }
    }

    public void initView(View rootView) {
        errorScrollView = rootView.findViewById(R.id.defaultErrorScrollView);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.productDetailEvaluate);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        // This assigns a static footer text, so every ClassicsFooter created afterwards in the app
        // shows the footer_finish string for its no-more-data state.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses pageIndex as it stands, which showEvaluate advances only after a successful
                // page.
                loadEvaluates(teacherId, pageIndex);
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(R.id.productDetailEvaluateListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The adapter is created here, before any request, so showEvaluate can use it without a
        // null check.
        adapter = new StudentAssessmentListAdapter(getHostActivity());
        recyclerView.setAdapter(adapter);
        errorScrollView.setVisibility(View.VISIBLE);
        RelativeLayout errorLayout = (RelativeLayout) rootView.findViewById(R.id.errorView);
        attachErrorView(errorLayout);
        // Loading is shown until the first response replaces it with content or NoData.
        showErrorType(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    public void onRefresh() {
        // Restarts from page 1, and the first response then passes false to updateComments.
        pageIndex = 1;
        loadEvaluates(teacherId, 1);
    }
}
