/*
 * Builds the user's personal page: a header with avatar, name, id and three stat counters, an ad
 * banner, an ad grid, two tool grids and panels shown only to teachers. The presenter created in
 * onCreateView fetches data and calls back the show* methods of MineContract.MineView. Those
 * callbacks write into views that initView looked up, so initView must run before initData or any
 * callback. initMineItems rebuilds the tool lists and header from the Session user, which it
 * stores in userInfo, and isLoggedIn and the click guards read that stored snapshot. EventBus
 * events for login, registration, logout, profile and decoration changes rebuild the page or ask
 * the presenter to reload; registration happens in onCreateView and is undone in onDestroyView.
 */
package com.lorrorex.courser.main.view;

import android.Manifest;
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
 * 我的
 */

public class MineFragment extends BaseFragment implements MineContract.MineView, View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    protected final int cameraRequestCode = 0x110;

    //公共
    private ImageView settingImage, messageImage, scanImage;
    /**
     * Created in onCreateView and released in onDestroyView; initData skips every presenter call
     * while this is still null.
     */
    MineContract.MinePresenter presenter;
    //客服
    private List<String> feedbackItems = new ArrayList<>();

    //头部信息区
    private SimpleDraweeView headerImage;
    private ImageView sexImage;
    private TextView nameText;
    private TextView lorrorexIdText;
    private ConstraintLayout userInfoLayout;
    private TextView creditText;//学习分
    private TextView goldText;//金币
    private TextView studyHoursText;//学习时长
    private LinearLayout userDataLayout;
    private SimpleDraweeView decorateImage;

    //banner区
    private RelativeLayout bannerLayout;
    private SimpleDraweeView singleBannerImage;
    private BannerView bannerView;


    //my tools
    private RecyclerView toolsRecycler;
    private RecyclerView shopRecycler ;
    /**
     * Grid for the help tools; shopRecycler beside it is hidden for logged-in teachers, while this
     * one stays visible for everyone.
     */
    private RecyclerView helpRecycler;
    private MineAdAdapter toolsAdapter;
    /**
     * Bean-mall address stored by showNickname; the gold counter click and help tool type 11 do
     * nothing while it is empty.
     */
    private String playUrl;

    //学员工具区，字段
    private MineToolAdapter shopAdapter;
    /**
     * Reused list: initMineItems clears and refills it on every rebuild, so repeated login events
     * never duplicate entries.
     */
    private List<MineItemData> shopItems = new ArrayList<>();
    private MineToolAdapter helpAdapter;
    /**
     * Besides initMineItems, the OnRefreshOfflineEvent handler inserts or removes a type 7 entry
     * in this list.
     */
    private List<MineItemData> helpItems = new ArrayList<>();

    //学霸工具区，字段
    private TextView courseCountText;
    private ConstraintLayout layoutTeacherCourse;
    /**
     * Shown with layoutTeacherCourse only for a logged-in teacher, and hidden in every other case
     * by initMineItems.
     */
    private ConstraintLayout layoutTeacherKanban;

    /**
     * Set when the bean mall is opened; the next onStart sees it, calls presenter.onAvatarClick
     * once and clears it, so that reload happens only after a visit.
     */
    private boolean ledouPlayed = false;

    //userInfo
    UserInfoDetail userInfo;

    //登录回调
    private DataView<LoginData> loginCallback = new DataView<LoginData>() {

        // Dispatches on two server codes: rpco must be 200 with a non-null rpbd, and then
        // rpbd.brco picks the branch. 206 saves the user, shows a toast and posts
        // LoginSuccessEvent and UpdateUserGradeEvent; 20100 or 20115 save and open the
        // set-password screen with rpbd.bptk; 20201 saves and posts RegisterSuccessEvent; any
        // other brco shows rpbd.bmsg. A null result shows the network toast.
        @Override
        public void onResult(LoginData result) {
            if (null != result) {
                // Written before any code is checked, so the flag is set even when the login is
                // then rejected.
                SharedPrefsUtil.putDefault(getActivity(), "read_status", true);
                UserInfoDetail info = result.rpbd;
                if (null != info && result.rpco == 200) {
                    if (info.brco == 206) {
                        Session.initInstance().saveUserInfo(result.rpbd);
                        ToastManager.getInstance()
                                .showToastCenter("登录成功！", ToastManager.TOAST_TYPE.DONE);
                        // This fragment subscribes to LoginSuccessEvent too, so the post also
                        // reruns initData here with the user just saved.
                        EventBus.getDefault().post(LoginSuccessEvent.build());
                        EventBus.getDefault().post(UpdateUserGradeEvent.build(result.rpbd.grad));
                    } else if (info.brco == 20100
                            || info.brco == 20115) {
                        Session.initInstance().saveUserInfo(result.rpbd);
                        ActivityNavigator.openSetPasswordBeforeLogin(getActivity(), result.rpbd.bptk, false);
                    } else if (info.brco == 20201) {
                        Session.initInstance().saveUserInfo(result.rpbd);
                        // RegisterSuccessEvent is also handled below, where it reruns initData.
                        EventBus.getDefault().post(RegisterSuccessEvent.build());
                    } else {
                        ToastManager.getInstance()
                                .showToastCenter(result.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(result.msg, ToastManager.TOAST_TYPE.ERROR);
                }

            } else {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }

        // Secondary callback: shows result.msg as an error toast, or the network message when
        // result is null.
        @Override
        public void onUpdate(LoginData result) {
            if (null != result) {
                ToastManager.getInstance().showToastCenter(result.msg, ToastManager.TOAST_TYPE.ERROR);
            } else {
                ToastManager.getInstance()
                        .showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }
    };

    //openFeedBackDialog
    CustomDialogs.FeedbackItemListener dialogListener = new CustomDialogs.FeedbackItemListener() {
        // Handles the choice made in the feedback dialog opened by help tool type 8. The feedback
        // tag is read from SessionState before the switch, but only the third item uses it.
        @Override
        public void onItemSelected(CustomDialogs.FeedbackItem item) {
            FeedBackTypeTagData.Rpbd feedbackTypeTag = SessionState.getInstance()
                    .getFeedbackTypeTag();
            switch (item) {
                case FIRST_ITEM:
                    StatLogger.logPair("consult_button_click","consult_method","帮助中心");
                    // The help-centre address is the current host from AppConfig plus a fixed
                    // suffix, so it follows whichever host is configured.
                    String url = AppConfig.getCurrentHost() + ".learning.example/help-center/helpCenter";
                    ActivityNavigator.openCustomWebView(getHostActivity(), "帮助中心", url, false);
                    break;
                case SECOND_ITEM:
                    StatLogger.logPair("consult_button_click","consult_method","在线客服");
                    UserInfoDetail info = Session.initInstance().getUserInfo();
                    // Without a logged-in user this opens the login screen; the analytics event is
                    // recorded in both branches, the EventReporter call only when logged in.
                    if(info==null || !info.getLoginState()){
                        ActivityNavigator.openLogin(getActivity());
                        MobclickStatistics.getInstance().onEvent("My_OnlineCustomerService");
                    }else {
                        MobclickStatistics.getInstance().onEvent("My_OnlineCustomerService");
                        ActivityNavigator.openWeChatFeedBack(getActivity());
                        new EventReporter().reportEvent("My_OnlineCustomerService");
                    }
                    break;
                case THIRD_ITEM:
                    StatLogger.logPair("consult_button_click","consult_method","呼叫客服");
                    // When SessionState holds no feedback tag, this item does nothing and shows no
                    // message.
                    if (feedbackTypeTag != null) {
                        callCustomerService(feedbackTypeTag.mobile, feedbackTypeTag.time);//打电话
                    }
                    break;
                case FOURTH_ITEM:
                    ActivityNavigator.openWebPage(getHostActivity(), "用户须知", "https://esfile.learning.example/h5/gk_common_pro_v2/index.html");
                    break;
            }
        }
    };

    /**
     * The framework recreates fragments through this public no-argument constructor, so it has to
     * stay.
     */
    public MineFragment() {
    }

    /**
     * Checked afresh on each scan tap; the result is not cached.
     */
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA);
    }

    /**
     * 反馈选项
     */
    private void initFeedbackItems() {
        // Four labels in a fixed order, from first to fourth. The list is cleared first, so
        // repeated initData calls keep exactly four entries; help tool type 8 hands this list to
        // the feedback dialog.
        String first = getHostActivity().getResources().getString(R.string.my_feedback_problem_daily);
        String second = getHostActivity().getResources().getString(R.string.my_feedback_QQ_online);
        String three = getHostActivity().getResources().getString(R.string.my_feedback_call_customer_service);
        String four = getHostActivity().getResources().getString(R.string.my_feedback_note);
        feedbackItems.clear();
        feedbackItems.add(first);
        feedbackItems.add(second);
        feedbackItems.add(three);
        feedbackItems.add(four);
    }

    /**
     * Rebuilds the header and both tool grids from the current Session user. Visibilities are
     * reset to VISIBLE first because an earlier rebuild for a teacher may have hidden the shop
     * grid and the stat row. The adapters are created once and then given fresh lists and
     * listeners. The userInfo snapshot taken here is what isLoggedIn reads, so the login state
     * seen by clicks changes only when this method runs again.
     */
    private void initMineItems() {
        //登录方式和会员状态的判断依据是本地的session保存的userInfo是否为空
        userDataLayout.setVisibility(View.VISIBLE);
        shopRecycler.setVisibility(View.VISIBLE);
        userInfo = Session.initInstance().getUserInfo();

        //设置商场工具item
        shopItems.clear();
        // The third constructor argument is the type code that onToolClick switches on; the shop
        // grid holds types 1, 2, 3 and 12.
        MineItemData shoppingCartItem = new MineItemData(R.string.mine_shopping_course, R.drawable.my_icon_gouwu, 1);
        shopItems.add(shoppingCartItem);
        MineItemData orderItem = new MineItemData(R.string.mine_order, R.drawable.my_icon_order, 2);
        shopItems.add(orderItem);
        MineItemData couponItem = new MineItemData(R.string.mine_coupon, R.drawable.my_icon_coupon, 3);
        shopItems.add(couponItem);
        MineItemData cacheveItem = new MineItemData(R.string.mine_my_cache, R.drawable.my_icon_cache, 12);
        shopItems.add(cacheveItem);

        if (shopAdapter == null) shopAdapter = new MineToolAdapter(getActivity(), true);
        shopRecycler.setAdapter(shopAdapter);
        shopAdapter.setItems(shopItems);
        shopAdapter.setListener(new MineToolAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int type) {
                switch (type) {
                    case 1://购物车
                        // The cart checks the live Session.isLogin(), while the other entries use
                        // isLoggedIn(), which reads the userInfo snapshot.
                        if (Session.initInstance().isLogin()) {
                            StatLogger.logInfo("cart_click");
                            ActivityNavigator.openShopCardForResult(activity);
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 2://我的订单
                        if (isLoggedIn()) {
                            StatLogger.logInfo("MyOrderPage");
                            ActivityNavigator.openOrderList(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 3://优惠劵
                        if (isLoggedIn()) {
                            StatLogger.logInfo("MyCouponPage");
                            ActivityNavigator.openMyCoupons(getHostActivity());
                        }else{
                            gotoLogin();
                        }
                        break;
                    case 4://继续学习
                        if (isLoggedIn()) {
                            ActivityNavigator.openCourseContinue(getHostActivity());
                        }else{
                            gotoLogin();
                        }
                        break;
                    case 12://我的缓存
                        if (isLoggedIn()) {
                            ActivityNavigator.openCacheCourse(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                }
            }
        });

        /**
         * 设置帮助工具条目
         */
        helpItems.clear();
        // Teachers get account, gold (type 11) and parental supervision. Students get four items:
        // account, exchange card, help and parental supervision. The OnRefreshOfflineEvent handler
        // relies on that count of four.
        if (Session.initInstance().isTeacher()) {
            MineItemData accountItem = new MineItemData(R.string.mine_account_balance, R.drawable.my_icon_account, 5);
            helpItems.add(accountItem);//我的账户
            MineItemData bean = new MineItemData(R.string.mine_gold_coin, R.drawable.my_item_gold, 11);
            helpItems.add(bean);//我的金币
            MineItemData parent = new MineItemData(R.string.parent_regulate, R.drawable.my_parental_supervision, 9);
            helpItems.add(parent);//家长监督
        } else {
            MineItemData accountItem = new MineItemData(R.string.mine_account_balance, R.drawable.my_icon_account, 5);
            helpItems.add(accountItem);//我的账户
            MineItemData exchangeItem = new MineItemData(R.string.mine_exchange_card, R.drawable.my_icon_card, 6);
            helpItems.add(exchangeItem);//兑换卡
            MineItemData helpItem = new MineItemData(R.string.mine_help, R.drawable.my_icon_help, 8);
            helpItems.add(helpItem);//使用帮助
            MineItemData parent = new MineItemData(R.string.parent_regulate, R.drawable.my_parental_supervision, 9);
            helpItems.add(parent);//家长监督
        }
        if (helpAdapter == null) helpAdapter = new MineToolAdapter(getActivity(), false);
        helpRecycler.setAdapter(helpAdapter);
        helpAdapter.setItems(helpItems);
        helpAdapter.setListener(new MineToolAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int type) {
                switch (type) {
                    case 9:
                        // Parental supervision opens without a login check, at the configured host
                        // plus a fixed path.
                        String url = AppConfig.getCurrentHost()+".learning.example/fe_parentalSupervision/gk";
                        ActivityNavigator.openWebPage(getHostActivity(), "家长监管", url);
                        break;
                    case 5:
                        if (isLoggedIn()) {
                            StatLogger.logInfo("MyDiamond");
                            ActivityNavigator.openMyBalance(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 6:
                        if (isLoggedIn()) {
                            StatLogger.logInfo("MyExchangeCardPage");
                            ActivityNavigator.openMyExchange(getHostActivity());
                        } else {
                            gotoLogin();
                        }

                        break;
                    case 8:
                        if (isLoggedIn()) {

                            // Shows the four labels built by initFeedbackItems, with
                            // dialogListener handling the choice.
                            CustomDialogs.showFeedbackDialog(getHostActivity(), feedbackItems, dialogListener);
                            StatLogger.logInfo("Question");
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 11:
                        if (isLoggedIn()) {
                            // Acts only once a playUrl has been stored; the flag set below makes
                            // the next onStart reload through the presenter.
                            if (!TextUtils.isEmpty(playUrl)) {
                                ActivityNavigator.openBeanMallWebView(getActivity(), playUrl);
                                StatLogger.logInfo("play_ledou");
                                ledouPlayed = true;
                            }
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 10:
                        if (isLoggedIn()) {
                            StatLogger.logInfo("MyFollowTeacher");
                            ActivityNavigator.openFollowTeacherList(getHostActivity());
                        } else {
                            gotoLogin();
                        }
                        break;
                    case 7:
                        if (isLoggedIn()) {
                            // Type 7 is the study-centre entry that the OnRefreshOfflineEvent
                            // handler inserts.
                            ActivityNavigator.openCampusAllList(getContext(), "");
                        } else {
                            gotoLogin();
                        }
                        break;
                }

            }
        });

        //用户信息的显示
        if (isLoggedIn()) {
            // An empty nickname falls back to a fixed placeholder name.
            nameText.setText(TextUtils.isEmpty(userInfo.nick) ? "小明" : userInfo.nick);
            // The avatar loads only when himg is non-empty; otherwise the header keeps whatever
            // image it already shows.
            if (!TextUtils.isEmpty(userInfo.himg)) {
                ImageLoader.with(getContext())
                        .placeholder(R.drawable.my_portrait)
                        .backgroundColor(getHostActivity().getResources().getColor(R.color.white))
                        .border(2, getHostActivity().getResources().getColor(R.color.white))
                        .fallback(R.drawable.my_portrait, true)
                        .load(userInfo.himg)
                        .into(headerImage);
            }
            // sex 0 maps to the neutral icon, 1 to the girl icon, and any other value, such as 2,
            // to the boy icon.
            sexImage.setImageResource((userInfo.sex == 0) ? R.drawable.my_sex_nothing :
                    ((userInfo.sex == 1) ? R.drawable.my_girl : R.drawable.my_boy));
            if (Session.initInstance().isTeacher()) {
                layoutTeacherCourse.setVisibility(View.VISIBLE);
                layoutTeacherKanban.setVisibility(View.VISIBLE);
                shopRecycler.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the stat row's space in the layout for
                // teachers.
                userDataLayout.setVisibility(View.INVISIBLE);
            } else {
                layoutTeacherCourse.setVisibility(View.GONE);
                layoutTeacherKanban.setVisibility(View.GONE);
            }
            // Formats userInfo.leid into the account-id pattern from resources.
            lorrorexIdText.setText(String.format(getResources().getString(R.string.account_lexueid), userInfo.leid));
        } else {
            sexImage.setImageResource(R.drawable.my_sex_nothing);
            // No load() call, so the header shows only the placeholder portrait and the previous
            // user's avatar is replaced.
            ImageLoader.with(getContext())
                    .backgroundColor(getResources().getColor(R.color.transparent))
                    .placeholder(R.drawable.my_portrait)
                    .fallback(R.drawable.my_portrait, true)
                    .into(headerImage);
            lorrorexIdText.setText(String.format(getHostActivity().getResources().getString(R.string.mine_not_login_msg), getString(R.string.app_name)));

            //未登录，直接置为0
            layoutTeacherCourse.setVisibility(View.GONE);
            layoutTeacherKanban.setVisibility(View.GONE);
            nameText.setText(AppRes.getString(R.string.login_regist_my));
            // Counters are reset here so a logged-out page shows no figures left from the previous
            // user.
            creditText.setText("0");
            goldText.setText("0");
            studyHoursText.setText("0");
            decorateImage.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter's unread count, the sticky red-point event and onStart all end here. The null
     * check matters because onCreateView registers with EventBus before initView runs. A sticky
     * event delivered during registration therefore arrives while messageImage is still unset.
     */
    private void updateMessageIcon(boolean hasUnreadMessage) {
        if (null == messageImage) {
            return;
        }
        if (hasUnreadMessage) {
            messageImage.setImageDrawable(AppRes.getDrawable(R.drawable.my_icon_message));
        } else {
            messageImage.setImageDrawable(AppRes.getDrawable(R.drawable.my_icon_no_message));
        }
    }

    private void requestCameraPermission() {
        EasyPermissions.requestPermissions(this, "扫码需要开启相机权限", cameraRequestCode, Manifest.permission.CAMERA);
    }

    private void gotoLogin() {
        ActivityNavigator.openLogin(getActivity());
    }

    /**
     * Rebuilds the local views first, so userInfo and the grids match the current session. Then,
     * if a presenter exists, it detaches it, makes the three requests only for a logged-in
     * session, and binds the unread-count listener.
     */
    private void initData() {
        initMineItems();//设置tools
        initFeedbackItems();//反馈选项
        if (null == presenter) {
            return;
        }
        // detach runs before the new requests on every call, both the first one from onCreateView
        // and each one from a login or registration event.
        presenter.detach();
        if(Session.initInstance().isLogin()) {
            presenter.onTeacherClick();
            presenter.onSettingsClick();
            presenter.onAvatarClick();
        }
        presenter.bindSection(new EmptyMsgCenterView() {
            @Override
            public void showUnreadCount(int unreadCount) {
                // A count of zero shows the no-message icon; any positive count shows the message
                // icon.
                updateMessageIcon(unreadCount > 0);
            }
        });
    }

    /**
     * Looks up every view and sets this fragment as click listener for the icons, the header, the
     * stat cells and the teacher panels; onClick then dispatches by view id. All three grids use
     * four columns.
     */
    private void initView(View rootView) {
        settingImage = (ImageView) rootView.findViewById(R.id.iv_my_setting);
        settingImage.setOnClickListener(this);
        messageImage = (ImageView) rootView.findViewById(R.id.iv_my_message);
        messageImage.setOnClickListener(this);
        scanImage = (ImageView) rootView.findViewById(R.id.iv_my_scan);
        scanImage.setOnClickListener(this);

        //userInfo layout
        headerImage = (SimpleDraweeView) rootView.findViewById(R.id.img_user_header);
        sexImage = (ImageView) rootView.findViewById(R.id.sexIV);
        decorateImage = (SimpleDraweeView) rootView.findViewById(R.id.userDecorate);
        nameText = (TextView) rootView.findViewById(R.id.tv_user_name);
        lorrorexIdText = (TextView) rootView.findViewById(R.id.tv_user_lorrorex_id);
        userInfoLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_user_info_root);//用户信息
        userInfoLayout.setOnClickListener(this);

        //userData layout
        creditText = (TextView) rootView.findViewById(R.id.tv_credit_data);//学习分
        rootView.findViewById(R.id.rel_credit_root).setOnClickListener(this);
        goldText = (TextView) rootView.findViewById(R.id.tv_gold_data);//金币
        rootView.findViewById(R.id.rel_gold_root).setOnClickListener(this);
        studyHoursText = (TextView) rootView.findViewById(R.id.tv_learn_data);//学习时长
        rootView.findViewById(R.id.rel_learn_data_root).setOnClickListener(this);
        userDataLayout = (LinearLayout) rootView.findViewById(R.id.cl_user_data_root);

        //banner layout
        bannerLayout = (RelativeLayout) rootView.findViewById(R.id.bannerRL);
        bannerView = (BannerView) rootView.findViewById(R.id.banner);
        singleBannerImage = (SimpleDraweeView) rootView.findViewById(R.id.sdv_onlyone_banner);

        //my tools layout RecyclerView
        toolsRecycler = (RecyclerView) rootView.findViewById(R.id.rv_tools);
        toolsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        helpRecycler = (RecyclerView) rootView.findViewById(R.id.rv_help_root);
        helpRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        shopRecycler = (RecyclerView) rootView.findViewById(R.id.rv_user_shop);
        shopRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // teacher shop layout
        courseCountText = (TextView) rootView.findViewById(R.id.tv_course_number);
        layoutTeacherCourse = (ConstraintLayout) rootView.findViewById(R.id.cl_teacher_course_root);//我的课程
        layoutTeacherCourse.setOnClickListener(this);
        layoutTeacherKanban = (ConstraintLayout) rootView.findViewById(R.id.cl_teacher_course_kanban_root);//直播看板
        layoutTeacherKanban.setOnClickListener(this);

    }

    /**
     * An empty phone number shows an error toast and no dialog. Otherwise a confirmation dialog
     * shows the number and the service time, and only the right button acts: it opens the dialer
     * with a tel: URI. ACTION_DIAL only fills in the number and places no call, so no call
     * permission is needed.
     */
    private void callCustomerService(String phoneNumber, String time) {
        Activity activity = getHostActivity();
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastManager.getInstance().showToastCenter("客服电话为空", ToastManager.TOAST_TYPE.ERROR);
        } else {
            String title = "呼叫客服";
            String message = phoneNumber;
            final String leftButton = "取消";
            final String rightButton = "确定";
            final String finalPhoneNumber = phoneNumber;
            Dialog callServicePhoneDialog = CustomDialogs.showTitleDialogWithExtra(activity, title, message, time, leftButton,
                    rightButton, new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton button) {
                            switch (button) {
                                case LEFT:
                                    break;
                                case RIGHT:
                                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + finalPhoneNumber)));
                                    break;
                            }
                        }
                    });
            // Back press and outside touches are turned off so only the buttons decide; the null
            // check covers a helper that returns no dialog.
            if (callServicePhoneDialog != null) {
                callServicePhoneDialog.setCancelable(false);
                callServicePhoneDialog.setCanceledOnTouchOutside(false);
            }
        }
    }

    /**
     * Writes into the teacher course counter only for teachers; a count of 0 or below shows "0",
     * and nothing happens while the view is unset.
     */
    @Override
    public void showFollowCount(int followCount) {
        if (Session.initInstance().isTeacher()) {
            if (followCount > 0 && courseCountText != null) {
                courseCountText.setText(String.valueOf(followCount));
            }else if(courseCountText!=null){
                courseCountText.setText("0");
            }
        }
    }

    @Override
    public void showFansCount(int fanscount) {
    }

    @Override
    public void showError(Object obj) {

    }

    /**
     * A null or empty list changes nothing, so an earlier banner stays. The height is the screen
     * width minus the x60 dimension, divided by 6.272. For a 1080 px screen and a 60 px dimension
     * that gives 1020 / 6.272 = 162.6, cast to 162 px. The same height goes to both the single
     * image and the carousel.
     */
    @Override
    public void showAds(List<AdBean> ads) {
        if (ads != null && ads.size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            int adImageHeightWidth = (int) (DeviceUtils.getDisplayWidth(getActivity()) - AppRes.getDimension(R.dimen.x60));
            adImageHeightWidth = (int) (adImageHeightWidth / 6.272);
            bannerView.getLayoutParams().height = adImageHeightWidth;
            singleBannerImage.getLayoutParams().height = adImageHeightWidth;

            // A single ad uses the static image and clears the carousel if it reports itself
            // shown; two or more ads use the carousel.
            if (ads.size() == 1) {
                singleBannerImage.setVisibility(View.VISIBLE);
                if (bannerView.isBannerShown()) {
                    bannerView.setImages(null);
                    bannerView.setVisibility(View.GONE);
                }

                // Placeholder, fallback and error image are all the same post background.
                ImageLoader.with(getActivity())
                        .load(ads.get(0).getPicUri())
                        .fallback(R.drawable.bg_post_image, false)
                        .placeholder(R.drawable.bg_post_image)
                        .errorImage(R.drawable.bg_post_image)
                        .corners(8, AppRes.getColor(R.color.white))
                        .into(singleBannerImage);

                singleBannerImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Wraps the ad's forward URI in an EntryItem for SchemeRouter.
                        EntryItem item = new EntryItem();
                        item.setForward(ads.get(0).getFuri());
                        SchemeRouter.openEntry(getActivity(), item);
                    }
                });
            } else {
                singleBannerImage.setVisibility(View.GONE);
                bannerView.setVisibility(View.VISIBLE);

                // Ads with an empty picture URI are dropped, and shownAds is kept in step with
                // images so that a carousel position indexes the same ad. With ads A, B (no
                // picture) and C, the carousel shows A and C, and position 1 opens C.
                List<String> images = new ArrayList<>();
                List<AdBean> shownAds = new ArrayList<>();
                for (AdBean adBean : ads) {
                    if (!TextUtils.isEmpty(adBean.getPicUri())) {
                        images.add(adBean.getPicUri());
                        shownAds.add(adBean);
                    }
                }

                //必须最先调用
                bannerView.setBannerStyle(1);
                //设置图片加载器 不可省略
                bannerView.setImageLoader(new BannerImageLoader());
                bannerView.setImages(images);

                //动画效果
                bannerView.setBannerAnimation(Transformer.Default);
                bannerView.setViewPagerIsScroll(true);
                //设置延迟的时间
                bannerView.setDelayTime(3000);
                //设置预加载的数量
                bannerView.setOffscreenPageLimit(5);
                //indicator的位置
                bannerView.setIndicatorGravity(7);
                bannerView.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        SchemeRouter.openScheme(getActivity(), shownAds.get(position).getFuri());
                    }
                });

                //开始布局
                bannerView.start();
                bannerView.startAutoPlay();
            }
        }
    }

    /**
     * Reads the userInfo snapshot from the last initMineItems rather than the live session, and is
     * false before the first rebuild.
     */
    public boolean isLoggedIn() {
        return null != userInfo && userInfo.getLoginState();
    }

    /**
     * Applies to students only. It shares goldText with showLevel, so whichever callback arrives
     * last decides the figure.
     */
    @Override
    public void showPoints(int pointsCount) {
        if (!Session.initInstance().isTeacher()) {
            if (pointsCount > 0) {
                goldText.setText(String.valueOf(pointsCount));
            } else {
                goldText.setText("0");
            }
        }
    }

    @Override
    public void showAchievement(MinePageAchievementResult.MinePageAchievementBean data) {
        // Students get creditPoint and totalStudyHours with an h suffix, and a null bean leaves
        // the old text. Teachers always see zeros, and both views are null-checked.
        if (!Session.initInstance().isTeacher()) {
            if (null != data) {
                if (null != creditText) {
                    creditText.setText(String.valueOf(data.creditPoint));
                }

                if (null != studyHoursText) {
                    studyHoursText.setText(StringUtils.convertDoubleToString(data.totalStudyHours) + "h");
                }
            }
        }else{
            if (null != creditText) {
                creditText.setText("0");
            }

            if (null != studyHoursText) {
                studyHoursText.setText("0");
            }
        }
    }

    /**
     * Shows the ad grid only for a non-empty list; the adapter is created once and then given each
     * new list, and an empty list leaves the grid as it was.
     */
    @Override
    public void showBanners(List<AdBean> ads) {
        if (ads != null && ads.size() > 0) {
            toolsRecycler.setVisibility(View.VISIBLE);
            if (null == toolsAdapter) {
                toolsAdapter = new MineAdAdapter(getActivity());
            }
            toolsRecycler.setAdapter(toolsAdapter);
            toolsAdapter.setAds(ads);
        }
    }

    /**
     * Called from the scan icon. EasyPermissions calls this method again once the camera request
     * code is granted, so the scanner opens on that second pass with no extra handling.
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
    public void showCoinCount(int coin) {
    }

    /**
     * The golden-bean balance fills the gold field for students; zero or less shows "0".
     */
    @Override
    public void showLevel(int count) {
        if (!Session.initInstance().isTeacher()) {
            if (count > 0) {
                goldText.setText(String.valueOf(count));
            } else {
                goldText.setText("0");
            }
        }
    }

    @Override
    public void showBooleanState(CommonBooleanIntegerBean booleanData) {
    }

    @Override
    public void showGifts(List<TeacherProfile.TeacherRpbd.GftsBean> teacherGifts) {
    }

    /**
     * 展示用户装扮信息
     *
     * @param picUri  挂件图片地址
     * @param tagList 标签
     */
    @Override
    public void showTags(String picUri, List<String> tagList) {
        // Shows the decoration image from picUri, and tagList is not used. initMineItems hides
        // this view again for a logged-out user.
        decorateImage.setVisibility(View.VISIBLE);
        ImageLoader.with(getContext())
                .load(picUri)
                .radius(6)
                .into(decorateImage);
    }

    @Override
    public void showBalance(MyBalanceData data) {

    }

    /**
     * Routes every click set up in initView by view id. Most entries check isLoggedIn and open
     * login otherwise; settings and scan skip that check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_my_message://我的消息
                if (isLoggedIn()) {
                    StatLogger.logInfo("MyMessage");
                    ActivityNavigator.openMyMessage(getHostActivity());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.iv_my_scan://扫一扫
                checkPermissions();
                StatLogger.logInfo("scan");
                break;
            case R.id.iv_my_setting://设置
                ActivityNavigator.openSettings(getHostActivity());
                StatLogger.logInfo("Set");
                break;
            case R.id.cl_user_info_root:
                if (isLoggedIn()) {
                    // Teachers open their own detail page by tcId; students open their home page
                    // by the session's leid.
                    if (Session.initInstance().isTeacher()) {
                        ActivityNavigator.openTeacherDetail(getHostActivity(), userInfo.tcId);
                    } else {
                        StatLogger.logInfo("My_homepage_click");
                        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
                        ActivityNavigator.openStudentHome(getHostActivity(), userInfoDetail.leid);
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.rel_credit_root:
                if (isLoggedIn()) {
                    StatLogger.logInfo("My_credit_click");
                    ActivityNavigator.openMyCredit(getHostActivity());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.rel_gold_root:
                if (isLoggedIn()) {
                    // Same bean-mall route as help tool type 11, including the flag read by
                    // onStart.
                    if (!TextUtils.isEmpty(playUrl)) {
                        ActivityNavigator.openBeanMallWebView(getActivity(), playUrl);
                        StatLogger.logInfo("play_ledou");
                        ledouPlayed = true;
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.rel_learn_data_root:
                if (isLoggedIn()) {
                    ActivityNavigator.openStudyStatistics(getHostActivity());
                } else {
                    gotoLogin();
                }
                break;
            case R.id.cl_teacher_course_root:
                if (isLoggedIn()) {
                    if (Session.initInstance().isTeacher()) {
                        // Falls back to the nickname when the teacher name is empty.
                        String tchdName = StringUtils.isEmpty(userInfo.tcName)?userInfo.nick:userInfo.tcName;
                        ActivityNavigator.openTeacherHot(getContext(),userInfo.tcId,tchdName);
                    }
                } else {
                    gotoLogin();
                }
                break;
            case R.id.cl_teacher_course_kanban_root:
                if (isLoggedIn()) {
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
        // Inflated without a parent, so the inflater does not apply the layout parameters declared
        // on the XML root.
        View mainView = inflater.inflate(R.layout.fragment_home_mine_lorrorex,null);
        // The presenter must exist before initData, which otherwise skips all requests.
        presenter = new MinePresenter(this, getContext());
        // Registered before initView, so sticky events can arrive before the views exist;
        // updateMessageIcon checks for that.
        EventBus.getDefault().register(this);
        initView(mainView);
        initData();
        StatLogger.logInfo("My");

        presenter.bindSection(new EmptyMsgCenterView() {
            @Override
            public void showUnreadCount(int unreadCount) {
                updateMessageIcon(unreadCount > 0);
            }
        });
        return mainView;
    }

    /**
     * Mirrors onCreateView: each time the view goes away, the presenter is released and the
     * fragment unregistered. The next onCreateView creates a new presenter and registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            presenter.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky: the latest red-point event posted before registration is delivered on register, on
     * the main thread.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(MyMsgRedPointUpdateEvent onEventMyMsgRedPointUpdate) {
        if (null == onEventMyMsgRedPointUpdate) {
            return;
        }
        updateMessageIcon(onEventMyMsgRedPointUpdate.isShow);
    }

    /**
     * Only the camera permission is requested in this fragment, so any denial here comes from the
     * scan flow.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("扫码需要打开相机权限")
                    .setRationale("请到设置页打开相机权限")
                    .build()
                    .show();
        }
    }

    /**
     * Runs on every return to the page. With a logged-in snapshot it asks for the balance each
     * time, reloads through onAvatarClick only after a bean-mall visit, and also calls
     * onAchievementClick for teachers. When logged out, the message icon is set to the no-message
     * state.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (null != Session.initInstance().getUserInfo() && isLoggedIn()) {

            if (null != presenter) {
                if (ledouPlayed) {
                    presenter.onAvatarClick();
                    ledouPlayed = false;
                }

                presenter.onBalanceClick();
            }

            if (Session.initInstance().isTeacher()) {
                presenter.onAchievementClick();
            }
        }else{
            updateMessageIcon(false);
        }
    }

    /**
     * Login, registration and forced registration all rebuild the page and request data again
     * through initData.
     */
    @Subscribe
    public void onEvent(LoginSuccessEvent loginSuccessEvent) {
        if (null == loginSuccessEvent) {
            return;
        }
        initData();
    }

    @Subscribe
    public void onEvent(RegisterSuccessEvent registerSuccessEvent) {
        if (null == registerSuccessEvent) {
            return;
        }
        initData();
    }

    @Subscribe
    public void onEvent(RegisterSuccessForceEvent registerSuccessForceEvent) {
        if (null == registerSuccessForceEvent) {
            return;
        }
        initData();
    }

    /**
     * Evicts the current avatar URL from ImageFileCache before the rebuild, skipping a himg that
     * is null, empty or the literal "null". The stored file for that URL is then gone when
     * initMineItems loads the avatar again.
     */
    @Subscribe
    public void onEvent(UpdateUserInfoEvent updateUserInfoEvent) {
        if (null == updateUserInfoEvent) {
            return;
        }
        UserInfoDetail session = Session.initInstance().getUserInfo();
        if (null != session.himg && !session.himg.equals("null") && !session.himg.isEmpty()) {
            ImageFileCache.getInstance().remove(session.himg);
        }
        initData();
    }

    /**
     * Logout only reruns initMineItems; the presenter is neither detached nor asked for data.
     */
    @Subscribe
    public void onEvent(LogoutEvent logoutEvent) {
        if (null == logoutEvent) {
            return;
        }
        initMineItems();
    }

    /**
     * Opens the login screen whenever a NoticeLoginEvent is posted.
     */
    @Subscribe
    public void onEvent(NoticeLoginEvent noticeLoginEvent) {
        if (null == noticeLoginEvent) {
            return;
        }
        gotoLogin();
    }

    /**
     * After playback, a logged-in session requests again through onSettingsClick and
     * onAvatarClick.
     */
    @Subscribe
    public void onEvent(PlayFinishEvent playFinishEvent) {
        if (null == playFinishEvent) {
            return;
        }

        if (Session.initInstance().isLogin()) {

            if (null != presenter) {
                presenter.onSettingsClick();
                presenter.onAvatarClick();
            }
        }
    }

    /**
     * Toggles the type 7 study-centre item in the student help grid from the vip_switch
     * preference, which defaults to true; teachers return early. With the switch off, the first
     * type 7 item is removed. With it on, the item goes in at index 2 when more than two entries
     * exist. The four-item student list becomes account, exchange card, study centre, help,
     * parental supervision, and a repeated event stops at the five-entry check.
     */
    @Subscribe
    public void onEvent(OnRefreshOfflineEvent refreshOfflineEvent) {
        if (null == refreshOfflineEvent) {
            return;
        }

        if (Session.initInstance().isTeacher()) {
            return;
        }

        boolean vipSwitchOn = (boolean) SharedPrefsUtil.getDefault(BaseApplication.getAppContext(), "vip_switch", true);
        if (!vipSwitchOn) {
            for (int i = 0; i <helpItems.size() ; i++) {
                // Breaks after the first match, so at most one entry is removed.
                if(helpItems.get(i).getItemType()==7){
                    helpItems.remove(i);
                    break;
                }
            }
        } else {
            // Returns early when the list already holds five entries.
            if (helpItems.size() == 5) return;//防止重复添加
            // With two or fewer entries nothing is inserted.
            if(helpItems.size() >2){
                MineItemData item = new MineItemData(R.string.mine_nearby_study_center, R.drawable.my_icon_experience, 7);
                helpItems.add(2,item);
            }
        }
        // Redraws the help grid after the list edit; helpAdapter is null until initMineItems has
        // run.
        if (helpAdapter != null) helpAdapter.notifyDataSetChanged();

    }

    /**
     * Choosing a decoration makes a logged-in session request again through onTeacherClick.
     */
    @Subscribe
    public void onEvent(ChooseDecorateSuccessEvent event) {
        if (null == event) {
            return;
        }
        if (Session.initInstance().isLogin()) {

            if (null != presenter) {
                presenter.onTeacherClick();
            }
        }
    }

    /**
     * Closing the statistics or credit screen makes a logged-in session request again through
     * onSettingsClick.
     */
    @Subscribe
    public void onEvent(StudyStatisticsAndCreditActivityCloseEvent event) {
        if (null == event) {
            return;
        }

        if (Session.initInstance().isLogin()) {

            if (null != presenter) {
                presenter.onSettingsClick();
            }
        }
    }

    /**
     * Stores the received string as playUrl, which the gold click and tool type 11 open; an empty
     * value leaves the earlier URL in place.
     */
    @Override
    public void showNickname(String playUrl) {
        if (!TextUtils.isEmpty(playUrl)) {
            this.playUrl = playUrl;
        }
    }

}
