/*
 * Shows a subject's community question list, or the all-subjects list when the subject id is 0, in
 * a RecyclerView inside a SmartRefreshLayout, with an optional topic header row. onCreateView
 * reads the arguments, creates two presenters, registers on EventBus and calls initView, which
 * wires the adapter callbacks, the scroll, refresh and load-more listeners, and starts the first
 * load. Results come back through the view-contract callbacks, which replace or append adapter
 * rows, end the refresh or load-more state and toggle the error overlay. EventBus events from
 * other screens reload the list or patch single rows, and they share questionType, subjectId and
 * currentQuestionId with the adapter callbacks. onDestroyView undoes the binding, registration and
 * presenters and drops rootView, so the next onCreateView rebuilds everything.
 */
package com.lorrorex.courser.community.view;

import android.annotation.SuppressLint;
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

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.CommunityUserAuthorityBean;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.NewCommunitySubjectQuestionAdapter;
import com.lorrorex.courser.community.weight.SubjectSelectDialog;
import com.lorrorex.courser.community.weight.VoicePlayer;
import com.lorrorex.courser.eventbus.community.CommunityAnswerQuestionEvent;
import com.lorrorex.courser.eventbus.community.CommunityAskQuestionEvent;
import com.lorrorex.courser.eventbus.community.CommunityUpdateAnswerNumEvent;
import com.lorrorex.courser.eventbus.community.CommunityWantAskQuestionEvent;
import com.lorrorex.courser.eventbus.community.QuestionSuccessEvent;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.community.contract.SelectQuestionContract;
import com.lorrorex.courser.community.contract.UserAuthorityContract;
import com.lorrorex.courser.community.presenter.CommunityAuthorityPresenter;
import com.lorrorex.courser.community.presenter.QuestionSquarePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新版的社区问答Fragment
 */
public class NewCommunitySubjectQuestionFragment extends BaseFragment implements SelectQuestionContract.SelectQuestionView,
        UserAuthorityContract.UserAuthorityView,
        SelectQuestionContract.SelectQuestionListView{


    /**
     * TYPE_QUESTION is the adapter's construction type, the row-update type for want-ask results
     * and the questionType reset value on login and logout; TYPE_ANSWER is the row-update type for
     * answer events.
     */
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_ANSWER = 2;
    public static final int TYPE_REPLY = 3;

    /**
     * Bundle keys written by newInstance and read back once in onCreateView.
     */
    public static final String QUESTION_TYPE_KEY = "question_type";//问题的类型
    public static final String SUBJECT_ID_KEY = "subject_id";//科目id
    public static final String SUBJECT_NAME_KEY = "subject_name";//科目的名字

    //布局View
    private ViewGroup rootView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; unbinding nulls the
     * bound view fields below.
     */
    Unbinder unbinder;
    @BindView(R.id.latestNewsFragmentRecyclerView)
    @SuppressLint("NonConstantResourceId")
    RecyclerView latestNewsFragmentRecyclerView;
    @BindView(R.id.latestNewsFragmentRefreshLayout)
    @SuppressLint("NonConstantResourceId")
    SmartRefreshLayout latestNewsFragmentRefreshLayout;
    @BindView(R.id.returnTop)
    @SuppressLint("NonConstantResourceId")
    TextView returnTop;
    @BindView(R.id.defaultErrorView)
    @SuppressLint("NonConstantResourceId")
    RelativeLayout defaultErrorView;
    @BindView(R.id.discoverfragment_content_container)
    @SuppressLint("NonConstantResourceId")
    RelativeLayout discoverFragmentContentContainer;

    //Presenter
    private QuestionSquarePresenter presenter;
    //提问的presenter
    private CommunityAuthorityPresenter askPresenter;
    //Adapter
    private NewCommunitySubjectQuestionAdapter adapter;
    //传入的问题类型
    private int questionType;
    //科目id
    private int subjectId;
    //科目的名字
    private String subjectName;
    //当前问题的id
    private String currentQuestionId;
    //主题的头部View
    private View headerView;
    //是否有更多
    private boolean hasMore;
    //社区用户权限的dialog
    private SubjectSelectDialog authorityDialog;
    //没有社区问答权限的dialog
    private Dialog noAuthorityDialog;

    /**
     * Keeps the three values in the arguments Bundle rather than in fields, so they are still
     * there when the framework recreates the fragment from its arguments.
     */
    public static NewCommunitySubjectQuestionFragment newInstance(int questionType, int subjectId, String subjectName) {
        NewCommunitySubjectQuestionFragment fragment = new NewCommunitySubjectQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(QUESTION_TYPE_KEY, questionType);
        bundle.putInt(SUBJECT_ID_KEY, subjectId);
        bundle.putString(SUBJECT_NAME_KEY, subjectName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Inflated once with no parent; it only reaches the list when showKnowledgeList or
        // appendKnowledgeList gets at least three topics.
        headerView = View.inflate(getHostActivity(), R.layout.item_new_community_subject_question_topic, null);
        //设置ErrorView
        attachErrorView(defaultErrorView);
        latestNewsFragmentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is always built with TYPE_QUESTION; a later tab switch changes only the
        // fragment's questionType, which is what the presenter calls receive.
        adapter = new NewCommunitySubjectQuestionAdapter(getContext(), subjectId, TYPE_QUESTION);
        adapter.setListener(new NewCommunitySubjectQuestionAdapter.OnQuestionActionListener() {
            @Override
            public void onDeleteQuestion(int position, String questionId) {
                // Deleting needs a confirmation first; unlike reporting, there is no network check
                // before the dialog.
                showDeleteDialog(questionId);
            }

            @Override
            public void onReportQuestion(int position, String questionId) {
                if (checkNetwork()) {
                    showReportDialog(questionId);
                }
            }

            @Override
            public void onTopicClick(int position, String questionId) {
                //打开话题
                ActivityNavigator.openCommunityTopicQuestions(getContext(), subjectName, questionId, subjectId);
                StatLogger.logInfo("special_conversation");
            }

            @Override
            public void onQuestionClick(int position, String questionId) {
                //打开详情
                ActivityNavigator.openQuestionDetail(getContext(), questionId);
                StatLogger.logInfo("special_post");
            }

            @Override
            public void onWantAskClick(int position, String questionId, int index) {
                //想问的点击事件
                StatLogger.logValue("special_interaction", "\u60f3\u95ee");
                if (checkNetwork()) {
                    // Remembered so that showWantAskSuccess can still find the row when the
                    // presenter reports success with an empty id.
                    currentQuestionId = questionId;
                    presenter.onOpen(questionId, index);
                }
            }

            @Override
            public void onAnswerClick(int position, SelectQuestionListBean bean) {
                //回答的点击事件
                StatLogger.logValue("special_interaction", "\u56de\u7b54");
                if (checkNetwork()) {
                    currentQuestionId = bean.questionId;
                    ActivityNavigator.openQuestionDetailFromAnswer(getActivity(), currentQuestionId, true);
                }
            }

            @Override
            public void onTabChanged(int index) {
                //切换TAB
                questionType = index;
                loadQuestions(false, true);
            }
        });
        latestNewsFragmentRecyclerView.setAdapter(adapter);
        latestNewsFragmentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                //判断是否为线性布局
                if (layoutManager instanceof LinearLayoutManager) {
                    // This holds the last visible position. The button appears once it passes 5,
                    // for example when rows 0 to 6 are on screen (6 > 5), and hides again when
                    // scrolling back brings it to 5 or below.
                    int firstPostion = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (firstPostion > 5) {
                        returnTop.setVisibility(View.VISIBLE);
                    } else {
                        returnTop.setVisibility(View.GONE);
                    }

                }
            }
        });
        //设置return Top事件，点击后返回顶部
        returnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guarded because unbind in onDestroyView sets the view fields to null.
                if (latestNewsFragmentRecyclerView != null) {
                    StatLogger.logInfo("special_coping");
                    latestNewsFragmentRecyclerView.scrollToPosition(0);
                }
            }
        });
        //加载更多
        if (subjectId == 0) {
            // With subject id 0, paging is turned off and loads go only through
            // presenter.onRefresh; otherwise each load-more asks presenter.onPageChange for the
            // next page of the current subject and questionType.
            latestNewsFragmentRefreshLayout.setEnableLoadMore(false);
        } else {
            latestNewsFragmentRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            latestNewsFragmentRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    presenter.onPageChange(subjectId, questionType);
                }
            });
        }
        //刷新
        latestNewsFragmentRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The no-more-data flag is cleared only here, so after the last page has been
                // reached paging resumes only after a pull-to-refresh.
                latestNewsFragmentRefreshLayout.setNoMoreData(false);
                // isAppend true marks a pull-to-refresh; no loading overlay is shown because the
                // refresh header already shows progress.
                loadQuestions(true, false);
            }
        });
        //数据加载
        loadQuestions(false, false);
    }

    /**
     * 加载数据
     *
     * @param isAppend    是否由下拉刷新触发
     * @param isTabChange 是否为TAB切换
     */
    private void loadQuestions(boolean isAppend, boolean isTabChange) {
        // Three callers use three flag pairs: (false,false) for the first load, retry and question
        // success shows the Loading overlay and calls onDelete; (true,false) for pull-to-refresh
        // skips the overlay but calls onDelete; (false,true) for tab, login or logout changes
        // skips both. When offline, checkNetwork toasts, any running refresh is finished and the
        // Error overlay is shown.
        if (checkNetwork()) {
            //如果不是下拉刷新，并且不是切换TAB，就显示Loading
            if (!isAppend && !isTabChange) {
                ViewUtils.visibleView(defaultErrorView);
                showErrorType(BaseErrorView.ErrorState.Loading);
            }
            //如果为0，就是加载全部，否则就是加载单个科目的数据
            if (subjectId == 0) {
                presenter.onRefresh();
            } else {
                presenter.onSortChange(subjectId, questionType);
            }
            //不是切换TAB时才执行
            if (!isTabChange) {
                // onDelete takes only subjectId, so its input does not change when only
                // questionType changes, and a tab switch skips it.
                presenter.onDelete(subjectId);
            }
        } else {
            //刷新View的状态改为加载完成
            if (latestNewsFragmentRefreshLayout != null) {
                latestNewsFragmentRefreshLayout.finishRefresh();
            }
            //显示ErrorView
            ViewUtils.visibleView(defaultErrorView);
            showErrorType(BaseErrorView.ErrorState.Error);
        }
    }

    /**
     * 显示删除问题的Dialog
     */
    private void showDeleteDialog(final String questionId) {
        // Only the RIGHT button passes the id to presenter.onSelect; any other button does nothing
        // here.
        Dialog dialog = CustomDialogs.showTitleDialog(getContext(), "", "\u662f\u5426\u5220\u9664\u8be5\u5185\u5bb9", AppRes.getString(R.string.cancel_text), AppRes.getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                switch (button) {
                    case RIGHT:
                        if (presenter != null) {
                            presenter.onSelect(questionId);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Back presses and outside touches cannot close the dialog, so it ends only through one of
        // its buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 显示举报的Dialog
     *
     * @param questionId 问题id
     */
    public void showReportDialog(final String questionId) {
        Dialog dialog = CustomDialogs.showTitleDialog(getContext(), AppRes.getString(R.string.coffeehouse_report_text), AppRes.getString(R.string.community_report_content), AppRes.getString(R.string.cancel_text), AppRes.getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                switch (button) {
                    case RIGHT:
                        if (presenter != null) {
                            // Reporting likewise goes through only on the RIGHT button, passing
                            // the id and a fixed 1 to presenter.onFilter.
                            presenter.onFilter(questionId, 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 登录成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent event) {
        if (event != null) {
            // Login and logout both switch back to TYPE_QUESTION and reload as a tab change: no
            // overlay and no onDelete call.
            if (presenter != null) {
                //加载最新问题数据
                questionType = TYPE_QUESTION;
                loadQuestions(false, true);
            }
        }
    }

    /**
     * 注销成功是的处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        if (event != null) {
            if (presenter != null) {
                //加载最新问题数据
                questionType = TYPE_QUESTION;
                loadQuestions(false, true);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * 提问的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CommunityAskQuestionEvent event) {
        // Each subject page gets the event, and only the page whose subjectId matches acts. A
        // logged-out user is sent to login; otherwise the authority request is answered later in
        // showUserAuthority.
        if (event != null && askPresenter != null) {
            if (event.subjectId == subjectId) {
                if (checkNetwork()) {
                    if (!Session.initInstance().isLogin()) {
                        //打开登录界面
                        ActivityNavigator.openLogin(getContext());
                    } else {
                        //判断是否有提问的权限
                        askPresenter.requestAuthority(subjectId);
                    }
                }
            }
        }
    }



    /**
     * 想问的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityWantAskQuestionEvent questionId) {
        if (questionId != null) {
            // Events with an empty id are ignored, and the others reuse the presenter's success
            // path to update the row.
            if (!TextUtils.isEmpty(questionId.questionId)) {
                showWantAskSuccess(questionId.questionId);
            }
        }
    }

    /**
     * 回答的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityAnswerQuestionEvent event) {
        if (!TextUtils.isEmpty(event.questionId)) {
            if (adapter != null) {
                // Answer events update the row with TYPE_ANSWER and -1, while count events below
                // pass the event's num instead.
                adapter.updateQuestionState(event.questionId, TYPE_ANSWER, -1);
            }
        }
    }

    /**
     * 更新回答数的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityUpdateAnswerNumEvent postion) {
        if (!TextUtils.isEmpty(postion.questionId)) {
            if (adapter != null) {
                adapter.updateQuestionState(postion.questionId, TYPE_ANSWER, postion.num);
            }
        }
    }

    /**
     * 提问成功的事件，进行刷新处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QuestionSuccessEvent event) {
        if (event != null) {
            // Reloads like a first load, with the Loading overlay and an onDelete call, so a new
            // question shows up.
            loadQuestions(false, false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Setup runs only while rootView is null, so registration, presenters and listeners are
        // created once per inflated view; onDestroyView clears rootView to start the cycle again.
        if (rootView == null) {
            // Inflated with no parent; the fragment framework attaches the returned view itself.
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_community_subject_question, null);
            unbinder = ButterKnife.bind(this, rootView);
            //初始参数
            questionType = getArguments().getInt(QUESTION_TYPE_KEY);
            subjectId = getArguments().getInt(SUBJECT_ID_KEY);
            subjectName = getArguments().getString(SUBJECT_NAME_KEY);
            presenter = new QuestionSquarePresenter(this);
            presenter.attachListView(this);
            askPresenter = new CommunityAuthorityPresenter(this, getHostActivity());
            //订阅事件总线
            EventBus.getDefault().register(this);
            //初始化View
            initView();
        }
        return rootView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so callbacks that arrive after this point must check
        // them for null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {//解绑
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (askPresenter != null) {
            askPresenter.onDestroy();
        }
        if (rootView != null) {
            // Emptying and detaching the root view and clearing the field forces the next
            // onCreateView to inflate and bind from scratch. The pager's fragment manager has
            // mostly taken the view out of the pager already (before this call), so only a view
            // still held is detached.
            rootView.removeAllViews();
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            rootView = null;
        }
    }

    /**
     * 检查网络
     */
    public boolean checkNetwork() {
        // Returns false and shows a centered error toast when there is no connection; every caller
        // skips its request in that case.
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(AppRes.getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // A retry from the error overlay reloads the same way as the first load.
        loadQuestions(false, false);
    }

    @Override
    public void hideRefresh() {
        // Shows a centered toast of the DONE type with fixed text.
        ToastManager.getInstance().showToastCenter("\u4e3e\u62a5\u6210\u529f", ToastManager.TOAST_TYPE.DONE);
    }

    @Override
    public void showWantAsk(String msg) {
        //刷新View的状态改为加载完成
        latestNewsFragmentRefreshLayout.finishLoadMoreWithNoMoreData();
        //显示ErrorView
        ViewUtils.visibleView(defaultErrorView);
        showErrorType(BaseErrorView.ErrorState.Error);
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showSelectQuestions(List<SelectQuestionListBean> list) {
        //隐藏ErrorView
        ViewUtils.goneView(defaultErrorView);
        hideErrorView();
        //刷新View的状态改为加载完成
        if (latestNewsFragmentRefreshLayout != null) {
            latestNewsFragmentRefreshLayout.finishRefresh();
        }
        if (adapter != null) {
            // Replaces all rows with the new list and hides the overlay; unlike showQuestions, it
            // does not touch hasMore or the no-more-data flag.
            adapter.clearQuestions();
            adapter.appendQuestions(list);
        }
    }

    @Override
    public void showQuestions(List<SelectQuestionListBean> list, boolean hasmore) {
        // A full first page: ends the refresh, sets no-more-data when this is the last page, then
        // replaces the rows.
        this.hasMore = hasmore;
        //刷新View的状态改为加载完成
        if (latestNewsFragmentRefreshLayout != null) {
            latestNewsFragmentRefreshLayout.finishRefresh();
            if (!this.hasMore) {
                latestNewsFragmentRefreshLayout.setNoMoreData(true);
            }
        }
        //重新加载
        adapter.clearQuestions();
        adapter.appendQuestions(list);
        //隐藏ErrorView
        ViewUtils.goneView(defaultErrorView);
        hideErrorView();

    }

    @Override
    public void appendQuestions(List<SelectQuestionListBean> list, boolean hasmore) {
        // A later page: ends load-more rather than refresh, and adds the rows without clearing the
        // earlier ones.
        this.hasMore = hasmore;
        //刷新View的状态改为加载完成
        if (latestNewsFragmentRefreshLayout != null) {
            latestNewsFragmentRefreshLayout.finishLoadMore();
            if (!this.hasMore) {
                latestNewsFragmentRefreshLayout.setNoMoreData(true);
            }
        }
        adapter.appendQuestions(list);
    }

    @Override
    public void showUserAuthority(boolean result, List<CommunityUserAuthorityBean> list) {
        // A false result or a null or empty list opens the no-authority dialog. With authority,
        // subject 0 opens a subject picker with the list, and a single subject opens the question
        // page for it directly.
        if (!result || list == null || list.size() <= 0) {
            showNoAuthorityDialog();
            return;
        }
        if (subjectId == 0) {
            showAuthorityDialog(list);
        } else {
            ActivityNavigator.openQuestionForTopic(getContext(), subjectId, "", "");
        }
    }

    /**
     * 显示没有社区权限的弹窗
     */
    private void showNoAuthorityDialog() {
        String title;
        String content;
        // Subject 0 uses the generic texts; otherwise subjectName is formatted into the
        // subject-specific ones.
        if (subjectId == 0) {
            title = AppRes.getString(R.string.community_user_authority_push_msg_title);
            content = AppRes.getString(R.string.community_user_authority_push_msg_content);
        } else {
            title = String.format(AppRes.getString(R.string.community_user_authority_msg_title), subjectName);
            content = String.format(AppRes.getString(R.string.community_user_authority_msg_content), subjectName);
        }
        // Built once and reused. The texts computed above are only used the first time, which is
        // enough because subjectId and subjectName do not change after onCreateView.
        if (noAuthorityDialog == null) {
            noAuthorityDialog = CustomDialogs.showCommunityAuthorityDialog(getContext(), title, content, new CustomDialog.CustomDialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton button) {
                    noAuthorityDialog.dismiss();
                }
            });
        }

        if (!noAuthorityDialog.isShowing()) {
            noAuthorityDialog.show();
        }
    }

    /**
     * 显示弹窗
     */
    private void showAuthorityDialog(List<CommunityUserAuthorityBean> list) {
        // Created lazily; the subject list is set only when the dialog is newly shown, so a dialog
        // that is already open keeps its current list.
        if (authorityDialog == null) {
            authorityDialog = new SubjectSelectDialog(getHostActivity());
        }
        if (!authorityDialog.isShowing()) {
            authorityDialog.show();
            authorityDialog.setSubjects(list);
        }
    }

    @Override
    public void showWantAskSuccess(String id) {
        if (adapter != null) {
            // Uses the id from the presenter or event when there is one, and otherwise falls back
            // to the id saved in onWantAskClick.
            if (!TextUtils.isEmpty(id)) {
                adapter.updateQuestionState(id, TYPE_QUESTION, -1);
            } else {
                adapter.updateQuestionState(currentQuestionId, TYPE_QUESTION, -1);
            }
        }
    }

    @Override
    public void showLoading() {
        //显示ErrorView
        ViewUtils.visibleView(defaultErrorView);
        // Shows the overlay in its NoData state.
        super.showErrorType(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showTip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showNotice(String msg) {
        // msg is passed straight to adapter.removeQuestion.
        adapter.removeQuestion(msg);
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showReportMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 显示提示信息
     */
    @Override
    public void showHint(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 停止刷新状态
     */
    @Override
    public void hideLoading() {
        // Marks the end of paging: hasMore is cleared, load-more is finished and the footer
        // switches to no-more-data.
        hasMore = false;
        //刷新View的状态改为加载完成
        if (latestNewsFragmentRefreshLayout != null) {
            latestNewsFragmentRefreshLayout.finishLoadMore();
            latestNewsFragmentRefreshLayout.setNoMoreData(true);
        }
    }


    @Override
    public void showKnowledgeList(List<KnowledgeSquareDetailBean> list) {
        // The header and topics are set only for lists of three or more, so a list of two topics
        // leaves the adapter's header as it was.
        if (list != null && list.size() >= 3) {
            if (adapter != null) {
                adapter.setHeaderView(headerView);
                adapter.setTopics(list);
            }
        }
    }

    @Override
    public void appendKnowledgeList(List<KnowledgeSquareDetailBean> list) {
        // Same rule as showKnowledgeList: fewer than three topics changes nothing.
        if (list != null && list.size() >= 3) {
            if (adapter != null) {
                adapter.setHeaderView(headerView);
                adapter.setTopics(list);
            }
        }
    }

    /**
     * 控制进入可见页面
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page leaves view, a playing-status event is posted and the shared VoicePlayer
        // is paused. The subjectName check skips this for calls made before onCreateView has read
        // the arguments.
        if (!isVisibleToUser && !TextUtils.isEmpty(subjectName)) {
            EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
            VoicePlayer.getInstance().pause();
        }
    }
}
