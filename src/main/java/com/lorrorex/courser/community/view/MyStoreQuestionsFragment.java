/*
 * Shows questions one subject at a time, as subject tabs above a pull-to-refresh list built only
 * once. CommunityCenterPresenter2 fetches the subjects and StoreQuestionPresenter fetches the
 * questions. updateHome picks the first subject and calls onDelete with it, and tab taps, refresh
 * and retry call onDelete again with selectedSubjectId. onCollect is called for further pages.
 * appendQuestions replaces the list, updateQuestions appends to it and hideLoading marks the end
 * of data.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.bean.community.StoreQuestionList;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.community.adapter.MyStoreQuestionsAdapter;
import com.lorrorex.courser.community.contract.CommunityHomeContract;
import com.lorrorex.courser.community.contract.StoreQuestionContract;
import com.lorrorex.courser.community.presenter.CommunityCenterPresenter2;
import com.lorrorex.courser.community.presenter.StoreQuestionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyStoreQuestionsFragment extends BaseFragment implements CommunityHomeContract.CommunityHomeView,
        StoreQuestionContract.StoreQuestionView, OnRefreshLoadMoreListener {
    private CommunityCenterPresenter2 storePresenter;
    private StoreQuestionPresenter myStorePresenter;

    private ViewGroup rootView;
    /**
     * Set only after a non-empty subject list arrives; onErrorRetry uses it to choose between
     * refetching subjects and refetching questions.
     */
    private boolean hasSubjects;
    /**
     * Stays -1 until the subjects load or a subject tab is tapped. Refresh, retry and the pa callback all send this
     * value.
     */
    private int selectedSubjectId = -1;
    private MyStoreQuestionsAdapter adapter;
    ScrollSubjectLayout tabLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Finishes both the refresh and load-more animations; does nothing while refreshLayout is
     * null.
     */
    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void initViews() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Leaves a top strip the height of the y100 dimension uncovered by the error view.
        layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.y100);
        attachErrorViewWithParams(rootView, layoutParams);
        showErrorType(BaseErrorView.ErrorState.Loading);

        tabLayout = (ScrollSubjectLayout) rootView.findViewById(R.id.scrollViewTabLayout);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MyStoreQuestionsAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<StoreQuestionList.RpbdBean.CotBean>() {
            @Override
            public void onItemClick(View view, int position, StoreQuestionList.RpbdBean.CotBean item) {
                ActivityNavigator.openQuestionDetail(getActivity(), item.getQuestionId());
            }
        });

        tabLayout.setOnViewClickListener(new ScrollSubjectLayout.SubjectClickListener() {
            @Override
            public void onSubjectSelected(int position, CommunityCenterResult.CommunitySubject subject) {
                // The tapped subject is stored before the request, so later refresh, retry and
                // load-more use it too.
                selectedSubjectId = subject.subjectId;
                myStorePresenter.onDelete(subject.subjectId);
            }

            @Override
            public void onTabSelected(int position) {

            }
        });
    }

    /**
     * Only subjects are requested here; questions follow from updateHome.
     */
    private void initData() {
        // 首次拉取社区首页科目数据
        storePresenter.onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Views and presenters are built once; later calls return the same rootView, which is
        // inflated from fragment_my_question.
        if (rootView == null) {
            rootView = (ViewGroup) View.inflate(getActivity(), R.layout.fragment_my_question, null);
            storePresenter = new CommunityCenterPresenter2(this);
            myStorePresenter = new StoreQuestionPresenter(this);
            initViews();
            initData();
        }

        return rootView;
    }

    @Override
    public void showQuestions(StoreQuestionList result) {
        // Leaves the list unchanged: it only shows the network error state and stops the spinners.
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        stopRefreshing();
    }

    @Override
    public void hideLoading() {
        // REFRESH_FOOTER_FINISH is static and so is shared by every ClassicsFooter;
        // finishLoadMoreWithNoMoreData then keeps load-more off until resetNoMoreData runs.
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        stopRefreshing();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * Replaces the whole list with the response's rows by clearing the adapter first, so a subject
     * switch or refresh shows only the new rows.
     */
    @Override
    public void appendQuestions(StoreQuestionList result) {
        adapter.clearItems();
        adapter.addItems(result.rpbd.getCot());

        // A page with zero rows shows NoData instead of a blank list.
        if (adapter.getItems().size() == 0) {
            showErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
        }

        stopRefreshing();
        // Turns load-more back on after an earlier end of data and scrolls to the top of the new
        // list.
        refreshLayout.resetNoMoreData();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void updateQuestions(StoreQuestionList result) {
        // Appends the rows after the existing ones and sets the shared footer finish text to
        // footer_completed.
        adapter.addItems(result.rpbd.getCot());
        hideErrorView();
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_completed);
        stopRefreshing();
    }

    @Override
    public void updateHome(CommunityCenterResult result) {
        // A null or empty subject list shows the network error and leaves hasSubjects false;
        // otherwise the first subject is selected, e.g. id 7 of ids 7 and 9, and its questions are
        // requested.
        if (result.rpbd != null && result.rpbd.size() > 0) {
            tabLayout.setData(getActivity(), result.rpbd);
            hasSubjects = true;
            selectedSubjectId = result.rpbd.get(0).subjectId;
            myStorePresenter.onDelete(result.rpbd.get(0).subjectId);
        } else {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    public void showHome(CommunityCenterResult result) {
        // Shows the error state, plus a toast of the message in result when it is not null.
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        if (result != null) {
            ToastManager.getInstance().showToast(result.msg);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the end-of-data mark, then asks again for the current subject's questions.
        this.refreshLayout.resetNoMoreData();
        myStorePresenter.onDelete(selectedSubjectId);
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        refreshLayout.resetNoMoreData();
        // Retries whichever request is still missing: the questions if subjects exist, otherwise
        // the subjects.
        if (hasSubjects) {
            myStorePresenter.onDelete(selectedSubjectId);
        } else {
            storePresenter.onRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // onCollect is the call made for further pages; onDelete is used for tab change, refresh
        // and retry.
        myStorePresenter.onCollect(selectedSubjectId);
    }
}
