/*
 * Shows the current user's answers, with the flow chosen by Session.isTeacher(). A teacher
 * switches between two tabs: accepted answers, shown with AcceptAnswerAdapter, and answered items,
 * shown with MyAnswersAdapter. A student first loads subjects through CommunityCenterPresenter2,
 * then the answers for the chosen subject. The answer lists are requested through
 * AcceptAnswerPresenter. Its callbacks install the right adapter on a full refresh, append on
 * later pages, and switch between content, empty and error states. Pull-to-refresh, load-more,
 * onReload and the answer event read selectedTabIndex, selectedSubjectId and hasSubjects to decide
 * which request to repeat.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.community.AcceptAnswerList;
import com.lorrorex.courser.bean.community.AnswerList;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.common.adapter.custom.AdapterListeners;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.contract.AnswerListContract;
import com.lorrorex.courser.community.contract.CommunityHomeContract;
import com.lorrorex.courser.community.adapter.AcceptAnswerAdapter;
import com.lorrorex.courser.community.adapter.MyAnswersAdapter;
import com.lorrorex.courser.community.presenter.AcceptAnswerPresenter;
import com.lorrorex.courser.community.presenter.CommunityCenterPresenter2;
import com.lorrorex.courser.eventbus.community.CommunityAnswerQuestionEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的回答界面
 */
public class MyAnswersFragment extends BaseFragment implements CommunityHomeContract.CommunityHomeView, AnswerListContract.AnswerListView, OnRefreshLoadMoreListener {
    ScrollSubjectLayout scrollSubjectLayout;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    private ViewGroup rootView;
    private CommunityCenterPresenter2 studentPresenter;
    private AcceptAnswerPresenter answerPresenter;//我的回答
    private AcceptAnswerAdapter acceptAnswerAdapter;
    private MyAnswersAdapter myAnswersAdapter;
    /**
     * Stays -1 until a subject is picked or the first subject arrives; -1 is also the value the
     * teacher's second tab passes to onSort.
     */
    private int selectedSubjectId = -1;//学科
    /**
     * Set only when a non-empty subject list arrives; onReload uses it to choose between
     * refetching subjects and reloading answers.
     */
    private boolean hasSubjects;

    private String[] tabTitles = new String[]{"认可答案", "已回答"};
    /**
     * 0 is the first title, accepted answers; any other index means the answered list.
     */
    private int selectedTabIndex;//老师选中状态

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a second onCreateView returns it without registering on
        // EventBus again, creating new presenters or reloading.
        if (rootView == null) {
            rootView = (ViewGroup) View.inflate(getActivity(), R.layout.fragment_my_question, null);
            // Registered once here and unregistered in onDestroy rather than in onDestroyView, so
            // the cached view keeps receiving events.
            EventBus.getDefault().register(this);
            studentPresenter = new CommunityCenterPresenter2(this);
            answerPresenter = new AcceptAnswerPresenter(this);
            initViews();
            loadData();
        }
        return rootView;
    }

    private void initViews() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The error view is placed over the list with a top gap of the y100 dimension.
        lp.topMargin = (int) getActivity().getResources().getDimension(R.dimen.y100);
        attachErrorViewWithParams(rootView, lp);
        // The loading state stays visible until the first presenter callback replaces it.
        showErrorView(BaseErrorView.ErrorState.Loading);
        scrollSubjectLayout = (ScrollSubjectLayout) rootView.findViewById(R.id.scrollViewTabLayout);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Keeps the footer attached below the last row once no more data is flagged.
        smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        myAnswersAdapter = new MyAnswersAdapter();
        myAnswersAdapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener<AnswerList.RpbdBean.CotBean>() {
            @Override
            public void onItemClick(View view, int position, AnswerList.RpbdBean.CotBean d) {
                ViewUtility.skipToAnswerDetailActivity(getActivity(), d.answerId);
            }
        });
        myAnswersAdapter.setActionListener(new MyAnswersAdapter.OnAnswerActionListener() {
            @Override
            public void onAnswerAction(int viewId, int position, AnswerList.RpbdBean.CotBean d) {
                switch (viewId) {
                    case R.id.delete_answer: {//删除回答
                        if (answerPresenter != null) {
                            // The delete request runs only from the dialog's RIGHT button; any
                            // other button just closes the dialog.
                            CustomDialog customDialog = CustomDialogs.show(getContext(), "",
                                    "是否删除该内容", getActivity().getResources().getString(R.string.cancel_text),
                                    getActivity().getResources().getString(R.string.ok_text), new CustomDialog.DialogClickListener() {
                                        @Override
                                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                                            switch (button) {
                                                case RIGHT: {//确定
                                                    if (answerPresenter != null) {
                                                        // Passes the row's answerId to onReport and logs the
                                                        // deletion event only after the user confirms.
                                                        answerPresenter.onReport(d.answerId);
                                                        StatisticsHelper.onEvent("special_ansdeletion");//统计-删除回答
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    });
                            customDialog.setCancelable(false);//返回键不能取消
                            customDialog.setCanceledOnTouchOutside(false);//空白地方不能取消
                        }
                    }
                    break;
                    case R.id.edit_answer: {//修改回答
                        ViewUtility.skipToAnswerActivity(getActivity(), d.answerId);
                        StatisticsHelper.onEvent("special_modifyans");//统计-修改回答
                    }
                    break;
                }
            }
        });
        acceptAnswerAdapter = new AcceptAnswerAdapter();
        acceptAnswerAdapter.setOnItemClickListener(new AdapterListeners.OnItemClickListener<AcceptAnswerList.RpbdBean.CotBean>() {
            @Override
            public void onItemClick(View view, int position, AcceptAnswerList.RpbdBean.CotBean d) {
                ViewUtility.skipToAnswerDetailActivity(getActivity(), d.answerId);
            }
        });
        //科目点击监听
        scrollSubjectLayout.setOnViewClickListener(new ScrollSubjectLayout.SubjectClickListener() {
            @Override
            public void onSubjectSelected(int position, CommunityCenterResult.CommunitySubject communitySubject) {//学科选择
                selectedSubjectId = communitySubject.subjectId;
                // Remembers the subject so that later refreshes, load-more calls and events repeat
                // the same filter.
                answerPresenter.onSort(communitySubject.subjectId);
            }

            @Override
            public void onTabSelected(int position) {//老师标签选择
                selectedTabIndex = position;
                if (position == 0) {//认可答案
                    answerPresenter.onRefresh();
                } else {
                    // The answered tab always requests with -1, whatever subject was stored.
                    answerPresenter.onSort(-1);
                }
            }
        });
    }

    private void loadData() {
        // A teacher gets the fixed tab titles and an immediate list request; a student must wait
        // for updateHome before any answers are requested.
        if (Session.initInstance().isTeacher()) {
            scrollSubjectLayout.setData(getActivity(), tabTitles);
            answerPresenter.onRefresh();//老师的我的回答
        } else {
            studentPresenter.onRefresh();//获取科目
        }
    }

    /**
     * 刷新界面
     */
    @Override
    protected void onReload() {
        super.onReload();
        // Clears a no-more-data flag left by hideLoading, so pulling up can load pages again after
        // the reload.
        smartRefreshLayout.resetNoMoreData();
        if (Session.initInstance().isTeacher()) {//老师
            if (selectedTabIndex == 0) {//认可答案
                answerPresenter.onRefresh();
            } else {
                answerPresenter.onSort(-1);
            }
        } else {//学生
            // If subjects never loaded (an empty or failed subject result), a reload fetches them
            // again instead of asking for answers.
            if (hasSubjects) {//有数据刷新
                answerPresenter.onSort(selectedSubjectId);
            } else {
                studentPresenter.onRefresh();//获取科目
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        smartRefreshLayout.resetNoMoreData();
        if (Session.initInstance().isTeacher()) {//老师
            if (selectedTabIndex == 0) {//认可答案
                answerPresenter.onRefresh();
            } else {
                answerPresenter.onSort(-1);
            }
        } else {
            // Unlike onReload, a student's pull-to-refresh asks for answers even before subjects
            // exist, in which case it passes the default -1.
            answerPresenter.onSort(selectedSubjectId);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (Session.initInstance().isTeacher() && selectedTabIndex == 0) {//老师选中认可答案
            answerPresenter.onLoadMore();
        } else {
            // Covers both the student list and the teacher's answered tab, passing the current
            // selectedSubjectId.
            answerPresenter.onFilterChange(selectedSubjectId);
        }
    }

    @Override
    public void updateHome(CommunityCenterResult result) {//科目加载成功
        // A null or empty subject list shows the network error state rather than NoData, and
        // hasSubjects stays false, so onReload retries the subject fetch.
        if (result.rpbd != null && result.rpbd.size() > 0) {
            scrollSubjectLayout.setData(getActivity(), result.rpbd);
            hasSubjects = true;
            // The first subject becomes the default: for subjects with ids 5 and 8,
            // selectedSubjectId becomes 5 and onSort(5) runs.
            selectedSubjectId = result.rpbd.get(0).subjectId;
            answerPresenter.onSort(result.rpbd.get(0).subjectId);//默认科目学生刷新
        } else {//无数据
            showErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    public void showHome(CommunityCenterResult result) {//科目失败错误界面
        showErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        if (result != null) {
            ToastManager.getInstance().showToast(result.msg);
        }
    }

    @Override
    public void appendAnswers(AnswerList answerList) {//回答列表刷新
        // Both lists share one RecyclerView, so a full refresh installs its adapter; the
        // page-append callbacks do not, and rely on this having happened first.
        recyclerView.setAdapter(myAnswersAdapter);
        myAnswersAdapter.clearItems();
        myAnswersAdapter.addItems(answerList.rpbd.cot);
        if (myAnswersAdapter.getItems().size() == 0) {//无数据显示空页面
            showErrorView(BaseErrorView.ErrorState.NoData);
        } else {
            showContent();//内容界面
        }
        finishRefreshAndLoad();
        // Re-enables load-more, since a fresh first page may be followed by more pages even if the
        // earlier list was exhausted.
        smartRefreshLayout.resetNoMoreData();
        recyclerView.scrollToPosition(0);//刷新跳转置顶
    }

    @Override
    public void showAnswerPage(AnswerList answerList) {//加载更多
        myAnswersAdapter.addItems(answerList.rpbd.cot);
        showContent();
        // REFRESH_FOOTER_FINISH is static, so this text applies to every ClassicsFooter in the
        // process, not just this fragment's.
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_completed);
        finishRefreshAndLoad();
    }

    @Override
    public void showAnswers(AnswerList answerList) {//加载失败
        showErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);//显示网络异常
        finishRefreshAndLoad();
    }

    @Override
    public void showAcceptedAnswers(AcceptAnswerList answerList) {//重新刷新老师认可答案
        // The accepted list installs its own adapter, replacing the answered list if that was
        // showing.
        recyclerView.setAdapter(acceptAnswerAdapter);
        acceptAnswerAdapter.clearItems();
        acceptAnswerAdapter.addItems(answerList.rpbd.cot);
        if (acceptAnswerAdapter.getItems().size() == 0) {//无数据显示空页面
            showErrorView(BaseErrorView.ErrorState.NoData);
        } else {
            showContent();//内容界面
        }
        finishRefreshAndLoad();
    }

    @Override
    public void showAccepted(AcceptAnswerList answerList) {
        // Appends the next accepted page to the adapter installed by showAcceptedAnswers.
        acceptAnswerAdapter.addItems(answerList.rpbd.cot);
        showContent();
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_completed);
        finishRefreshAndLoad();
    }

    @Override
    public void appendAccepted(AcceptAnswerList answerList) {
        // This callback only shows the network error state and stops the spinners.
        showErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        finishRefreshAndLoad();
    }

    @Override
    public void hideLoading() {//加载完成
        // The footer text is switched to footer_finish before the layout is marked as having no
        // more data. Load-more then stays off until resetNoMoreData is called by a refresh, a
        // reload or the next first page.
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        finishRefreshAndLoad();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showEmpty() {
        showErrorView(BaseErrorView.ErrorState.NoData);//显示无数据界面
    }

    @Override
    public void showError(String answerId) {
        // Only the answered list is updated; the row with this id is removed locally without a new
        // request.
        myAnswersAdapter.removeAnswer(answerId);
    }

    @Override
    public void showReport(String errorMsg) {
        // Empty or null messages show no toast.
        if (!TextUtils.isEmpty(errorMsg))
            ToastManager.getInstance().showToastCenter(getContext(), errorMsg, ToastManager.TOAST_TYPE.ERROR);
    }

    private void finishRefreshAndLoad() {//关闭界面刷新
        // Does nothing while the refresh layout is unassigned.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 回答问题事件
     */
    @Subscribe
    public void onEvent(CommunityAnswerQuestionEvent event) {
        // Teachers refresh the list of the selected tab. Students refresh
        // the subject they last picked.
        if (Session.initInstance().isTeacher()) {//老师刷新已回答
            if (selectedTabIndex == 0) {//认可答案
                answerPresenter.onRefresh();
            } else {
                answerPresenter.onSort(-1);
            }
        } else {
            answerPresenter.onSort(selectedSubjectId);//我的回答
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the single register call made when the view was first created.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
