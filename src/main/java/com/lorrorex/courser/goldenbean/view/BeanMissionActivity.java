/*
 * Shows the golden-bean mission screen: a scrollable page with a bean balance, a weekly check-in
 * widget and a list of mission groups, under a title bar that fades from transparent to white as
 * the user scrolls. It acts as the view for a presenter created in onCreate, which pushes data
 * back through the TaskView callbacks (showCheckIns, showMissions, showSignResult,
 * showRewardResult and the loading and error states). Each onResume asks the presenter to reload,
 * and WeChat subscription events from EventBus are passed on to it. A sign-in share overlay
 * (signInRL) sits above the page; it can be rendered to a bitmap and shared, and it takes priority
 * over back navigation.
 */
package com.lorrorex.courser.goldenbean.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.goldenbean.CheckInItem;
import com.lorrorex.courser.bean.goldenbean.MissionBean;
import com.lorrorex.courser.bean.goldenbean.TaskProgressResponse;
import com.lorrorex.courser.bean.sign.SignBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.eventbus.main.SignFinishEvent;
import com.lorrorex.courser.eventbus.user.WXSubscribeEvent;
import com.lorrorex.courser.goldenbean.adapter.BeanMissionGroupAdapter;
import com.lorrorex.courser.goldenbean.contract.TaskContract;
import com.lorrorex.courser.goldenbean.presenter.BeanMissionPresenterImpl;
import com.lorrorex.courser.goldenbean.view.widget.BeanMissionCheckInView;
import com.lorrorex.courser.goldenbean.view.widget.MissionActionListener;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.wxapi.WeChatApi;
import com.umeng.socialize.media.UMImage;

import image.loader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The ButterKnife fields below are only valid between ButterKnife.bind in onCreate and
 * unbinder.unbind in onDestroy.
 */
public class BeanMissionActivity extends BaseActivity implements TaskContract.TaskView {

    @BindView(R.id.rl_mission_title_container)
    View mTitleBarContainer;
    @BindView(R.id.iv_mission_title_back)
    ImageView mTitleBackView;
    @BindView(R.id.iv_mission_title_name)
    TextView mTitleNameTv;
    @BindView(R.id.iv_mission_title_history)
    TextView mTitleHistoryIv;
    @BindView(R.id.iv_mission_title_help)
    ImageView mTitleHelpIv;
    @BindView(R.id.view_mission_title_line)
    View mTitleBottomLineView;
    @BindView(R.id.bean_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.rv_mission_group)
    RecyclerView mMissionGroupRv;
    @BindView(R.id.view_bean_check_in)
    BeanMissionCheckInView mCheckInContainer;
    @BindView(R.id.tv_bean_user_has)
    TextView mUserBeanCountTv;

    /**
     * Full-screen overlay that holds the sign-in share card; its visibility decides whether back
     * and taps close the overlay or leave the screen.
     */
    @BindView(R.id.signInRL)
    RelativeLayout signInRL;

    @BindView(R.id.closePopIV)
    ImageView closePopIV;

    @BindView(R.id.shareLL)
    FrameLayout shareLL;

    /**
     * Card that is sized in code and rendered to a bitmap when the user shares; everything drawn
     * inside it ends up in the shared image.
     */
    @BindView(R.id.signViewRL)
    RelativeLayout signViewRL;

    @BindView(R.id.shareSV)
    SimpleDraweeView shareSV;

    @BindView(R.id.qrCodeSV)
    SimpleDraweeView qrCodeSV;

    /**
     * Avatar frame, positioned in code so that it overlaps the bottom edge of the share image.
     */
    @BindView(R.id.headRL)
    RelativeLayout headRL;

    @BindView(R.id.headSV)
    SimpleDraweeView headSV;

    @BindView(R.id.nameTV)
    TextView nameTV;

    @BindView(R.id.infoRL)
    RelativeLayout infoRL;

    @BindView(R.id.infoTV)
    TextView infoTV;

    private Unbinder unbinder;

    private BeanMissionGroupAdapter missionGroupAdapter;

    private TaskContract.TaskPresenter presenter;

    /**
     * Created on the first reward result and reused afterwards; onSignStart dismisses it.
     */
    private PopupWindow exchangeTipPopup;
    private Dialog newUserGiftDialog;
    /**
     * Progress dialog created on the first hideLoading call and dismissed by hideProgress.
     */
    private Dialog loadingDialog;

    /**
     * Last title-bar fade fraction (0 to 1) from the scroll listener, kept so that hideSignLoading
     * can restore the title bar after a loading or error state forced it fully opaque.
     */
    private float scrollFraction = 0;

    /**
     * Sets the top margin of the bean count block to x162 on Android 6.0 and later and to x102 on
     * older versions; the block must be a direct child of a RelativeLayout, or the cast fails.
     */
    private void adjustCountContainerMargin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View countContainer = findViewById(R.id.ll_bean_count_total_container);
            RelativeLayout.LayoutParams countContainerLayoutParams = (RelativeLayout.LayoutParams) countContainer.getLayoutParams();
            countContainerLayoutParams.topMargin = (int) AppRes.getDimension(R.dimen.x162);
            countContainer.setLayoutParams(countContainerLayoutParams);
        } else {
            View countContainer = findViewById(R.id.ll_bean_count_total_container);
            RelativeLayout.LayoutParams countContainerLayoutParams = (RelativeLayout.LayoutParams) countContainer.getLayoutParams();
            countContainerLayoutParams.topMargin = (int) AppRes.getDimension(R.dimen.x102);
            countContainer.setLayoutParams(countContainerLayoutParams);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android rejects
     * startActivity from such contexts without it.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BeanMissionActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Makes the overlay visible, then lays out the card. Its width is the display width minus x154
     * and its height is 1.42 times that width; the share image takes the top 1.15 times the width.
     * For example, a 1000 px card is 1420 px tall with a 1150 px image.
     */
    private void showSignShareView(SignBean.RpbdBean rpbd) {
        signInRL.setVisibility(View.VISIBLE);

        //for sign share view
        int showViewWidth = (int) (DeviceUtils.getDisplayWidth(this) - getResources().getDimension(R.dimen.x154));
        int showViewHeight = (int) (showViewWidth * 1.42);
        RelativeLayout.LayoutParams showLayoutParams = new RelativeLayout.LayoutParams(showViewWidth, showViewHeight);
        showLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        signViewRL.setLayoutParams(showLayoutParams);

        int shareRadius = (int) AppRes.getDimension(R.dimen.x16);
        String shareUrl = "";
        // A missing share image or QR code leaves the URL empty, so only the placeholder is shown.
        if(rpbd.getShareImage()!=null){
            shareUrl = rpbd.getShareImage().getUrl();
        }

        // height of the share image, also used to place the avatar below it
        double shareImageHeight = showViewWidth * 1.15;
        // Only the top two corners are rounded, matching the white top-radius placeholder; sizes
        // are converted to dp for the loader.
        ImageLoader.with(BeanMissionActivity.this)
                .size(DeviceUtils.px2dip(this, showViewWidth), DeviceUtils.px2dip(this, (float) shareImageHeight))
                .url(shareUrl)
                .scaleType(1)
                .roundCorners(shareRadius, shareRadius, 0, 0, AppRes.getColor(R.color.transparent))
                .placeholder(R.drawable.bg_white_top_radius, false)
                .into(shareSV);

        String qrcodeUrl = "";
        if(rpbd.getQrcode()!=null){
            qrcodeUrl = rpbd.getQrcode().getUrl();
        }

        ImageLoader.with(BeanMissionActivity.this)
                .size(DeviceUtils.px2dip(this,(int) getResources().getDimension(R.dimen.x98)),
                        DeviceUtils.px2dip(this,(int) getResources().getDimension(R.dimen.x98)))
                .url(qrcodeUrl)
                .placeholder(R.drawable.bg_post_image, false)
                .into(qrCodeSV);



        int headWidth = (int) getResources().getDimension(R.dimen.x92);
        int headHeight = (int) getResources().getDimension(R.dimen.x92);
        RelativeLayout.LayoutParams headLayoutParams = new RelativeLayout.LayoutParams(headWidth, headHeight);
        // The avatar's top margin is the image height minus x44, so with the 1150 px image above
        // it starts x44 above the image's bottom edge.
        headLayoutParams.setMargins((int) getResources().getDimension(R.dimen.x30),
                (int) shareImageHeight - (int) getResources().getDimension(R.dimen.x44), 0, 0);
        headRL.setLayoutParams(headLayoutParams);

        // The avatar and nickname are filled only for a logged-in user with user info; otherwise
        // those views keep whatever they showed before.
        if (Session.initInstance().isLogin()) {
            UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            if (userInfo != null) {
                ImageLoader.with(BeanMissionActivity.this).url(userInfo.himg)
                        .placeholder(R.drawable.my_portrait, false)
                        .failureImage(R.drawable.my_portrait)
                        .borderColor(getResources().getColor(R.color.cl_ffffff))
                        .into(headSV);
                nameTV.setText(userInfo.nick);
            }
        }

        String content = "";
        //total days
        content = "坚持签到 <font color='#FF9F00'>" + rpbd.getTotalSignDays() + "</font> 天,";

        //order
        content += "今天签到第 <font color='#FF9F00'>" + rpbd.getTodayRank() + "</font> 名";
        infoTV.setText(Html.fromHtml(content));
    }

    /**
     * Maps a scroll fraction to title-bar styling: 0 is a transparent bar with white icons over
     * the header, and 1 is an opaque white bar with dark text. Colors are blended linearly, so 0.5
     * gives the halfway color.
     */
    private void updateTitleBar(float fraction) {
        // background
        int color = AppRes.getColor(R.color.transparent_white);
        int colorTo = AppRes.getColor(R.color.white);
        int nowColor = ColorUtils.blendARGB(color, colorTo, fraction);
        mTitleBarContainer.setBackgroundColor(nowColor);

        // status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int systemVisibility = getWindow().getDecorView().getSystemUiVisibility();
            // Any fraction above zero switches to dark status bar icons; the flag is added or
            // removed with bit operations so that other UI visibility flags are kept.
            if (fraction > 0) {
                getWindow().getDecorView().setSystemUiVisibility(systemVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(systemVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
            }
        }

        // title
        if (fraction > 0.2f) {
            mTitleBackView.setImageResource(R.drawable.nav_back_black_selector);
        } else {
            mTitleBackView.setImageResource(R.drawable.bg_community_topic_top_white_back);
        }
        int titleStartColor = AppRes.getColor(R.color.white);
        int titleEndColor = AppRes.getColor(R.color.cl_131313);
        mTitleNameTv.setTextColor(ColorUtils.blendARGB(titleStartColor, titleEndColor, fraction));

        // help icon
        if (fraction > 0.2f) {
            mTitleHelpIv.setImageResource(R.drawable.mycoin_icon_help_black);
        } else {
            mTitleHelpIv.setImageResource(R.drawable.pulse_rule_white);
        }

        // line
        int lineStartColor = Color.parseColor("#00f4f4f4");
        int lineEndColor = AppRes.getColor(R.color.cl_f4f4f4);
        mTitleBottomLineView.setBackgroundColor(ColorUtils.blendARGB(lineStartColor, lineEndColor, fraction));
    }

    private void initView() {
        adjustCountContainerMargin();

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fraction is scrollY divided by the distance from the title bar's bottom to
                // the check-in view's top. With the check-in view at 600 px and a 150 px title
                // bar, a scrollY of 225 gives 0.5. Values are capped at 1 once the check-in view
                // reaches the bar.
                float scrollDistance = scrollY;
                float maxScrollDistance = mCheckInContainer.getTop() - mTitleBarContainer.getHeight();
                float fraction = scrollDistance / maxScrollDistance;
                if (fraction > 1.0f) {
                    fraction = 1.0f;
                }
                scrollFraction = fraction;
                updateTitleBar(fraction);
            }
        });

        mCheckInContainer.setOnShowShareClickListener(new BeanMissionCheckInView.ShowShareClickListener() {
            @Override
            public void onClick() {
                // The share card can only be reopened after the presenter holds a sign-in record;
                // until then the tap does nothing.
                if(presenter.getRpbdBean()!=null)
                {
                    showSignShareView(presenter.getRpbdBean());
                    StatLogger.logInfo("view_picture");
                }
            }
        });


        mMissionGroupRv.setLayoutManager(new LinearLayoutManager(this));
        mMissionGroupRv.addItemDecoration(new EdgeSpacingDecoration((int) AppRes.getDimension(R.dimen.x24)));
        missionGroupAdapter = new BeanMissionGroupAdapter();
        // Routes actions from the mission rows: tasks go to the presenter, links go to
        // SchemeRouter, notification and WeChat redirects open system settings or WeChat
        // registration, and clicks are logged.
        missionGroupAdapter.setListener(new MissionActionListener() {
            @Override
            public void showNewUserGift(String couserName, String imageUrl) {
                showTaskResult(couserName, imageUrl);
            }

            @Override
            public void handleTask(long courseId, String cidStr) {
                presenter.onTaskSelected(courseId);
            }

            @Override
            public void openUrl(String actionUrl) {
                SchemeRouter.openScheme(BeanMissionActivity.this, actionUrl);
            }

            @Override
            public void onRedirectTypeTwo() {
                AppUtils.openNotificationSettings(BeanMissionActivity.this);
            }

            @Override
            public void onRedirectTypeThree() {
                // Without WeChat installed, only a centred toast is shown.
                if (!WeChatApi.isWeChatInstalled()) {
                    ToastManager.getInstance().showToastCenter("您还未安装微信客户端");
                } else {
                    ActivityNavigator.registerWeChat();
                }
            }

            // Builds and logs a "do_tasks" analytics event. Any exception while reading the
            // mission or filling the JSON is caught and printed, so logging cannot break the
            // click.
            @Override
            public void onMissionClicked(MissionBean mission) {
                try {
                    String type = "不知道啥类型";
                    if (mission.getTaskType() != null) {
                        // 任务类型：SINGLE 单次任务、DAILY 每日任务、CONTINUES 累计任务
                        switch (mission.getTaskType()) {
                            case "SINGLE":
                                type = "单次任务/推荐任务/新手任务";
                                break;
                            case "DAILY":
                                type = "每日任务";
                                break;
                            case "CONTINUES":
                                type = "累计任务";
                                break;
                        }
                    }

                    String operatorType = "非正常状态";

                    // Status 1, 2 and 3 map to the go, claim-beans and completed labels; any other
                    // value keeps the default label.
                    switch (mission.getTaskStatus()) {
                        case 1:
                            operatorType = "前往";
                            break;
                        case 2:
                            operatorType = "领取乐豆";
                            break;
                        case 3:
                            operatorType = "已完成";
                            break;
                    }

                    JSONObject eventObj = new JSONObject();
                    eventObj.put("tasks_id", mission.getTaskId() + "");//任务id
                    eventObj.put("tasks_name", mission.getTaskName());//任务名称
                    eventObj.put("tasks_type", type);//任务种类
                    eventObj.put("do_type", operatorType);//前往 || 领取乐豆

                    StatLogger.logJson("do_tasks", eventObj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mMissionGroupRv.setAdapter(missionGroupAdapter);

        // The error and loading view is attached to the root container and then placed below the
        // title bar, so the back and help buttons stay usable while it shows.
        setupErrorView((ViewGroup) findViewById(R.id.rl_bean_mission_container));

        RelativeLayout.LayoutParams errorLayoutLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        errorLayoutLP.addRule(RelativeLayout.BELOW, R.id.rl_mission_title_container);
        errorView.setLayoutParams(errorLayoutLP);

        // Starts in the content state, with the error view hidden and the title bar styled for
        // scroll position 0.
        hideSignLoading();
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showTaskResult(String courseCoverUrl, String courseImageUrl) {
        // The dialog and its close listener are built once and reused. The first URL is loaded
        // into the icon view and the second into the close view; an empty URL leaves that view's
        // previous image.
        if (newUserGiftDialog == null) {
            newUserGiftDialog = new Dialog(this, R.style.Dialog);
            newUserGiftDialog.setContentView(R.layout.dialog_bean_mission_new_user_gift);
            if (newUserGiftDialog.getWindow() != null) {
                newUserGiftDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            }
            newUserGiftDialog.findViewById(R.id.iv_mission_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newUserGiftDialog.isShowing()) {
                        newUserGiftDialog.dismiss();
                    }
                }
            });
        }
        newUserGiftDialog.setCancelable(true);
        View icon = newUserGiftDialog.findViewById(R.id.iv_mission_icon);
        View close = newUserGiftDialog.findViewById(R.id.iv_mission_close);
        if (!TextUtils.isEmpty(courseCoverUrl)) {
            ImageLoader.with(BeanMissionActivity.this).scaleType(2).url(courseCoverUrl).into(icon);
        }
        if (!TextUtils.isEmpty(courseImageUrl)) {
            ImageLoader.with(BeanMissionActivity.this).scaleType(6).url(courseImageUrl).into(close);
        }
        newUserGiftDialog.show();
    }

    @Override
    public void onTaskTaken(long beanCount) {
        // Replaces the displayed balance with the count the presenter supplies.
        mUserBeanCountTv.setText(beanCount + "");
    }

    @Override
    public void showSignResult(SignBean signResult) {
        // signResult and its rpbd must be non-null here. The share overlay opens only when this
        // call performed today's sign-in; otherwise it is hidden.
        SignBean.RpbdBean rpbd = signResult.getRpbd();
        if (rpbd.isSignThisTime()) {
            showSignShareView(rpbd);
        } else {
            signInRL.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSignStart() {

        // Closes the expiring-beans tip so it does not stay over the page while signing in.
        if (exchangeTipPopup != null && exchangeTipPopup.isShowing()) {
            exchangeTipPopup.dismiss();
        }
    }

    @Override
    public void showError(String msg) {
        // Makes the bar fully opaque because the error view covers the content below it, and
        // disables the scroll view until hideSignLoading runs.
        updateTitleBar(1);
        mScrollView.setEnabled(false);
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showCheckIns(String ruleString,
                             int weeklyCheckInDays,
                             int weeklyCheckInGoldenBeanCount,
                             int continuousDaysReward,
                             List<CheckInItem> checkInItems) {
        // Passes the check-in data to the widget through its chained setters.
        mCheckInContainer.setRewardDesc(weeklyCheckInGoldenBeanCount, continuousDaysReward)
                .setCheckInList(checkInItems)
                .setWeeklyCheckInDays(weeklyCheckInDays)
                .setRuleText(ruleString);
    }

    @Override
    public void hideSignLoading() {
        // Restores the styling for the current scroll position, which showLoading and showError
        // had replaced with fully opaque.
        updateTitleBar(scrollFraction);
        mScrollView.setEnabled(true);
        hideErrorView();
    }

    @Override
    public void showMissions(List<TaskProgressResponse.MissionGroup> missionGroups) {
        missionGroupAdapter.setGroups(missionGroups);
    }

    @Override
    public boolean isSignable() {
        // Returns whether the app may post notifications, based on NotificationManagerCompat.
        NotificationManagerCompat notificationCompat = NotificationManagerCompat.from(this);
        boolean enabled = notificationCompat.areNotificationsEnabled();
        MyLogger.e("NotificationEnable", "enabled: " + enabled);
        return enabled;
    }

    @Override
    public void showLoading() {
        // Same title-bar and scroll handling as showError, but with the loading state.
        updateTitleBar(1);
        mScrollView.setEnabled(false);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public void showRewardResult(long beanCount, long credentialId) {
        // The popup's TextView is built only once; later calls get it back through getContentView
        // and only change its text.
        TextView tipView;
        if (exchangeTipPopup == null) {
            tipView = new TextView(this);
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x18));
            tipView.setGravity(Gravity.CENTER_VERTICAL);
            tipView.setTextColor(AppRes.getColor(R.color.white));
            tipView.setLineSpacing((int) AppRes.getDimension(R.dimen.x5), 1);
            tipView.setBackgroundResource(R.drawable.pulse_black_bg);
            int paddingHorizontal = (int) AppRes.getDimension(R.dimen.x40);
            int paddingVertical = (int) AppRes.getDimension(R.dimen.x30);
            tipView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

            exchangeTipPopup = new PopupWindow(
                    tipView,
                    (int) AppRes.getDimension(R.dimen.x326),
                    (int) AppRes.getDimension(R.dimen.x108));
            exchangeTipPopup.setFocusable(false);
        } else {
            tipView = (TextView) exchangeTipPopup.getContentView();
        }
        // Example: 120 beans produce an orange "120个金币" followed by the date.
        // SimpleDateFormat.format on a Long reads it as milliseconds since the epoch, so
        // credentialId is shown as month and day.
        tipView.setText(Html.fromHtml(
                String.format(
                        Locale.CHINA,
                        "<font color=\"#FF9F00\">%d个金币</font>%s清零,请尽快兑换好礼~",
                        beanCount, (new SimpleDateFormat("MM月dd日", Locale.CHINA)).format(credentialId))));
        View anchor = findViewById(R.id.tv_bean_exchange);
        // An already showing popup is left in place with its updated text. The x offset moves it
        // left by half the anchor width minus x20; with a 200 px anchor and x20 at 20 px, that is
        // -80 px.
        if (!exchangeTipPopup.isShowing()) {
            exchangeTipPopup.showAsDropDown(
                    anchor,
                    (int) (-anchor.getWidth() / 2 + AppRes.getDimension(R.dimen.x20)),
                    0);
        }
    }

    /**
     * An open share overlay is closed first, and only a second back press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        //先隐藏签到成功弹框
        if(signInRL.getVisibility()==View.VISIBLE)
        {
            signInRL.setVisibility(View.GONE);
        }
        else{
            super.onBackPressed();
            finish();
        }

    }

    /**
     * Handles clicks on the title buttons, the exchange entry and the share overlay; a tap on the
     * overlay background or its close icon hides the overlay.
     */
    @OnClick({R.id.iv_mission_title_back, R.id.iv_mission_title_history, R.id.iv_mission_title_help, R.id.tv_bean_exchange,
            R.id.closePopIV, R.id.shareLL, R.id.signInRL, 2131299225})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closePopIV:
            case R.id.signInRL:
                signInRL.setVisibility(View.GONE);
                break;
            case R.id.iv_mission_title_back:
                onBackPressed();
                break;
            case R.id.iv_mission_title_history:
                // The bean history requires login; guests are sent to the login screen instead.
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(this);
                } else {
                    ActivityNavigator.openGoldenBeanDetail(this);
                }
                break;
            case R.id.iv_mission_title_help:
                // Opens the scheme the presenter returns from getTaskTitle, and does nothing while
                // it is empty.
                if (!TextUtils.isEmpty(presenter.getTaskTitle()))
                    SchemeRouter.openScheme(this, presenter.getTaskTitle());
                break;
            case R.id.shareLL: {

                //分享
                signViewRL.buildDrawingCache();
                Bitmap bmp = Bitmap.createBitmap(signViewRL.getDrawingCache());
                UMImage umImage = new UMImage(BeanMissionActivity.this, bmp);
                signViewRL.destroyDrawingCache();

                CustomDialogs.showShareDialogForced(BeanMissionActivity.this
                        , ""
                        , ""
                        , "http://www.app.example/download.html?index=0"
                        , umImage
                        , 3
                        , "0"
                        , CustomSharedView.ShareType.wap)
                        .show();
                StatLogger.logInfo("share_picture");

            }
            break;
            case R.id.tv_bean_exchange: {
                // Guests go to login and return at once, without logging or opening the mall.
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(this);
                    return;
                }
                // The mall opens with the presenter's getTaskDesc value and only when that value
                // is non-empty.
                if (!TextUtils.isEmpty(presenter.getTaskDesc())) {
                    //乐豆商城
                    StatLogger.logInfo("goto_ledou_store");
                    ActivityNavigator.openBeanMallWebView(this, presenter.getTaskDesc());
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bean_mission);
        StatusBarUtils.makeStatusBarTranslucentWithDarkIcons(this, true);
        unbinder = ButterKnife.bind(this);
        initView();
        presenter = new BeanMissionPresenterImpl(this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Posts SignFinishEvent, tagged with this class's simple name, before unregistering; it
        // then unbinds the views and cancels the presenter's pending requests.
        super.onDestroy();
        EventBus.getDefault().post(SignFinishEvent.build(BeanMissionActivity.class.getSimpleName()));
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        presenter.cancelRequests();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXSubscribeEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getOpenId())) {
            presenter.onResult(event.getScene(), event.getOpenId());
        }
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        presenter.onError();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefreshData();
    }

    @Override
    public void showToast(String msg, ToastManager.TOAST_TYPE toastType) {
        // An empty message is replaced with the no-internet string before the base class shows the
        // toast.
        msg = TextUtils.isEmpty(msg) ? AppRes.getString(R.string.no_internet_available) : msg;
        super.showToast(msg, toastType);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog == null) {
            loadingDialog = CustomDialogs.showProgressDialog(this, "加载中...", false, false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }
}
