/*
 * Shows the user's community answers in one RecyclerView that switches between two adapters:
 * acceptAdapter for the first tab and answersAdapter, which has delete and edit menus. On first
 * view creation it builds both presenters, wires the tab/subject strip and pull-to-refresh, and
 * then loads by role. Teachers (either Session check) get the two fixed tabs and load the first
 * list; other users start with studentPresenter.onRefresh, and a non-empty subject list in
 * updateHome sorts answers by its first subject. Both presenters call back into this fragment.
 * tabIndex and selectedSubjectId carry the current choice into refresh, load-more, retry and the
 * CommunityAnswerQuestionEvent handler.
 */
package com.lorrorex.courser.community.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.AcceptAnswerList;
import com.lorrorex.courser.bean.community.AnswerList;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.AcceptAnswerAdapter;
import com.lorrorex.courser.community.adapter.MyAnswersAdapter;
import com.lorrorex.courser.community.contract.AnswerListContract;
import com.lorrorex.courser.community.contract.CommunityHomeContract;
import com.lorrorex.courser.community.presenter.AcceptAnswerPresenter;
import com.lorrorex.courser.community.presenter.CommunityCenterPresenter2;
import com.lorrorex.courser.eventbus.community.CommunityAnswerQuestionEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyQuestionFragment extends BaseFragment implements CommunityHomeContract.CommunityHomeView, AnswerListContract.AnswerListView, OnRefreshLoadMoreListener {
    ScrollSubjectLayout tabLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private ViewGroup contentView;
    /**
     * Fixed titles for the teacher tab strip; position 0 matches the tabIndex == 0 branches below
     * and position 1 the else branches.
     */
    private String[] tabTitles = {"认可答案", "已回答"};
    private CommunityCenterPresenter2 studentPresenter;  //学生主页数据请求
    private AcceptAnswerPresenter teacherPresenter;
    private AcceptAnswerAdapter acceptAdapter;
    private MyAnswersAdapter answersAdapter;
    /**
     * Starts at 0, so a teacher's refresh before any tab click repeats the onRefresh call that
     * initData makes.
     */
    private int tabIndex;
    /**
     * -1 until a subject is clicked or updateHome picks the first one; it is passed as-is to
     * onSort and onFilterChange.
     */
    private int selectedSubjectId = -1;
    /**
     * Set only by updateHome when the subject list is non-empty; onErrorRetry uses it to choose
     * between re-sorting by subject and reloading the subject list.
     */
    private boolean hasSubjects;

    /**
     * Stops both the refresh header and the load-more footer; the null check lets it run before
     * initViews has looked up refreshLayout.
     */
    private void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The error view gets a top margin of the y100 dimension, so the top strip of the content
     * stays visible above it, and it starts in Loading until a data callback hides or replaces it.
     */
    private void initViews() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = (int) (getActivity().getResources().getDimension(R.dimen.y100));
        attachErrorViewWithParams(contentView, params);
        showErrorType(BaseErrorView.ErrorState.Loading);
        tabLayout = contentView.findViewById(R.id.scrollViewTabLayout);
        refreshLayout = contentView.findViewById(R.id.smartRefreshLayout);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer visible after finishLoadMoreWithNoMoreData, until resetNoMoreData is
        // called on the next refresh or retry.
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        answersAdapter = new MyAnswersAdapter();
        answersAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<AnswerList.RpbdBean.CotBean>() {
            @Override
            public void onItemClick(View itemView, int position, AnswerList.RpbdBean.CotBean item) {
                ActivityNavigator.openAnswerDetail(getActivity(), item.answerId);
            }
        });
        answersAdapter.setActionListener(new MyAnswersAdapter.OnAnswerActionListener() {
            @Override
            public void onAnswerAction(int menuId, int position, final AnswerList.RpbdBean.CotBean item) {
                // Delete first asks for confirmation; edit opens the answer editor at once.
                switch (menuId) {
                    case R.id.delete_answer:
                        if (teacherPresenter != null) {
                            Dialog dialog = CustomDialogs.showTitleDialog(getContext(), "", "是否删除该内容",
                                    getActivity().getResources().getString(R.string.cancel_text),
                                    getActivity().getResources().getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
                                        @Override
                                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                            switch (button) {
                                                // Only the right (ok) button sends the request; the
                                                // dialog cannot be dismissed by back or an outside
                                                // tap, so the user must pick a button.
                                                case RIGHT:
                                                    if (teacherPresenter != null) {
                                                        teacherPresenter.onReport(item.answerId);
                                                        StatLogger.logInfo("special_ansdeletion");
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                        }
                        break;
                    case R.id.edit_answer:
                        ActivityNavigator.openAnswerById(getActivity(), item.answerId);
                        StatLogger.logInfo("special_modifyans");
                        break;
                }
            }
        });
        acceptAdapter = new AcceptAnswerAdapter();
        acceptAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<AcceptAnswerList.RpbdBean.CotBean>() {
            @Override
            public void onItemClick(View itemView, int position, AcceptAnswerList.RpbdBean.CotBean item) {
                ActivityNavigator.openAnswerDetail(getActivity(), item.answerId);
            }
        });
        // tabIndex is stored before loading so that later refresh and load-more calls repeat the
        // same branch; a subject click likewise stores its id before sorting by it.
        tabLayout.setOnViewClickListener(new ScrollSubjectLayout.SubjectClickListener() {
            @Override
            public void onTabSelected(int index) {
                tabIndex = index;
                if (index == 0) { //认可答案
                    teacherPresenter.onRefresh();
                } else { //已回答
                    teacherPresenter.onSort(-1);
                }
            }

            @Override
            public void onSubjectSelected(int index, CommunityCenterResult.CommunitySubject subject) {
                selectedSubjectId = subject.subjectId;
                teacherPresenter.onSort(subject.subjectId);
            }
        });
    }

    /**
     * The same role expression is repeated in onRefresh, onErrorRetry, onEvent and onLoadMore;
     * teachers get the fixed titles, and other users load through studentPresenter.
     */
    private void initData() {
        if (Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher()) {
            tabLayout.setData(getActivity(), tabTitles);
            teacherPresenter.onRefresh();  //默认认可答案
        } else {
            studentPresenter.onRefresh();
        }
    }

    /**
     * Removes the row whose answerId matches from answersAdapter; it is the only place a deleted
     * answer leaves the list.
     */
    @Override
    public void showError(String answerId) {
        answersAdapter.removeAnswer(answerId);
    }

    /**
     * REFRESH_FOOTER_FINISH is a static on ClassicsFooter, so the text applies to every such
     * footer; no-more-data then blocks load-more until resetNoMoreData.
     */
    @Override
    public void hideLoading() {
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        finishRefreshing();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first so that a list that ran out before can load more pages after this refresh.
        this.refreshLayout.resetNoMoreData();
        if (Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher()) {
            if (tabIndex == 0) { //认可答案
                teacherPresenter.onRefresh();
            } else { //已回答
                teacherPresenter.onSort(-1);
            }
        } else {
            // Non-teachers re-sort by selectedSubjectId, which is still -1 if no subject has been
            // chosen.
            teacherPresenter.onSort(selectedSubjectId);
        }
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        refreshLayout.resetNoMoreData(); //错误提示中，有重试按钮，刷新数据
        if (Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher()) {
            if (tabIndex == 0) { //认可答案
                teacherPresenter.onRefresh();
            } else { //已回答
                teacherPresenter.onSort(-1);
            }
        } else {
            // With no subjects loaded there is nothing to sort by, so retry starts again from the
            // subject request.
            if (hasSubjects) {
                teacherPresenter.onSort(selectedSubjectId);
            } else {
                studentPresenter.onRefresh();
            }
        }
    }

    @Override
    public void showAccepted(AcceptAnswerList cotBeanList) {
        acceptAdapter.addItems(cotBeanList.rpbd.cot);
        hideErrorView();
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_completed);
        finishRefreshing();
    }

    @Override
    public void appendAccepted(AcceptAnswerList cotBeanList) {
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        finishRefreshing();
    }

    @Override
    public void showAnswers(AnswerList cotBeanList) {
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        finishRefreshing();
    }

    @Override
    public void showHome(CommunityCenterResult result) {
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        if (result != null) {
            ToastManager.getInstance().showToast(result.msg);
        }
    }

    @Override
    public void appendAnswers(AnswerList cotBeanList) {
        recyclerView.setAdapter(answersAdapter);
        answersAdapter.clearItems();
        answersAdapter.addItems(cotBeanList.rpbd.cot);
        if (answersAdapter.getItems().size() == 0) {
            showErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
        }
        finishRefreshing();
        refreshLayout.resetNoMoreData();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showEmpty() {
        showErrorType(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void updateHome(CommunityCenterResult result) {
        List<CommunityCenterResult.CommunitySubject> subjects = result.rpbd;
        if (subjects != null && subjects.size() > 0) {
            tabLayout.setData(getActivity(), result.rpbd);
            hasSubjects = true;
            // The first subject loads immediately and is remembered as the selected subject.
            selectedSubjectId = result.rpbd.get(0).subjectId;
            teacherPresenter.onSort(selectedSubjectId);
        } else {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = (ViewGroup) View.inflate(getActivity(), R.layout.fragment_my_question, null);
            EventBus.getDefault().register(this);
            studentPresenter = new CommunityCenterPresenter2(this);
            teacherPresenter = new AcceptAnswerPresenter(this);
            initViews();
            initData();
        }
        return contentView;
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(CommunityAnswerQuestionEvent event) {
        if (Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher()) {
            teacherPresenter.onSort(-1);
        } else {
            teacherPresenter.onSort(selectedSubjectId);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (Session.initInstance().isTeacher() || Session.initInstance().communityIsTeacher()) {
            if (tabIndex == 0) { //认可答案
                teacherPresenter.onLoadMore();
            } else {
                teacherPresenter.onFilterChange(selectedSubjectId);
            }
        } else {
            teacherPresenter.onFilterChange(selectedSubjectId);
        }
    }

    @Override
    public void showAcceptedAnswers(AcceptAnswerList cotBeanList) {
        recyclerView.setAdapter(acceptAdapter);
        acceptAdapter.clearItems();
        acceptAdapter.addItems(cotBeanList.rpbd.cot);
        if (acceptAdapter.getItems().size() == 0) {
            showErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
        }
        finishRefreshing();
    }

    @Override
    public void showAnswerPage(AnswerList cotBeanList) {
        answersAdapter.addItems(cotBeanList.rpbd.cot);
        hideErrorView();
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_completed);
        finishRefreshing();
    }

    @Override
    public void showReport(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }
}
