/*
 * Shows a teacher's profile page: a header with the teacher's photo, name, school, degree,
 * subjects and tags, plus a tabbed pager of fragments for introduction, courses, an optional
 * community feed and reviews. initView2 binds views, reads the teacher id and shows a loading
 * state, then loadTeacherInfo observes the view model's LiveData. Each non-empty result stores
 * teacherInfo and then calls initView, bindTeacherInfo and trackTeacherDetail in that order.
 * initView reads teacherInfo, so it can only run after data arrives. The fields teacherInfo,
 * following and scrollRange are shared by the follow handlers, the share action and the app bar
 * scroll listener.
 */
package com.lorrorex.courser.teacher.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseVMActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.view.title.LimitRowTagLayout;
import com.lorrorex.base.view.title.SingleLineSubjectView;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.teacher.FollowTeacherData;
import com.lorrorex.courser.bean.teacher.TeacherInfoData;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.customedialog.ShareDialog;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.common.view.tab.tablayout.listener.OnTabSelectListener;
import com.lorrorex.courser.common.view.tab.tablayout.listener.SimpleTabEntity;
import com.lorrorex.courser.common.view.tab.tablayout.listener.TabEntity;
import com.lorrorex.courser.common.view.tag.NormalTagView;
import com.lorrorex.courser.community.view.CommunityTeacherDetailFragment;
import com.lorrorex.courser.community.weight.VoicePlayer;
import com.lorrorex.courser.eventbus.my.TeacherReviewSuccessEvent;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.eventbus.teacher.FollowTeacherEvent;
import com.lorrorex.courser.teacher.TeacherInfoViewModel;
import com.lorrorex.courser.product.adapter.HeaderPagerAdapter;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherDetailActivity extends BaseVMActivity<TeacherInfoViewModel> {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.teacherHeaderIctIconBack)
    ImageView teacherHeaderIctIconBack;
    @BindView(R.id.teacherHeaderIctTitle)
    TextView teacherHeaderIctTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.a_user_login_rl_tab_indicator)
    CommonTabLayout mTabPageIndicator;
    @BindView(R.id.teacherError)
    RelativeLayout teacherError;
    @BindView(R.id.bg)
    View titleBarBackground;
    @BindView(R.id.teacherToolbarImg)
    SimpleDraweeView teacherToolbarImg;
    @BindView(R.id.teacherToolbarName)
    TextView titleBar_title;
    @BindView(R.id.feed_detail_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.iv_teacherHomeImage)
    ImageView iv_teacherHomeImage;

    @BindView(R.id.subjectView)
    SingleLineSubjectView subjectView;
    @BindView(R.id.tagLayout)
    LimitRowTagLayout limitRowTagLayout;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_degree)
    TextView tv_degree;

    /**
     * Subject list copied from the loaded data by trackTeacherDetail; it stays null until a result
     * with subjects arrives.
     */
    List<String> teacherSubjects;

    /**
     * Pager pages in tab order; selectInitialTab also uses its size as the upper bound for a
     * requested start tab.
     */
    private List<BaseHeaderFragment> fragments = new ArrayList<>();

    /**
     * Teacher id from the "tid" intent extra, or -1 when that extra is absent.
     */
    private long teacherId;
    /**
     * Last successful load result; the click, share and scroll handlers check it and its rpbd for
     * null before using it.
     */
    private TeacherInfoData teacherInfo;
    /**
     * Kept so that a review-success event can refresh the review tab directly.
     */
    private TeacherEvaluateFragment reviewFragment;
    /**
     * Desired follow state, set before a follow request is sent; requestFollow reads it to choose
     * the toast and event, and flips it back when the server refuses.
     */
    private boolean following;
    /**
     * Distance the header can scroll before it collapses under the title bar, set by the layout
     * listener in bindTeacherInfo; while it is 0 the toolbar fade ratio stays 0.
     */
    private int scrollRange;

    /**
     * Starts the first load and wires the error view's retry button to repeat it.
     */
    private void initData() {

        loadTeacherInfo(teacherId);
        setErrorRetryListener();
    }

    /**
     * Builds the pager and tab strip from teacherInfo, so it only runs after a successful load.
     * When push is enabled there are four pages and four titles; otherwise the community page is
     * skipped and the third title is dropped, giving three of each so tabs and pages stay aligned.
     */
    private void initView() {

        fragments.add(TeacherIntroductionFragment.newInstance(teacherId));
        fragments.add(NewTeacherCourseFragment.newInstance(teacherId));

        if (AppConfig.isPushEnabled()) {
            String homePageUserId = "" + teacherInfo.rpbd.teacherUserId;
            CommunityTeacherDetailFragment fragment = CommunityTeacherDetailFragment.newInstance(homePageUserId);
            fragments.add(fragment);
        }

        reviewFragment = new TeacherEvaluateFragment();
        reviewFragment.setTeacherId(teacherId);
        fragments.add(reviewFragment);

        HeaderPagerAdapter adapter = new HeaderPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        // Appends the answer and comment counts to the third and fourth titles, but only when the
        // resource array has exactly four entries.
        String[] titles = getResources().getStringArray(R.array.teacherDetail);

        if (teacherInfo != null && teacherInfo.rpbd != null && titles.length == 4) {
            if (!TextUtils.isEmpty(teacherInfo.rpbd.answerCount)) {
                titles[2] = titles[2] + teacherInfo.rpbd.answerCount;
            }
            if (!TextUtils.isEmpty(teacherInfo.rpbd.commentCount)) {
                titles[3] = titles[3] + teacherInfo.rpbd.commentCount;
            }
        }
        // For example, with push disabled the titles go from [intro, course, answers, reviews] to
        // [intro, course, reviews], matching the three fragments.
        if (!AppConfig.isPushEnabled() && titles.length == 4) {
            titles = new String[]{titles[0], titles[1], titles[3]};
        }
        adapter.setTitles(Arrays.asList(titles));
        // Keeps every page alive so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);

        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        for (String title : titles) {
            mTabEntities.add(new SimpleTabEntity(title, 0, 0));
        }

        mTabPageIndicator.setTextSelectColor(getResources().getColor(R.color.cl_0082fe));
        mTabPageIndicator.setTabData(mTabEntities);

        mTabPageIndicator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Logs by raw position: with only three tabs, position 2 is the review tab, yet it
                // still logs the answer-questions event.
                if (position == 0) {
                    StatLogger.logInfo("Teacher_HomePost");
                } else if (position == 2) {
                    StatLogger.logInfo("Teacher_AnswerQuestions");
                } else if (position == 3) {
                    StatLogger.logInfo("Teacher_Evaluation");
                }
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        titleBarBackground.setBackgroundColor(getResources().getColor(R.color.cl_f4f4f4));
        // Fades the collapsed toolbar in as the header scrolls away. The offset is clamped to
        // scrollRange and turned into a 0..1 ratio. For example, with scrollRange 400, an offset
        // of -200 gives ratio 0.5, and an offset of -380 gives 0.95.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                float offset = Math.abs(verticalOffset * 1.0f);

                if (offset >= scrollRange) {
                    offset = scrollRange;
                }

                float ratio;

                if (scrollRange == 0) {
                    ratio = 0;
                } else {
                    ratio = offset / scrollRange;
                }

                if (teacherInfo != null && teacherInfo.rpbd != null) {

                    titleBarBackground.setAlpha(ratio);
                    titleBar_title.setAlpha(ratio);
                    teacherToolbarImg.setAlpha(ratio);
                }

                // At 90 or above (ratio 0.9) the bar switches to opaque white with the blue back
                // and share icons. Below that it uses the rounded tab background and the dark back
                // selector.
                float alpha = ratio * 100;

                if (alpha >= 90.0f) {
                    iv_share.setImageResource(R.drawable.nav_icon_share_nor);
                    teacherHeaderIctIconBack.setBackgroundResource(R.drawable.nav_back_blue_selector);
                    mTabPageIndicator.setBackgroundColor(AppRes.getColor(R.color.white));
                    titleBarBackground.setAlpha(1.0F);
                    titleBarBackground.setBackgroundColor(AppRes.getColor(R.color.white));
                } else {
                    iv_share.setImageResource(R.drawable.nav_icon_share_bottom);
                    mTabPageIndicator.setBackground(AppRes.getDrawable(R.drawable.shape_white_top_radio_x40));
                    teacherHeaderIctIconBack.setBackgroundResource(R.drawable.nav_backbtn_black_selector);
                }
            }
        });


        // Keeps the tab strip in sync when the user swipes pages; tab taps move the pager in the
        // other direction.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabPageIndicator.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        viewPager.setCurrentItem(0);

        // Runs last so that the requested start tab overrides the setCurrentItem(0) just above.
        selectInitialTab();
    }

    /**
     * Null or empty tags hide the container. Otherwise it clears any old children and adds one
     * white-text capsule tag per entry, in list order.
     */
    private void renderTags(ViewGroup parent, List<String> mTags) {
        if (mTags == null || mTags.size() == 0) {
            ViewUtils.goneView(parent);
            return;
        }
        ViewUtils.visibleView(parent);
        parent.removeAllViews();

        int size = mTags.size();
        for (int i = 0; i < size; i++) {
            String tag = mTags.get(i);

            NormalTagView tagView = new NormalTagView(parent.getContext());
            tagView.setText(tag);
            tagView.setTextColor(getResources().getColor(R.color.cl_ffffff));
            tagView.setBackgroundResource(R.drawable.shape_capsule_solid_1a000000);
            parent.addView(tagView);
        }

    }

    /**
     * Followed shows a text label on a gradient background. Not followed clears the text and shows
     * the follow-button drawable instead.
     */
    private void updateFollowButton(boolean following) {
        if (following) {
            // 已关注
            teacherHeaderIctTitle.setText("已关注");
            teacherHeaderIctTitle.setTextColor(AppRes.getColor(R.color.cl_90ffffff));
            teacherHeaderIctTitle.setBackground(AppRes.getDrawable(R.drawable.shape_4db8ff_to_0082fe_radio_x22));
        } else {
            teacherHeaderIctTitle.setText("");
            teacherHeaderIctTitle.setBackground(AppRes.getDrawable(R.drawable.teacher_btn_guanzhu));
        }
    }

    /**
     * Sends a follow (1) or unfollow (2) request for the state already stored in following, and
     * reacts when the LiveData emits. Only status 1 is handled. A true result confirms the change:
     * it updates the button, stores isCollectionTeacher and posts a FollowTeacherEvent. A false or
     * missing result shows an error toast, reverts following and redraws the button.
     */
    private void requestFollow(long teacherId, int operateType) {
        viewModel.followTeacher(teacherId, operateType).observe(
                this, new Observer<DataResource<FollowTeacherData>>() {
                    @Override
                    public void onChanged(@Nullable DataResource<FollowTeacherData> dataResource) {
                        if (dataResource == null) return;
                        FollowTeacherData followResult = dataResource.data;
                        if (dataResource.status == 1) {
                            if (followResult != null && followResult.rpbd) {
                                updateFollowButton(following);
                                if (following) {
                                    teacherInfo.rpbd.isCollectionTeacher = 1;
                                    ToastManager.getInstance().showToastCenter("关注成功！", ToastManager.TOAST_TYPE.ATTENTION);
                                    EventBus.getDefault().post(FollowTeacherEvent.build(teacherInfo.rpbd.teacherId, true));
                                } else {
                                    teacherInfo.rpbd.isCollectionTeacher = 0;
                                    ToastManager.getInstance().showToastCenter("取消关注成功", ToastManager.TOAST_TYPE.ATTENTION);
                                    EventBus.getDefault().post(FollowTeacherEvent.build(teacherInfo.rpbd.teacherId, false));
                                }
                            } else {
                                if (following) {
                                    ToastManager.getInstance().showToastCenter("关注失败！", ToastManager.TOAST_TYPE.ERROR);
                                } else {
                                    ToastManager.getInstance().showToastCenter("取消关注失败", ToastManager.TOAST_TYPE.ERROR);
                                }
                                following = !following;
                                updateFollowButton(following);
                            }
                        }
                    }
                });
    }


    /**
     * Sets or clears only the translucent-status bit in the window flags, leaving every other flag
     * as it was.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void setErrorRetryListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                loadTeacherInfo(teacherId);
            }
        });
    }

    /**
     * A new observer is attached on each call, including each retry. A result without data or
     * without rpbd switches to the error view.
     */
    private void loadTeacherInfo(long teacherId) {
        LiveData<DataResource<TeacherInfoData>> liveData =
                viewModel.fetchTeacherInfo(teacherId);
        liveData.observe(this, new Observer<DataResource<TeacherInfoData>>() {
            @Override
            public void onChanged(@Nullable DataResource<TeacherInfoData> dataResource) {
                if (dataResource == null) return;
                TeacherInfoData mInfoData = dataResource.data;
                if (mInfoData != null && mInfoData.rpbd != null) {
                    teacherInfo = mInfoData;
                    initView();
                    bindTeacherInfo();
                    trackTeacherDetail(teacherInfo);
                } else {
                    setupErrorView(BaseErrorView.ErrorState.Error);
                }
            }
        });

    }


    /**
     * Opens the tab given by the "selectedIndex" extra, with 0 as the default. Out-of-range values
     * fall back to 0; for example, 5 with four fragments opens the first tab.
     */
    private void selectInitialTab() {
        final Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        int selectedIndex = intent.getIntExtra("selectedIndex", 0);
        if (selectedIndex < 0 || selectedIndex >= fragments.size()) {
            selectedIndex = 0;
        }
        viewPager.setCurrentItem(selectedIndex);
    }

    /**
     * Does nothing until data is loaded. The share title embeds the teacher name, and the link and
     * description come from the loaded record.
     */
    private void shareTeacher() {
        if (teacherInfo == null || teacherInfo.rpbd == null) {
            return;
        }
        String contentTitle = String.format(Locale.getDefault(), "示例名师-%s", teacherInfo.rpbd.teacherName);
        String contentUrl = teacherInfo.rpbd.shareTeacherUrl;
        String teacherIntroduction = teacherInfo.rpbd.teacherIntroduction;

        ShareDialog dialog = new ShareDialog(this,
                contentUrl, R.drawable.icon_share_app,
                contentTitle, teacherIntroduction);
        dialog.show();
    }

    /**
     * Sends one analytics event with id, name, school, degree and subjects. Degree strings other
     * than the three listed are sent unchanged.
     */
    private void trackTeacherDetail(TeacherInfoData data) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("teacher_id", String.valueOf(data.rpbd.teacherId));
            properties.put("teacher_name", data.rpbd.teacherName);
            properties.put("teacher_college", data.rpbd.graduatedSchool);
            // degree is reported as a code: 0 bachelor, 1 master, 2 doctor
            String degree = data.rpbd.degree;
            if ("本科".equals(degree)) {
                degree = "0";
            } else if ("硕士".equals(degree)) {
                degree = "1";
            } else if ("博士".equals(degree)) {
                degree = "2";
            }
            properties.put("teacher_degree", degree);
            // Also caches the subject list in the field as a side effect.
            if (data.rpbd.teacherSubjects != null) {
                teacherSubjects = data.rpbd.teacherSubjects;
                properties.put("teacher_subject", new JSONArray(teacherSubjects));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson("teacher_detail_page", properties);
    }

    @Override
    protected void initView2(Bundle bundle) {
        // Binding must come first, because every step after it touches the bound views.
        ButterKnife.bind(this);
        teacherId = getIntent().getLongExtra("tid", -1);

        // Registers the error container before the loading state is shown in it.
        setupErrorView(teacherError);
        setupErrorView(BaseErrorView.ErrorState.Loading);
        initData();

        StatLogger.logInfo("teacher_home_page");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher;
    }

    @OnClick({R.id.teacherHeaderIctIconBack, R.id.teacherHeaderIctTitle, R.id.iv_share })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teacherHeaderIctIconBack:
                finish();
                break;
            case R.id.iv_share:
                shareTeacher();
                break;
            // Follow toggle: users who are not logged in go to login. If the teacher is already
            // followed, the user must confirm in a dialog before unfollowing. Otherwise the follow
            // request is sent at once.
            case R.id.teacherHeaderIctTitle:

                UserInfoDetail autoLoginUserInfo = Session.initInstance().getUserInfo();

                if (autoLoginUserInfo == null || !autoLoginUserInfo.getLoginState()) {
                    ActivityNavigator.openLogin(TeacherDetailActivity.this);
                    return;
                }

                if (teacherInfo == null || teacherInfo.rpbd == null) {
                    return;
                }

                if (teacherInfo != null && teacherInfo.rpbd != null && teacherInfo.rpbd.isCollectionTeacher == 1) {

                    String tip = "确定取消关注该老师吗?";

                    CustomDialogs.showSimpleDialog(this, tip, "保留", "确定", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton which) {
                            switch (which) {
                                // Only the right-hand button unfollows. The button is redrawn
                                // before the reply arrives, and requestFollow reverts it if the
                                // server refuses.
                                case RIGHT: {
                                    following = false;
                                    requestFollow(teacherInfo.rpbd.teacherId, 2);
                                    updateFollowButton(following);
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                    });

                } else {
                    following = true;
                    // Unlike unfollow, the button is not redrawn here; it changes only when
                    // requestFollow gets a successful reply.
                    requestFollow(teacherInfo.rpbd.teacherId, 1);
                    StatLogger.logInfo("Teacher_Follow");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reloads the review tab after a review is submitted elsewhere, if that tab has been built.
     */
    @Subscribe
    public void onEvent(TeacherReviewSuccessEvent event) {
        if (reviewFragment != null) {
            reviewFragment.onRefresh();
        }
    }

    /**
     * Stops both audio players and posts an empty playing-status change, so nothing keeps playing
     * once the page loses focus.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VoicePlayerManager.getInstance().stop();
        EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo",""));

        VoicePlayer.getInstance().pause();
    }


    /**
     * Fills the header from teacherInfo, then measures the scroll range and hides the loading or
     * error view.
     */
    public void bindTeacherInfo() {


        titleBarBackground.setBackgroundColor(getResources().getColor(R.color.white));
        /**
         * titleBarBackground 透明
         */
        titleBarBackground.setAlpha(0f);
        // The toolbar title and avatar start invisible, like the background; the app bar listener
        // fades them in as the header scrolls.
        titleBar_title.setAlpha(0f);
        teacherToolbarImg.setAlpha(0f);
        if (teacherInfo != null && teacherInfo.rpbd != null) {
            Glide.with(this)
                    .load(teacherInfo.rpbd.userIcon)
                    .placeholder(R.drawable.my_unloaded_portrait)
                    .circleCrop()
                    .into(teacherToolbarImg);
            // An empty name falls back to a fixed group label, which is used for both the title
            // and the subject view.
            String teacherName = teacherInfo.rpbd.teacherName;
            if (TextUtils.isEmpty(teacherName)) {
                teacherName = "教研组";
            }
            // If the homepage image fails, a drawable chosen by userSex is shown instead (1
            // selects the girl image).
            int header = teacherInfo.rpbd.userSex == 1 ? R.drawable.list_teacher_girl : R.drawable.list_teacher_boy;
            Glide.with(this)
                    .load(teacherInfo.rpbd.teacherHomepageImage)
                    .error(header)
                    .into(iv_teacherHomeImage);


            titleBar_title.setText(teacherName);
            String graduatedSchool = teacherInfo.rpbd.graduatedSchool;
            if (graduatedSchool == null) {
                graduatedSchool = "";
            }
            String degree = "";
            // The two leading spaces separate the degree from the school text next to it.
            if (teacherInfo.rpbd.degree != null) {
                degree = "  " + teacherInfo.rpbd.degree;
            }
            ViewUtils.setText(tv_school, graduatedSchool);
            ViewUtils.setText(tv_degree, degree);

            subjectView.setData(teacherName, teacherInfo.rpbd.teacherSubjects);

            // Symbol labels come first, then common labels; a null list is skipped.
            List<String> tags = new ArrayList<>();
            List<String> symbolLabels = teacherInfo.rpbd.symbolLabels;
            List<String> commonLabels = teacherInfo.rpbd.commonLabels;
            if (symbolLabels != null) {
                tags.addAll(symbolLabels);
            }
            if (commonLabels != null) {
                tags.addAll(commonLabels);
            }
            renderTags(limitRowTagLayout, tags);


            UserInfoDetail autoLoginUserInfo = Session.initInstance().getUserInfo();
            // For users whose utp is 1 the follow button is hidden; all others see it in the state
            // from isCollectionTeacher.
            if (autoLoginUserInfo != null && autoLoginUserInfo.utp == 1) {
                teacherHeaderIctTitle.setVisibility(View.GONE);
            } else {
                boolean isFollow = teacherInfo.rpbd.isCollectionTeacher == 1;
                updateFollowButton(isFollow);
            }
        }

        // Recomputes scrollRange on every layout pass as the content height minus the title bar
        // height. Until the first pass it stays 0, so the fade ratio stays 0.
        relativeLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int maxHeight = DeviceUtils.dip2px((getBaseContext()), 55);
                scrollRange = relativeLayout.getHeight() - titleBar.getHeight();
            }
        });
        hideErrorView();

    }
}
