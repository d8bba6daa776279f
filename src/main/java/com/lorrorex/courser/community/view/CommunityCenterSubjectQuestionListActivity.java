/*
 * Builds the question list screen for one subject: a title bar, a horizontal strip of knowledge
 * topics that collapses with the app bar, and a tab strip that pages between question-list
 * fragments, with a third tab added for teachers. onCreate reads the subject from the intent and
 * calls initView. It then creates two presenters: one loads topics and the unread count, the other
 * checks whether the user may post. Presenter results come back through the view-contract
 * callbacks at the bottom. Login and logout events rerun initView, so every view, listener and
 * fragment it builds must survive being rebuilt.
 */
package com.lorrorex.courser.community.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.CommunityUserAuthorityBean;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.coffee.adapter.TabFragmentAdapter;
import com.lorrorex.courser.coffee.view.widget.HorRecyclerView;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.community.adapter.KnowledgeTopicAdapter;
import com.lorrorex.courser.community.presenter.CommunityAuthorityPresenter;
import com.lorrorex.courser.community.presenter.KnowledgeSquarePresenter;
import com.lorrorex.courser.community.contract.KnowledgeSquareContract;
import com.lorrorex.courser.community.contract.UserAuthorityContract;
import com.lorrorex.courser.eventbus.community.QuestionSuccessEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.messagebox.contract.EmptyMsgCenterView;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityCenterSubjectQuestionListActivity extends CommunityBaseActivity implements
        KnowledgeSquareContract.KnowledgeView, UserAuthorityContract.UserAuthorityView {
    /**
     * Intent extra keys read in onCreate; a missing subject id falls back to 0 and a missing name
     * leaves subjectName null.
     */
    public static final String SUBJECT_ID_KEY = "subjectID";
    public static final String SUBJECT_NAME_KEY = "subjectName";
    @BindView(R.id.community_center_title)
    HeadBar communityCenterTitle;
    @BindView(R.id.top_line)
    ImageView topLine;
    @BindView(R.id.show_more_text_view)
    TextView showMoreTextView;
    @BindView(R.id.show_more_image_view)
    ImageView showMoreImageView;
    @BindView(R.id.topicHeadLine)
    LinearLayout topicHeadLine;
    @BindView(R.id.topic_recycler_view)
    HorRecyclerView topicRecyclerView;
    @BindView(R.id.topicLayout)
    LinearLayout topicLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.titleIndicate)
    CommonTabLayout titleIndicate;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.more_image)
    ImageView moreImage;

    /**
     * Built lazily by showPopup and kept for the activity's lifetime; only its content view is
     * swapped when initView replaces popupView.
     */
    private PopupWindow popupWindow;
    private KnowledgeSquareContract.KnowledgePresenter subjectPresenter;
    private CommunityAuthorityPresenter questionPresenter;

    private List<BaseFragment> fragments;
    private int subjectId;
    private String subjectName;
    /**
     * Last measured height of the topic strip, written by the global-layout listener and read by
     * the app-bar offset listener; it stays 0 until the first layout pass.
     */
    private int topicLayoutHeight;
    private Dialog authorityDialog;
    /**
     * Re-inflated on every initView call, so code that touches the popup (the unread-count
     * callback, showPopup) always works on the newest instance.
     */
    private View popupView;
    /**
     * Guards the listeners in initView that must be attached only once, because initView runs
     * again after login and logout.
     */
    private boolean viewListenersAdded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_center_subject_question_list);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy; the three onEvent methods
        // receive events only while registered.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            subjectId = intent.getIntExtra(SUBJECT_ID_KEY, 0);
            subjectName = intent.getStringExtra(SUBJECT_NAME_KEY);
        }

        // initView runs before the presenters exist, so popupView is already inflated when the
        // unread-count callback below looks up its red point.
        initView();

        subjectPresenter = new KnowledgeSquarePresenter(this);
        questionPresenter = new CommunityAuthorityPresenter(this, this);

        // Uses the subject id read above, which may be 0 when the intent carried none.
        subjectPresenter.onFollow(subjectId);

        // The callback switches the more icon and the popup's red point together: a count above 0
        // shows the highlighted icon and the dot, while 0 or less shows the plain icon and hides
        // the dot.
        subjectPresenter.onFilter(new EmptyMsgCenterView() {
            @Override
            public void showUnreadCount(int count) {
                if (count > 0) {
                    moreImage.setImageResource(R.drawable.subject_nav_more);
                    popupView.findViewById(R.id.red_point).setVisibility(View.VISIBLE);
                } else {
                    moreImage.setImageResource(R.drawable.subject_nav_more_normal);
                    popupView.findViewById(R.id.red_point).setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the authority presenter is torn down here, and it is nulled so a late click on post
        // message skips requestAuthority.
        if (questionPresenter != null) {
            questionPresenter.onDestroy();
            questionPresenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * After a question is posted, a user on the second page is moved back to the first page, which
     * holds the fragment built with 2; on any other page nothing changes.
     */
    @Subscribe
    public void onEvent(QuestionSuccessEvent event) {
        if (titleIndicate != null && null != viewPager && viewPager.getAdapter() != null && viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Topics are requested again on every resume, including the first one right after
        // onCreate.
        subjectPresenter.onRefresh();
    }

    @OnClick({R.id.show_more_image_view, R.id.show_more_text_view, R.id.more_image, R.id.search_image, R.id.postMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.show_more_image_view:
            case R.id.show_more_text_view:
                // Both "show more" views open the full topic list for this subject.
                ActivityNavigator.openKnowledgeSquareList(this, subjectId);

                StatLogger.logInfo("special_moretopics");
                break;
            case R.id.more_image:
                showPopup();
                break;

            case R.id.search_image:
                if (Session.initInstance().isLogin()) {
                    // The search screen takes the subject id as a string, for example 12 becomes
                    // "12".
                    ActivityNavigator.openCommunitySearch(this, subjectId + "");
                } else {
                    ActivityNavigator.openLogin(this);
                }
                break;
            case R.id.postMessage:
                StatLogger.logInfo("special_putquestions");
                // Posting goes through three gates in order: network, then login, then the
                // server-side authority check whose answer arrives in showUserAuthority.
                if (checkNetwork()) {
                    if (!Session.initInstance().isLogin()) {
                        ActivityNavigator.openLogin(getContext());
                    } else if (questionPresenter != null) {
                        questionPresenter.requestAuthority(subjectId);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        if (loginSuccessEvent == null)
            return;

        // initView is rerun because the teacher flag can change with the account, which adds or
        // removes the third tab and its fragment.
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent logoutEvent) {
        if (logoutEvent == null)
            return;

        initView();
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // 显示知识点
    private void showTopics(final List<KnowledgeSquareDetailBean> knowledgeList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecyclerView.setLayoutManager(linearLayoutManager);
        KnowledgeTopicAdapter topicAdapter = new KnowledgeTopicAdapter(this, knowledgeList);
        topicRecyclerView.setAdapter(topicAdapter);

        // The "show more" controls appear only from five topics up, so 4 topics hide them and 5
        // show them.
        if (knowledgeList.size() < 5) {
            showMoreImageView.setVisibility(View.GONE);
            showMoreTextView.setVisibility(View.GONE);
        } else {
            showMoreImageView.setVisibility(View.VISIBLE);
            showMoreTextView.setVisibility(View.VISIBLE);
        }
    }

    private void showPopup() {
        // Created once, on the first show, and reused afterwards with the current popupView.
        // It is focusable and fills the screen.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0xB3000000));
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
        } else if (popupWindow.getContentView() != popupView) {
            popupWindow.setContentView(popupView);
        }
        popupWindow.showAtLocation(moreImage, Gravity.NO_GRAVITY, 0, 0);
    }

    private void showAuthorityDialog() {
        // The dialog is built once with the subject name inserted into its title and message;
        // later calls only reshow it when it is not already visible.
        if (authorityDialog == null) {
            authorityDialog = CustomDialogs.showCommunityAuthorityDialog(getContext(),
                    String.format(getContext().getResources().getString(R.string.community_user_authority_msg_title), subjectName),
                    String.format(getContext().getResources().getString(R.string.community_user_authority_msg_content), subjectName),
                    new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            // Any button of the dialog just dismisses it; the instance is kept so
                            // the next refusal reuses it.
                            authorityDialog.dismiss();
                        }
                    });
        } else if (!authorityDialog.isShowing()) {
            authorityDialog.show();
        }
    }

    private void initView() {
        // Each call drops the previous popup layout together with its click handlers and builds a
        // new one.
        popupView = View.inflate(this, R.layout.view_user_and_message_pop, null);

        boolean isTeacher = Session.initInstance().isTeacher();

        // 背景点击
        RelativeLayout mShowMoreBg = (RelativeLayout) popupView.findViewById(R.id.show_more_bg);
        mShowMoreBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        // 我的点击
        View mineView = popupView.findViewById(R.id.mine_view);
        mineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openMyCommunity(CommunityCenterSubjectQuestionListActivity.this);
                } else {
                    ActivityNavigator.openLogin(CommunityCenterSubjectQuestionListActivity.this);
                }
                dismissPopup();
            }
        });

        // 消息点击
        View messageView = popupView.findViewById(R.id.message_view);
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openMyMessage(CommunityCenterSubjectQuestionListActivity.this);
                } else {
                    ActivityNavigator.openLogin(CommunityCenterSubjectQuestionListActivity.this);
                }
                dismissPopup();
            }
        });

        StatLogger.logInfo("special_popular");

        if (!TextUtils.isEmpty(subjectName)) {
            communityCenterTitle.setTitle(subjectName);
        } else {
            communityCenterTitle.setTitle("");
        }

        fragments = new ArrayList<>();
        // Fragment order must match the tab order below, because tab positions and pager positions
        // are used interchangeably: 0 is the newest list (argument 2) and 1 is the hot list
        // (argument 1).
        fragments.add(CommunitySubjectQuestionFragment.newInstance(2, subjectId, subjectName));
        fragments.add(CommunitySubjectQuestionFragment.newInstance(1, subjectId, subjectName));

        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new SimpleTabEntity("最新", 0, 0));
        mTabEntities.add(new SimpleTabEntity("热门", 0, 0));
        // Teachers get a third tab at position 2, backed by a different fragment type, so the
        // pager has three pages instead of two.
        if (isTeacher) {
            mTabEntities.add(new SimpleTabEntity("待回答", 0, 0));
            fragments.add(NewCommunitySubjectQuestionFragment.newInstance(1, subjectId, subjectName));
        }
        titleIndicate.setTabData(mTabEntities);
        titleIndicate.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Position 0 logs the newest tab and every other position, including the teacher
                // tab, logs the hot tab.
                if (position == 0) {
                    StatLogger.logInfo("special_newert");
                } else {
                    StatLogger.logInfo("special_clickhot");
                }
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // A fresh adapter is set on each call so the pager reflects the rebuilt fragment list, and
        // it is reset to the first page.
        viewPager.setAdapter(new TabFragmentAdapter(this, fragments, getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // Everything after this point is attached on the first call only; attaching again after
        // login would stack duplicate listeners.
        if (viewListenersAdded) {
            return;
        }
        viewListenersAdded = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    StatLogger.logInfo("special_leftnewert");
                } else {
                    StatLogger.logInfo("special_hot");
                }
                // Keeps the tab strip in sync when the user swipes the pager instead of tapping a
                // tab.
                titleIndicate.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        topicLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so the stored height tracks the strip's latest
                // measured size.
                topicLayoutHeight = topicLayout.getHeight();
            }
        });
        // Hides the topic strip once the app bar has scrolled by its full height; with a height of
        // 300, an offset of -150 gives a scale of 0.5 and the strip stays, while -300 or beyond
        // gives 1 and the strip is hidden. Nothing here makes it visible again.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //当前显示高度
                float currentPosition = Math.abs(verticalOffset * 1.0f);
                if (currentPosition >= topicLayoutHeight) {
                    currentPosition = topicLayoutHeight;
                }
                //计算比例
                float scale = 0;
                // With no measured height yet, the scale stays 0 and the strip is never hidden,
                // which avoids dividing by zero.
                if (topicLayoutHeight != 0) {
                    scale = currentPosition / topicLayoutHeight;
                }
                if (scale >= 1) {
                    topicLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showUserAuthority(boolean allowComment, List<CommunityUserAuthorityBean> authorityBeens) {
        // A permitted user goes to the question editor for this subject with empty extra fields;
        // otherwise the refusal dialog is shown.
        if (allowComment) {
            ActivityNavigator.openQuestionForTopic(getContext(), subjectId, "", "");
        } else {
            showAuthorityDialog();
        }
    }

    @Override
    public void showKnowledge(List<KnowledgeSquareDetailBean> knowledgeBeens) {

    }

    @Override
    public void appendKnowledge(List<KnowledgeSquareDetailBean> knowledgeBeens) {
        showTopics(knowledgeBeens);
    }

    @Override
    public void showEmptyView(int position, int top, int x, int y) {
        // The empty state and the end of loading both hide the topic strip rather than showing a
        // placeholder.
        topicLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideRefresh() {

    }

    @Override
    public void hideLoading() {
        topicLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideLoadingState() {

    }


    @Override
    public void setLoading(boolean isShowing) {

    }

    @Override
    public void setContentVisible(boolean isLoading) {

    }

    @Override
    public void hideEmptyState() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Shows an error toast and returns false when there is no connection, so callers can stop
     * before making a request.
     */
    public boolean checkNetwork() {
        if (!NetworkUtils.isConnected(getContext())) {
            ToastManager.getInstance().showToastCenter(getContext().getResources().getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
            return false;
        }
        return true;
    }
}
