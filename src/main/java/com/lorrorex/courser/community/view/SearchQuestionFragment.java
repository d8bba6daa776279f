/*
 * Shows a list of question search results passed in at creation, and lets the user load more
 * pages, delete, report, open or mark questions. newInstance packs the first results, the keyword
 * and the subject id into the arguments. onCreateView binds the views, creates a SearchPresenter
 * with this fragment as its view, reads the arguments back and only then calls initViews, which
 * sets up the refresh layout and the adapter listener. User actions go to the presenter through
 * onSearch, onClear, onFilter and onSort. The presenter answers through the SearchView callbacks,
 * which append or remove rows, update row state, end the load-more spinner or show toasts.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.NewCommunitySubjectQuestionAdapter;
import com.lorrorex.courser.community.contract.SearchContract;
import com.lorrorex.courser.community.presenter.SearchPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchQuestionFragment extends BaseFragment implements SearchContract.SearchView {
    /**
     * Argument keys shared by newInstance and onCreateView. Both must use the same strings, or the
     * values read back are null.
     */
    private static final String QUESTION_LIST_KEY = "QUESTION_LIST";
    private static final String KEYWORD_KEY = "keyword";
    private static final String SUBJECT_ID_KEY = "subject_id";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;

    private NewCommunitySubjectQuestionAdapter adapter;

    /**
     * First results from the arguments. initViews uses their count to decide on paging and appends
     * them to the adapter once.
     */
    private List<SelectQuestionListBean> questions;

    private SearchContract.SearchPresenter presenter;

    /**
     * Kept from the arguments so that each load-more request repeats the same search.
     */
    private String keyword;
    private String subjectId;


    /**
     * The list is cast to ArrayList so it can be stored as Serializable, so callers must pass an
     * ArrayList or a ClassCastException follows.
     */
    public static SearchQuestionFragment newInstance(List<SelectQuestionListBean> questions,
                                                     String keyword, String subjectId) {
        SearchQuestionFragment questionFragment = new SearchQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION_LIST_KEY, (ArrayList<SelectQuestionListBean>) questions);
        bundle.putString(KEYWORD_KEY, keyword);
        bundle.putString(SUBJECT_ID_KEY, subjectId);
        questionFragment.setArguments(bundle);
        return questionFragment;
    }

    /**
     * Must run after ButterKnife.bind and after the arguments are read, because it touches the
     * bound views and calls questions.size(). A missing list throws NullPointerException here.
     */
    private void initViews() {
        refreshLayout.setEnableAutoLoadMore(false);
        // 不足一页时不再加载更多
        if (questions.size() < 15) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    presenter.onSearch(keyword, subjectId);
                }
            });
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty or null subject id maps to 0; otherwise it is parsed. A non-numeric id
        // therefore throws NumberFormatException here, and again in onTopicClick.
        if (TextUtils.isEmpty(subjectId)) {
            adapter = new NewCommunitySubjectQuestionAdapter(getContext(), 0, 3);
        } else {
            adapter = new NewCommunitySubjectQuestionAdapter(getContext(), Integer.parseInt(subjectId), 3);
        }
        adapter.setListener(new NewCommunitySubjectQuestionAdapter.OnQuestionActionListener() {
            @Override
            public void onDeleteQuestion(int pos, final String questionId) {
                showDeleteDialog(questionId);
            }

            @Override
            public void onReportQuestion(int pos, final String questionId) {
                // Reporting, the want-ask toggle and answering are gated on connectivity.
                // checkNetwork shows its own error toast when offline, so the callers only need to
                // stop.
                if (checkNetwork()) {
                    showReportDialog(questionId);
                }
            }

            @Override
            public void onTopicClick(int pos, String topicTitle) {
                ActivityNavigator.openCommunityTopicQuestions(getContext(), "", topicTitle,
                        TextUtils.isEmpty(subjectId) ? 0 : Integer.parseInt(subjectId));
            }

            @Override
            public void onQuestionClick(int pos, String questionId) {
                ActivityNavigator.openQuestionDetail(getContext(), questionId);
                StatLogger.logInfo("special_post");
            }

            @Override
            public void onWantAskClick(int pos, String questionId, int tagStatus) {
                if (checkNetwork()) {
                    presenter.onSort(questionId, tagStatus);
                }
            }

            @Override
            public void onAnswerClick(int pos, SelectQuestionListBean questionListBean) {
                if (!checkNetwork()) {
                    return;
                }
                ActivityNavigator.openQuestionDetail(getActivity(), questionListBean.questionId);
            }

            @Override
            public void onTabChanged(int tabIndex) {

            }
        });
        recyclerView.setAdapter(adapter);

        // Seeds the adapter with the first results. Later pages arrive through showTeachers and
        // are appended after them.
        adapter.appendQuestions(questions);
    }

    /**
     * 删除内容
     */
    private void showDeleteDialog(final String questionId) {
        // Only the RIGHT button sends presenter.onClear for the question; every other button does
        // nothing here. Turning off cancel and outside-touch makes the user pick a button.
        Dialog deleteDialog = CustomDialogs.showTitleDialog(getContext(), "",
                "是否删除该内容", getActivity().getResources().getString(R.string.cancel_text), getActivity()
                        .getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton clickedButton) {
                        switch (clickedButton) {

                            case RIGHT:
                                if (presenter != null) {
                                    presenter.onClear(questionId);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        deleteDialog.setCancelable(false);
        deleteDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showNoResult(String message) {
        // Empty or null messages are dropped so that no blank toast appears; showWarning and
        // showHint follow the same rule.
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showTeachers(List<SelectQuestionListBean> teachers) {
        if (adapter != null) {
            adapter.appendQuestions(teachers);
        }
    }

    /**
     * 举报成功回调
     */
    @Override
    public void hideNoResult() {
        ToastManager.getInstance().showToastCenter("举报成功", ToastManager.TOAST_TYPE.DONE);
    }

    /**
     * Forwards result to adapter.updateQuestionState with the fixed arguments 1 and -1. Nothing
     * happens before the adapter exists.
     */
    @Override
    public void showTip(String result) {
        if (adapter != null) {
            adapter.updateQuestionState(result, 1, -1);
        }
    }

    /**
     * Returns false and shows the shared network-error toast when NetworkUtils reports no
     * connection, and true otherwise. The report, want-ask and answer handlers use it as a guard.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance()
                    .showToastCenter(getContext().getResources().getString(R.string.view_shared_errorview_message_error),
                            ToastManager.TOAST_TYPE.ERROR);
            return false;
        }
        return true;
    }

    @Override
    public void showWarning(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 举报
     */
    public void showReportDialog(final String questionId) {
        // Same pattern as the delete dialog: only RIGHT calls presenter.onFilter with the question
        // id and the fixed value 1, and back or outside touches cannot dismiss the dialog.
        Dialog mReportDialog = CustomDialogs.showTitleDialog(getContext(),
                getActivity().getResources().getString(R.string.coffeehouse_report_text),
                getActivity().getResources().getString(R.string.community_report_content),
                getActivity().getResources().getString(R.string.cancel_text), getActivity()
                        .getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton clickedButton) {
                        switch (clickedButton) {
                            case RIGHT:
                                if (presenter != null) {
                                    presenter.onFilter(questionId, 1);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
        mReportDialog.setCancelable(false);
        mReportDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no container supplies layout params for the layout root.
        View view = inflater.inflate(R.layout.fragment_search_question, null);
        unbinder = ButterKnife.bind(this, view);
        // Set before initViews so that the field is filled before any listener can call into it.
        presenter = new SearchPresenter(this);
        questions = (List<SelectQuestionListBean>) getArguments().getSerializable(QUESTION_LIST_KEY);
        keyword = getArguments().getString(KEYWORD_KEY);
        subjectId = getArguments().getString(SUBJECT_ID_KEY);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until a later onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void showNotice(String questionId) {
        // Removes the row matching questionId from the adapter.
        adapter.removeQuestion(questionId);
    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE type) {
        ToastManager.getInstance().showToastCenter(message, type);
    }

    @Override
    public void showHint(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void hideLoading() {

    }
}
