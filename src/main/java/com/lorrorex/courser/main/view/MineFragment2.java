/*
 * Builds the signed-in user's personal page as a fragment. The page has a header with avatar,
 * name, sex and ID, three counters, an ad banner and grids of shortcut items, and its layout
 * differs for logged-out users, teachers and everyone else. onCreateView creates a MinePresenter
 * and finds the views, then initData fills the grids from the session and asks the presenter for
 * data. That data comes back through the MineContract.MineView show methods, which write into the
 * views. Taps go through onClick and the grid listeners, and most of them send logged-out users to
 * login and otherwise open another screen through ActivityNavigator. EventBus events for login,
 * registration, profile changes, logout and playback rebuild the page or repeat presenter requests
 * while the view exists.
 */
package com.lorrorex.courser.main.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.event.LogoutEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.my.MineItemData;
import com.lorrorex.courser.bean.my.MinePageAchievementResult;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.main.NoticeLoginEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.my.ChooseDecorateSuccessEvent;
import com.lorrorex.courser.eventbus.my.StudyStatisticsAndCreditActivityCloseEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.pay.OnRefreshOfflineEvent;
import com.lorrorex.courser.eventbus.player.PlayFinishEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessForceEvent;
import com.lorrorex.courser.main.adapter.MineAdAdapter;
import com.lorrorex.courser.main.adapter.MineToolAdapter;
import com.lorrorex.courser.messagebox.contract.EmptyMsgCenterView;
import com.lorrorex.courser.contract4.MineContract;
import com.lorrorex.courser.data.remote.EventReporter;
import com.lorrorex.courser.presenter2.MinePresenter;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.user.view.contract2.DataView;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import image.banner.loader.BannerImageLoader;
import image.loader.core.ImageLoader;
import image.loader.core.cache.ImageFileCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view side of MineContract: the presenter pushes results into the show methods, and
 * the fragment also handles its own clicks and the EasyPermissions callbacks for the camera
 * request.
 */
public class MineFragment2 extends BaseFragment implements MineContract.MineView, View.OnClickListener, EasyPermissions.PermissionCallbacks {
    private ImageView settingImage;
    private ImageView messageImage;
    private ImageView scanImage;
    private SimpleDraweeView headerImage;
    private ImageView sexImage;
    private SimpleDraweeView decorateImage;
    private TextView userNameText;
    private TextView lorrorexIdText;
    private ConstraintLayout userInfoLayout;

    private TextView creditText;
    private TextView goldText;
    private TextView learnDataText;

    private LinearLayout userDataLayout;
    private RelativeLayout bannerLayout;
    private BannerView banner;
    private SimpleDraweeView singleBannerImage;
    private RecyclerView toolsRecycler;
    private RecyclerView shopRecycler;
    private RecyclerView helpRecycler;

    private ConstraintLayout teacherCourseLayout;
    private TextView courseNumberText;
    private ConstraintLayout teacherKanbanLayout;

    /**
     * Created in onCreateView before initView and initData run, because initData calls it;
     * destroyed in onDestroyView.
     */
    MineContract.MinePresenter presenter;
    /**
     * Snapshot of the session user taken in loadMineItems; isUserLoggedIn reads only this copy, so
     * the login state seen by clicks follows the session only when loadMineItems runs again
     * (initData or LogoutEvent).
     */
    UserInfoDetail userInfo;

    /**
     * Target of the bean-mall web view opened from the gold counter and from help item type 11;
     * set only by showNickname with a non-empty string, so while it is empty those taps do nothing
     * for a logged-in user.
     */
    private String ledouUrl;
    /**
     * Five labels built by initFeedbackOptions and handed to the feedback dialog in the order they
     * are added.
     */
    private List<String> feedbackOptions = new ArrayList<String>();
    /**
     * Backing lists are reused: loadMineItems clears and refills them before passing them to the
     * adapters, and the OnRefreshOfflineEvent handler edits helpItems in place.
     */
    private List<MineItemData> shopItems = new ArrayList<>();
    private List<MineItemData> helpItems = new ArrayList<>();
    private MineAdAdapter toolAdapter;
    private MineToolAdapter shopAdapter;
    private MineToolAdapter helpAdapter;
    /**
     * Set whenever the bean mall is opened; the next onStart sees it, makes one extra
     * presenter.onAvatarClick call and clears it.
     */
    private boolean hasPendingLedou = false;
    /**
     * Handles a login result. Null data gives the network toast; otherwise read_status is stored
     * as true first, only a non-null rpbd with rpco 200 reaches the brco branches, and any other
     * case shows data.msg.
     */
    private DataView<LoginData> loginCallback = new DataView<LoginData>() {
        @Override
        public void onResult(LoginData data) {
            if (data != null) {
                SharedPrefsUtil.put(getActivity(), "read_status", Boolean.TRUE);
                UserInfoDetail rpbd = data.rpbd;
                if (rpbd != null && data.rpco == 200) {
                    // Each listed brco saves the user into the session before acting and then
                    // returns; an unlisted brco falls through to a toast of rpbd.bmsg without
                    // saving anything.
                    int brco = rpbd.brco;
                    if (brco == 206) {
                        Session.initInstance().saveUserInfo(data.rpbd);
                        ToastManager.getInstance().showToastCenter("登录成功！", ToastManager.TOAST_TYPE.DONE);
                        // This fragment also subscribes to LoginSuccessEvent, so this post
                        // rebuilds the page through initData.
                        EventBus.getDefault().post(LoginSuccessEvent.build());
                        EventBus.getDefault().post(UpdateUserGradeEvent.build(data.rpbd.grad));
                        return;
                    }
                    if (brco == 20100 || brco == 20115) {
                        Session.initInstance().saveUserInfo(data.rpbd);
                        // Codes 20100 and 20115 both go to the set-password screen, passing the
                        // bptk token from the returned user.
                        ActivityNavigator.openSetPasswordBeforeLogin(getActivity(), data.rpbd.bptk, false);
                        return;
                    }
                    if (brco == 20201) {
                        Session.initInstance().saveUserInfo(data.rpbd);
                        // The RegisterSuccessEvent subscriber below picks this up and calls
                        // initData.
                        EventBus.getDefault().post(RegisterSuccessEvent.build());
                        return;
                    }
                    ToastManager.getInstance().showToastCenter(data.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            } else {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }

        @Override
        public void onUpdate(LoginData data) {
            // onUpdate only reports: it toasts data.msg when data is present and the network
            // message otherwise, and it saves nothing.
            if (data != null) {
                ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
            } else {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }
    };
    protected final int cameraRequestCode = 273 - 1;

    private boolean hasCameraPermission() {
        // Checked on every scan tap, so a permission granted later from system settings takes
        // effect on the next tap.
        return EasyPermissions.hasPermissions(getContext(), "android.permission.CAMERA");
    }

    private void initFeedbackOptions() {
        // Clearing first matters because initData runs again on each login, register and profile
        // event; without it the dialog would list the five labels again each time.
        feedbackOptions.clear();
        feedbackOptions.add(getHostActivity().getResources().getString(R.string.my_feedback_problem_daily));
        feedbackOptions.add(getHostActivity().getResources().getString(R.string.my_feedback_feedBack));
        feedbackOptions.add(getHostActivity().getResources().getString(R.string.my_feedback_QQ_online));
        feedbackOptions.add(getHostActivity().getResources().getString(R.string.my_feedback_call_customer_service));
        feedbackOptions.add(getHostActivity().getResources().getString(R.string.my_feedback_note));
    }

    /**
     * Rebuilds both grids and the header from the current session: shop items of types 1 to 4,
     * then help items that depend on teacher status and the vip_switch preference, then the header
     * for the logged-in or logged-out case.
     */
    private void loadMineItems() {
        // Visibility is reset to VISIBLE first, so a change from a teacher account to another
        // account does not leave the shop grid or counters hidden.
        userDataLayout.setVisibility(View.VISIBLE);
        shopRecycler.setVisibility(View.VISIBLE);
        // Refreshes the snapshot before any isUserLoggedIn call below reads it.
        userInfo = Session.initInstance().getUserInfo();
        shopItems.clear();
        MineItemData courseToolItem = new MineItemData(R.string.mine_shopping_course, R.drawable.my_icon_gouwu, 1);
        shopItems.add(courseToolItem);

        MineItemData orderToolItem = new MineItemData(R.string.mine_order, R.drawable.my_icon_order, 2);
        shopItems.add(orderToolItem);

        MineItemData couponToolItem = new MineItemData(R.string.mine_coupon, R.drawable.my_icon_coupon, 3);
        shopItems.add(couponToolItem);

        MineItemData continuousToolItem = new MineItemData(R.string.mine_my_continue, R.drawable.my_icon_continuous, 4);
        shopItems.add(continuousToolItem);

        // Each adapter is created once and reused; each rebuild replaces only its items and its
        // listener.
        if (shopAdapter == null) {
            shopAdapter = new MineToolAdapter(getActivity(), true);
        }
        shopRecycler.setAdapter(shopAdapter);
        shopAdapter.setItems(shopItems);
        // The listener switches on the type number given to each MineItemData, so a new item needs
        // a matching case. Every shop entry requires login; case 1 asks the session directly,
        // while the others use the snapshot.
        shopAdapter.setListener(new MineToolAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int type) {
                switch (type) {
                    case 1:
                        if (Session.initInstance().isLogin()) {
                            StatLogger.logInfo("cart_click");
                            ActivityNavigator.openShopCardForResult(activity);
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 2:
                        if (isUserLoggedIn()) {
                            StatLogger.logInfo("MyOrderPage");
                            ActivityNavigator.openOrderList(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 3:
                        if (isUserLoggedIn()) {
                            StatLogger.logInfo("MyCouponPage");
                            ActivityNavigator.openMyCoupons(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 4:
                        if (isUserLoggedIn()) {
                            ActivityNavigator.openCourseContinue(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                }
            }
        });


        // help items
        helpItems.clear();

        // Teachers get balance, gold (type 11) and parental supervision. Others get balance,
        // exchange card, the optional study-center item, help, parental supervision and followed
        // teachers, which makes 6 items with vip_switch on and 5 with it off; the
        // OnRefreshOfflineEvent handler relies on these counts.
        if (Session.initInstance().isTeacher()) {
            MineItemData balanceItem = new MineItemData(R.string.mine_account_balance, R.drawable.my_icon_account, 5);
            helpItems.add(balanceItem);

            MineItemData goldItem = new MineItemData(R.string.mine_gold_coin, R.drawable.my_item_gold, 11);
            helpItems.add(goldItem);

            MineItemData familyRule = new MineItemData(R.string.parent_regulate, R.drawable.my_parental_supervision, 9);
            helpItems.add(familyRule);
        } else {
            MineItemData balanceItem = new MineItemData(R.string.mine_account_balance, R.drawable.my_icon_account, 5);
            helpItems.add(balanceItem);

            MineItemData cardItem = new MineItemData(R.string.mine_exchange_card, R.drawable.my_icon_card, 6);
            helpItems.add(cardItem);

            // vip_switch defaults to true when absent, so the study-center item (type 7) appears
            // unless the preference was stored as false.
            boolean vipState = (Boolean) SharedPrefsUtil.getDefault(BaseApplication.getAppContext(), "vip_switch", Boolean.TRUE);
            if (vipState){
                MineItemData experience = new MineItemData(R.string.mine_nearby_study_center, R.drawable.my_icon_experience, 7);
                helpItems.add(experience);
            }

            MineItemData helpItem = new MineItemData(R.string.mine_help, R.drawable.my_icon_help, 8);
            helpItems.add(helpItem);

            MineItemData familyRule = new MineItemData(R.string.parent_regulate, R.drawable.my_parental_supervision, 9);
            helpItems.add(familyRule);

            MineItemData attentionTeacherItem = new MineItemData(R.string.mine_attention_teacher, R.drawable.my_icon_attention_teacher, 10);
            helpItems.add(attentionTeacherItem);
        }

        if (helpAdapter == null) {
            helpAdapter = new MineToolAdapter(getActivity(), false);
        }
        helpRecycler.setAdapter(helpAdapter);
        helpAdapter.setItems(helpItems);
        helpAdapter.setListener(new MineToolAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int type) {
                // Type 9 opens the parental-supervision page without a login check; every other
                // type sends logged-out users to login first.
                switch (type) {
                    case 5:
                        if (isUserLoggedIn()) {
                            StatLogger.logInfo("MyDiamond");
                            ActivityNavigator.openMyBalance(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 6:
                        if (isUserLoggedIn()) {
                            StatLogger.logInfo("MyExchangeCardPage");
                            ActivityNavigator.openMyExchange(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 7:
                        if (isUserLoggedIn()) {
                            ActivityNavigator.openCampusAllList(getContext(), "");
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 8:
                        if (isUserLoggedIn()) {
                            // Relies on initData having filled feedbackOptions; feedbackListener
                            // at the end of the class handles the chosen row.
                            CustomDialogs.showFeedbackDialog(getHostActivity(), feedbackOptions, feedbackListener);
                            StatLogger.logInfo("Question");
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 9:
                        ActivityNavigator.openWebPage(getHostActivity(), "家长监管", AppConfig.getCurrentHost() + ".edu-platform.example/fe_parentalSupervision/gk");
                        break;
                    case 10:
                        if (isUserLoggedIn()) {
                            StatLogger.logInfo("MyFollowTeacher");
                            ActivityNavigator.openFollowTeacherList(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 11:
                        if (isUserLoggedIn()) {
                            // For a logged-in user nothing happens until showNickname has supplied
                            // a URL.
                            if (!TextUtils.isEmpty(ledouUrl)) {
                                ActivityNavigator.openBeanMallWebView(getActivity(), ledouUrl);
                                StatLogger.logInfo("play_ledou");
                                // Makes the next onStart request fresh data through
                                // presenter.onAvatarClick.
                                hasPendingLedou = true;
                            }
                        } else {
                            gotoLogin();
                        }
                }
            }
        });

        if (isUserLoggedIn()) {
            // Shows a fixed fallback name when the session nickname is empty.
            String nickName = TextUtils.isEmpty(userInfo.nick) ? "小明" : userInfo.nick;
            userNameText.setText(nickName);
            // With no avatar URL no load is started, and the header keeps whatever image it
            // already had.
            if (!TextUtils.isEmpty(userInfo.himg)) {
                ImageLoader.with(getContext())
                        .placeholder(R.drawable.my_portrait)
                        .backgroundColor(getHostActivity().getResources().getColor(R.color.white))
                        .border(2, getHostActivity().getResources().getColor(R.color.white))
                        .defaultImage(R.drawable.my_portrait, true)
                        .load(userInfo.himg)
                        .into(headerImage);
            }
            // sex 0 shows the neutral icon, 1 the girl icon, and any other value the boy icon; for
            // example 2 maps to my_boy.
            sexImage.setImageResource(userInfo.sex == 0 ? R.drawable.my_sex_nothing : (userInfo.sex == 1 ? R.drawable.my_girl : R.drawable.my_boy));
            // Teachers see the course and kanban blocks while the shop grid is removed. The
            // counters row is made INVISIBLE, which keeps its space in the layout instead of
            // collapsing it the way GONE would.
            if (Session.initInstance().isTeacher()) {
                teacherCourseLayout.setVisibility(View.VISIBLE);
                teacherKanbanLayout.setVisibility(View.VISIBLE);
                shopRecycler.setVisibility(View.GONE);
                userDataLayout.setVisibility(View.INVISIBLE);
            } else {
                teacherCourseLayout.setVisibility(View.GONE);
                teacherKanbanLayout.setVisibility(View.GONE);
            }
            lorrorexIdText.setText(String.format(getResources().getString(R.string.account_lexueid), userInfo.leid));
        } else {
            // Logged-out branch: every header field and counter is reset so values from the
            // previous account do not stay visible after logout, and the avatar request has no
            // load URL, only placeholder and default images.
            sexImage.setImageResource(R.drawable.my_sex_nothing);
            ImageLoader.with(getContext())
                    .backgroundColor(getResources().getColor(R.color.transparent))
                    .placeholder(R.drawable.my_portrait)
                    .defaultImage(R.drawable.my_portrait, true)
                    .into(headerImage);
            lorrorexIdText.setText(String.format(getHostActivity().getResources().getString(R.string.mine_not_login_msg), getString(R.string.app_name)));
            teacherCourseLayout.setVisibility(View.GONE);
            teacherKanbanLayout.setVisibility(View.GONE);
            userNameText.setText(AppRes.getString(R.string.login_regist_my));
            creditText.setText("0");
            goldText.setText("0");
            learnDataText.setText("0");
            decorateImage.setVisibility(View.GONE);
        }
    }

    /**
     * The null check covers calls made before initView has run, such as the sticky
     * MyMsgRedPointUpdateEvent, which EventBus delivers during register in onCreateView before the
     * icon has been found.
     */
    private void updateMessageIcon(boolean hasUnread) {
        if (messageImage == null) return;
        if (hasUnread) {
            messageImage.setImageDrawable(AppRes.getDrawable(R.drawable.my_icon_message));
        } else {
            messageImage.setImageDrawable(AppRes.getDrawable(R.drawable.my_icon_no_message));
        }
    }

    /**
     * On every start with a logged-in user, refreshes data through presenter.onBalanceClick, and
     * for teachers also through onAchievementClick; with no logged-in user it only shows the icon
     * without unread messages.
     */
    @Override
    public void onStart() {
        super.onStart();
        // A missing session user or a logged-out snapshot both end here, before any presenter
        // call.
        if (Session.initInstance().getUserInfo() == null || !isUserLoggedIn()) {
            updateMessageIcon(false);
            return;
        }
        if (presenter != null) {
            // One-time extra refresh after coming back from the bean mall.
            if (hasPendingLedou) {
                presenter.onAvatarClick();
                hasPendingLedou = false;
            }
            presenter.onBalanceClick();
        }
        if (Session.initInstance().isTeacher()) {
            presenter.onAchievementClick();
        }
    }

    private void requestCameraPermission() {
        // EasyPermissions shows the rationale text when the system reports the user has declined
        // before; the grant returns to checkPermissions through cameraRequestCode.
        EasyPermissions.requestPermissions(this, "扫码需要开启相机权限", cameraRequestCode, "android.permission.CAMERA");
    }

    private void gotoLogin() {
        ActivityNavigator.openLogin(getActivity());
    }

    /**
     * Rebuilds the UI and the feedback labels, then calls presenter.detach before making the three
     * requests for a logged-in user and binding the unread-count section again.
     */
    private void initData() {
        loadMineItems();
        initFeedbackOptions();
        if (presenter != null) {
            presenter.detach();
            if (Session.initInstance().isLogin()) {
                presenter.onTeacherClick();
                presenter.onSettingsClick();
                presenter.onAvatarClick();
            }
            // s 检查消息
            presenter.bindSection(new EmptyMsgCenterView() {
                @Override
                public void showUnreadCount(int count) {
                    // Any positive count, e.g. 3, shows the unread icon; 0 shows the plain icon.
                    updateMessageIcon(count > 0);
                }
            });
            // e 检查消息
        }
    }

    /**
     * Shows a confirm dialog for the service number with extra as additional text; an empty number
     * only produces an error toast and no dialog.
     */
    private void showCallCustomerDialog(String number, String extra) {
        Activity activity = getHostActivity();
        if (StringUtils.isEmpty(number)) {
            ToastManager.getInstance().showToastCenter("客服电话为空", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        Dialog dialog = CustomDialogs.showTitleDialogWithExtra(activity, "呼叫客服", number, extra, "取消", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton whichButton) {
                switch (whichButton) {
                    case RIGHT:
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // When the helper returns a dialog, back presses and outside taps cannot dismiss it, so
        // the user must choose a button.
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Finds every view once per onCreateView and must run before loadMineItems, which writes to
     * these fields; all three grids use four columns.
     */
    private void initView(View view) {
        settingImage = (ImageView) view.findViewById(R.id.iv_my_setting);
        settingImage.setOnClickListener(this);

        messageImage = (ImageView) view.findViewById(R.id.iv_my_message);
        messageImage.setOnClickListener(this);

        scanImage = (ImageView) view.findViewById(R.id.iv_my_scan);
        scanImage.setOnClickListener(this);

        headerImage = (SimpleDraweeView) view.findViewById(R.id.img_user_header);
        sexImage = (ImageView) view.findViewById(R.id.sexIV);
        decorateImage = (SimpleDraweeView) view.findViewById(R.id.userDecorate);
        userNameText = (TextView) view.findViewById(R.id.tv_user_name);
        lorrorexIdText = (TextView) view.findViewById(R.id.tv_user_lorrorex_id);
        userInfoLayout = (ConstraintLayout) view.findViewById(R.id.cl_user_info_root);
        userInfoLayout.setOnClickListener(this);

        creditText = (TextView) view.findViewById(R.id.tv_credit_data);
        View creditLayout = view.findViewById(R.id.rel_credit_root);
        creditLayout.setOnClickListener(this);

        goldText = (TextView) view.findViewById(R.id.tv_gold_data);
        View goldLayout = view.findViewById(R.id.rel_gold_root);
        goldLayout.setOnClickListener(this);

        learnDataText = (TextView) view.findViewById(R.id.tv_learn_data);
        View learnDataLayout = view.findViewById(R.id.rel_learn_data_root);
        learnDataLayout.setOnClickListener(this);

        userDataLayout = (LinearLayout) view.findViewById(R.id.cl_user_data_root);

        bannerLayout = (RelativeLayout) view.findViewById(R.id.bannerRL);
        banner = (BannerView) view.findViewById(R.id.banner);
        singleBannerImage = (SimpleDraweeView) view.findViewById(R.id.sdv_onlyone_banner);

        toolsRecycler = (RecyclerView) view.findViewById(R.id.rv_tools);
        toolsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        helpRecycler = (RecyclerView) view.findViewById(R.id.rv_help_root);
        helpRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        shopRecycler = (RecyclerView) view.findViewById(R.id.rv_user_shop);
        shopRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        courseNumberText = (TextView) view.findViewById(R.id.tv_course_number);
        teacherCourseLayout = (ConstraintLayout) view.findViewById(R.id.cl_teacher_course_root);
        teacherCourseLayout.setOnClickListener(this);

        teacherKanbanLayout = (ConstraintLayout) view.findViewById(R.id.cl_teacher_course_kanban_root);
        teacherKanbanLayout.setOnClickListener(this);
    }

    /**
     * Teachers always see 0 for credit and study hours. For others a null result leaves the
     * previous values, and the hours are formatted and then suffixed, so a formatted value of 12.5
     * shows as 12.5h.
     */
    @Override
    public void showAchievement(MinePageAchievementResult.MinePageAchievementBean mineAchievement) {
        if (Session.initInstance().isTeacher()) {
            if (creditText != null) {
                creditText.setText("0");
            }
            if (learnDataText != null) {
                learnDataText.setText("0");
            }
        } else {
            if (mineAchievement != null) {
                if (creditText != null) {
                    creditText.setText(String.valueOf(mineAchievement.creditPoint));
                }
                if (learnDataText != null) {
                    learnDataText.setText(StringUtils.convertDoubleToString(mineAchievement.totalStudyHours) + "h");
                }
            }
        }
    }

    @Override
    public void showFansCount(int fansCount) {
    }

    /**
     * Only teachers use this value, and it goes into the course-count field; zero or a negative
     * count shows 0.
     */
    @Override
    public void showFollowCount(int followCount) {
        if (Session.initInstance().isTeacher()) {
            if (followCount > 0 && courseNumberText != null) {
                courseNumberText.setText(String.valueOf(followCount));
            } else if (courseNumberText != null) {
                courseNumberText.setText("0");
            }
        }
    }

    @Override
    public void showPoints(int points) {
    }

    @Override
    public void showCoinCount(int coinCount) {
    }

    /**
     * For non-teachers the value fills the gold counter, with zero and negatives shown as 0; for
     * teachers the counter is left unchanged.
     */
    @Override
    public void showLevel(int level) {
        if (Session.initInstance().isTeacher()) {
        } else {
            if (level > 0) {
                goldText.setText(String.valueOf(level));
            } else {
                goldText.setText("0");
            }
        }
    }

    /**
     * The string received here is kept as the bean-mall URL; an empty one leaves the previous URL
     * in place rather than clearing it.
     */
    @Override
    public void showNickname(String url) {
        if (!TextUtils.isEmpty(url)) {
            ledouUrl = url;
        }
    }

    /**
     * Sizes and fills the banner area: one ad goes to a single rounded image and several go to the
     * auto-playing carousel; a null or empty list leaves the area as it was.
     */
    @Override
    public void showAds(List<AdBean> ads) {
        if (ads != null && ads.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            // The height keeps a width-to-height ratio of 6.272. For example, a 1080 px screen
            // with a 60 px x60 dimension gives w = 1020 and h ≈ 162.6, which is cast to 162 for
            // both views.
            final int w = (int) (DeviceUtils.getDisplayWidth(getActivity()) - AppRes.getDimension(R.dimen.x60));
            double h = w / 6.272;
            banner.getLayoutParams().height = (int) h;
            singleBannerImage.getLayoutParams().height = (int) h;
            // The single-ad path clears any carousel images left from an earlier multi-ad call
            // before hiding the carousel.
            if (ads.size() == 1) {
                singleBannerImage.setVisibility(View.VISIBLE);
                if (banner.hasImages()) {
                    banner.setImages(null);
                    banner.setVisibility(View.GONE);
                }
                ImageLoader.with(getActivity())
                        .load(ads.get(0).getPicUri())
                        .defaultImage(R.drawable.bg_post_image, false)
                        .placeholder(R.drawable.bg_post_image)
                        .failureImage(R.drawable.bg_post_image)
                        .roundedCorners(8, AppRes.getColor(R.color.white))
                        .into(singleBannerImage);
                // The click wraps the ad's furi in an EntryItem for SchemeRouter.openEntry, while
                // the carousel path below passes furi to openScheme.
                singleBannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EntryItem entryItem = new EntryItem();
                        entryItem.setForward(ads.get(0).getFuri());
                        SchemeRouter.openEntry(getActivity(), entryItem);
                    }
                });
            } else {
                singleBannerImage.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                List<String> list = new ArrayList<>();
                // shownAds stays index-aligned with list because ads without a picture are dropped
                // from both, so a click position maps to the right ad. For example, [A, B without
                // picture, C] gives list [A, C], and position 1 opens C.
                final List<AdBean> shownAds = new ArrayList<>();
                for (AdBean data : ads) {
                    if (!TextUtils.isEmpty(data.getPicUri())) {
                        list.add(data.getPicUri());
                        shownAds.add(data);
                    }
                }
                // 设置广告背景样式
                banner.setBannerStyle(1);
                banner.setBannerImageLoader(new BannerImageLoader());
                banner.setImages(list);
                // 设置切换动画，默认为default
                banner.setBannerAnimation(Transformer.Default);
                // 设置是否允许手动滑动
                banner.setViewPagerIsScroll(true);
                // 设置自动播放的时间间隔
                banner.setDelayTime(3000);
                // 设置预加载个数
                banner.setOffscreenPageLimit(5);
                // 设置指示器位置
                banner.setIndicatorGravity(7);
                // 设置跳转事件
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        SchemeRouter.openScheme(getActivity(), shownAds.get(position).getFuri());
                    }
                });
                // start is called only after every setting above so they all apply, and
                // startAutoPlay then turns pages every 3000 ms.
                banner.start();
                banner.startAutoPlay();
            }
        }
    }

    @Override
    public void showBooleanState(CommonBooleanIntegerBean booleanData) {
    }

    @Override
    public void showError(Object object) {
    }

    /**
     * Shows the decoration frame with the given himg URL and a corner radius of 6; loadMineItems
     * hides it again whenever the user is logged out.
     */
    @Override
    public void showTags(String himg, List<String> colors) {
        decorateImage.setVisibility(View.VISIBLE);
        ImageLoader.with(getContext())
                .load(himg)
                .cornerRadius(6)
                .into(decorateImage);
    }

    @Override
    public void showGifts(List<TeacherProfile.TeacherRpbd.GftsBean> gifts) {

    }

    /**
     * Fills the tools grid with ad entries only for non-teachers with a non-empty list; in every
     * other case the grid's visibility is not changed.
     */
    @Override
    public void showBanners(List<AdBean> bannerDatas) {
        if (bannerDatas != null && bannerDatas.size() > 0) {
            if (!Session.initInstance().isTeacher()) {
                toolsRecycler.setVisibility(View.VISIBLE);
                if (toolAdapter == null) {
                    toolAdapter = new MineAdAdapter(getActivity());
                }
                toolsRecycler.setAdapter(toolAdapter);
                toolAdapter.setAds(bannerDatas);
            }
        }
    }

    @Override
    public void showBalance(MyBalanceData myBalanceData) {

    }

    /**
     * Answers from the userInfo snapshot, not the session, and returns false before loadMineItems
     * first runs or when the session had no user.
     */
    public boolean isUserLoggedIn() {
        if (userInfo != null) {
            return userInfo.getLoginState();
        }
        return false;
    }

    /**
     * Dispatches by view id; every entry except settings and scan needs the snapshot to be logged
     * in and otherwise opens login.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_setting:
                ActivityNavigator.openSettings(getHostActivity());
                StatLogger.logInfo("Set");
                break;
            case R.id.iv_my_message:
                if (isUserLoggedIn()) {
                    StatLogger.logInfo("MyMessage");
                    ActivityNavigator.openMyMessage(getHostActivity());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.iv_my_scan:
                // Scanning goes through the permission gate, and the click is logged whether or
                // not the scanner opens.
                checkPermissions();
                StatLogger.logInfo("scan");
                break;
            case R.id.cl_user_info_root:
                if (isUserLoggedIn()) {
                    // Teachers open their teacher page by tcId; others open their student home by
                    // a leid read fresh from the session.
                    if (Session.initInstance().isTeacher()) {
                        ActivityNavigator.openTeacherDetail(getHostActivity(), userInfo.tcId);
                    } else {
                        StatLogger.logInfo("My_homepage_click");
                        ActivityNavigator.openStudentHome(getHostActivity(), Session.initInstance().getUserInfo().leid);
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.rel_credit_root:
                if (isUserLoggedIn()) {
                    StatLogger.logInfo("My_credit_click");
                    ActivityNavigator.openMyCredit(getHostActivity());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.rel_gold_root:
                if (isUserLoggedIn()) {
                    // Same bean-mall path as help item type 11, including setting the flag for the
                    // next onStart.
                    if (!TextUtils.isEmpty(ledouUrl)) {
                        ActivityNavigator.openBeanMallWebView(getActivity(), ledouUrl);
                        StatLogger.logInfo("play_ledou");
                        hasPendingLedou = true;
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.rel_learn_data_root:
                if (isUserLoggedIn()) {
                    ActivityNavigator.openStudyStatistics(getHostActivity());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.cl_teacher_course_root:
                if (isUserLoggedIn()) {
                    if (Session.initInstance().isTeacher()) {
                        // Falls back to the nickname when the teacher name is empty.
                        String teacherName = StringUtils.isEmpty(userInfo.tcName) ? userInfo.nick : userInfo.tcName;
                        ActivityNavigator.openTeacherHot(getContext(), userInfo.tcId, teacherName);
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.cl_teacher_course_kanban_root:
                if (isUserLoggedIn()) {
                    if (Session.initInstance().isTeacher()) {
                        ActivityNavigator.openDefaultWebPage(getHostActivity());
                    }
                } else {
                    gotoLogin();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.fragment_new_mine_lorrorex, null);
        presenter = new MinePresenter(this, getContext());

        EventBus.getDefault().register(this);

        initView(parentView);
        initData();

        StatLogger.logInfo("My");

        // Binds an unread-count section once more after initData has already bound one.
        presenter.bindSection(new EmptyMsgCenterView() {
            @Override
            public void showUnreadCount(int count) {
                updateMessageIcon(count > 0);
            }
        });

        return parentView;
    }

    @Override
    public void onDestroyView() {
        // Destroys the presenter and stops event delivery, because the subscribers below write to
        // views that belong to this view lifetime.
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery hands over the last posted red-point event at registration, so the icon
     * reflects a state posted before the page existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(final MyMsgRedPointUpdateEvent event) {
        if (event == null) {
            return;
        }
        updateMessageIcon(event.isShow);
    }

    /**
     * EasyPermissions calls this method again once the camera permission is granted for request
     * code cameraRequestCode, the one passed in requestCameraPermission.
     */
    @AfterPermissionGranted(cameraRequestCode)
    public final void checkPermissions() {
        if (hasCameraPermission()) {
            ActivityNavigator.openQrCodeScan(getContext());
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("扫码需要打开相机权限")
                    .setRationale("请到设置页打开相机权限")
                    .build()
                    .show();
        }
    }

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event != null) {
            initData();
        }
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        if (event != null) {
            initData();
        }
    }

    @Subscribe
    public void onEvent(RegisterSuccessForceEvent event) {
        if (event != null) {
            initData();
        }
    }

    @Subscribe
    public void onEvent(UpdateUserInfoEvent event) {
        if (event != null) {
            UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            String himg = userInfo.himg;
            if (himg != null && !himg.equals("null") && !userInfo.himg.isEmpty()) {
                ImageFileCache.getInstance().evict(userInfo.himg);
            }
            initData();
        }
    }

    @Subscribe
    public void onEvent(NoticeLoginEvent event) {
        if (event != null) {
            gotoLogin();
        }
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        if (event == null) {
            return;
        }
        loadMineItems();
    }

    @Subscribe
    public void onEvent(OnRefreshOfflineEvent event) {
        if (event == null)
            return;
        if (Session.initInstance().isTeacher()) {

        } else {
            boolean tag = (Boolean) SharedPrefsUtil.getDefault(BaseApplication.getAppContext(), "vip_switch", Boolean.TRUE);
            if (!tag){
                // Removes only the first type 7 item it finds, then stops.
                for (int i = 0; i < helpItems.size(); i++) {
                    if (helpItems.get(i).getItemType() == 7) {
                        helpItems.remove(i);
                        break;
                    }
                }
            } else {
                //如果显示了则不用再显示
                if (helpItems.size() == 6){
                    return;
                }
                // Inserts at index 2, right after balance and exchange card, so [5,6,8,9,10]
                // becomes [5,6,7,8,9,10]; a list of 2 or fewer items is left alone.
                if (helpItems.size() > 2){
                    MineItemData experience = new MineItemData(R.string.mine_nearby_study_center, R.drawable.my_icon_experience, 7);
                    helpItems.add(2,experience);
                }
            }
            // Redraws the help grid from the edited list.
            if (helpAdapter != null) {
                helpAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void onEvent(ChooseDecorateSuccessEvent event) {
        if (event == null) return;
        if (Session.initInstance().isLogin() && presenter != null) {
            presenter.onTeacherClick();
        }
    }

    @Subscribe
    public void onEvent(StudyStatisticsAndCreditActivityCloseEvent event) {
        if (event == null) return;
        if (Session.initInstance().isLogin() && presenter != null) {
            presenter.onSettingsClick();
        }
    }

    @Subscribe
    public void onEvent(PlayFinishEvent event) {
        if (event == null) return;
        if (Session.initInstance().isLogin() && presenter != null) {
            presenter.onSettingsClick();
            presenter.onAvatarClick();
        }
    }

    /**
     * Handles the feedback dialog's choice; feedbackTypeTag is read from SessionState each time a
     * row is picked, and the second and fourth rows need it.
     */
    CustomDialogs.FeedbackItemListener feedbackListener = new CustomDialogs.FeedbackItemListener() {
        @Override
        public void onItemSelected(CustomDialogs.FeedbackItem item) {
            FeedBackTypeTagData.Rpbd feedbackTypeTag = SessionState.getInstance().getFeedbackTypeTag();
            switch (item) {
                case FIRST_ITEM: {
                    String consultMethod = "帮助中心";
                    StatLogger.logPair("consult_button_click", "consult_method", consultMethod);
                    String url = AppConfig.getCurrentHost() + ".edu-platform.example/help-center/helpCenter";
                    ActivityNavigator.openCustomWebView(getHostActivity(), "帮助中心", url, false);
                }
                break;
                case SECOND_ITEM: {
                    String consultMethod = "意见反馈";
                    StatLogger.logPair("consult_button_click", "consult_method", consultMethod);
                    // Without the tag the menu is not opened and the network toast is shown
                    // instead.
                    if (feedbackTypeTag != null) {
                        ActivityNavigator.openFeedBackMenu(getHostActivity());
                    } else {
                        ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }
                }
                break;
                case THIRD_ITEM: {
                    String consultMethod = "在线客服";
                    StatLogger.logPair("consult_button_click", "consult_method", consultMethod);
                    UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                    // Checks login again through the session itself; the statistic is counted in
                    // both branches, but EventReporter is called only for a logged-in user.
                    if (userInfo != null && userInfo.getLoginState()) {
                        MobclickStatistics.getInstance().onEvent("My_OnlineCustomerService");
                        ActivityNavigator.openWeChatFeedBack(getActivity());
                        new EventReporter().reportEvent("My_OnlineCustomerService");
                    } else {
                        ActivityNavigator.openLogin(getActivity());
                        MobclickStatistics.getInstance().onEvent("My_OnlineCustomerService");
                    }
                }
                break;
                case FOURTH_ITEM: {
                    String consultMethod = "呼叫客服";
                    StatLogger.logPair("consult_button_click", "consult_method", consultMethod);
                    // With no tag this choice shows nothing at all.
                    if (feedbackTypeTag != null) {
                        showCallCustomerDialog(feedbackTypeTag.mobile, feedbackTypeTag.time);
                    }
                }
                break;
                case FIVE_ITEM: {
                    // The only choice that logs no consult_button_click pair.
                    ActivityNavigator.openWebPage(getHostActivity(),"用户须知","https://esfile.edu-platform.example/h5/gk_common_pro_v2/index.html");
                }
                break;
            }
        }
    };
}
