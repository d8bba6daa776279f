/*
 * Shows questions one subject at a time, as a strip of subject tabs above a pull-to-refresh list,
 * and builds this view only once. CommunityCenterPresenter2 fetches the subjects and
 * SelectQuestionPresenter fetches and changes the questions. onCreateView asks for subjects, and
 * updateHome picks the first one and asks for its first page. Tab taps, pull-to-refresh and
 * retries ask again using selectedSubjectId. showDetail replaces the list, showSecondResult
 * appends to it and hideLoading marks the end of data. Row actions open a confirm dialog before
 * the presenter is called.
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
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.CommunityCenterResult;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.community.SelectQuestionResult;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.MyQuestionAdapter;
import com.lorrorex.courser.community.contract.CommunityHomeContract;
import com.lorrorex.courser.community.contract.SelectQuestionResultContract;
import com.lorrorex.courser.community.presenter.CommunityCenterPresenter2;
import com.lorrorex.courser.community.presenter.SelectQuestionPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class MyQuestionFragment2 extends BaseFragment implements CommunityHomeContract.CommunityHomeView,
        SelectQuestionResultContract.SelectQuestionResultView, OnRefreshLoadMoreListener, MyQuestionAdapter.OnQuestionActionListener {
    private CommunityCenterPresenter2 questionPresenter;
    private SelectQuestionPresenter myQuestionPresenter;
    private ViewGroup rootView;
    /**
     * True only after updateHome has received a non-empty subject list; onErrorRetry uses it to
     * choose between reloading subjects and reloading questions.
     */
    private boolean hasSubjects;
    private MyQuestionAdapter adapter;
    /**
     * Stays -1 until the subjects load or a tab is tapped. Refresh, retry and the pa callback all send this
     * value as the subject id.
     */
    private int selectedSubjectId = -1;
    ScrollSubjectLayout tabLayout;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    /**
     * Ends both the refresh header and the load-more footer, so whichever gesture started the
     * request stops animating; does nothing while refreshLayout is still null.
     */
    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void initViews() {
        // The error view fills rootView except a top strip the height of the y100 dimension, which
        // stays visible while the loading or error states show.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = (int) getActivity().getResources().getDimension(R.dimen.y100);
        attachErrorViewWithParams(rootView, layoutParams);
        // The loading state stays until a subject or question response changes it.
        showErrorType(BaseErrorView.ErrorState.Loading);

        tabLayout = (ScrollSubjectLayout) rootView.findViewById(R.id.scrollViewTabLayout);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new MyQuestionAdapter();
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);

        // Tapping a row opens the detail screen for that row's question id.
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<SelectQuestionListBean>() {
            @Override
            public void onItemClick(View view, int position, SelectQuestionListBean item) {
                ActivityNavigator.openQuestionDetail(getActivity(), item.getQuestionId());
            }
        });
        tabLayout.setOnViewClickListener(new ScrollSubjectLayout.SubjectClickListener() {
            @Override
            public void onSubjectSelected(int position, CommunityCenterResult.CommunitySubject subject) {
                // The subject is recorded before the request, so later refresh, retry and
                // load-more calls also target the tapped subject.
                selectedSubjectId = subject.subjectId;
                myQuestionPresenter.onPageChange(subject.subjectId);
            }

            @Override
            public void onTabSelected(int position) {

            }
        });
    }

    /**
     * Only the subject list is requested here; questions are requested from updateHome once a
     * subject exists.
     */
    private void initData() {
        // 首次拉取社区首页科目数据
        questionPresenter.onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // rootView is kept across calls, so presenters, views and the first request are created
        // only once; later calls return the same view with its state.
        if (rootView == null) {
            rootView = (ViewGroup) View.inflate(getActivity(), R.layout.fragment_my_question, null);
            questionPresenter = new CommunityCenterPresenter2(this);
            myQuestionPresenter = new SelectQuestionPresenter(this);
            initViews();
            initData();
        }

        return rootView;
    }

    @Override
    public void showResult(SelectQuestionResult result) {
        // Leaves the list unchanged: it only shows the network error state and stops the spinners.
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        stopRefreshing();
    }

    @Override
    public void showHint(String hint) {
        // Null or empty hints are ignored, so no blank toast appears.
        if (!TextUtils.isEmpty(hint)) {
            ToastManager.getInstance().showToastCenter(hint, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showFailure(String failure) {
        // The received string goes straight to adapter.removeQuestion, as in showNotice, so both
        // callbacks change the list rather than show text.
        adapter.removeQuestion(failure);
    }

    @Override
    public void showNotice(String notice) {
        adapter.removeQuestion(notice);
    }

    @Override
    public void showSuccess(String success) {
        if (!TextUtils.isEmpty(success)) {
            ToastManager.getInstance().showToastCenter(success, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Handles a first page: the adapter is cleared before it is refilled, so a subject switch or
     * refresh never mixes old rows with new ones.
     */
    @Override
    public void showDetail(SelectQuestionResult result) {
        adapter.clearItems();
        adapter.addItems(result.rpbd.cot);

        // Checked after adding, so a page with zero rows shows the NoData state instead of an
        // empty list.
        if (adapter.getItems().size() == 0) {
            showErrorType(BaseErrorView.ErrorState.NoData);
        } else {
            hideErrorView();
        }

        stopRefreshing();
        // Clears an earlier no-more-data mark, so after subject A reached its end, subject B can
        // still load more; scrolling to 0 shows the new list from its top.
        refreshLayout.resetNoMoreData();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Handles a later page: rows are appended after the existing ones.
     */
    @Override
    public void showSecondResult(SelectQuestionResult result) {
        adapter.addItems(result.rpbd.cot);
        hideErrorView();
        // REFRESH_FOOTER_FINISH is a static field of ClassicsFooter, so this text applies to every
        // classic footer, not only this one; hideLoading sets it back to footer_finish.
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_completed);
        stopRefreshing();
    }

    @Override
    public void updateHome(CommunityCenterResult result) {
        // A null or empty subject list shows the network error and leaves hasSubjects false, so a
        // retry fetches subjects again.
        if (result.rpbd != null && result.rpbd.size() > 0) {
            tabLayout.setData(getActivity(), result.rpbd);
            hasSubjects = true;
            // The first subject becomes the selection and its questions are requested at once;
            // e.g. subjects with ids 7 and 9 lead to onPageChange(7).
            selectedSubjectId = result.rpbd.get(0).subjectId;
            myQuestionPresenter.onPageChange(selectedSubjectId);
        } else {
            showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    /**
     * Shows the error state, plus a toast of the server message when result is not null.
     */
    @Override
    public void showHome(CommunityCenterResult result) {
        showErrorType(BaseErrorView.ErrorState.NetworkNotAvailable);
        if (result != null) {
            ToastManager.getInstance().showToast(result.msg);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data mark before asking again for the current subject's questions.
        this.refreshLayout.resetNoMoreData();
        myQuestionPresenter.onPageChange(selectedSubjectId);
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        refreshLayout.resetNoMoreData();
        // If the subject request failed, hasSubjects is false and retry fetches subjects; if
        // subjects arrived, retry reloads the questions of selectedSubjectId.
        if (hasSubjects) {
            myQuestionPresenter.onPageChange(selectedSubjectId);
        } else {
            questionPresenter.onRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // onFilter is the call made for further pages; onPageChange is used for tab change,
        // refresh and retry.
        myQuestionPresenter.onFilter(selectedSubjectId);
    }

    @Override
    public void hideLoading() {
        // The finish text is set before finishLoadMoreWithNoMoreData, so the footer's end state
        // shows footer_finish; load-more stays off until resetNoMoreData runs in showDetail,
        // onRefresh or onErrorRetry.
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.footer_finish);
        stopRefreshing();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onCancelWantAsk(final String questionId) {
        // Only the right-hand button, labelled ok_text, sends onSearch with the question id and
        // logs the event; any other button does nothing here.
        final Dialog cancelWantAskDialog = CustomDialogs.showTitleDialog(getActivity(), "", "是否取消想问内容",
                getActivity().getResources().getString(R.string.cancel_text), getActivity().getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        switch (dialogButton) {
                            case RIGHT:
                                if (myQuestionPresenter != null) {
                                    myQuestionPresenter.onSearch(questionId);
                                    StatLogger.logInfo("special_tcancelask");
                                }
                                break;//点击确定事件
                            default:
                                break;
                        }
                    }
                });
        // The dialog can't be dismissed by back press or an outside touch, so it ends only through
        // one of its buttons.
        cancelWantAskDialog.setCancelable(false);
        cancelWantAskDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDeleteQuestion(final String questionId) {
        // Follows the same confirm flow as onCancelWantAsk, but the right button calls onSelect
        // and logs a delete event.
        final Dialog deleteQuestionDialog = CustomDialogs.showTitleDialog(getActivity(), "", "是否删除该内容",
                getActivity().getResources().getString(R.string.cancel_text), getActivity().getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        switch (dialogButton) {
                            case RIGHT:
                                if (myQuestionPresenter != null) {
                                    myQuestionPresenter.onSelect(questionId);
                                    StatLogger.logInfo("special_quesdelete");
                                }
                                break;//点击确定事件
                            default:
                                break;
                        }
                    }
                });
        deleteQuestionDialog.setCancelable(false);
        deleteQuestionDialog.setCanceledOnTouchOutside(false);
    }
}
