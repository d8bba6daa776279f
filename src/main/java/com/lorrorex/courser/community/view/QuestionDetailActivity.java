/*
 * Shows one question and its answers in a pull-to-refresh list, and relays list and header actions
 * to two presenters. QuestionDetailPresenter loads the question and calls back through the view
 * methods below. Those callbacks build or update a QuestionDetailAdapter, switch between the list
 * and an error layout, and sync the collection icon. Answering goes through
 * CommunityAuthorityPresenter: network check, login check, authority request, then
 * showUserAuthority opens the answer screen or a dialog. Main-thread EventBus subscribers keep the
 * list in step with changes made on other screens, and registration runs from onCreate to
 * onDestroy.
 */
package com.lorrorex.courser.community.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.user.CommunityUserAuthorityBean;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.bean.community.AnswerListBean;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.QuestionDetailAdapter;
import com.lorrorex.courser.community.contract.QuestionDetailContract;
import com.lorrorex.courser.community.contract.UserAuthorityContract;
import com.lorrorex.courser.community.presenter.CommunityAuthorityPresenter;
import com.lorrorex.courser.community.presenter.QuestionDetailPresenter;
import com.lorrorex.courser.eventbus.community.CommunityAcceptAnswerEvent;
import com.lorrorex.courser.eventbus.community.CommunityAnswerQuestionEvent;
import com.lorrorex.courser.eventbus.community.CommunityReplySuccessEvent;
import com.lorrorex.courser.eventbus.community.CommunityStarAnswerEvent;
import com.lorrorex.courser.eventbus.community.CommunityUpdateAnswerNumEvent;
import com.lorrorex.courser.eventbus.community.CommunityWantAskQuestionEvent;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionDetailActivity extends CommunityBaseActivity implements QuestionDetailContract.QuestionDetailView,
        QuestionDetailAdapter.ActionListener, UserAuthorityContract.UserAuthorityView {

    public static final int REQUEST_CODE = 0x1c6;

    public static final String EXTRA_QUESTION_ID = "question_id";
    public static final String EXTRA_FROM_ANSWER = "from_answer";
    @BindView(R.id.headerBar)
    CommonHeadBar headerBar;
    @BindView(R.id.productDetailHeadbarLine)
    View productDetailHeadbarLine;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorLayout)
    RelativeLayout errorLayout;
    @BindView(R.id.normal_view)
    LinearLayout normalView;
    private String[] permissions = new String[]{
            "android.permission.RECORD_AUDIO",
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };
    private QuestionDetailContract.QuestionDetailPresenter presenter;
    private QuestionDetailAdapter adapter;
    /**
     * Stays 0 until showQuestionDetail copies it from the loaded question; answerQuestion passes
     * it to requestAuthority.
     */
    private int subjectId = 0;
    /**
     * Read from the intent in onCreate; with refreshing, it decides whether showQuestionDetail
     * scrolls past the first list item.
     */
    private boolean fromAnswer = false;
    /**
     * Formatted into both authority dialog strings when that dialog is first built.
     */
    private String subjectName = "";
    private CommunityAuthorityPresenter answerPresenter;

    /**
     * Read from the intent on every call, so it yields null if the extra was never set.
     */
    private String getQuestionId() {
        return getIntent().getStringExtra(EXTRA_QUESTION_ID);
    }

    private void initListeners() {
        headerBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                switch (button) {
                    case Back:
                        QuestionDetailActivity.this.finish();
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state that setLoading(false) sets, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                // Makes the next showQuestionDetail skip its scroll-to-answers step.
                refreshing = true;
                presenter.onShare(getQuestionId());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.onReport(getQuestionId());
            }
        });
    }

    /**
     * Builds the dialog only once, so its title and content keep the subjectName that was current
     * at that time. Later calls only re-show it if it is hidden.
     */
    private void showAuthorityDialog() {
        if (authorityDialog == null) {
            authorityDialog = CustomDialogs.showCommunityAuthorityDialog(getContext(),
                    String.format(getContext().getResources().getString(R.string.community_user_authority_msg_title), subjectName),
                    String.format(getContext().getResources().getString(R.string.community_user_authority_msg_content), subjectName),
                    new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            // Every button just closes the dialog.
                            authorityDialog.dismiss();
                        }
                    });
        } else {
            if (!authorityDialog.isShowing()) {
                authorityDialog.show();
            }
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This view is found by id, not bound by ButterKnife, so this must run after
        // setContentView; all collection-icon updates use it.
        collectionImage = (ImageView) findViewById(R.id.collection_image);
    }

    @Override
    public void reportAnswer(final String answerId) {
        // Only the RIGHT button acts, by calling onAnswerPraise with 2; other buttons trigger no
        // presenter call.
        Dialog dialog = CustomDialogs.showTitleDialog(
                getContext(),
                getResources().getString(R.string.coffeehouse_report_text),
                getResources().getString(R.string.community_report_content),
                getResources().getString(R.string.cancel_text),
                getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                if (presenter != null) {
                                    presenter.onAnswerPraise(answerId, 2);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
        );
        // The user cannot close the dialog with back or an outside tap and must press a button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showMessage(String textId) {
        // Marks the question as collected, so the next icon click sends false to onSupport.
        collected = true;
        collectionImage.setImageResource(R.drawable.coffee_collection_selected);
    }

    ImageView collectionImage;

    @Override
    public void showQuestion(String questionId) {
        // The event carries the question id from the intent, not the questionId argument; the
        // adapter then receives the argument.
        EventBus.getDefault().post(CommunityWantAskQuestionEvent.build(getQuestionId()));
        adapter.addWantAsk(questionId);
    }

    @Override
    public Context getContext() {
        return this;
    }

    private Dialog authorityDialog;

    /**
     * Set by answerQuestion and handed to the answer screen when showUserAuthority reports
     * authority.
     */
    private SelectQuestionListBean question;

    /**
     * Final step of the answer flow: with authority it opens the answer screen for the stored
     * question, and without it it shows the authority dialog.
     */
    @Override
    public void showUserAuthority(final boolean isAuthority, List<CommunityUserAuthorityBean> list) {
        if (isAuthority) {
            ActivityNavigator.openAnswer(getContext(), question);
        } else {
            showAuthorityDialog();
        }
    }

    @Override
    public void setWantQuestion(String questionId, boolean isAsk) {
        presenter.onFollow(questionId, isAsk);
    }

    /**
     * Starts the answer flow. It stores the question, then checks network and login in that order.
     * Only when both pass does it ask for authority, and the result comes back through
     * showUserAuthority.
     */
    @Override
    public void answerQuestion(SelectQuestionListBean question) {
        this.question = question;
        if (checkNetwork()) {
            if (Session.initInstance().isLogin()) {
                if (answerPresenter != null) {
                    answerPresenter.requestAuthority(subjectId);
                }
            } else {
                // A user who is not logged in goes to login, and no authority request is made.
                ActivityNavigator.openLogin(getContext());
            }
        }
    }

    @Override
    public void replyToAnswer(ReplyRequestBean bean) {
        ActivityNavigator.openAnswerDetail(this, bean.getAnswerId());
    }

    @Override
    public void showFollowed(String textId) {
        // Clears the collected flag, so the next icon click sends true to onSupport.
        collected = false;
        collectionImage.setImageResource(R.drawable.coffee_collection_normal);
    }

    @Override
    public void setAnswerStar(String answerId, boolean isStar) {
        presenter.onLike(answerId, isStar);
    }

    @Override
    public void setLoading(boolean isLoadMore) {
        // True ends a load-more normally. False ends it and marks the list as having no more data
        // until the next pull-to-refresh clears that mark.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showDeleted(String questionId) {
        // Removes the id from the adapter first, then posts the same intent-based event as
        // showQuestion.
        adapter.removeWantAsk(questionId);
        EventBus.getDefault().post(CommunityWantAskQuestionEvent.build(getQuestionId()));
    }

    /**
     * Despite the name, this shows the error layout in its Error state.
     */
    @Override
    public void hideLoading() {
        setupErrorView(errorLayout, getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Error);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefresh() {
        refreshLayout.finishRefresh();
    }

    /**
     * Shows the error layout in its Loading state.
     */
    @Override
    public void showEmpty() {
        setupErrorView(errorLayout, getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.Loading);
        errorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When there is no connection, it shows a centred error toast and returns false so callers
     * stop.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(getContext().getResources().getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
            return false;
        }
        return true;
    }

    @Override
    public void showCollected(String answerId) {
        adapter.starAnswer(answerId);
    }

    /**
     * Mirrors the question's collection state; the icon listener sends its inverse to onSupport.
     */
    private boolean collected = false;

    @Override
    public void showQuestionDetail(final SelectQuestionListBean question, List<AnswerListBean.RpbdBean.CotBean> answers) {
        subjectId = question.subjectId;
        subjectName = question.subjectName;
        collected = question.hasCollection;
        // Each load replaces the adapter, so any earlier adapter state is dropped and the list is
        // rebuilt from these arguments.
        adapter = new QuestionDetailAdapter(QuestionDetailActivity.this, question, answers);
        adapter.setActionListener(this);
        recyclerView.setAdapter(adapter);
        // Scrolls only on a first load opened from an answer. Example: fromAnswer true, refreshing
        // false and three answers lead to a scroll to position 1. After a refresh, refreshing is
        // true and no scroll happens.
        if (!refreshing && fromAnswer) {
            if (answers != null && answers.size() > 0) {
                recyclerView.scrollToPosition(1);
            }
        }
        // Reset here, so only the first load after a refresh skips the scroll.
        refreshing = false;
        // Only a positive answer count is broadcast; zero answers post nothing.
        if (question.getAnswerNum() > 0) {
            EventBus.getDefault().post(CommunityUpdateAnswerNumEvent.build(getQuestionId(), question.getAnswerNum()));
        }

        if (collected) {
            collectionImage.setImageResource(R.drawable.coffee_collection_selected);
        } else {
            collectionImage.setImageResource(R.drawable.coffee_collection_normal);
        }
        collectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores repeated taps on the icon. A passing click asks the presenter for the
                // inverse of the current state and records a statistics event.
                if (ClickUtils.preventRepeatedClick(R.id.collection_image)) {
                    // collected is read when the click happens, so it reflects the latest
                    // showMessage or showFollowed callback.
                    presenter.onSupport(question.getQuestionId(), !collected);
                    MobclickStatistics.getInstance().trackWithValue("Questions_interaction", AppRes.getString(R.string.community_collection));
                }
            }
        });
    }

    @Override
    public void showAnswers(String answerId) {
        // Shows a fixed success toast and then lets the adapter drop or update that answer.
        ToastManager.getInstance().showToastCenter("举报成功", ToastManager.TOAST_TYPE.DONE);
        adapter.onAnswerCancelled(answerId);
    }

    /**
     * setContentView must come before ButterKnife.bind and initView, because both look views up in
     * the layout. Both presenters exist before the first load is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        ButterKnife.bind(this);
        presenter = new QuestionDetailPresenter(this);
        answerPresenter = new CommunityAuthorityPresenter(this, this);
        initView();
        presenter.onPraise(getQuestionId());
        initListeners();
        EventBus.getDefault().register(this);
        MobclickStatistics.getInstance().onEvent("Questions_details");
        // fromAnswer is read only after the first load request has been sent.
        fromAnswer = getIntent().getBooleanExtra(EXTRA_FROM_ANSWER, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (answerPresenter != null) {
            answerPresenter.onDestroy();
            answerPresenter = null;
        }
        // Unregisters the subscribers registered in onCreate, so no events are delivered after
        // destroy.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A successful reply elsewhere reloads the whole question.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityReplySuccessEvent event) {
        if (presenter != null) {
            presenter.onPraise(getQuestionId());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Posted on every pause so any answer video playback can react to this screen leaving the
        // foreground.
        EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
    }

    private boolean refreshing = false;

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Set before the reload so the resulting showQuestionDetail does not scroll.
        refreshing = true;
        presenter.onPraise(getQuestionId());
    }

    @Override
    public void showPraised(String answerId) {
        // Like the other adapter callbacks, this relies on showQuestionDetail having created the
        // adapter.
        adapter.acceptAnswer(answerId);
    }

    @Override
    public void hideAnswers() {
        // Shows the list and hides whichever error state was set before.
        errorLayout.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotice(String message) {
        // The toast is skipped for a null or empty message, but the NoData layout is shown in both
        // cases.
        if (!TextUtils.isEmpty(message)) {
            showToast(message, ToastManager.TOAST_TYPE.ERROR);
        }
        setupErrorView(errorLayout, getResources().getDimensionPixelSize(R.dimen.x86));
        setupErrorView(BaseErrorView.ErrorState.NoData);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAcceptAnswer(String answerId, boolean isAccept) {
        presenter.onCollect(answerId, isAccept);
    }

    @Override
    public void showReplyHint(String answerId) {
        adapter.unstarAnswer(answerId);
    }

    @Override
    public void showAnswerEmpty() {
        // An empty-answer callback triggers a full reload of the question.
        presenter.onPraise(getQuestionId());
    }

    @Override
    public void setCollection(String questionId, boolean isStar) {
        presenter.onSupport(questionId, isStar);
    }

    @Override
    public void showAnswerList(List<AnswerListBean.RpbdBean.CotBean> beanList) {
        // Appends the page of answers to the current adapter without rebuilding it.
        adapter.addAnswers(beanList);
    }

    @Override
    public void showError(String answerId) {
        adapter.unacceptAnswer(answerId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityAnswerQuestionEvent event) {
        if (presenter != null) {
            presenter.onPraise(getQuestionId());
        }
    }

    /**
     * Applies an accept or unaccept made on another screen directly to the adapter, without
     * reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityAcceptAnswerEvent event) {
        if (event.isAccept) {
            adapter.acceptAnswer(event.answerId);
        } else {
            adapter.unacceptAnswer(event.answerId);
        }
    }

    /**
     * Applies a star or unstar made on another screen directly to the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommunityStarAnswerEvent event) {
        if (event.isStar) {
            adapter.starAnswer(event.answerId);
        } else {
            adapter.unstarAnswer(event.answerId);
        }
    }

}
