/*
 * Builds the user's "My" page: a header with avatar, nickname, sex icon and either an account id
 * or a teacher introduction, plus a row of entries that open other screens through ViewUtility.
 * Which views show depends on one of three login states, chosen in updateUserHeader and applied by
 * applyLoginState. Counts and balances are requested from two presenters, which report back
 * through this view's set and update callbacks. The onStart, onResume and onHiddenChanged methods
 * repeat those requests so the numbers stay current. EventBus events for login, logout, profile
 * changes and the message red point trigger a partial or full refresh. Registration with EventBus
 * is deferred until the first layout pass and undone in onDestroy.
 */
package com.lorrorex.courser.main.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.cache.AppConfigManager;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.privilege.MinePrivilegeView;
import com.lorrorex.courser.coffee.util.RoleUtils;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.my.ChangeNewNumberEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserInfoEvent;
import com.lorrorex.courser.eventbus.my.UserProfileEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.LogoutEvent;
import com.lorrorex.courser.main.adapter.GiftAdapter;
import com.lorrorex.courser.main.contract.MyLorrorexContract;
import com.lorrorex.courser.main.presenter.MyLorrorexPresenterImpl;
import com.lorrorex.courser.messagebox.contract.MessageRedPointListener;
import com.lorrorex.courser.shopcard.presenter.ShopCartPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我的”页面Fragment
 */
public class MyLorrorexFragment extends BaseFragment implements MyLorrorexContract.MyLorrorexView {

    /**
     * Created in onCreateView. onStart and onHiddenChanged call it without a null check, so they
     * rely on the fragment lifecycle running onCreateView first.
     */
    MyLorrorexContract.MyLorrorexPresenter presenter;
    @BindView(R.id.settingCL)
    LinearLayout settingCL;
    @BindView(R.id.moneyCL)
    LinearLayout moneyCL;
    @BindView(R.id.messageCL)
    LinearLayout messageCL;
    @BindView(R.id.feedbackCL)
    LinearLayout feedbackCL;
    @BindView(R.id.headSDV)
    SimpleDraweeView headSDV;
    @BindView(R.id.loginTV)
    TextView loginTV;
    @BindView(R.id.idTV)
    TextView idTV;
    @BindView(R.id.nameTV)
    TextView nameTV;
    @BindView(R.id.sexIV)
    ImageView sexIV;
    @BindView(R.id.giftCountTV)
    TextView giftCountTV;
    @BindView(R.id.lessonCountTV)
    TextView lessonCountTV;
    @BindView(R.id.giftGV)
    GiftGirdView giftGV;
    @BindView(R.id.shoppingCarTotalRed)
    ImageView shoppingCarTotalRed;
    @BindView(R.id.messageIndicator)
    ImageView messageIndicator;
    @BindView(R.id.shopCountTV)
    TextView shopCountTV;
    @BindView(R.id.shoppingCarLL)
    LinearLayout shoppingCarLL;
    @BindView(R.id.moneyTV)
    TextView moneyTV;
    @BindView(R.id.my_lessonIV)
    ImageView my_lessonIV;
    @BindView(R.id.myLessonCL)
    LinearLayout myLessonCL;
    @BindView(R.id.goldenBeanCL)
    LinearLayout goldenBeanCL;
    @BindView(R.id.goldenBeanNumTV)
    TextView goldenBeanNumTV;
    @BindView(R.id.introduceTV)
    TextView introduceTV;
    @BindView(R.id.teacherIntroduceLayout)
    LinearLayout teacherIntroduceLayout;
    @BindView(R.id.settingIV)
    ImageView settingIV;
    @BindView(R.id.exchangeCL)
    LinearLayout exchangeCL;
    @BindView(R.id.privilegeView)
    MinePrivilegeView privilegeView;
    @BindView(R.id.userDecorate)
    SimpleDraweeView userDecorate;
    @BindView(R.id.giftTopLine)
    View giftTopLine;
    @BindView(R.id.giftLine)
    View giftLine;
    @BindView(R.id.btExperience)
    LinearLayout btExperience;
    @BindView(R.id.couponsTV)
    TextView couponsTV;
    @BindView(R.id.btMyCouponsCL)
    LinearLayout btMyCouponsCL;
    @BindView(R.id.btOrderList)
    LinearLayout btOrderList;
    @BindView(R.id.followTeacherListCL)
    LinearLayout followTeacherListCL;

    /**
     * Loads the cart item count and reports it back through updateCartCount.
     */
    private ShopCartPresenter cartPresenter;
    /**
     * Snapshot of the session user taken in updateUserHeader. isUserLoggedIn and the click
     * handlers read this cached copy, so it is only as fresh as the last updateUserHeader call.
     */
    UserInfoDetail userInfo;
    /**
     * Last count received in updateCartCount, before it is mapped to a badge.
     */
    private int cartCount;// 购物车的总数量
    /**
     * Labels shown by the consult dialog that opens from feedbackCL. initFeedbackItems rebuilds
     * this list on every refreshData.
     */
    private List<String> feedbackItems = new ArrayList<>();
    /**
     * Handle returned by ButterKnife.bind; onDestroyView uses it to release the bound views.
     */
    Unbinder unbinder;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order below matters. Views are bound first, then the presenters that call back into
        // them are built, then initViews and refreshData touch the bound views.
        View view = inflater.inflate(R.layout.fragment_my_lorrorex, null);
        unbinder = ButterKnife.bind(this, view);
        presenter = new MyLorrorexPresenterImpl(this, getContext());
        cartPresenter = new ShopCartPresenter(this);
        initViews();
        refreshData();

        // Records one analytics event each time the view is created.
        StatisticsHelper.trackEvent("My");

        /**
         * 更新消息的红点
         */
        presenter.loadUnreadMessageCount(new MessageRedPointListener() {
            @Override
            public void onUnreadCount(int count) {
                // Any positive unread count shows the indicator, and zero hides it. For example, a
                // count of 3 shows the dot and a count of 0 removes it.
                updateMessageRedPoint(count > 0);
            }
        });

        return view;
    }

    /**
     * Redraws the header, rebuilds the feedback labels, and, if Session reports a login, requests
     * the cart count and privileges. When logged out, both cart badge views are hidden instead.
     * Called from onCreateView and from the LoginSuccessEvent and UpdateUserInfoEvent handlers.
     */
    private void refreshData() {
        updateUserHeader();
        initFeedbackItems();

        // Login here is read from Session itself, not from the cached userInfo used by
        // isUserLoggedIn.
        if (Session.initInstance().isLogin() && cartPresenter != null)//如果用户登录调用接口
        {
            cartPresenter.loadCartCount();
        } else {
            shoppingCarTotalRed.setVisibility(View.GONE);
            shopCountTV.setVisibility(View.GONE);
        }
        if (Session.initInstance().isLogin() && presenter != null) {
            presenter.loadPrivileges();
        }
    }

    private void updateUserHeader() {
        // Refreshes the cached user before deciding the state. Everything after this line,
        // including applyLoginState, depends on this snapshot.
        userInfo = Session.initInstance().getUserInfo();
        LoginState loginState;
        if (isUserLoggedIn())//用户已登录
        {
            // Falls back to a fixed placeholder nickname when nick is empty.
            nameTV.setText(TextUtils.isEmpty(userInfo.nick) ? "小明" : userInfo.nick);
            // The avatar is reloaded only when himg is non-empty. Otherwise headSDV keeps whatever
            // image it already shows.
            if (!TextUtils.isEmpty(userInfo.himg)) {
                //加载头像
                image.loader.core.ImageLoader
                        .with(getContext()).placeholder(R.drawable.my_portrait)
                        .circleCrop(getHostActivity().getResources().getColor(R.color.white))
                        .border(2, getHostActivity().getResources().getColor(R.color.white))
                        .placeholder(R.drawable.my_portrait, true)
                        .load(userInfo.himg).into(headSDV);
            }
            //设置性别ICON
            int sexId = userInfo.sex == 0 ? R.drawable.my_sex_nothing : userInfo.sex == 1 ? R.drawable.my_girl : R.drawable.my_boy;
            // sexId maps sex 0 to the neutral icon and 1 to the girl icon. Any other value, for
            // example 2, gets the boy icon.
            sexIV.setImageResource(sexId);

            //老师或学生
            if (RoleUtils.isTeacher(getContext())) {
                // 如果是老师身份
                loginState = LoginState.login_teacher;
                // Teacher role comes from RoleUtils, not from userInfo. Only this branch asks the
                // presenter for the teacher profile.
                presenter.loadTeacherProfile();
                // An empty signature shows a prompt instead. Tapping teacherIntroduceLayout opens
                // the mood editor, where the signature can be written.
                if (TextUtils.isEmpty(userInfo.getSign())) {
                    introduceTV.setText("点击写一句自我介绍");
                }else{
                    introduceTV.setText(userInfo.getSign());
                }
            } else {
                loginState = LoginState.login_student;
                // Students see their leid formatted into the account_lexueid string resource.
                // Teachers get no id text because idTV is hidden for them.
                idTV.setText(String.format(getResources().getString(R.string.account_lexueid), userInfo.leid));
            }
        } else {
            // Logged out: the header resets to zero beans, the neutral sex icon and the
            // placeholder avatar. setCouponCount(0) hides the coupon label.
            loginState = LoginState.logout;
            goldenBeanNumTV.setText("0");
            sexIV.setImageResource(R.drawable.my_sex_nothing);
            image.loader.core.ImageLoader
                    .with(getContext())
                    .circleCrop(getResources().getColor(R.color.transparent))
                    .placeholder(R.drawable.my_portrait).placeholder(R.drawable.my_portrait, true)
                    .into(headSDV);
            idTV.setText("欢迎来到" + getString(R.string.app_name) + ",请登录体验…");
            setCouponCount(0);

        }
        // Applied last so the visibility reflects the state chosen above, and the experience
        // button reads the userInfo just refreshed.
        applyLoginState(loginState);
    }

    /**
     * Resets every toggled view to a baseline first, then lets the switch override it for the
     * chosen state. The reset is needed because the fragment moves between states, such as logout
     * after a teacher login, and views would otherwise keep their previous visibility.
     */
    private void applyLoginState(LoginState loginState) {
        // The experience entry depends on the upow string containing the OFFLEC marker, not on the
        // login state. Any non-null userInfo with that marker shows it.
        if (userInfo != null && userInfo.upow != null && userInfo.upow.contains("OFFLEC")) {
            btExperience.setVisibility(View.VISIBLE);
        } else {
            btExperience.setVisibility(View.GONE);
        }
        teacherIntroduceLayout.setVisibility(View.GONE);
        idTV.setVisibility(View.VISIBLE);
        loginTV.setVisibility(View.GONE);
        nameTV.setVisibility(View.VISIBLE);
        moneyTV.setVisibility(View.VISIBLE);
        feedbackCL.setVisibility(View.VISIBLE);
        myLessonCL.setVisibility(View.GONE);
        giftGV.setVisibility(View.GONE);
        giftCL.setVisibility(View.GONE);
        goldenBeanNumTV.setVisibility(View.VISIBLE);
        btOrderList.setVisibility(View.VISIBLE);
        btMyCouponsCL.setVisibility(View.VISIBLE);
        exchangeCL.setVisibility(View.VISIBLE);
        followTeacherListCL.setVisibility(View.VISIBLE);
        privilegeView.setVisibility(View.VISIBLE);
        userDecorate.setVisibility(View.VISIBLE);

        switch (loginState) {
            // Logout hides the name, balance, beans, privileges and decoration, and shows loginTV
            // in their place.
            case logout:
                loginTV.setVisibility(View.VISIBLE);
                nameTV.setVisibility(View.GONE);
                moneyTV.setVisibility(View.GONE);
                goldenBeanNumTV.setVisibility(View.GONE);
                privilegeView.setVisibility(View.GONE);
                userDecorate.setVisibility(View.GONE);
                break;
            case login_student:
                // giftTopLine is not part of the baseline reset. Only this case and the teacher
                // case set it, so after logout it keeps its last value. giftLine is also toggled
                // later by setGiftCount.
                giftTopLine.setVisibility(View.GONE);
                giftLine.setVisibility(View.GONE);
                break;
            case login_teacher:
                // Teachers swap the student entries (orders, coupons, exchange, followed teachers,
                // feedback, id, privileges) for the lesson, gift and introduction views.
                feedbackCL.setVisibility(View.GONE);
                myLessonCL.setVisibility(View.VISIBLE);
                giftGV.setVisibility(View.VISIBLE);
                giftCL.setVisibility(View.VISIBLE);
                giftTopLine.setVisibility(View.VISIBLE);
                btOrderList.setVisibility(View.GONE);
                btMyCouponsCL.setVisibility(View.GONE);
                exchangeCL.setVisibility(View.GONE);
                followTeacherListCL.setVisibility(View.GONE);
                teacherIntroduceLayout.setVisibility(View.VISIBLE);
                idTV.setVisibility(View.GONE);
                privilegeView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Bound the same way as the fields above, and toggled together with giftGV in applyLoginState.
     */
    @BindView(R.id.giftCL)
    LinearLayout giftCL;

    private void initFeedbackItems() {
        // Cleared first so that repeated refreshData calls do not append duplicate labels. Five
        // labels follow.
        feedbackItems.clear();
        feedbackItems.add(getContext().getResources().getString(R.string.my_feedback_problem_daily));
        feedbackItems.add(getContext().getResources().getString(R.string.my_feedback_feedBack));
        feedbackItems.add(getContext().getResources().getString(R.string.my_feedback_QQ_online));
        feedbackItems.add(getContext().getResources().getString(R.string.my_feedback_call_customer_service));
        feedbackItems.add(getContext().getResources().getString(R.string.my_feedback_note));
    }


    /**
     * Keeps the gift grid from taking focus, then arranges a one-time EventBus registration.
     */
    private void initViews() {
        /*设置不抢占焦点*/
        giftGV.setFocusable(false);

        /*注册eventbus*/
        messageIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // EventBus throws if a subscriber registers twice, so the isRegistered check
                // guards against a second layout pass. Registering here also delivers the sticky
                // red-point event once messageIndicator exists.
                if (!EventBus.getDefault().isRegistered(MyLorrorexFragment.this)) {
                    EventBus.getDefault().register(MyLorrorexFragment.this);
                }
                // The listener removes itself so the registration runs on the first global layout
                // only.
                messageIndicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }
        });


    }

    /**
     * The three header layouts that applyLoginState chooses between.
     */
    enum LoginState {
        login_student,
        login_teacher,
        logout,
    }

    /**
     * ButterKnife routes clicks on the listed ids to onViewClicked. Most branches check
     * isUserLoggedIn and open the login screen otherwise. settingCL, loginTV, ll_nearby_campus and
     * teacherIntroduceLayout navigate without a check, and shoppingCarLL checks Session instead.
     */
    @OnClick({R.id.settingCL, R.id.messageCL, R.id.feedbackCL, R.id.collectionCl, R.id.loginTV, R.id.usersInfo, R.id.moneyCL, R.id.myLessonCL,
            R.id.ll_nearby_campus, R.id.shoppingCarLL, R.id.teacherIntroduceLayout, R.id.goldenBeanCL, R.id.exchangeCL,
            R.id.btMyCouponsCL, R.id.btOrderList, R.id.btExperience, R.id.followTeacherListCL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.settingCL://设置
                ViewUtility.skipToSettingActivity(getHostActivity());
                StatisticsHelper.trackEvent("Set");
                break;
            case R.id.messageCL://消息
                if (!isUserLoggedIn()) {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                    return;
                }
                StatisticsHelper.trackEvent("MyMessage");
                ViewUtility.skipToMyMessageActivity(getHostActivity());
                break;
            case R.id.myLessonCL:
                if (!isUserLoggedIn()) {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                    return;
                }
                // The teacher name falls back to nick when tcName is empty. For example, an empty
                // tcName with nick "Li" passes "Li".
                String teacherName = StringUtils.isEmpty(userInfo.tcName) ? userInfo.nick : userInfo.tcName;
                ViewUtility.skipToTeacherHotActivity(getContext(), userInfo.tcId, teacherName);
                break;

           case R.id.collectionCl:
               if (!isUserLoggedIn()) {
                   ViewUtility.skipToUserLoginActivity(getHostActivity());
                   return;
               }

               CourserApplication.getEventTracker().onEvent("MyCollection");
               StatisticsHelper.trackEvent("MyFav");
               ViewUtility.navigateIntoMyFavoriteActivity(getHostActivity());
               break;

            case R.id.feedbackCL:
               if (!isUserLoggedIn()) {
                   ViewUtility.skipToUserLoginActivity(getHostActivity());
                   return;
               }
                // Opens the consult dialog with the labels from initFeedbackItems. The chosen
                // entry arrives in feedbackListener.
                CustomDialogs.showConsultDialog(getHostActivity(), feedbackItems, feedbackListener);
                StatisticsHelper.trackEvent("Question");
                break;
            case R.id.loginTV:
               ViewUtility.skipToUserLoginActivity(getActivity());
               break;
            
            case R.id.usersInfo:
               // Same test as isUserLoggedIn, written inline.
               if (userInfo != null && userInfo.getLoginState()) {
                   StatisticsHelper.trackEvent("MyInfo");
                   ViewUtility.skipToMyUserInfo(getActivity());
               } else {
                   ViewUtility.skipToUserLoginActivity(getHostActivity());
               }
               break;
            case R.id.moneyCL://我的钻石

                if (isUserLoggedIn()) {
                    // 点击我的钻石
                    StatisticsHelper.trackEvent("MyDiamond");
                    ViewUtility.skipToMyBalanceActivity(getHostActivity());
                } else {
                    ViewUtility.skipToUserLoginActivity(getActivity());
                }
                break;
            case R.id.goldenBeanCL://我的金豆

                if (isUserLoggedIn()) {
                    ViewUtility.skipToBeanMissionActivity(getActivity());
                    StatisticsHelper.trackEvent("play_ledou");
                } else {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                }
                break;
            case R.id.ll_nearby_campus:
                ViewUtility.skipToCampusListActivity(getContext());
                break;
            case R.id.shoppingCarLL:
                // Uses Session rather than the cached userInfo, so it can disagree with the other
                // entries if the snapshot is stale.
                if (Session.initInstance().isLogin())//如果用户登录调用接口
                {
                    StatisticsHelper.trackEvent("cart_click");
                    ViewUtility.skipToShopCard(hostActivity);
                } else {
                    ViewUtility.skipToUserLoginActivity(hostActivity);
                }
                break;
            case R.id.teacherIntroduceLayout:
                ViewUtility.navigateIntoEditMood(hostActivity);
                break;
            case R.id.exchangeCL:
                if (!isUserLoggedIn()) {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                    return;
                }
                // 跳转我的兑换码
                CourserApplication.getEventTracker().onEvent("MyExchangeCardPage");
                StatisticsHelper.trackEvent("MyExchangeCardPage");
                ViewUtility.skipToMyExChangeActivity(getHostActivity());

                break;

            case R.id.btExperience:
                // Both a login and the OFFLEC marker in upow are required. A logged-in user
                // without the marker is sent to the login screen.
                if (isUserLoggedIn() && userInfo.upow.contains("OFFLEC")) {
                    ViewUtility.skipToExperienceActivity(getActivity());
                    StatisticsHelper.trackEvent("offline_course_demo");
                } else {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                }
                break;
            case R.id.btMyCouponsCL:
                if (isUserLoggedIn()) {
                    // 点击我的优惠券
                    StatisticsHelper.trackEvent("MyCouponPage");
                    ViewUtility.skipToMyCouponsActivity(getActivity());
                } else {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                }
                break;
            case R.id.btOrderList:
                if (isUserLoggedIn()) {
                    // 点击我的订单
                    StatisticsHelper.trackEvent("MyOrderPage");
                    ViewUtility.skipToOrderListActivity(getActivity());
                } else {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                }
                break;
            case R.id.followTeacherListCL:
                if (isUserLoggedIn()) {
                    // 点击我的关注老师
                    StatisticsHelper.trackEvent("MyFollowTeacher");
                    ViewUtility.skipToFollowTeacherListActivity(getActivity());
                } else {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                }
                break;
        }
    }

    /**
     * True only when the cached snapshot exists and reports a login. It reflects the last
     * updateUserHeader call, not Session at this moment.
     */
    private boolean isUserLoggedIn() {
        return userInfo != null && userInfo.getLoginState();
    }


    /**
     * An empty mobile number shows an error toast and no dialog. The dialog cannot be dismissed by
     * back or outside touch, so the user must pick a button.
     */
    private void showCallServiceDialog(String mobile, String cusTime) {
        final Activity context = getHostActivity();
        if (StringUtils.isEmpty(mobile)) {
            ToastManager.getInstance().showToastCenter(context, "客服电话为空", ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        CustomDialog customDialog =
                CustomDialogs.showConfirmDialog(context, "呼叫客服", mobile, cusTime, "取消", "确定", new CustomDialog.DialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton type) {
                        switch (type) {
                            case RIGHT:
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call, so it needs no call permission. Any other
                                // button just closes the dialog.
                                startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + mobile)));
                                break;
                        }
                    }
                });
        customDialog.setCancelable(false);
        customDialog.setCanceledOnTouchOutside(false);


    }

    /**
     * Handles the consult dialog choice. Every branch except the fifth records analytics, and the
     * feedback config from AppConfigManager decides whether the first, second and fourth branches
     * can proceed.
     */
    CustomDialogs.ConsultItemListener feedbackListener = new CustomDialogs.ConsultItemListener() {

        @Override
        public void onItemClick(CustomDialogs.ConsultItem consultItem) {
            // A null config is treated as a network failure by the first two branches. The fourth
            // branch does nothing in that case.
            FeedBackTypeTagData.Rpbd rpbd = AppConfigManager.getInstance().getFeedbackConfig();
            switch (consultItem) {
                case FIRST_ITEM:// 常见问题
                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "常见问答");
                    CourserApplication.getEventTracker().onEvent("Question");
                    if (rpbd != null) {
                        // A config with an empty url shows an error toast instead of opening a
                        // blank page.
                        if (!TextUtils.isEmpty(rpbd.url))
                            ViewUtility.skipToWebViewActivity(getHostActivity(), "常见问题", rpbd.url, false);
                        else
                            ToastManager.getInstance().showToastCenter(getHostActivity(), "链接是空的哈", ToastManager.TOAST_TYPE.ERROR);
                    } else
                        ToastManager.getInstance().showToastCenter(getHostActivity(), "网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    break;
                case SECOND_ITEM:// 意见反馈
                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "意见反馈");
                    if (rpbd != null) {
                        ViewUtility.skipToFeedBackMenuActivity(getHostActivity());
                    } else
                        ToastManager.getInstance().showToastCenter(getHostActivity(), "网络不给力", ToastManager.TOAST_TYPE.ERROR);
                    CourserApplication.getEventTracker().onEvent("Feedback");
                    break;
                case THIRD_ITEM:// 在线客服
                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "在线客服");

                    CourserApplication.getEventTracker().onEvent("OnlineLive");
                    // Reads Session directly; this local variable shadows the cached field.
                    UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                    if (userInfo != null && userInfo.getLoginState()) {
                        String uid = userInfo.leid;
                        AppUtils.startCustomerService(getHostActivity(), uid);
                    } else {
                        // 未登录时用设备ID作为用户标识
                        String mac = AppUtils.getDeviceId(getHostActivity());
                        AppUtils.startCustomerService(getHostActivity(), mac);
                    }
                    break;
                case FOURTH_ITEM:

                    StatisticsHelper.trackEvent("consult_button_click", "consult_method", "呼叫客服");

                    CourserApplication.getEventTracker().onEvent("CallService");
                    if (rpbd != null)
                        showCallServiceDialog(rpbd.mobile, rpbd.time);
                    break;
                case FIFTH_ITEM:
                    // Opens a fixed notice page in the in-app web view with no login check.
                    ViewUtility.skipToWebViewActivity(getHostActivity(), "用户须知", "https://static.example/h5/gk_common_pro_v2/index.html");
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        refreshData();
    }

    @Subscribe
    public void onEvent(UpdateUserInfoEvent event) {
        if (event == null) {
            return;
        }
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        // Clears the cached image for the avatar URL so the new avatar is fetched, not served from
        // cache. Empty URLs and the literal string "null" are skipped.
        if (userInfo.himg != null && !userInfo.himg.equals("null") && !userInfo.himg.isEmpty())
            com.hss01248.image.ImageLoader.clearCacheByUrl(userInfo.himg);
        refreshData();
    }

    @Subscribe
    public void onEvent(LogoutEvent event) {
        // The nameTV check returns early if the event arrives after the views are unbound. Only
        // the header is redrawn; the logout branch already resets the header views it sets.
        if (event == null || nameTV == null) {
            return;
        }

        updateUserHeader();
    }

    @Subscribe
    public void onEvent(UserProfileEvent event) {
        if (event == null) {
            return;
        }
        // 判断是不是老师
        if (RoleUtils.isTeacher(getContext())) {
            UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            if (userInfo != null) {
                introduceTV.setText(userInfo.getSign());
            }
        }
    }

    @Subscribe
    public void onEvent(ChangeNewNumberEvent event) {

    }

    /**
     * Sticky and on the main thread: the last posted event is delivered as soon as registration
     * happens, so the dot state survives the fragment being recreated.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MyMsgRedPointUpdateEvent event) {
        if (event == null) {
            return;
        }
        updateMessageRedPoint(event.isShow);
    }

    private void updateMessageRedPoint(boolean isShow) {
        // Returns early when the indicator is unbound, for example when the unread-count callback
        // arrives after onDestroyView.
        if (messageIndicator == null) {
            return;
        }
        if (isShow) {
            messageIndicator.setVisibility(View.VISIBLE);
        } else {
            messageIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initViews. It happens in onDestroy, not onDestroyView, so
        // events can arrive while views are unbound.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void setGiftCount(int count) {
        // A count of 0 hides the gift divider, and any other count shows it.
        giftCountTV.setText(String.valueOf(count));

        if (count == 0) {
            if (giftLine != null) {
                giftLine.setVisibility(View.GONE);
            }

        } else {
            if (giftLine != null) {
                giftLine.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void setGoldenBeanNum(int beanNum) {
        // Zero or a negative number hides the bean count entirely, rather than showing "0".
        if (beanNum > 0) {
            if (goldenBeanNumTV != null) {
                goldenBeanNumTV.setVisibility(View.VISIBLE);
                goldenBeanNumTV.setText("" + beanNum);
            }

        } else {
            if (goldenBeanNumTV != null) {
                goldenBeanNumTV.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void setGiftList(List<TeacherProfile.TeacherRpbd.GftsBean> teacherGift) {
        // A new adapter is built on every call, replacing the previous list in full.
        GiftAdapter adapter = new GiftAdapter(getContext());
        adapter.setGifts(teacherGift);
        giftGV.setAdapter(adapter);
    }

    @Override
    public void setLessonCount(int courseNum) {
        lessonCountTV.setText(String.valueOf(courseNum));
    }

    @Override
    public void setBalance(MyBalanceData myBalanceData) {
        if (moneyTV != null) {
            // Shows the balance field rpbd.baat after passing it through
            // StringUtils.convertFen2YuanString.
            moneyTV.setText(StringUtils.convertFen2YuanString(myBalanceData.rpbd.baat));
        }
    }

    @Override
    public void updateCartCount(CommonBooleanIntegerBean data) {
        // Missing data leaves the badge unchanged.
        if (data == null || data.rpbd == null) {
            return;
        }
        cartCount = data.rpbd.intRes;
        // For example, 12 gives the red "more" dot with no number, 0 or less hides the badge, and
        // 5 shows "5".
        if (cartCount > 9) {
            setCartBadge("", true);
        } else if (cartCount <= 0) {
            setCartBadge("", false);
        } else {
            setCartBadge(cartCount + "", false);
        }
    }

    @Override
    public void setCouponCount(int count) {
        // A positive count shows, for example, "3张可用". Zero or negative hides the label.
        if (count > 0) {
            couponsTV.setVisibility(View.VISIBLE);
            couponsTV.setText(count + "张可用");
        } else {
            couponsTV.setVisibility(View.GONE);
        }
    }

    // 设置购物车角标
    public void setCartBadge(String number, boolean showRed) {
        // Starts visible, hides the count for an empty number, and otherwise shows the number.
        // showRed then shows the dot and hides the count whatever the number was. For example,
        // ("", true) shows only the dot.
        shopCountTV.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(number)) {
            shopCountTV.setVisibility(View.GONE);
        } else {
            shopCountTV.setText(number + "");
        }
        //显示更多
        if (showRed) {
            shoppingCarTotalRed.setVisibility(View.VISIBLE);
            shopCountTV.setVisibility(View.GONE);
        } else {
            shoppingCarTotalRed.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the last value passed to setServicePhone.
     */
    String servicePhone = "";

    @Override
    public void setServicePhone(String phone) {
        this.servicePhone = phone;
    }

    @Override
    public void setPrivileges(String decorateUrl, List<String> privileges) {
        // Passes leid to the privilege view when it is known, otherwise only the privilege list.
        // The decoration image is then loaded over the avatar.
        if (userInfo != null && userInfo.leid != null) {
            privilegeView.setData(privileges, userInfo.leid);
        } else {
            privilegeView.setData(privileges);
        }
        image.loader.core.ImageLoader
                .with(getContext())
                .load(decorateUrl).scaleType(6).into(userDecorate);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login is read from Session; the cart count and privileges reload on every resume.
        if (Session.initInstance().isLogin())//如果用户登录调用接口
        {
            if (cartPresenter != null) {
                cartPresenter.loadCartCount();
            }
            if (presenter != null) {
                presenter.loadPrivileges();
            }
        } else {
            shoppingCarTotalRed.setVisibility(View.GONE);
            shopCountTV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is for a user object, not a login flag. It requests the balance, beans,
        // coupons and service phone each time the fragment starts.
        if (Session.initInstance().getUserInfo() != null) {
            presenter.loadBalance();
            presenter.loadGoldenBeanCount();
            presenter.loadCouponCount();
            presenter.loadServicePhone();
        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (Session.initInstance().getUserInfo() != null) {
                presenter.loadBalance();
                presenter.loadGoldenBeanCount();
                presenter.loadCouponCount();
                if (cartPresenter != null) {
                    cartPresenter.loadCartCount();
                }
            } else {
                shoppingCarTotalRed.setVisibility(View.GONE);
                shopCountTV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which the bound fields are null.
        unbinder.unbind();
    }

    /**
     * Ignored, because onCreateView builds the presenter directly.
     */
    @Override
    public void setPresenter(Object presenter) {}
}
