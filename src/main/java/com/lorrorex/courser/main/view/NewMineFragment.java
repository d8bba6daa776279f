/*
 * Builds the personal-center screen: it inflates the layout, wires the click targets, asks
 * MinePresenter for page data and renders the results through the MineContract.View callbacks
 * (banners, tools, achievement, ledou count and URL, decoration, course count). setupMineItems
 * rebuilds both item grids and the header from the Session user and caches that user in userInfo,
 * which isLoggedIn reads, so login-gated taps follow the state of the last rebuild. EventBus
 * subscriptions, registered in onCreateView and dropped in onDestroyView, trigger reloads after
 * login, registration, profile edits and playback. Gated taps call requireLogin, which opens
 * either the regular login page or a one-key auth page whose token goes through LoginRequest.
 */
package com.lorrorex.courser.main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.forward.androids.utils.Util;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.config.HostConfig;
import com.lorrorex.base.event.RefreshMineEvent;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.my.FlashToken;
import com.lorrorex.courser.bean.my.MineItemData;
import com.lorrorex.courser.bean.my.MinePageAchievementResult;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.AdJumper;
import com.lorrorex.courser.common.util.Navigator;
import com.lorrorex.courser.common.util.ServiceHelper;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.lorrorex.courser.common.view.customedialog.CustomDialogHelper;
import com.lorrorex.courser.cache.AppConfigManager;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.analytics.StatisticsHelper;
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
import com.lorrorex.courser.main.adapter.MineToolAdapter;
import com.lorrorex.courser.main.adapter.MineAdAdapter;
import com.lorrorex.courser.main.contract.MineContract;
import com.lorrorex.courser.main.presenter.MinePresenter;
import com.lorrorex.courser.messagebox.contract.MessageRedPointListener;
import com.lorrorex.courser.user.remote.LoginRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/*
 * 功能描述:新个人中心页面
 */
public class NewMineFragment extends BaseFragment implements  View.OnClickListener, MineContract.View, EasyPermissions.PermissionCallbacks {

    protected final int cameraRequestCode = 272;

    private ImageView ivMySetting;  //设置按钮
    private ImageView ivMyMessage;  //消息按钮
    private ImageView ivMyScan;     //扫一扫按钮
    private SimpleDraweeView imgUserHeader;  //用户头像
    private ImageView ivSex;        //性别
    private TextView tvUserName;    //用户名字
    private TextView tvLorrorexId;     //用户ID
    private ConstraintLayout clUserInfoRoot;   //用户信息模块

    private TextView tvCreditData;   //信用分
    private TextView tvLearnData;    //学习时长
    private TextView tvGoldData;     //乐豆数量
    /**
     * setupMineItems shows this row on every rebuild. A logged-in teacher then gets it set to
     * INVISIBLE rather than GONE, so the row keeps its space with nothing in it.
     */
    private LinearLayout clUserDataRoot;  //用户数据模块

    private BannerView banner;
    private SimpleDraweeView sdvOnlyoneBanner;
    private RecyclerView rvTools;
    /**
     * Created lazily on the first non-empty, non-teacher showTools call and reused for later
     * calls.
     */
    private MineAdAdapter toolsAdapter;

    private RecyclerView rvUserShop;  // 购物车
    /**
     * Created once and reused. Each setupMineItems call refills its items and replaces its click
     * listener.
     */
    private MineToolAdapter shopAdapter;
    private RecyclerView rvHelpRoot;    // 帮助中心
    private MineToolAdapter helpAdapter;

    private SimpleDraweeView userDecorate;   //我的美化
    /**
     * Created in onCreateView before loadData uses it, and detached in onDestroyView.
     */
    MineContract.Presenter presenter;
    /**
     * Snapshot of the Session user taken in setupMineItems. isLoggedIn reads only this copy, so it
     * stays null, and gated taps ask for login, until setupMineItems has run.
     */
    UserInfoDetail userInfo;  //用户信息
    private TextView tvCourseNumber;  //教师课程数量
    private RelativeLayout bannerRl;

    /**
     * Filled by setupFeedbackItems and passed to the service dialog opened from help item 8.
     * feedbackListener handles the row the user picks.
     */
    private List<String> feedbackItems = new ArrayList<>();  // 意见反馈
    private List<MineItemData> mineItems = new ArrayList<>();
    /**
     * Holds item types 5 to 11. onEvent(OnRefreshOfflineEvent) edits this list in place and
     * assumes the student layout that setupMineItems builds.
     */
    private List<MineItemData> helpItems = new ArrayList<>();

    //是否打开过乐豆页面
    private boolean ledouPending = false;

    //乐豆跳转地址
    private String playUrl;

    /**
     * These two blocks are visible only for a logged-in teacher; every other path through
     * setupMineItems sets them GONE.
     */
    private ConstraintLayout clTeacherCourseRoot;  //我的课程
    private ConstraintLayout clTeacherCourseKanbanRoot;  //课程看板

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // at this point.
        View contentView = inflater.inflate(R.layout.fragment_new_mine_lorrorex, null);
        // The presenter must exist before loadData below, because loadData calls it.
        presenter = new MinePresenter(this, getContext());

        // Registration happens before initViews. The sticky MyMsgRedPointUpdateEvent can be
        // delivered during this call while ivMyMessage is still null, and updateMessageIcon checks
        // for null to cover that case.
        EventBus.getDefault().register(this);

        // Must run before loadData, because setupMineItems writes into the views found here.
        initViews(contentView);

        loadData();

        StatisticsHelper.track("My");

        // Any count above zero switches to the unread icon and zero switches to the plain one. For
        // example, 3 shows my_icon_message and 0 shows my_icon_no_message.
        presenter.loadUnreadCount(new MessageRedPointListener() {
            @Override
            public void onUnreadCount(int count) {
                updateMessageIcon(count > 0);
            }
        });

        return contentView;
    }

    /**
     * Non-teachers ignore this call. For a teacher, any count of zero or below shows "0". For
     * example, -1 shows "0" and 3 shows "3".
     */
    @Override
    public void showCourseCount(int count) {
        //如果是老师则显示教师课程数量
        if (Session.initInstance().isTeacher()) {
            if (count > 0 && tvCourseNumber != null) {
                tvCourseNumber.setText(String.valueOf(count));
            } else {
                if (tvCourseNumber != null) {
                    tvCourseNumber.setText("0");
                }
            }
        }
    }

    @Override
    public void onTotalLoaded(int count) {

    }

    @Override
    public void onNumberLoaded(int count) {

    }

    //初始化View
    private void initViews(View contentView) {
        // Each lookup expects the id to exist in the inflated layout. All listeners set here point
        // to onClick, which switches on the view id.
        ivMySetting = contentView.findViewById(R.id.iv_my_setting);
        ivMySetting.setOnClickListener(this);

        ivMyMessage = contentView.findViewById(R.id.iv_my_message);
        ivMyMessage.setOnClickListener(this);

        ivMyScan = contentView.findViewById(R.id.iv_my_scan);
        ivMyScan.setOnClickListener(this);

        imgUserHeader = contentView.findViewById(R.id.img_user_header);
        ivSex = contentView.findViewById(R.id.sexIV);
        userDecorate = contentView.findViewById(R.id.userDecorate);
        tvUserName = contentView.findViewById(R.id.tv_user_name);
        tvLorrorexId = contentView.findViewById(R.id.tv_user_lorrorex_id);
        clUserInfoRoot = contentView.findViewById(R.id.cl_user_info_root);
        clUserInfoRoot.setOnClickListener(this);

        tvCreditData = contentView.findViewById(R.id.tv_credit_data);
        // The credit, gold and learn-data blocks are clickable as whole areas. Only their text
        // views are kept as fields, for the show* callbacks to update.
        View rlCreditRoot = contentView.findViewById(R.id.rel_credit_root);
        rlCreditRoot.setOnClickListener(this);

        tvGoldData = contentView.findViewById(R.id.tv_gold_data);
        View goldRoot = contentView.findViewById(R.id.rel_gold_root);
        goldRoot.setOnClickListener(this);

        tvLearnData = contentView.findViewById(R.id.tv_learn_data);
        View rlLearnDataRoot = contentView.findViewById(R.id.rel_learn_data_root);
        rlLearnDataRoot.setOnClickListener(this);

        clUserDataRoot = contentView.findViewById(R.id.cl_user_data_root);

        bannerRl= contentView.findViewById(R.id.bannerRL);
        banner = contentView.findViewById(R.id.banner);
        sdvOnlyoneBanner = contentView.findViewById(R.id.sdv_onlyone_banner);
        rvTools = contentView.findViewById(R.id.rv_tools);

        // All three grids use four columns. The four shop items fill one row, while the student
        // help list of five or six items wraps onto a second row.
        rvTools.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        rvHelpRoot = contentView.findViewById(R.id.rv_help_root);
        rvHelpRoot.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        rvUserShop = contentView.findViewById(R.id.rv_user_shop); // 我的订单、优惠券等
        rvUserShop.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        tvCourseNumber = contentView.findViewById(R.id.tv_course_number);

        clTeacherCourseRoot = contentView.findViewById(R.id.cl_teacher_course_root);
        clTeacherCourseRoot.setOnClickListener(this);

        clTeacherCourseKanbanRoot = contentView.findViewById(R.id.cl_teacher_course_kanban_root);
        clTeacherCourseKanbanRoot.setOnClickListener(this);
    }
    //加载数据
    private void loadData() {

        // The local UI is built first: setupMineItems rebuilds the grids and header from the
        // current Session, and setupFeedbackItems fills the service dialog list. Neither needs the
        // network.
        setupMineItems();
        setupFeedbackItems();

        if (presenter != null) {
            // Page data such as banners and tools is requested in both login states. Decoration,
            // achievement and ledou data are requested only when Session reports a login; for a
            // guest, setupMineItems has already put "0" in those counters.
            presenter.loadPageData();

            if (Session.initInstance().isLogin()) {
                presenter.loadUserDecorate();

                //获取学习时长和信用分信息
                presenter.loadAchievement();

                presenter.loadLedouData();
            }

            presenter.loadUnreadCount(new MessageRedPointListener() {
                @Override
                public void onUnreadCount(int count) {
                    updateMessageIcon(count > 0);
                }

            });
        }
    }

    // 初始化购物车、帮助中心模块
    private void setupMineItems() {
        //设置用户账户信息模块是否显示，如果是老师则不显示
        clUserDataRoot.setVisibility(View.VISIBLE);
        // Both blocks start out visible on every rebuild, and the logged-in teacher branch below
        // hides them again. This way, moving from a teacher account to a student account brings
        // them back.
        rvUserShop.setVisibility(View.VISIBLE);
        // Taken before any isLoggedIn call in this method, so the header below reflects the
        // session as of this rebuild.
        userInfo = Session.initInstance().getUserInfo();

        // Cleared before refilling, so repeated rebuilds after login, a profile update or a
        // RefreshMineEvent never duplicate entries.
        mineItems.clear();

        // The third argument is the item type that the listeners switch on. The shop grid uses 1
        // to 4 and the help grid uses 5 to 11, so the two listeners never share a value.
        MineItemData itemData = new MineItemData(R.string.mine_shopping_course, R.drawable.my_icon_gouwu, 1);
        mineItems.add(itemData);

        itemData = new MineItemData(R.string.mine_order, R.drawable.my_icon_order, 2);
        mineItems.add(itemData);

        itemData = new MineItemData(R.string.mine_coupon, R.drawable.my_icon_coupon, 3);
        mineItems.add(itemData);

        itemData = new MineItemData(R.string.mine_my_continue, R.drawable.my_icon_continuous, 4);
        mineItems.add(itemData);

        if (null == shopAdapter) {

            shopAdapter = new MineToolAdapter(getActivity(), false);
        }
        rvUserShop.setAdapter(shopAdapter);

        shopAdapter.setItems(mineItems);

        // Each rebuild replaces the previous listener. Every shop entry checks login first: case 1
        // asks Session.isLogin, and the others use the cached isLoggedIn.
        shopAdapter.setListener(new MineToolAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int index) {
                switch (index) {

                    case 1:     // 购物车
                        if (Session.initInstance().isLogin()) {
                            StatisticsHelper.track("cart_click");
                            Navigator.openShoppingCart(getHostActivity());
                        } else {
                            requireLogin();
                        }
                        break;
                    case 2:       // 我的订单
                        if (isLoggedIn()) {
                            StatisticsHelper.track("MyOrderPage");
                            Navigator.openMyOrders(getHostActivity());
                        } else {
                            requireLogin();
                        }
                        break;
                    case 3:      // 我的优惠券
                        if (isLoggedIn()) {
                            StatisticsHelper.track("MyCouponPage");
                            Navigator.openMyCoupons(getHostActivity());
                        } else {
                            requireLogin();
                        }
                        break;
                    case 4: // 连学记录
                        if (isLoggedIn()) {
                            Navigator.openContinuousStudy(getHostActivity());
                        } else {
                            requireLogin();
                        }
                        break;
                }
            }
        });


        // Cleared so the teacher or student list below fully replaces the previous one when the
        // role or switch changes.
        helpItems.clear();

        //老师看到的页面
        if (Session.initInstance().isTeacher()){
            // A teacher gets three entries in this order: balance (5), ledou (11) and parental
            // supervision (9).
            itemData = new MineItemData(R.string.mine_account_balance, R.drawable.my_icon_account, 5);
            helpItems.add(itemData);

            itemData = new MineItemData(R.string.mine_gold_coin, R.drawable.my_item_gold, 11);
            helpItems.add(itemData);

            itemData = new MineItemData(R.string.parent_regulate, R.drawable.my_parental_supervision, 9);
            helpItems.add(itemData);
        }else {
            //学员看到的页面
            itemData = new MineItemData(R.string.mine_account_balance, R.drawable.my_icon_account, 5);
            helpItems.add(itemData);

            itemData = new MineItemData(R.string.mine_exchange_card, R.drawable.my_icon_card, 6);
            helpItems.add(itemData);

            // vip_switch defaults to true when nothing is stored, so the nearby study center entry
            // (7) appears unless false was saved. The student list is then 5, 6, 7, 8, 9, 10, or
            // five entries without 7.
            boolean vipSwitch = (boolean) SharedPrefsUtil.get(CourserApplication.getAppContext(), "vip_switch", true);
            if (vipSwitch) {
                itemData = new MineItemData(R.string.mine_nearby_study_center, R.drawable.my_icon_experience, 7);
                helpItems.add(itemData);
            }

            itemData = new MineItemData(R.string.mine_help, R.drawable.my_icon_help, 8);
            helpItems.add(itemData);

            itemData = new MineItemData(R.string.parent_regulate, R.drawable.my_parental_supervision, 9);
            helpItems.add(itemData);

            itemData = new MineItemData(R.string.mine_attention_teacher, R.drawable.my_icon_attention_teacher, 10);
            helpItems.add(itemData);
        }

        // Reused across rebuilds; only its items and listener are renewed below.
        if (null == helpAdapter) {

            helpAdapter = new MineToolAdapter(getActivity(), false);
        }
        rvHelpRoot.setAdapter(helpAdapter);

        helpAdapter.setItems(helpItems);
        helpAdapter.setListener(new MineToolAdapter.ToolClickListener() {
            @Override
            public void onToolClick(int index) {

                // Parental supervision (9) opens without a login check, and every other help entry
                // requires login first.
                switch (index) {
                    case 5:         // 我的账户（钻石）
                        if (isLoggedIn()) {
                            StatisticsHelper.track("MyDiamond");
                            Navigator.openMyBalance(getHostActivity());
                        } else {
                            requireLogin();
                        }
                        break;
                    case 6:            // 兑换卡
                        if (isLoggedIn()) {
                            CourserApplication.getEventReporter().onEvent("MyExchangeCardPage");
                            StatisticsHelper.track("MyExchangeCardPage");
                            Navigator.openExchangeCard(getHostActivity());
                        } else {
                            requireLogin();
                        }
                        break;
                    case 7:    // 附近自习中心
                        if (isLoggedIn()) {
                            Navigator.openNearbyStudyCenter(getContext(), "");
                        } else {
                            requireLogin();
                        }
                        break;
                    case 8:    // 帮助中心
                        if (isLoggedIn()) {
                            // The dialog shows feedbackItems as its rows and reports the chosen
                            // row to feedbackListener.
                            CustomDialogHelper.showServiceDialog(getHostActivity(), feedbackItems, feedbackListener);
                            StatisticsHelper.track("Question");
                        } else {
                            requireLogin();
                        }
                        break;
                    case 9:  // 家长监管
                        // The page address is the HostConfig H5 prefix joined with a fixed path.
                        Navigator.openWebPage(getHostActivity(), "家长监管",
                                HostConfig.getH5Prefix() + ".edu-app.example/fe_parentalSupervision/gk");
                        break;
                    case 10:
                        if (isLoggedIn()) {
                            StatisticsHelper.track("MyFollowTeacher");
                            Navigator.openFollowedTeachers(getHostActivity());
                        } else {
                            requireLogin();
                        }
                        break;
                    case 11:
                        // The ledou page opens only after setLedouUrl has stored a non-empty URL;
                        // until then a logged-in tap does nothing. Setting ledouPending makes the
                        // next onStart reload the count once.
                        if (isLoggedIn()){
                            if (!TextUtils.isEmpty(playUrl)) {
                                Navigator.openLedouPage(getActivity(), playUrl);
                                StatisticsHelper.track("play_ledou");
                                ledouPending = true;
                            }
                        }else {
                            requireLogin();
                        }
                        break;
                }
            }
        });

        // isLoggedIn reads the userInfo assigned above, so this branch matches the current Session
        // user.
        if (isLoggedIn()) {
            // An empty nick falls back to a fixed display name.
            tvUserName.setText(TextUtils.isEmpty(userInfo.nick) ? "小明" : userInfo.nick);

            // With no avatar URL no load starts, and the header view keeps its current content.
            if (!TextUtils.isEmpty(userInfo.himg)) {
                image.loader.core.ImageLoader.with(getContext())
                        .placeholder(R.drawable.my_portrait)//占位图
                        .circleCrop(getHostActivity().getResources().getColor(R.color.white))
                                .border(2, getHostActivity().getResources().getColor(R.color.white))
                        .placeholder(R.drawable.my_portrait, true)
                        .load(userInfo.himg)
                        .into(imgUserHeader);
            }

            // A sex of 0 shows the neutral icon, 1 shows the girl icon and any other value shows
            // the boy icon. For example, 2 gives my_boy.
            ivSex.setImageResource(userInfo.sex != 0 ?
                    userInfo.sex == 1 ?
                    R.drawable.my_girl
                    : R.drawable.my_boy
                    : R.drawable.my_sex_nothing);


            //老师相关布局显示
            if (Session.initInstance().isTeacher()) {
                // For a teacher, the shop grid becomes GONE and the data row INVISIBLE. The row
                // keeps its height while its student counters stay hidden.
                clTeacherCourseRoot.setVisibility(View.VISIBLE);
                clTeacherCourseKanbanRoot.setVisibility(View.VISIBLE);
                rvUserShop.setVisibility(View.GONE);
                clUserDataRoot.setVisibility(View.INVISIBLE);
            } else {
                clTeacherCourseRoot.setVisibility(View.GONE);
                clTeacherCourseKanbanRoot.setVisibility(View.GONE);
            }

            tvLorrorexId.setText(String.format(getResources().getString(R.string.account_lexueid), userInfo.leid));
        } else {
            // The logged-out branch resets everything the logged-in branch may have set in an
            // earlier rebuild: sex icon, avatar, ID line, teacher blocks, name, counters and
            // decoration. Views keep their last values between rebuilds otherwise.
            ivSex.setImageResource(R.drawable.my_sex_nothing);

            // No URL is given, so only the placeholder shows, with a transparent circle crop.
            image.loader.core.ImageLoader.with(getContext())
                    .circleCrop(getResources().getColor(R.color.transparent))
                    .placeholder(R.drawable.my_portrait)//占位图
                    .placeholder(R.drawable.my_portrait, true)
                    .into(imgUserHeader);


            tvLorrorexId.setText(String.format(getHostActivity().getResources().getString(R.string.mine_not_login_msg), getString(R.string.app_name)));

            clTeacherCourseRoot.setVisibility(View.GONE);
            clTeacherCourseKanbanRoot.setVisibility(View.GONE);

            tvUserName.setText(AppRes.getString(R.string.login_regist_my));
            tvCreditData.setText("0");
            tvGoldData.setText("0");
            tvLearnData.setText("0");

            // Hidden for guests. showDecorate is the only place that makes it visible again.
            userDecorate.setVisibility(View.GONE);

        }
    }

    //乐豆数量
    @Override
    public void showLedouCount(int ledouCount) {
        //老师不显示
        if (Session.initInstance().isTeacher()) {
            // For teachers the gold counter is left as setupMineItems set it, and the count is
            // ignored.
            return;
        }

        // A count of zero or below shows "0". For example, -3 shows "0" and 12 shows "12".
        if (ledouCount > 0) {
            tvGoldData.setText(String.valueOf(ledouCount));
        } else {
            tvGoldData.setText("0");
        }
    }

    //乐豆地址
    @Override
    public void setLedouUrl(String payUrl) {
        // An empty URL keeps the previous one, so once a URL has arrived a later empty value does
        // not disable the ledou entries.
        if (!TextUtils.isEmpty(payUrl)) {
            playUrl = payUrl;
        }
    }

    @Override
    public void onCountLoaded(int count) {
    }

    //加载我的美化
    @Override
    public void showDecorate(String prefix, List<String> medals) {
        //已经拥有美化
        userDecorate.setVisibility(View.VISIBLE);
        // Makes the view visible first, undoing the GONE set for guests, then loads the image at
        // prefix into it. The medals list is not read here.
        image.loader.core.ImageLoader.with(getContext()).load(prefix).scaleType(6).into(userDecorate);
    }

    //学习时长和信用分
    @Override
    public void showAchievement(MinePageAchievementResult.MinePageAchievementBean minePageAchievementDate) {
        // For a teacher both counters are forced to "0". For a student, a null bean leaves the
        // counters unchanged; otherwise credit points are shown as an integer string and hours go
        // through StringUtils.convertDoubleToString with a 小时 suffix.
        if (!Session.initInstance().isTeacher()) {
            if (minePageAchievementDate != null) {
                if (tvCreditData != null) {
                    tvCreditData.setText(String.valueOf(minePageAchievementDate.creditPoint));
                }
                if (tvLearnData != null) {
                    tvLearnData.setText(StringUtils.convertDoubleToString(minePageAchievementDate.totalStudyHours) + "小时");
                }
            }
        } else {
            if (tvCreditData != null) {
                tvCreditData.setText("0");
            }
            if (tvLearnData != null) {
                tvLearnData.setText("0");
            }
        }
    }

    //广告
    @Override
    public void showBanners(final List<AdBean> ads) {

        // A null or empty list changes nothing, so whatever an earlier call showed stays on
        // screen.
        if (ads != null && ads.size() > 0) {
            bannerRl.setVisibility(View.VISIBLE);

            // A single ad uses the static image view instead of the carousel.
            if (ads.size() == 1) {
                //是否显示sdvOnlyoneBanner图片，隐藏轮播
                sdvOnlyoneBanner.setVisibility(View.VISIBLE);
                // If an earlier multi-ad call filled the carousel, its images are cleared and it
                // is hidden; otherwise the carousel's visibility is left unchanged.
                if (banner.hasImages()) {
                    banner.setImages(null);
                    banner.setVisibility(View.GONE);
                }
                image.loader.core.ImageLoader.with(getActivity())
                        .load(ads.get(0).getPicUri())
                        .placeholder(R.drawable.bg_post_image, false)
                        .placeholder(R.drawable.bg_post_image)
                        .error(R.drawable.bg_post_image)
                        .roundCorner(8, AppRes.getColor(R.color.white))
                        .into(sdvOnlyoneBanner);
                sdvOnlyoneBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        EntryItem entryItem = new EntryItem();
                        // The click reads the captured ads list, which is why the parameter is
                        // final. The target comes from getFuri, not from the picture URL.
                        entryItem.setForward(ads.get(0).getFuri());
                        AdJumper.openEntry(getActivity(), entryItem);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                sdvOnlyoneBanner.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                // Ads without a picture URL are skipped, and shownAds is kept in step with
                // bannerUrls so a click position maps to the right ad. For example, ads A, B (no
                // picture) and C give the URLs [A, C], and position 1 opens C.
                List<String> bannerUrls = new ArrayList<>();
                final List<AdBean> shownAds = new ArrayList<>();
                for (AdBean bean : ads) {
                    if (!TextUtils.isEmpty(bean.getPicUri())) {
                        bannerUrls.add(bean.getPicUri());
                        shownAds.add(bean);
                    }
                }
                // All settings are applied before start(), which builds the pages from them. The
                // delay of 3000 ms is the time between automatic page turns.
                banner.setBannerStyle(1);
                banner.setLoader(new image.banner.loader.BannerImageLoader());
                banner.setImages(bannerUrls);
                banner.setBannerAnimation(Transformer.Default);
                banner.setViewPagerIsScroll(true);
                banner.setDelayTime(3000);
                banner.setOffscreenPageLimit(5);
                banner.setIndicatorGravity(7);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        AdJumper.openForward(getActivity(), shownAds.get(position).getFuri());
                    }
                });
                // Autoplay is started after start(), once the pages exist.
                banner.start();
                banner.startAutoPlay();
            }
        }
    }

    //tools
    @Override
    public void showTools(List<AdBean> tools) {
        // A null or empty list leaves rvTools as it was.
        if (tools != null && tools.size() > 0) {
            //如果是老师，不显示下面的活动展示
            if (Session.initInstance().isTeacher()) {
                // A teacher returns before the grid is made visible, so the tools row only appears
                // for students.
                return;
            }

            rvTools.setVisibility(View.VISIBLE);

            // The adapter is created once and then receives the new ad list on each call.
            if (null == toolsAdapter) {
                toolsAdapter = new MineAdAdapter(getActivity());

            }
            rvTools.setAdapter(toolsAdapter);

            toolsAdapter.setAds(tools);
        }
    }

    //未读消息
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MyMsgRedPointUpdateEvent event) {
        // This subscription is sticky: the last posted event is also delivered at registration, so
        // the icon picks up an unread state that was posted before this fragment existed.
        if (event == null) {
            return;
        }
        updateMessageIcon(event.isShow);
    }

    //显示是否有未读消息
    private void updateMessageIcon(boolean hasUnread) {

        // Guards against the sticky delivery that arrives during registration in onCreateView,
        // before initViews has assigned the view.
        if (ivMyMessage == null) {
            return;
        }

        if (hasUnread) {
            ivMyMessage.setImageDrawable(AppRes.getDrawable(R.drawable.my_icon_message));
        } else {
            ivMyMessage.setImageDrawable(AppRes.getDrawable(R.drawable.my_icon_no_message));
        }
    }


    //设置意见反馈列表
    private void setupFeedbackItems() {
        // Cleared first, so repeated loadData calls always leave exactly five labels in this fixed
        // order. The dialog listener handles FIRST_ITEM through FIFTH_ITEM.
        feedbackItems.clear();
        feedbackItems.add(getHostActivity().getResources().getString(R.string.my_feedback_problem_daily));
        feedbackItems.add(getHostActivity().getResources().getString(R.string.my_feedback_feedBack));
        feedbackItems.add(getHostActivity().getResources().getString(R.string.my_feedback_QQ_online));
        feedbackItems.add(getHostActivity().getResources().getString(R.string.my_feedback_call_customer_service));
        feedbackItems.add(getHostActivity().getResources().getString(R.string.my_feedback_note));
    }

    CustomDialogHelper.DialogItemListener feedbackListener = new CustomDialogHelper.DialogItemListener() {
        @Override
        public void onItemSelected(CustomDialogHelper.ServiceItem serviceItem) {

            // The feedback config is read once per pick and gates both the feedback page and the
            // phone entry below.
            FeedBackTypeTagData.Rpbd feedbackData = AppConfigManager.getInstance().getFeedbackData();

            switch (serviceItem) {
                case FIRST_ITEM: {
                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "帮助中心");
                    CourserApplication.getEventReporter().onEvent("Question");

                    String uri = HostConfig.getH5Prefix() + ".edu-app.example/help-center/helpCenter";
                    Navigator.openWebView(getHostActivity(), "帮助中心", uri, false);
                    break;
                }

                case SECOND_ITEM:
                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "意见反馈");

                    // Without feedback config, an error toast shows instead of the feedback page.
                    // The Feedback event is reported in both cases.
                    if (feedbackData != null) {
                        Navigator.openFeedback(getHostActivity());
                    } else {
                        ToastManager.getInstance().showToastCenter(getHostActivity(), "网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    }
                    CourserApplication.getEventReporter().onEvent("Feedback");
                    break;

                case THIRD_ITEM:
                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "在线客服");
                    CourserApplication.getEventReporter().onEvent("OnlineLive");

                    // Reads the Session user directly rather than userInfo. Logged-in users are
                    // identified by leid, and everyone else by a visitor ID from ServiceHelper.
                    UserInfoDetail user = Session.initInstance().getUserInfo();
                    if (null != user && user.getLoginState()) {
                        String leid = user.leid;
                        ServiceHelper.openOnlineService(getHostActivity(), leid);
                    } else {
                        ServiceHelper.openOnlineService(getHostActivity(), ServiceHelper.getVisitorId(getHostActivity()));
                    }
                    break;
                case FOURTH_ITEM:
                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "呼叫客服");
                    CourserApplication.getEventReporter().onEvent("CallService");

                    // Without feedback config the phone entry does nothing. callService itself
                    // rejects an empty number.
                    if (feedbackData != null) {
                        String phone = feedbackData.mobile;
                        String desc = feedbackData.time;
                        callService(phone, desc);
                    }
                    break;
                case FIFTH_ITEM:
                    String uri = "https://files.edu-app.example/h5/gk_common_pro_v2/index.html";
                    Navigator.openWebPage(getHostActivity(), "用户须知", uri);
                    break;
                default:
                    break;
            }
        }

    };

    //快速登录回调
    private ResultCallback2<LoginData> loginCallback = new ResultCallback2<LoginData>() {

        // This is the shared result handler for the one-key login. The inner callback in
        // requireLogin forwards responses that pass isSuccess to onSuccess here.
        @Override
        public void onError(LoginData data) {
            handleLoginFailure(data);
        }

        @Override
        public void onSuccess(LoginData data) {
            handleLoginSuccess(data);
        }

        public void handleLoginSuccess(LoginData data) {
            // A null response means a network error toast. Any non-null response first sets
            // read_status to true, whatever its codes; buildOneKeyLoginView reads that flag for
            // the next auth page.
            if (data != null) {

                SharedPrefsUtil.put(getActivity(), "read_status", true);

                // Only rpco 200 with a body reaches the business codes; otherwise data.msg is
                // shown. 206 saves the user and posts LoginSuccessEvent, which reloads this
                // screen, plus UpdateUserGradeEvent. 20100 and 20115 save the user and open phone
                // binding with the bind token. 20201 saves the user and posts
                // RegisterSuccessEvent. Any other code shows bmsg.
                if (data.rpbd != null && data.rpco == 200) {
                    final int bussinessCode = data.rpbd.brco;

                    //登录成功
                    if (bussinessCode == 206) {
                        Session.initInstance().saveUserInfo(data.rpbd);
                        ToastManager.getInstance().showToastCenter(getActivity(), "登录成功！", ToastManager.TOAST_TYPE.DONE);
                        EventBus.getDefault().post(LoginSuccessEvent.build());
                        //更新年级
                        EventBus.getDefault().post(UpdateUserGradeEvent.build(data.rpbd.grad));
                    } else if (bussinessCode == 20100 || bussinessCode == 20115) {
                        //跳转到绑定手机页
                        Session.initInstance().saveUserInfo(data.rpbd);
                        Navigator.openBindPhone(getActivity(), data.rpbd.bptk, false);
                    } else if (bussinessCode == 20201) {
                        Session.initInstance().saveUserInfo(data.rpbd);
                        EventBus.getDefault().post(RegisterSuccessEvent.build());
                    } else {
                        ToastManager.getInstance().showToastCenter(getActivity(), data.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(getActivity(), data.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            } else {
                ToastManager.getInstance().showToastCenter(getActivity(), "网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }

        public void handleLoginFailure(LoginData data) {
            // A null response shows the network error toast; otherwise the server message is
            // shown.
            if (data != null) {
                ToastManager.getInstance().showToastCenter(getActivity(), data.msg, ToastManager.TOAST_TYPE.ERROR);
            } else {
                ToastManager.getInstance().showToastCenter(getActivity(), "网络不给力", ToastManager.TOAST_TYPE.ERROR);
            }
        }
    };

    /**
     * Every gated action and NoticeLoginEvent come through here. With the one-key switch off, the
     * regular login page opens. With it on, the auth page is built and opened, and the user is
     * sent to the regular login page when the auth page fails to open, when they pick another way,
     * or when the token login fails.
     */
    private void requireLogin() {

        //闪验开关未开启时跳转普通登录页，否则打开闪验授权页
        if (!SessionState.getInstance().isSwitchOn()) {
            Navigator.openLogin(getActivity());
        } else {

            StatisticsHelper.track("OAuth_shown");
            // 添加授权页控件
            com.chuanglan.shanyan_sdk.OneKeyLoginManager mUIConfig = com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance();
            com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig mLoginModelHalf = buildOneKeyLoginView();
            // The theme must be set before openLoginAuth, so the auth page opens with the custom
            // views built below.
            mUIConfig.setAuthThemeConfig(mLoginModelHalf);

            mUIConfig.openLoginAuth(false, new com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener() {
                @Override
                public void getOpenLoginAuthStatus(final int code, final String result) {
                    MyLogger.i("NBkfDS99-getOpenLoginAuthStatus(", "code:" + code + ",result:" + result);
                    // Any open status other than 1000 sends the user to the regular login page and
                    // closes the auth activity, so a failed open still ends on a login screen.
                    if (code != 1000) {
                        Navigator.openLogin(getActivity());
                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                }
            }, new com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener() {
                @Override
                public void getOneKeyLoginStatus(final int code, final String result) {
                    // Code 1011 only closes the auth page, without opening the regular login.
                    // Every other code goes on to the token login below.
                    if (code == 1011) {
                        MyLogger.i("NBkfDS99-getOneKeyLoginStatus(", "code:" + code + ",result:" + result);
                        com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                    } else {
                        // 结果中含有登录token，不写入日志
                        MyLogger.i("NBkfDS99-getOneKeyLoginStatus(", "code:" + code);
                        LoginRequest loginRequest = new LoginRequest();
                        String token = "";
                        // The token is parsed only when the result starts like a JSON object.
                        // Otherwise the login request goes out with an empty token.
                        if (!TextUtils.isEmpty(result) && result.startsWith("{")) {
                            FlashToken flashToken = GsonUtil.GsonToBean(result, FlashToken.class);
                            token = flashToken.token;
                        }
                        loginRequest.login(new ResultCallback2<LoginData>() {

                                           @Override
                                           public void onSuccess(LoginData data) {
                                               // Success needs a non-null response that passes
                                               // isSuccess(); anything else goes to onFailure.
                                               // loginCallback.onSuccess then checks rpco and brco
                                               // again, so a response that passes here can still
                                               // end in an error toast.
                                               if (data != null && data.isSuccess()) {
                                                   MyLogger.i("NBkfDS99-鉴权成功:",data.toString());
                                                   loginCallback.onSuccess(data);
                                                   CourserApplication.getEventReporter().onEvent("QuackLogin_ConfirmLogin");
                                                   try {
                                                       JSONObject jsonObject = new JSONObject();
                                                       // Both outcomes record OAuth_login with
                                                       // login_success set to 1 or 0. A JSONException is
                                                       // only printed and does not stop the flow.
                                                       jsonObject.put("login_success ", "1");
                                                       StatisticsHelper.trackEventWithProperties("OAuth_login", jsonObject);
                                                   } catch (JSONException e) {
                                                       e.printStackTrace();
                                                   }
                                                   // The auth activity is closed only after the
                                                   // response has been handed to loginCallback.
                                                   com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                                               } else {
                                                   onFailure(data);
                                               }
                                           }

                                           @Override
                                           public void onFailure(LoginData data) {
                                               try {
                                                   JSONObject jsonObject = new JSONObject();
                                                   jsonObject.put("login_success ", "0");
                                                   StatisticsHelper.trackEventWithProperties("OAuth_login", jsonObject);
                                               } catch (JSONException e) {
                                                   e.printStackTrace();
                                               }
                                               // On failure the user is moved to the regular login
                                               // page before the auth page closes.
                                               Navigator.openLogin(getActivity());
                                               com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
                                           }

                                       }
                                , token);

                    }
                }
            });
        }
    }

    /**
     * Builds the auth page theme. Four text views are positioned by RelativeLayout margins in dp
     * (title at 20, description at 60, the switch-number link at 130 on the right, the other-way
     * link at 253 centered) and then added to the config builder.
     */
    private com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig buildOneKeyLoginView() {
        // read_status defaults to false, so it stays false until a non-null login response has
        // been handled. It is the last value passed to the builder before build().
        boolean isChecked = (boolean) SharedPrefsUtil.get(CourserApplication.getAppContext(), "read_status", false);

        TextView phoneNumber = new TextView(getHostActivity());
        phoneNumber.setText("其他方式登录");
        phoneNumber.setTextColor(AppRes.getColor(R.color.cl_FF999999));
        phoneNumber.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParamsNumber = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Util.dp2px converts the 253 dp top margin into pixels for the current screen density.
        layoutParamsNumber.setMargins(0, Util.dp2px(getHostActivity(), 253), 0, 0);
        layoutParamsNumber.addRule(RelativeLayout.CENTER_HORIZONTAL);
        phoneNumber.setLayoutParams(layoutParamsNumber);

        TextView sloganText = new TextView(getActivity());
        sloganText.setText("切换手机号");
        sloganText.setTextColor(AppRes.getColor(R.color.cl_FF0082FE));
        sloganText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParamsSlogan = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Horizontal margins come from dimension resources, while the top margin comes from dp.
        layoutParamsSlogan.setMargins(AppRes.getDimensionPixelOffset(R.dimen.x530), Util.dp2px(getHostActivity(), 130), AppRes.getDimensionPixelOffset(R.dimen.x48), 0);
        layoutParamsSlogan.addRule(RelativeLayout.ALIGN_RIGHT);
        layoutParamsSlogan.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sloganText.setLayoutParams(layoutParamsSlogan);

        TextView appNameText = new TextView(getHostActivity());
        appNameText.setText("知行学堂欢迎您");
        appNameText.setTextColor(AppRes.getColor(R.color.cl_ff131313));
        appNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        RelativeLayout.LayoutParams layoutParamsAppName = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsAppName.setMargins(AppRes.getDimensionPixelOffset(R.dimen.x48), Util.dp2px(getHostActivity(), 20), 0, 0);
        // 调整大小和位置
        appNameText.setLayoutParams(layoutParamsAppName);

        TextView descText = new TextView(getHostActivity());
        descText.setText("未注册手机验证后即可完成注册");
        descText.setTextColor(AppRes.getColor(R.color.cl_FFB5B5B5));
        descText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParamsDesc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsDesc.setMargins(AppRes.getDimensionPixelOffset(R.dimen.x48), Util.dp2px(getHostActivity(), 60), 0, 0);
        descText.setLayoutParams(layoutParamsDesc);

        // Only the two link views get click handlers. Each one records which exit the user took,
        // then opens the regular login page and closes the auth activity. The title and
        // description get no handler.
        com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig mLoginModelHalf = new com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig.Builder().addCustomView(appNameText, false, false, null).addCustomView(descText, false, false, null).addCustomView(sloganText, false, false, new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
                StatisticsHelper.track("OAuth_another_number");
                //切换登录方式
                Navigator.openLogin(getActivity());
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        }).addCustomView(phoneNumber, false, false, new ShanYanCustomInterface() {
            @Override
            public void onClick(Context context, View view) {
                StatisticsHelper.track("OAuth_another_way");
                //切换登录方式
                Navigator.openLogin(getActivity());
                com.chuanglan.shanyan_sdk.OneKeyLoginManager.getInstance().finishAuthActivity();
            }
        }).j(true).c(AppRes.getColor(R.color.cl_ffffffff)).a("")
                //设置关闭按钮图标
                .a(AppRes.getDrawable(R.drawable.closed_icon))
                //设置隐私条款文字
                .a("知行学堂用户协议", "https://files.edu-app.example/static/protocal.html")
                .t(130)
                .u(24)
                .r(AppRes.getColor(R.color.cl_ff131313))
                .v(15)
                .D(47)
                .B(327)
                .y(185)
                .w(17)
                .d(AppRes.getDrawable(R.drawable.btn_0082fe_radius_x47_selector))
                .K(81)
                .e(AppRes.getDrawable(R.drawable.btn_unchecked))
                .f(AppRes.getDrawable(R.drawable.btn_selected))
                .a("同意", "和", "", "", "，并授权知行学堂获得本机号码")
                .c(AppRes.getColor(R.color.cl_FF999999), AppRes.getColor(R.color.cl_ff0082fe))
                .H(24)
                .a(0, 0, 6, 0)
                .q(isChecked).build();
        // Returned to requireLogin, which sets it as the theme before opening the auth page.
        return mLoginModelHalf;
    }
    //显示客服电话
    private void callService(final String phone, String desc) {
        // Shows a confirmation with the number and description; an empty number stops with a toast
        // instead.
        Activity activity = getHostActivity();
        if (StringUtils.isEmpty(phone)) {
            ToastManager.getInstance().showToastCenter(activity, "客服电话为空", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        CustomDialog dialog = CustomDialogHelper.showConfirmDialog(activity, "呼叫客服", phone, desc, "取消", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton which) {
                switch (which) {
                    case RIGHT:
                        // ACTION_DIAL opens the dialer with the number filled in. The user still
                        // places the call, and the left button does nothing beyond what the dialog
                        // does itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(intent);
                        break;
                }
            }
        });

        // The dialog is made non-cancelable, so it closes only through its buttons. A null from
        // the helper is skipped.
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }
    //监听通用登陆事件
    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        // A full reload: setupMineItems reads the Session user again, so isLoggedIn turns true and
        // loadData makes the login-only presenter requests.
        if (event == null) {
            return;
        }
        loadData();
    }
    //根据vip开关刷新附近自习中心入口
    @Subscribe
    public void onEvent(OnRefreshOfflineEvent event) {
        if (event == null) {
            return;
        }
        // Teachers never have item 7 in their list, so it is left alone for them.
        if (Session.initInstance().isTeacher()) {
            return;
        }
        //如果开关关闭了就移除附近自习中心入口
        boolean vipSwitch = (boolean) SharedPrefsUtil.get(CourserApplication.getAppContext(), "vip_switch", true);
        // With the switch off, the first type-7 entry is removed. With it on, a list of six
        // already has the entry; otherwise, if the list has more than two entries, item 7 goes
        // back at index 2, after balance and exchange card. For example, [5, 6, 8, 9, 10] becomes
        // [5, 6, 7, 8, 9, 10].
        if (!vipSwitch) {
            for (int i = 0; i < helpItems.size(); i++) {
                if (helpItems.get(i).getItemType() == 7) {
                    helpItems.remove(i);
                    break;
                }
            }
        } else {
            if (helpItems.size() == 6) {
                return;
            } else {
                if (helpItems.size() > 2) {
                    MineItemData itemData = new MineItemData(R.string.mine_nearby_study_center, R.drawable.my_icon_experience, 7);
                    helpItems.add(2, itemData);
                }
            }
        }
        // The adapter holds the same list object, so a notify is enough to redraw it.
        if (helpAdapter != null) {
            helpAdapter.notifyDataSetChanged();
        }
    }
    //注册成功事件
    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        // Registration updates the Session user, and loadData rebuilds the screen from it.
        if (event == null) {
            return;
        }
        loadData();
    }
    //强制注册成功事件
    @Subscribe
    public void onEvent(RegisterSuccessForceEvent event) {
        if (event == null) {
            return;
        }
        // Handled the same way as a normal registration.
        loadData();
    }
    //更新个人信息事件
    @Subscribe
    public void onEvent(UpdateUserInfoEvent event) {
        if (event == null) {
            return;
        }
        //更新用户信息重新设置头像
        UserInfoDetail user = Session.initInstance().getUserInfo();
        // The avatar's cached image is cleared unless the URL is null, the literal text "null" or
        // empty. The reload can then fetch a new picture stored at the same address.
        if (user.himg != null && !user.himg.equals("null") && !user.himg.isEmpty()) {
            com.hss01248.image.ImageLoader.clearCacheByUrl(user.himg);
        }
        loadData();
    }
    //通知登录事件
    @Subscribe
    public void onEvent(NoticeLoginEvent event) {
        if (event == null) {
            return;
        }
        // Lets other screens start the same login flow used by this page's gated taps.
        requireLogin();
    }
    //刷新个人中心事件
    @Subscribe
    public void onEvent(RefreshMineEvent event) {
        if (event == null) {
            return;
        }
        // Rebuilds only the grids and header, without any presenter requests.
        setupMineItems();
    }
    //选择美化成功事件
    @Subscribe
    public void onEvent(ChooseDecorateSuccessEvent event) {
        if (event == null) {
            return;
        }
        // Only the decoration is requested again; the rest of the page is left as it is.
        if (Session.initInstance().isLogin()) {
            if (presenter != null) {

                //需要重新设置我的美化
                presenter.loadUserDecorate();
            }
        }
    }
    //学习统计和信用分页面关闭事件
    @Subscribe
    public void onEvent(StudyStatisticsAndCreditActivityCloseEvent event) {
        if (event == null) {
            return;
        }
        // Requests achievement data again, so the hours and credit update after the detail page
        // closes.
        if (Session.initInstance().isLogin()) {
            if (presenter != null) {

                //重新去服务端请求当前时长
                presenter.loadAchievement();
            }
        }
    }
    //视频播放结束事件
    @Subscribe
    public void onEvent(PlayFinishEvent event) {
        if (event == null) {
            return;
        }
        // Playback can change both study hours and ledou, so both are requested again.
        if (Session.initInstance().isLogin()) {
            if (presenter != null) {

                //重新去服务端请求当前时长和乐豆
                presenter.loadAchievement();
                presenter.loadLedouData();
            }
        }
    }


    /**
     * Runs on every return to the screen. For a logged-in user it refreshes user data, reloads
     * ledou once after a visit to the ledou page, and for a teacher refreshes the course count.
     * For a guest it resets the message icon.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Session.initInstance().getUserInfo() != null && isLoggedIn()) {

            if (presenter != null) {

                // ledouPending is cleared right after the request, so later onStart calls do not
                // repeat it.
                if (ledouPending) {
                    presenter.loadLedouData();
                    ledouPending = false;
                }
                presenter.refreshUserData();
            }

            //如果是老师，需要重新去服务端请求数据
            if (Session.initInstance().isTeacher()) {
                presenter.loadTeacherCourseCount();
            }

        } else {
            updateMessageIcon(false);
        }
    }


    /**
     * Reads the userInfo snapshot rather than the Session. It returns false until setupMineItems
     * has run and reflects the session as of the last rebuild.
     */
    public boolean isLoggedIn() {
        if (userInfo != null) {
            return userInfo.getLoginState();
        }
        return false;
    }

    /**
     * Undoes onCreateView by detaching the presenter and unregistering from EventBus, so no event
     * reaches the views of a destroyed layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detach();
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches every click registered in initViews by view id. Settings and scan work in any
     * login state; the other targets require login, and the teacher blocks do nothing for a
     * logged-in non-teacher. The tracking call at the end runs for every click, including the
     * default case.
     */
    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cl_teacher_course_root:
                //我的课程
                if (isLoggedIn()) {
                    if (Session.initInstance().isTeacher()) {
                        // The teacher name prefers tcName and falls back to nick when tcName is
                        // empty.
                        String teacherName = StringUtils.isEmpty(userInfo.tcName) ? userInfo.nick : userInfo.tcName;
                        Navigator.openTeacherCourses(getContext(), userInfo.tcId, teacherName);
                    }
                } else {
                    requireLogin();
                }
                break;

            case R.id.cl_teacher_course_kanban_root:
                //课程看板
                if (isLoggedIn()) {
                    if (Session.initInstance().isTeacher()) {
                        Navigator.openCourseKanban(getHostActivity());
                    }
                } else {
                    requireLogin();
                }
                break;
            case R.id.cl_user_info_root:
                if (isLoggedIn()) {
                    //如果是老师则到老师的主页去，否则到我的主页
                    if (Session.initInstance().isTeacher()) {
                        Navigator.openTeacherHome(getHostActivity(), userInfo.tcId);
                    } else {
                        StatisticsHelper.track("My_homepage_click");
                        // The user ID is read from the Session user rather than the cached
                        // userInfo.
                        Navigator.openUserHome(getHostActivity(), Session.initInstance().getUserInfo().leid);
                    }
                } else {
                    requireLogin();
                }
                break;

            case R.id.iv_my_setting:
                //设置
                Navigator.openSettings(getHostActivity());
                StatisticsHelper.track("Set");
                break;

            case R.id.iv_my_message:
                //消息
                if (isLoggedIn()) {
                    StatisticsHelper.track("MyMessage");
                    Navigator.openMessageBox(getHostActivity());
                } else {
                    requireLogin();
                }
                break;

            case R.id.iv_my_scan:
                //扫一扫
                checkPermissions();
                // The event is tracked whether or not the permission was already granted.
                StatisticsHelper.track("scan");
                break;

            case R.id.rel_credit_root:
                //信用分
                if (isLoggedIn()) {
                    StatisticsHelper.track("My_credit_click");
                    Navigator.openCredit(getHostActivity());
                } else {
                    requireLogin();
                }
                break;

            case R.id.rel_gold_root:
                //乐豆
                if (isLoggedIn()) {
                    // Same gate as help item 11: nothing happens until a ledou URL has been
                    // stored, and opening the page sets ledouPending.
                    if (!TextUtils.isEmpty(playUrl)) {
                        Navigator.openLedouPage(getActivity(), playUrl);
                        StatisticsHelper.track("play_ledou");
                        ledouPending = true;
                    }
                } else {
                    requireLogin();
                }
                break;

            case R.id.rel_learn_data_root:
                //学习时长
                if (isLoggedIn()) {
                    Navigator.openStudyData(getHostActivity());
                } else {
                    requireLogin();
                }
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void onResponse(Object response) {

    }

    @Override
    public void showBalance(MyBalanceData response) {

    }

    @Override
    public void showBooleanResult(CommonBooleanIntegerBean response) {

    }

    @Override
    public void showGftsList(List<TeacherProfile.TeacherRpbd.GftsBean> response) {

    }


    /**
     * Only a permanent denial shows the settings dialog. An ordinary denial ends quietly, and the
     * next scan tap asks for the permission again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List perms) {
        super.onPermissionsDenied(requestCode, perms);

        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Open the app settings screen for this app.
            new AppSettingsDialog.Builder(this)
                    .setTitle("扫码需要打开相机权限")
                    .setRationale("请到设置页打开相机权限")
                    .build()
                    .show();
        }
    }


    /**
     * Checks whether the camera permission is granted.
     */
    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA);
    }

    /**
     * Requests the camera permission.
     */
    private void requestCameraPermission() {
        // The result of this request comes back under cameraRequestCode, which the annotation on
        // checkPermissions matches.
        EasyPermissions.requestPermissions(this, "扫码需要开启相机权限", cameraRequestCode, Manifest.permission.CAMERA);
    }

    /**
     * After a grant for request code cameraRequestCode, EasyPermissions calls this method again, so the second
     * pass finds the permission and opens the scanner without another tap.
     */
    @AfterPermissionGranted(cameraRequestCode)
    public final void checkPermissions() {

        if (hasCameraPermission()) {
            Navigator.openScanner(getContext());
        } else {
            requestCameraPermission();
        }
    }


}
