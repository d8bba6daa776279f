/*
 * Shows the questions for one subject and question type in a pull-to-refresh list. Pages come from
 * QuestionSquarePresenter and are drawn by CommunitySubjectQuestionAdapter. A refresh, a retry and
 * several EventBus events go through loadData, which calls presenter.onSortChange, while load-more
 * calls presenter.onPageChange. The presenter answers through the SelectQuestionView callbacks:
 * showQuestions replaces the list, appendQuestions adds to it, and hideLoading marks the end. Taps
 * on list items open other screens, ask for delete or report confirmation, or send a want-ask
 * request, and selectedQuestionId remembers the last question acted on. onDestroyView releases the
 * view bindings, the presenter and the EventBus subscription.
 */
package com.lorrorex.courser.community.view;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView.ErrorState;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.CommunitySubjectQuestionAdapter;
import com.lorrorex.courser.community.contract.SelectQuestionContract;
import com.lorrorex.courser.community.presenter.QuestionSquarePresenter;
import com.lorrorex.courser.eventbus.community.CommunityAnswerQuestionEvent;
import com.lorrorex.courser.eventbus.community.CommunityUpdateAnswerNumEvent;
import com.lorrorex.courser.eventbus.community.CommunityWantAskQuestionEvent;
import com.lorrorex.courser.eventbus.community.QuestionSuccessEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * description: 特定学科问题广场
 */
public class CommunitySubjectQuestionFragment extends BaseFragment implements SelectQuestionContract.SelectQuestionView {

    /**
     * Bundle keys that newInstance writes and onCreateView reads back, so the fragment should be
     * created through newInstance.
     */
    public static final String QUESTION_TYPE_KEY = "question_type";
    public static final String SUBJECT_ID_KEY = "subject_id";
    public static final String SUBJECT_NAME_KEY = "subject_name";

    /**
     * Values for questionType; in this class only TYPE_ANSWER changes behaviour, making
     * showQuestions jump back to the top.
     */
    public static final int TYPE_ASK = 1;
    public static final int TYPE_ANSWER = 2;

    /**
     * ButterKnife.bind fills these view fields in onCreateView and unbinder.unbind sets them back
     * to null in onDestroyView, so callbacks that can arrive later check them for null.
     */
    @BindView(R.id.latestNewsFragmentRecyclerView)
    RecyclerView latestNewsFragmentRecyclerView;
    @BindView(R.id.latestNewsFragmentRefreshLayout)
    SmartRefreshLayout latestNewsFragmentRefreshLayout;
    @BindView(R.id.returnTop)
    TextView returnTop;
    @BindView(R.id.postMessage)
    TextView postMessage;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;
    @BindView(R.id.discoverfragment_content_container)
    RelativeLayout discoverFragmentContentContainer;
    Unbinder unbinder;

    private CommunitySubjectQuestionAdapter adapter;
    private QuestionSquarePresenter presenter;

    private int subjectId;
    private String subjectName;
    private int questionType;

    /**
     * Last value reported by the presenter; hideLoading forces it to false.
     */
    private boolean hasMore;

    /**
     * Set by want-ask and answer taps; showWantAskSuccess falls back to it when the presenter
     * passes an empty message.
     */
    private String selectedQuestionId;

    // 删除确认对话框
    private void showDeleteDialog(String questionId) {
        // Only the RIGHT (confirm) button acts, asking the presenter to delete through onSelect;
        // any other button does nothing here.
        Dialog dialog = CustomDialogs.showTitleDialog(getContext(),
                "",
                "是否删除该内容",
                getActivity().getResources().getString(R.string.cancel_text),
                getActivity().getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                if (presenter != null) {
                                    presenter.onSelect(questionId);
                                }
                                break;
                        }
                    }
                });
        // With both flags off, neither the back key nor a tap outside the dialog closes it, so the
        // user must pick a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The three values go into the arguments Bundle, which Android keeps when it re-creates the
     * fragment.
     */
    public static CommunitySubjectQuestionFragment newInstance(int questionType, int subjectId, String subjectName) {
        CommunitySubjectQuestionFragment questionSquareChildFragment = new CommunitySubjectQuestionFragment();
        Bundle args = new Bundle();
        args.putInt(QUESTION_TYPE_KEY, questionType);
        args.putInt(SUBJECT_ID_KEY, subjectId);
        args.putString(SUBJECT_NAME_KEY, subjectName);
        questionSquareChildFragment.setArguments(args);
        return questionSquareChildFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read again each time a view is created, not cached from an earlier
        // instance.
        questionType = getArguments().getInt(QUESTION_TYPE_KEY);
        subjectId = getArguments().getInt(SUBJECT_ID_KEY);
        subjectName = getArguments().getString(SUBJECT_NAME_KEY);
        View view = inflater.inflate(R.layout.fragment_community_subject_question, null);
        // A fresh presenter is made for each view because onDestroyView detaches the old one.
        presenter = new QuestionSquarePresenter(this);
        // Binding must come before initViews, which uses the bound fields straight away.
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView; EventBus rejects a second registration of the
        // same object, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        initViews();
        return view;
    }

    /**
     * Wires the adapter callbacks, scroll and return-top behaviour, and the refresh and load-more
     * listeners, then starts the first load.
     */
    private void initViews() {
        attachErrorView(defaultErrorView);
        latestNewsFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommunitySubjectQuestionAdapter(getContext(), true);
        adapter.setOnQuestionActionListener(new CommunitySubjectQuestionAdapter.OnQuestionActionListener() {
            @Override
            public void onDeleteClick(int position, String questionId) {
                showDeleteDialog(questionId);
            }

            @Override
            public void onReportClick(int position, String questionId) {
                // Report needs a connection, but delete shows its dialog without this check.
                if (checkNetwork()) {
                    showReportDialog(questionId);
                }
            }

            @Override
            public void onTopicClick(int position, String questionId) {
                ActivityNavigator.openCommunityTopicQuestions(getContext(), subjectName, questionId, subjectId);
                StatLogger.logInfo("special_conversation");
            }

            @Override
            public void onItemClick(int position, String questionId) {
                ActivityNavigator.openQuestionDetail(getContext(), questionId);
                StatLogger.logInfo("special_post");
            }

            @Override
            public void onWantAskClick(int position, String questionId, int openType) {
                StatLogger.logValue("special_interaction", "想问");
                if (checkNetwork()) {
                    // Stored before the request so that showWantAskSuccess can update this item
                    // even if the presenter returns no id.
                    selectedQuestionId = questionId;
                    presenter.onOpen(questionId, openType);
                }
            }

            @Override
            public void onAnswerClick(int position, SelectQuestionListBean bean) {
                StatLogger.logValue("special_interaction", "回答");
                if(checkNetwork()) {
                    selectedQuestionId = bean.questionId;
                    ActivityNavigator.openQuestionDetail(getActivity(), selectedQuestionId);
                }
            }
        });
        latestNewsFragmentRecyclerView.setAdapter(adapter);
        // 滚动时切换返回顶部按钮的显示
        latestNewsFragmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    // For example, a last visible index of 6 (the seventh row) shows the
                    // return-top button, and an index of 5 hides it.
                    int position = llm.findLastVisibleItemPosition();
                    if (position > 5) {
                        returnTop.setVisibility(View.VISIBLE);
                    } else {
                        returnTop.setVisibility(View.GONE);
                    }
                }
            }
        });
        returnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (latestNewsFragmentRecyclerView != null) {
                    StatLogger.logInfo("special_coping");
                    latestNewsFragmentRecyclerView.scrollToPosition(0);
                }
            }
        });
        // When there is no more data, the footer stays right under the last item.
        latestNewsFragmentRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        latestNewsFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the end-of-list flag set by showQuestions or hideLoading, so load-more
                // works again after a refresh.
                latestNewsFragmentRefreshLayout.setNoMoreData(false);
                loadData();
            }
        });
        latestNewsFragmentRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter tracks the page; its answer comes back as appendQuestions, or as
                // hideLoading when nothing is left.
                presenter.onPageChange(subjectId, questionType);
            }
        });
        loadData();
    }

    /**
     * When online, shows the loading state and asks the presenter for the first page, which
     * arrives in showQuestions. When offline, it stops the refresh spinner and shows the error
     * view, whose retry comes back here through onErrorRetry.
     */
    private void loadData() {
        if (checkNetwork()) {
            showErrorType(ErrorState.Loading);
            presenter.onSortChange(subjectId, questionType);
        } else {
            // Guarded because loadData can run from event and retry paths as well as from
            // initViews.
            if (latestNewsFragmentRefreshLayout != null) {
                latestNewsFragmentRefreshLayout.finishRefresh();
            }
            showErrorType(ErrorState.Error);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so any later callback sees null views.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detach();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showQuestions(List<SelectQuestionListBean> questions, boolean hasMore) {
        this.hasMore = hasMore;
        if (latestNewsFragmentRefreshLayout != null) {
            latestNewsFragmentRefreshLayout.finishRefresh();
            if (!this.hasMore) {
                // 显示加载到底的提示
                latestNewsFragmentRefreshLayout.setNoMoreData(true);
            }
        }
        adapter.clearQuestions();
        adapter.appendQuestions(questions);
        if (latestNewsFragmentRecyclerView != null && questionType == TYPE_ANSWER) {
            latestNewsFragmentRecyclerView.scrollToPosition(0);
        }
        hideErrorView();
    }

    @Override
    public void appendQuestions(List<SelectQuestionListBean> questions, boolean hasMore) {
        this.hasMore = hasMore;
        if (latestNewsFragmentRefreshLayout != null) {
            latestNewsFragmentRefreshLayout.finishLoadMore();
        }
        adapter.appendQuestions(questions);
    }

    @Override
    public void hideLoading() {
        // Ends load-more and marks the list as complete, so the footer shows the end-of-list
        // state.
        hasMore = false;
        if (latestNewsFragmentRefreshLayout != null) {
            latestNewsFragmentRefreshLayout.finishLoadMore();
            latestNewsFragmentRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showLoading() {
        // Shows the NoData state of the error view.
        showErrorType(ErrorState.NoData);
    }

    @Override
    public void showWantAskSuccess(String message) {
        if (adapter != null) {
            if (!TextUtils.isEmpty(message)) {
                adapter.updateQuestionCounts(message, 1, -1);
            } else {
                adapter.updateQuestionCounts(selectedQuestionId, 1, -1);
            }
        }
    }

    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
    }

    /**
     * Updates counts for the given id with kind 2 and -1; events with an empty id are ignored.
     */
    @Subscribe
    public void onEvent(CommunityAnswerQuestionEvent event) {
        if (!TextUtils.isEmpty(event.questionId)) {
            if (adapter != null) {
                adapter.updateQuestionCounts(event.questionId, 2, -1);
            }
        }
    }

    @Subscribe
    public void onEvent(CommunityUpdateAnswerNumEvent event) {
        if (!TextUtils.isEmpty(event.questionId)) {
            if (adapter != null) {
                adapter.updateQuestionCounts(event.questionId, 2, event.num);
            }
        }
    }

    @Subscribe
    public void onEvent(QuestionSuccessEvent event) {
        loadData();
    }

    @Override
    public void showTip(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            ToastManager.getInstance().showToastCenter(tip, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showHint(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showNotice(String tip) {
        adapter.removeQuestion(tip);
    }

    @Override
    public void showReportMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * When offline, shows the shared network-error toast and returns false, so callers simply skip
     * their action.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(getContext().getResources().getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
            return false;
        }
        return true;
    }

    /**
     * 问题的举报弹窗
     */
    public void showReportDialog(final String questionId) {
        // On confirm, asks the presenter to report through onFilter with this question id and the
        // value 1.
        Dialog dialog = CustomDialogs.showTitleDialog(getContext(),
                getActivity().getResources().getString(R.string.coffeehouse_report_text),
                getActivity().getResources().getString(R.string.community_report_content),
                getActivity().getResources().getString(R.string.cancel_text),
                getActivity().getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                if (presenter != null) {
                                    presenter.onFilter(questionId, 1);
                                }
                                break;
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        //登录成功
        loadData();
    }

    @Subscribe
    public void onEvent(CommunityWantAskQuestionEvent event) {
        // The id is non-empty here, so showWantAskSuccess takes its id branch rather than the
        // selectedQuestionId fallback.
        if (event != null && !TextUtils.isEmpty(event.questionId)) {
            showWantAskSuccess(event.questionId);
        }
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        loadData();
    }

    @Override
    public void hideRefresh() {
        ToastManager.getInstance().showToastCenter("举报成功", ToastManager.TOAST_TYPE.DONE);
    }

    @Override
    public void showWantAsk(String message) {
        latestNewsFragmentRefreshLayout.finishLoadMoreWithNoMoreData();
        showErrorType(ErrorState.Error);
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }
}
