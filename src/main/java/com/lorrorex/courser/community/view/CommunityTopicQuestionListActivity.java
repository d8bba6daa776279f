/*
 * Shows one community topic: a collapsing header with the topic's subject, title, description,
 * discussion count, cover image and the user's avatar, above a paged list of questions.
 * topicPresenter drives the data: a pull-to-refresh reloads the topic into appendTopics, which
 * clears and rebinds everything, and a load-more adds rows through showTopicDetail or ends paging
 * through hideLoading. questionPresenter carries the per-row delete, report and want-ask actions,
 * and replyPresenter checks posting rights before the ask screen opens. EventBus events from other
 * screens patch single rows or trigger a full reload. onCreate must read the intent extras and
 * build all presenters before initView, because initView ends by loading data.
 */
package com.lorrorex.courser.community.view;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.error.DefaultErrorView;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.CommunityUserAuthorityBean;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.CommunityTopicListResult;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.community.adapter.NewCommunitySubjectQuestionAdapter;
import com.lorrorex.courser.community.contract.CommunityTopicContract;
import com.lorrorex.courser.community.contract.SelectQuestionContract;
import com.lorrorex.courser.community.contract.UserAuthorityContract;
import com.lorrorex.courser.community.presenter.CommunityAuthorityPresenter;
import com.lorrorex.courser.community.presenter.CommunityTopicListPresenter;
import com.lorrorex.courser.community.presenter.QuestionSquarePresenter;
import com.lorrorex.courser.eventbus.community.CommunityAnswerQuestionEvent;
import com.lorrorex.courser.eventbus.community.CommunityUpdateAnswerNumEvent;
import com.lorrorex.courser.eventbus.community.CommunityWantAskQuestionEvent;
import com.lorrorex.courser.eventbus.community.QuestionSuccessEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import image.loader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 社区话题问题列表页
 *
 */
public class CommunityTopicQuestionListActivity extends CommunityBaseActivity implements SelectQuestionContract.SelectQuestionView, CommunityTopicContract.CommunityTopicView, View.OnClickListener, UserAuthorityContract.UserAuthorityView {

    /**
     * Intent extra keys read in onCreate; the subject id is read as an int that defaults to 0 when
     * absent.
     */
    public static final String EXTRA_TOPIC_ID = "topic_id";
    public static final String EXTRA_SUBJECT_NAME = "subject_name";
    public static final String EXTRA_SUBJECT_ID = "subject_id";
    /**
     * Floating return-to-top button, shown by the scroll listener only once a row past index 5 is
     * visible.
     */
    @BindView(R.id.returnTop)
    TextView returnTop;
    @BindView(R.id.titleBarBottomLine)
    View titleBarBottomLine;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.postMessage)
    TextView postMessage;
    /**
     * Outer layout: used only for pull-to-refresh, with load-more turned off in initView.
     */
    @BindView(R.id.topic_list_smart_refresh_layout)
    SmartRefreshLayout topicListSmartRefreshLayout;
    @BindView(R.id.topic_top_invisible_back)
    ImageView topicTopInvisibleBack;
    @BindView(R.id.topic_top_invisible_img)
    SimpleDraweeView topicTopInvisibleImg;
    @BindView(R.id.topic_top_invisible_title)
    TextView topicTopInvisibleTitle;
    @BindView(R.id.topic_visible_top_title_bar)
    LinearLayout topicVisibleTopTitleBar;
    @BindView(R.id.topic_top_visible_back)
    ImageView topicTopVisibleBack;
    @BindView(R.id.topic_top_visible_img)
    SimpleDraweeView topicTopVisibleImg;
    @BindView(R.id.topic_top_visible_subject)
    TextView topicTopVisibleSubject;
    @BindView(R.id.topic_top_visible_title)
    TextView topicTopVisibleTitle;
    @BindView(R.id.topic_top_visible_describe)
    TextView topicTopVisibleDescribe;
    @BindView(R.id.topic_top_visible_discuss_num)
    TextView topicTopVisibleDiscussNum;
    @BindView(R.id.topic_top_visible_bg)
    SimpleDraweeView topicTopVisibleBg;
    @BindView(R.id.topic_top_root)
    RelativeLayout topicTopRoot;
    @BindView(R.id.topic_root)
    FrameLayout topicRoot;
    @BindView(R.id.topic_error_view)
    RelativeLayout topicErrorView;
    @BindView(R.id.topic_error_view_content)
    RelativeLayout topicErrorViewContent;
    /**
     * Inner layout: used only for load-more, with refresh and over-scroll turned off in initView.
     */
    @BindView(R.id.topic_content_smart_refresh_layout)
    SmartRefreshLayout topicContentSmartRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.topWhiteBg)
    View topWhiteBg;
    @BindView(R.id.topWhiteCornerBg)
    View topWhiteCornerBg;

    private NewCommunitySubjectQuestionAdapter questionAdapter;

    private QuestionSquarePresenter questionPresenter;

    private CommunityTopicListPresenter topicPresenter;

    /**
     * Checks whether the user may post in this subject; its answer arrives in showUserAuthority.
     */
    private CommunityAuthorityPresenter replyPresenter;

    /**
     * Topic id from the intent, sent with every topic request and handed to the ask screen.
     */
    private String topicId;
    /**
     * Starts as the intent value and is replaced by bindTopicInfo only when the server sends a
     * non-empty name; used in the header and the authority dialog text.
     */
    private String subjectName;
    /**
     * Starts as an empty string, so openQuestionForTopic gets "" rather than null if no title has
     * loaded yet.
     */
    private String topicTitle = "";
    private int subjectId;

    /**
     * Last more-pages flag passed in by appendTopics or showTopicDetail.
     */
    private boolean hasMore;

    /**
     * Built lazily on the first refusal and reused after that.
     */
    private Dialog authorityDialog;

    /**当前操作问题ID**/
    private String selectedQuestionId;

    /**
     * Collapse distance of 200dp in pixels, over which the toolbar fades from transparent to
     * opaque.
     */
    private int maxHeaderOffset;

    /**
     * Connected: shows the loading state and asks topicPresenter to reload the topic. Offline:
     * ends any running pull refresh so its spinner stops, and shows the error state. Called from
     * initView, pull-to-refresh, onRefreshData, QuestionSuccessEvent and LoginSuccessEvent.
     */
    private void loadData() {
        if (checkNetwork()) {
            setupErrorView(BaseErrorView.ErrorState.Loading);
            topicPresenter.onUnfollow(topicId);
        } else {
            if (topicListSmartRefreshLayout != null) {
                topicListSmartRefreshLayout.finishRefresh();
            }
            setupErrorView(BaseErrorView.ErrorState.Error);
        }
    }

    private void initView() {
        // Registers topicErrorView as the host in which the base class shows its loading, error
        // and no-data states.
        setupErrorView(topicErrorView);

        // A separate full-size no-data view inside the content area; setErrorContentVisible
        // toggles it whenever a reload finishes.
        DefaultErrorView defaultErrorView = new DefaultErrorView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = 0;
        defaultErrorView.setErrorType(BaseErrorView.ErrorState.NoData);
        topicErrorViewContent.addView(defaultErrorView, layoutParams);

        // Header subject comes from the intent until bindTopicInfo replaces it with the server
        // value.
        if (!TextUtils.isEmpty(subjectName)) {
            topicTopVisibleSubject.setText(subjectName);
        } else {
            topicTopVisibleSubject.setText("");
        }

        refreshUserAvatar();

        questionAdapter = new NewCommunitySubjectQuestionAdapter(this, subjectId, 2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(questionAdapter);
        // Routes row actions from the adapter; each network-bound action first checks
        // connectivity, which shows an offline toast on failure.
        questionAdapter.setListener(new NewCommunitySubjectQuestionAdapter.OnQuestionActionListener() {
            @Override
            public void onDeleteQuestion(int position, String questionId) {
                confirmDeleteQuestion(questionId);
            }

            @Override
            public void onTopicClick(int position, String questionId) {

            }

            @Override
            public void onReportQuestion(int position, String questionId) {
                if (checkNetwork()) {
                    showReportDialog(questionId);
                }
            }

            @Override
            public void onQuestionClick(int position, String questionId) {
                ActivityNavigator.openQuestionDetail(CommunityTopicQuestionListActivity.this, questionId);
                StatLogger.logInfo("special_post");
            }

            @Override
            public void onWantAskClick(int position, String questionId, int answerPolicy) {
                StatLogger.logValue("special_interaction", "想问");
                // The id is kept so showWantAskSuccess can fall back on it when the success
                // arrives with an empty id.
                if (checkNetwork()) {
                    selectedQuestionId = questionId;
                    questionPresenter.onOpen(questionId, answerPolicy);
                }
            }

            @Override
            public void onAnswerClick(int position, SelectQuestionListBean question) {
                StatLogger.logValue("special_interaction", "回答");
                if (checkNetwork()) {
                    selectedQuestionId = question.questionId;
                    ActivityNavigator.openQuestionDetailFromAnswer(CommunityTopicQuestionListActivity.this, selectedQuestionId, true);
                }
            }

            @Override
            public void onTabChanged(int position) {

            }
        });

        // Toggles the return-top button by the last visible index: at index 6 (the seventh row) it
        // shows, and at 5 or below it hides.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int visibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    if (visibleItemPosition > 5) {
                        returnTop.setVisibility(View.VISIBLE);
                    } else {
                        returnTop.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The two layouts split the work: the outer one only refreshes and the inner one only
        // loads more, so each gesture reaches one presenter call.
        topicListSmartRefreshLayout.setEnableAutoLoadMore(true);
        topicListSmartRefreshLayout.setEnableLoadMore(false);
        topicListSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        topicListSmartRefreshLayout.setNoMoreData(false);
        topicContentSmartRefreshLayout.setEnableAutoLoadMore(false);
        topicContentSmartRefreshLayout.setEnableRefresh(false);
        topicContentSmartRefreshLayout.setEnableOverScrollDrag(false);
        topicContentSmartRefreshLayout.setEnableOverScrollBounce(false);
        topicContentSmartRefreshLayout.setEnableLoadMore(true);
        topicContentSmartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        topicListSmartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新数据之前重置是否加载更多的状态
                topicContentSmartRefreshLayout.setNoMoreData(false);
                // Pull-to-refresh runs the same full reload as the first load.
                loadData();
            }
        });


        // Requests the next page; new rows are added by showTopicDetail, which appends without
        // clearing.
        topicContentSmartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                topicPresenter.onFollow(topicId);
            }
        });

        maxHeaderOffset = DeviceUtils.dip2px(getBaseContext(), 200);
        // verticalOffset is 0 when the header is fully expanded and grows negative as it
        // collapses, so its absolute value is the collapsed distance.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float abs = verticalOffset * 1.0f;
                float offset = Math.abs(abs);

                // Past 20dp of collapse the status bar turns white with dark icons and the toolbar
                // is shown. Below that the status bar goes transparent again over the header
                // image.
                if (offset >= DeviceUtils.dip2px(getBaseContext(), 20)) {
                    StatusBarUtils.setStatusBarColor(CommunityTopicQuestionListActivity.this, AppRes.getColor(R.color.white), true);
                    toolbar.setVisibility(View.VISIBLE);
                } else {
                    StatusBarUtils.setTransparent(CommunityTopicQuestionListActivity.this, false);
                    toolbar.setVisibility(View.INVISIBLE);
                }

                // Capping at maxHeaderOffset keeps alpha at or below 1. For example, 100dp of a
                // 200dp range gives 0.5, so the flat white background replaces the rounded one and
                // the toolbar is fully opaque. At 60dp alpha is 0.3, so the rounded background
                // stays and the toolbar shows at 0.3.
                if (offset >= maxHeaderOffset) {
                    offset = maxHeaderOffset;
                }

                float alpha = 0;
                // Guards the division in case dip2px returns 0; alpha then stays 0.
                if (maxHeaderOffset != 0) {
                    alpha = offset / maxHeaderOffset;
                }

                if (alpha >= 0.5) {
                    topWhiteCornerBg.setVisibility(View.GONE);
                    topWhiteBg.setVisibility(View.VISIBLE);
                    toolbar.setAlpha(1);
                } else {
                    topWhiteCornerBg.setVisibility(View.VISIBLE);
                    topWhiteBg.setVisibility(View.GONE);
                    toolbar.setAlpha(alpha);
                }
            }
        });

        // All header and button clicks are dispatched through onClick by view id.
        topicTopInvisibleBack.setOnClickListener(this);
        topicTopVisibleBack.setOnClickListener(this);

        topicTopInvisibleImg.setOnClickListener(this);

        topicTopVisibleImg.setOnClickListener(this);

        postMessage.setOnClickListener(this);
        returnTop.setOnClickListener(this);

        // First load; topicPresenter and topicId must already be set by onCreate.
        loadData();
    }

    /**
     * 提示删除问题
     *
     * @param questionId
     */
    private void confirmDeleteQuestion(final String questionId) {
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick a
        // button. Only the right button sends the delete request, and any other button does
        // nothing here.
        Dialog dialog = CustomDialogs.showTitleDialog(this, "", "是否删除该内容", getResources().getString(R.string.cancel_text), getResources().getString(R.string.ok_text), new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton button) {
                switch (button) {
                    case RIGHT:
                        if (questionPresenter != null) {
                            questionPresenter.onSelect(questionId);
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
     * The flag is inverted against the view: true hides the no-data view because the list has
     * rows, and false shows it.
     */
    private void setErrorContentVisible(boolean visible) {
        if (visible) {
            topicErrorViewContent.setVisibility(View.GONE);
        } else {
            topicErrorViewContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call builds and shows the dialog with subjectName formatted into its title and
     * body. Later calls reshow that same instance, so its text keeps the subject name it was built
     * with.
     */
    private void showAuthorityDialog() {
        if (authorityDialog == null) {
            authorityDialog = CustomDialogs.showCommunityAuthorityDialog(this,
                    String.format(getResources().getString(R.string.community_user_authority_msg_title), subjectName),
                    String.format(getResources().getString(R.string.community_user_authority_msg_content), subjectName),
                    new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            authorityDialog.dismiss();
                        }
                    });
        } else {
            if (!authorityDialog.isShowing()) {
                authorityDialog.show();
            }
        }
    }

    /**
     * Loads the session avatar into both the collapsed and expanded header images. With no user
     * info, both images are left as they are.
     */
    private void refreshUserAvatar() {
        if (Session.initInstance().getUserInfo() != null) {
            ImageLoader.with(this)
                    .load(Session.initInstance().getUserInfo().himg)
                    .radius(0)
                    .placeholder(R.drawable.my_portrait, true)
                    .into(topicTopVisibleImg);
            ImageLoader.with(this)
                    .load(Session.initInstance().getUserInfo().himg)
                    .radius(0)
                    .placeholder(R.drawable.my_portrait, true)
                    .into(topicTopInvisibleImg);
        }
    }

    /**
     * Fills the header from a reload result. Empty server fields clear their views, except the
     * subject, which keeps the earlier name, and the cover, which keeps whatever image was loaded
     * before.
     */
    private void bindTopicInfo(CommunityTopicListResult.CommunityTopicListRpbd data) {
        if (!TextUtils.isEmpty(data.subjectName)) {
            subjectName = data.subjectName;
        }

        if (!TextUtils.isEmpty(subjectName)) {
            topicTopVisibleSubject.setText(subjectName);
        } else {
            topicTopVisibleSubject.setText("");
        }

        if (!TextUtils.isEmpty(data.topicTitle)) {
            // Titles are shown with a leading '#': a title "Java" appears as "#Java", while
            // topicTitle stores the bare "Java".
            topicTopInvisibleTitle.setText("#" + data.topicTitle);
            topicTopVisibleTitle.setText("#" + data.topicTitle);
            topicTitle = data.topicTitle;
        } else {
            topicTopInvisibleTitle.setText("");
            topicTopVisibleTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.topicContent)) {
            topicTopVisibleDescribe.setText(data.topicContent);
        } else {
            topicTopVisibleDescribe.setText("");
        }

        topicTopVisibleDiscussNum.setText(data.getDiscussCountText());

        // The cover is loaded only when both the object and its url are present.
        if (null != data.topicCoverPage && !TextUtils.isEmpty(data.topicCoverPage.url))
            ImageLoader.with(this)
                    .load(data.topicCoverPage.url)
                    .scaleType(1)
                    .into(topicTopVisibleBg);
    }

    @Override
    public void showReportMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Adds one load-more page and stops the footer spinner. An empty or null page adds nothing.
     * This callback never sets no-more-data; hideLoading does that.
     */
    @Override
    public void showTopicDetail(CommunityTopicListResult.CommunityTopicListRpbd data, boolean hasMore) {
        this.hasMore = hasMore;
        if (topicContentSmartRefreshLayout != null) {
            topicContentSmartRefreshLayout.finishLoadMore();
        }

        if (data != null && data.questionPage != null && data.questionPage.cot != null && data.questionPage.cot.size() > 0) {
            questionAdapter.appendQuestions(data.questionPage.cot);
        }
    }

    /**
     * Shows a centered success toast; it is reached through the view contract.
     */
    @Override
    public void hideRefresh() {
        ToastManager.getInstance().showToastCenter("举报成功", ToastManager.TOAST_TYPE.DONE);
    }

    /**
     * With authority, opens the ask screen pre-filled with this subject, topic title and topic id.
     * Without it, shows the explanation dialog.
     */
    @Override
    public void showUserAuthority(boolean hasAuthority, List<CommunityUserAuthorityBean> list) {
        if (hasAuthority) {
            ActivityNavigator.openQuestionForTopic(this, subjectId, topicTitle, topicId);
        } else {
            showAuthorityDialog();
        }
    }

    @Override
    public void showWantAsk(String message) {

    }

    /**
     * This screen fills its list only through appendTopics and showTopicDetail, so this callback
     * leaves the list unchanged.
     */
    @Override
    public void showQuestions(List<SelectQuestionListBean> data, boolean hasMore) {

    }

    @Override
    public void appendQuestions(List<SelectQuestionListBean> data, boolean hasMore) {

    }

    /**
     * Ends the pull refresh and switches the host to the no-data state.
     */
    @Override
    public void showEmpty() {
        if (topicListSmartRefreshLayout != null) {
            topicListSmartRefreshLayout.finishRefresh();
        }
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    /**
     * Puts the host in the no-data state and hides the inner no-data view.
     */
    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
        setErrorContentVisible(true);
    }

    /**
     * Marks the row as asked. An empty id from the caller falls back to the row last tapped in
     * onWantAskClick.
     */
    @Override
    public void showWantAskSuccess(String questionId) {
        if (questionAdapter != null) {
            if (!TextUtils.isEmpty(questionId)) {
                questionAdapter.updateQuestionState(questionId, 1, -1);
            } else {
                questionAdapter.updateQuestionState(selectedQuestionId, 1, -1);
            }
        }
    }

    /**
     * Stops both the refresh and load-more spinners, since either may have been running, then
     * shows the error state and a toast when a message is given.
     */
    @Override
    public void showError(String error) {
        if (topicListSmartRefreshLayout != null) {
            topicListSmartRefreshLayout.finishRefresh();
        }
        if (topicContentSmartRefreshLayout != null) {
            topicContentSmartRefreshLayout.finishLoadMore();
        }
        setupErrorView(BaseErrorView.ErrorState.Error);

        if (!TextUtils.isEmpty(error)) {
            showToast(error, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Treats info as a question id and removes that row from the adapter.
     */
    @Override
    public void showNotice(String info) {
        questionAdapter.removeQuestion(info);
    }

    @Override
    public void hideLoadingState() {

    }

    /**
     * Ends load-more and marks that no data remains, so the footer stops asking for pages.
     */
    @Override
    public void hideLoading() {
        if (topicContentSmartRefreshLayout != null) {
            topicContentSmartRefreshLayout.finishLoadMore();
            topicContentSmartRefreshLayout.setNoMoreData(true);
        }
    }

    @Override
    public void showTip(String error) {
        if (!TextUtils.isEmpty(error)) {
            ToastManager.getInstance().showToastCenter(error, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void showHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            ToastManager.getInstance().showToastCenter(hint, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Handles a full reload. The spinner stops first, and the footer is marked finished when
     * hasMore is false. The adapter is cleared before binding so no old rows remain. Rows are
     * appended and the list scrolls to the top. For example, 3 questions with hasMore false show 3
     * rows with a finished footer and the no-data view hidden. An empty page shows that view
     * instead. The host error view is hidden in both cases.
     */
    @Override
    public void appendTopics(CommunityTopicListResult.CommunityTopicListRpbd data, boolean hasMore) {
        this.hasMore = hasMore;
        if (topicListSmartRefreshLayout != null) {
            topicListSmartRefreshLayout.finishRefresh();
        }

        if (topicContentSmartRefreshLayout != null && !hasMore) {
            topicContentSmartRefreshLayout.setNoMoreData(true);
        }

        // Clearing runs even when data is null, so a null result leaves an empty list.
        questionAdapter.clearQuestions();

        if (data != null)
            bindTopicInfo(data);

        if (data != null && data.questionPage != null && data.questionPage.cot != null && data.questionPage.cot.size() > 0) {
            questionAdapter.appendQuestions(data.questionPage.cot);

            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);
            }
            setErrorContentVisible(true);
        } else {
            setErrorContentVisible(false);
        }

        hideErrorView();
    }

    /**
     * Returns false and shows the offline toast when there is no connection; callers then skip
     * their action.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(this)) {
            ToastManager.getInstance().showToastCenter(getResources().getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
            return false;
        }
        return true;
    }

    /**
     * show report dialog
     *
     * @param questionId
     */
    public void showReportDialog(final String questionId) {
        // The dialog cannot be dismissed by back or an outside tap. Only the right button sends
        // the report, passing 1 with the question id.
        Dialog dialog = CustomDialogs.showTitleDialog(this,
                getResources().getString(R.string.coffeehouse_report_text),
                getResources().getString(R.string.community_report_content),
                getResources().getString(R.string.cancel_text),
                getResources().getString(R.string.ok_text),
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        switch (button) {
                            case RIGHT:
                                if (questionPresenter != null) {
                                    questionPresenter.onFilter(questionId, 1);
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

    @Override
    public void onClick(View v) {
        // Both back arrows close the screen. Both avatars open the user's community page when
        // logged in, or the login screen otherwise.
        switch (v.getId()) {
            case R.id.topic_top_invisible_back:
            case R.id.topic_top_visible_back:
                finish();
                break;

            case R.id.topic_top_invisible_img:
            case R.id.topic_top_visible_img:
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openMyCommunity(this);
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;

            // Posting requires a connection and a login; after that, the authority check in
            // replyPresenter decides through showUserAuthority.
            case R.id.postMessage:
                StatLogger.logInfo("special_putquestions");
                if (checkNetwork()) {
                    if (!Session.initInstance().isLogin()) {
                        ActivityNavigator.openLogin(this);
                    } else {
                        if (replyPresenter != null) {
                            replyPresenter.requestAuthority(subjectId);
                        }
                    }
                }
                break;

            case R.id.returnTop:
                if (recyclerView != null) {
                    StatLogger.logInfo("special_coping");
                    recyclerView.scrollToPosition(0);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is bound, then intent values are read, then presenters are
        // built, and only then does initView start loading.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_community_topic_question_list);
        ButterKnife.bind(this);

        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        Intent data = getIntent();
        if (data != null) {
            subjectName = data.getStringExtra(EXTRA_SUBJECT_NAME);
            topicId = data.getStringExtra(EXTRA_TOPIC_ID);
            subjectId = data.getIntExtra(EXTRA_SUBJECT_ID, 0);
        }

        questionPresenter = new QuestionSquarePresenter(this);
        topicPresenter = new CommunityTopicListPresenter(this);
        replyPresenter = new CommunityAuthorityPresenter(this, this);

        // Sets the status bar transparent for the expanded header; the offset listener takes over
        // once the user scrolls.
        initView();
        StatusBarUtils.setTransparent(this, false);

        MobclickStatistics.getInstance().onEvent("Questions_conversation");
    }

    @Override
    protected void onDestroy() {
        // Presenters are released and nulled, so the null checks in dialog callbacks and onClick
        // skip calls that arrive after destruction.
        super.onDestroy();
        if (questionPresenter != null) {
            questionPresenter.detach();
            questionPresenter = null;
        }
        if (topicPresenter != null) {
            topicPresenter.onDestroy();
            topicPresenter = null;
        }

        if (replyPresenter != null) {
            replyPresenter.onDestroy();
            replyPresenter = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribed, but takes no action.
     */
    @Subscribe
    public void onEvent(OnPaySuccessEvent event) {
    }

    /**
     * Another screen reported an answer; the matching row gets state 2, and -1 is passed as the
     * count argument.
     */
    @Subscribe
    public void onEvent(CommunityAnswerQuestionEvent event) {
        if (!TextUtils.isEmpty(event.questionId) && questionAdapter != null) {
            questionAdapter.updateQuestionState(event.questionId, 2, -1);
        }
    }

    /**
     * The base class refresh hook runs the same full reload.
     */
    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadData();
    }

    /**
     * Same row update as an answer event, but also passes the new count from the event.
     */
    @Subscribe
    public void onEvent(CommunityUpdateAnswerNumEvent event) {
        if (!TextUtils.isEmpty(event.questionId) && questionAdapter != null) {
            questionAdapter.updateQuestionState(event.questionId, 2, event.num);
        }
    }


    /**
     * A question was posted, so the whole topic reloads to show it.
     */
    @Subscribe
    public void onEvent(QuestionSuccessEvent event) {
        loadData();
    }

    /**
     * Ignores events with no id, because showWantAskSuccess would otherwise fall back to the last
     * tapped row.
     */
    @Subscribe
    public void onEvent(CommunityWantAskQuestionEvent event) {
        if (event != null && !TextUtils.isEmpty(event.questionId)) {
            showWantAskSuccess(event.questionId);
        }
    }

    /**
     * After login, the topic is reloaded and both header avatars are refreshed from the new
     * session.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        loadData();
        refreshUserAvatar();
    }
}
