/*
 * Shows a paged list of learning reports for one subject code, loaded through a presenter that
 * calls back showReport or showErrorView. Pages start at 0. Refreshing requests page 0, which
 * replaces the list, and each load-more advances the page and appends. The inflated root view is
 * kept in a field and reused when the view is recreated. initViews runs again on each
 * onViewCreated and rebuilds the presenter and adapter, then reloads page 0. Tapping an item opens
 * its report link in an in-app web view.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.LearnReportListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.ItemClickListener;
import com.lorrorex.courser.contract2.LearnReportContract;
import com.lorrorex.courser.studycenter.presenter.LearnReportPresenter;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.studycenter.adapter.StudyReportFragmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * <p>
 * Description :学习报告界面 <br/>
 */
public class StudyReportFragment extends BaseFragment implements LearnReportContract.LearnReportView {
    @BindView(R.id.report_rv)
    RecyclerView reportRv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.error_container)
    FrameLayout errorContainer;
    /**
     * Kept across view recreation. onCreateView reuses it after detaching it from any old parent,
     * so the same RecyclerView instance survives.
     */
    private View rootView;
    private Unbinder unbinder;
    /**
     * Page 0 means "replace the list"; any higher page appends.
     */
    private int page = 0;
    private int pageSize = 20;
    private String subjectCode;

    public static final String KEY_SUBJECT_CODE = "subjectCode";
    private LearnReportContract.LearnReportPresenter presenter;
    private StudyReportFragmentAdapter adapter;
    private List<LearnReportListBean.DataBean.ContentBean> contentList;

    private EdgeSpacingDecoration itemDecoration;

    private void initViews() {
        attachErrorView(errorContainer);
        showErrorType(BaseErrorView.ErrorState.Loading);
        presenter = new LearnReportPresenter(this);
        // The key is written by newInstance. A fragment created without those arguments makes
        // getArguments return null here.
        subjectCode = (String) getArguments().get(KEY_SUBJECT_CODE);

        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state left by an earlier last page, so paging works
                // again after a refresh.
                smartRefreshLayout.setNoMoreData(false);
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so loadReportList asks for the next
                // page.
                page++;
                loadReportList();
            }


        });

        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        reportRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // The field outlives the view, and the RecyclerView is reused with rootView, so this guard
        // stops a second spacing decoration from stacking up on each onViewCreated.
        if (itemDecoration == null) {
            itemDecoration = new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.x30));
            reportRv.addItemDecoration(itemDecoration);
        }

        adapter = new StudyReportFragmentAdapter();
        reportRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener<LearnReportListBean.DataBean.ContentBean>() {
            @Override
            public void onItemClick(LearnReportListBean.DataBean.ContentBean item) {
                ActivityNavigator.openCustomWebView(
                        getHostActivity(),
                        "我的学习报告",
                        item.getStudyReportJumUrl(),
                        false);
            }
        });
        refreshData();
        // Overwrites the process-wide static footer text, which StudyCenterGoodsFilterListFragmnet
        // also sets.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "暂时没有更多";

    }

    private void loadReportList() {
        presenter.requestReport(page, pageSize, subjectCode);
    }

    public static Fragment newInstance(String subjectCode) {
        Fragment fragment = new StudyReportFragment();
        Bundle args = new Bundle();
        args.putString(KEY_SUBJECT_CODE, subjectCode);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshData() {
        // Resetting to 0 makes showReport treat the next response as a fresh list.
        this.page = 0;
        loadReportList();
    }

    @Override
    protected void onErrorRetry() {
        refreshData();
    }

    @Override
    public void showErrorView(BaseErrorView.ErrorState errType) {
        // Nothing happens until an error view is attached, nor once onDestroy has unbound the views.
        if (errorView != null && smartRefreshLayout != null) {
            showErrorType(errType);
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showReport(LearnReportListBean learnReportListBean) {
        // The views are null after onDestroy has unbound them, so a late response is dropped.
        if (adapter == null || smartRefreshLayout == null) return;
        contentList = learnReportListBean.getData().getContent();
        // Example: an empty page 0 shows the NoData state, while an empty page 3 only marks the
        // footer as having no more data and keeps the list.
        if (page == 0) {
            if (contentList.size() == 0) {
                showErrorView(BaseErrorView.ErrorState.NoData);
                return;
            }
            adapter.setContents(contentList);
            smartRefreshLayout.finishRefresh();
        } else {
            if (contentList.size() == 0) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            adapter.addContents(contentList);
            smartRefreshLayout.finishLoadMore();
        }
        hideErrorView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_study_report, container, false);
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(rootView);
            }
        }
        // Binds again on every view creation, against the same retained rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onDestroy() {
        // Unbinding happens in onDestroy rather than onDestroyView, so the bound fields stay valid
        // while the retained rootView waits to be reattached.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
