/*
 * Renders the bottom action bar of a flash-sale product page and drives its buy flow. setData
 * stores the goods and flash-sale info, starts a one-second countdown that advances a local clock
 * and re-labels the buy button, and asks two presenters for purchase status and cart count.
 * Tapping buy checks login, shows a progress dialog and asks the order presenter, whose reply in
 * showOrder or showOrderError closes that dialog and then navigates or toasts. Cart events from
 * the EventBus repeat the status request, and the owner must call release to unbind views,
 * unregister from the bus and stop the timer.
 */
package com.lorrorex.courser.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.my.FeedBackTypeTagData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.product.SkillProductDetailBean;
import com.lorrorex.courser.contract9.BooleanIntegerContract;
import com.lorrorex.courser.campus.presenter.CheckStatusPresenter;
import com.lorrorex.courser.campus.presenter.CommonStatusPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.badgeview.BadgeLinearLayout;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.cart.Added2CartEvent;
import com.lorrorex.courser.eventbus.product.ToSchoolListEvent;
import com.lorrorex.courser.seckill.contract.OrderContract;
import com.lorrorex.courser.checkout.presenter.OrderCheckPresenter;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.shopcard.contract.ShopCardCallbacks;
import com.lorrorex.courser.player.timer.CountdownTicker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:秒杀详情底部视图
 */
public class SeckillDetailBottomView extends RelativeLayout implements
        BooleanIntegerContract.BooleanIntegerView,
        ShopCardCallbacks.CheckStatusListener,
        OrderContract.OrderView {

    /**
     * Badge colours for the cart count, passed to showBadge in onCheckStatus.
     */
    public int redColor = AppRes.getColor(R.color.cl_FF3433);
    public int lightRedColor = AppRes.getColor(R.color.cl_FF6462);
    /**
     * Bound views are filled in on construction and set to null when release unbinds them, so
     * callbacks arriving after release check a bound view for null before touching any of them.
     */
    @BindView(R.id.productDetailLiveTextIcon)
    ImageView productDetailLiveTextIcon;
    @BindView(R.id.productDetailLiveText)
    TextView productDetailLiveText;
    @BindView(R.id.productDetailLive)
    LinearLayout productDetailLive;
    @BindView(R.id.productDetailShoppingCarTotal)
    BadgeLinearLayout productDetailShoppingCarTotal;
    @BindView(R.id.productDetailShoppingCartTitle)
    TextView productDetailShoppingCartTitle;
    @BindView(R.id.ll_productDetailShoppingCart)
    LinearLayout llProductDetailShoppingCart;
    /**
     * The buy button; only refreshBuyButton sets its text and enabled state, and the
     * school-purchase button reads that enabled state before going ahead.
     */
    @BindView(R.id.productDetailFill)
    TextView productDetailFill;
    @BindView(R.id.buyInSchoolLL)
    LinearLayout buyInSchoolLL;
    @BindView(R.id.askLL)
    LinearLayout askLL;
    @BindView(R.id.buyInSchoolTV)
    TextView buyInSchoolTV;
    /**
     * left1 and right1 are hidden while the school purchase row is shown and visible otherwise,
     * see setSchoolView.
     */
    @BindView(R.id.left_1)
    LinearLayout left1;
    @BindView(R.id.right_1)
    LinearLayout right1;

    private Context context;
    private RelativeLayout rootView;
    private Unbinder unbinder;

    private BooleanIntegerContract.BooleanIntegerAction orderPresenter;
    private ShopCardCallbacks.CartChangeListener seckillPresenter;

    /**
     * Progress dialog opened by buyNow and dismissed by whichever of showOrder or showOrderError
     * answers.
     */
    private Dialog loadingDialog;

    /**
     * 购物车商品数量
     */
    private int cartCount;

    /**
     * 当前时间
     */
    private long currentTime;

    /**
     * Stored by setData and forwarded unchanged to the flash-sale pay page; the countdown works on
     * currentTime instead.
     */
    private long serverTime;
    /**
     * 秒杀倒计时
     */
    private CountdownTicker countDownTimer;

    /**
     * 商品信息
     */
    private GoodsInfo goodsInfo;

    /**
     * Null until setData receives a bean carrying both goods and flash-sale info; startCountDown
     * and refreshBuyButton dereference it, so setData only calls them after that check.
     */
    private ActivityServiceInfo.SecKillInfoBean secKillInfo;
    /**
     * Numbers offered by the ask button's dial dialog; null or empty means that tap does nothing.
     */
    private List<String> phoneList;
    /**
     * Filled once in the constructor with five labels whose order lines up with the FIRST_ITEM to
     * FIVE_ITEM cases in dialogListener.
     */
    private List<String> feedbackOptions = new ArrayList<>();

    /**
     * When true, the school purchase button first asks the user to confirm the school name before
     * buying.
     */
    private boolean inSchool = false;

    private String name = "";
    private String schoolId;
    private OrderContract.OrderPresenter orderCheckPresenter;

    public SeckillDetailBottomView(Context context) {
        this(context, null);
    }

    public SeckillDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, binds its child views, registers on the EventBus so
     * Added2CartEvent reaches onEvent, and hands this view to each presenter as its callback
     * target.
     */
    public SeckillDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.seckill_detail_bottom, this, true);

        unbinder = ButterKnife.bind(this, rootView);
        // The bus keeps a reference to this view until release unregisters it.
        EventBus.getDefault().register(this);

        orderPresenter = new CheckStatusPresenter(this);
        seckillPresenter = new CommonStatusPresenter(this);
        orderCheckPresenter = new OrderCheckPresenter(this);

        initFeedbackOptions();
    }

    /**
     * 开始倒计时
     *
     * @param current 当前时间
     */
    private void startCountDown(long current) {
        // Resets the local clock to the supplied time; from here each tick adds 1000 ms instead of
        // reading the device clock.
        currentTime = current;
        long end = secKillInfo.secKillEndTime;
        // Cancelling any earlier ticker keeps a repeated setData from running two timers that both
        // advance currentTime.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Example: current 10 000 and end 15 000 give a 5 000 ms ticker with a 1 000 ms step, so
        // currentTime walks toward 15 000 and the label is refreshed each tick. If current already
        // reaches end, no ticker starts.
        if (current < end) {
            countDownTimer = new CountdownTicker(end - current, 1000L) {
                @Override
                public void onTick(long millisUntilFinished, int percent) {
                    currentTime = currentTime + 1000;
                    refreshBuyButton();
                }

                @Override
                public void onFinish() {

                }
            };
            countDownTimer.start();
        }
    }

    /**
     * feedback dialog choose listener.
     */
    CustomDialogs.FeedbackItemListener dialogListener = new CustomDialogs.FeedbackItemListener() {
        @Override
        public void onItemSelected(CustomDialogs.FeedbackItem item) {
            // Read from session state; only the phone option uses it.
            FeedBackTypeTagData.Rpbd feedBackBean = SessionState.getInstance().getFeedbackTypeTag();
            switch (item) {
                case FIRST_ITEM://日常问题

                    // The help page address is built from the current API host.
                    String url = AppConfig.getCurrentHost() + ".eduapp.example/help-center/helpCenter";
                    ActivityNavigator.openCustomWebView(context, "帮助中心", url, false);
                    break;

                case SECOND_ITEM://意见反馈
                    if (Session.initInstance().isLogin()) {
                        if (null != goodsInfo) {
                            // Example: a lesson whose lessonType is "vod" gives type 1, any other
                            // lesson gives 2, and every non-lesson goods type gives 3.
                            int type;
                            if (GoodsType.LESSON.value().equals(goodsInfo.goodsType)) {
                                if (goodsInfo.lessonType.equals("vod")) {
                                    type = 1;
                                } else {
                                    type = 2;
                                }
                            } else {
                                type = 3;
                            }
                            ActivityNavigator.openFeedBack(context, type, goodsInfo.title, goodsInfo.prid);
                        } else {
                            // goodsInfo stays null until setData succeeds, so an error toast is
                            // shown instead of opening feedback without a product.
                            ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                        }
                    } else {
                        ActivityNavigator.openLogin(context);
                    }
                    break;
                case THIRD_ITEM://在线客服
                    UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
                    // Both branches record the same analytics event; only the destination differs.
                    if (userInfoDetail == null || !userInfoDetail.getLoginState()) {
                        ActivityNavigator.openLogin(context);
                        MobclickStatistics.getInstance().onEvent("DetailPage_OnlineCustomerService");
                    } else {
                        ActivityNavigator.openWeChatFeedBack(context);
                        MobclickStatistics.getInstance().onEvent("DetailPage_OnlineCustomerService");
                    }
                    break;
                case FOURTH_ITEM://拨打电话
                    callCustomerService(feedBackBean.mobile, feedBackBean.time);
                    break;
                case FIVE_ITEM://用户须知
                    ActivityNavigator.openWebPage(context, "用户须知",
                            "http://esfile.eduapp.example/h5/gk_common_pro_v2/index.html");
                    break;
            }
        }
    };

    /**
     * show feedback dialog.
     */
    private void showFeedbackDialog() {
        CustomDialogs.showFeedbackDialog(context, feedbackOptions, dialogListener);
    }

    /**
     * Call customer service by customer Phone Number and startActivity.
     */
    private void callCustomerService(final String phoneNum, String duration) {
        // An empty number ends here with an error toast, so no call dialog is built.
        if (StringUtils.isEmpty(phoneNum)) {
            ToastManager.getInstance().showToastCenter("客服电话为空", ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        // Only the RIGHT button acts: it opens the system dialer prefilled through a tel: URI, and
        // ACTION_DIAL does not place the call itself.
        final Dialog callServiceDialog = CustomDialogs.showTitleDialogWithExtra(context, "呼叫客服", phoneNum, duration, "取消", "确定",
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton whichButton) {
                        switch (whichButton) {
                            case RIGHT:
                                context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                        + phoneNum)));
                                break;
                        }
                    }
                });
        // Back presses and outside taps leave the dialog open.
        callServiceDialog.setCancelable(false);
        callServiceDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 立即购买，先检测订单
     */
    private void buyNow() {
        // Logged-out users are sent to login; goodsInfo must already be set by setData because its
        // prid is sent with the check.
        if (Session.initInstance().isLogin()) {
            //loading dialog
            if (orderCheckPresenter != null) {
                // Stored in loadingDialog so the reply in showOrder or showOrderError can dismiss
                // it.
                loadingDialog = CustomDialogs.showProgressDialog(getContext(), "订单检测中，请稍等...", false, true);
                orderCheckPresenter.onFetchOrder(goodsInfo.prid);
            }
        } else {
            ActivityNavigator.openLogin(getContext());
        }
    }

    /**
     * 更新购买按钮的文案
     */
    private void refreshBuyButton() {
        // After release has unbound the views this is null, so late ticks end here.
        if (productDetailFill == null) {
            return;
        }
        // ibty of 1, 2, 3 or 4 shows the purchased text and disables the button before any time
        // check.
        int ibty = goodsInfo.ibty;
        if (ibty == 1 || ibty == 4 || ibty == 3 || ibty == 2) {
            productDetailFill.setText("已购买");
            productDetailFill.setEnabled(false);
        } else {
            //如果当前时间处于秒杀起止时间范围内
            if (currentTime > secKillInfo.secKillStartTime && currentTime < secKillInfo.secKillEndTime) {
                //商品可卖数量
                if (goodsInfo.invt <= 0) {
                    // Inside the sale window an invt of zero or below shows sold out; only a
                    // positive invt enables buying.
                    productDetailFill.setText("已抢光");
                    productDetailFill.setEnabled(false);
                } else {
                    productDetailFill.setText("立即抢购");
                    productDetailFill.setEnabled(true);
                }
            }

            //如果当前时间小于秒杀开始时间
            else if (currentTime < secKillInfo.secKillStartTime) {
                // Example: start 20 000 with currentTime 12 000 lands here as not started.
                productDetailFill.setText("未开始");
                productDetailFill.setEnabled(false);
            }

            //秒杀已结束
            else {
                // Reached when currentTime is at or past the end, and also when it equals the
                // start exactly, since both comparisons above are strict.
                productDetailFill.setText("已结束");
                productDetailFill.setEnabled(false);
            }
        }
    }

    /**
     * init feedback options.
     */
    private void initFeedbackOptions() {
        feedbackOptions.add(getResources().getString(R.string.my_feedback_problem_daily));
        feedbackOptions.add(getResources().getString(R.string.my_feedback_feedBack));
        feedbackOptions.add(getResources().getString(R.string.my_feedback_QQ_online));
        feedbackOptions.add(getResources().getString(R.string.my_feedback_call_customer_service));
        feedbackOptions.add(getResources().getString(R.string.my_feedback_note));
    }

    /**
     * 查询商品状态和购物车数量
     */
    private void requestSeckillStatus() {

        // Without network a toast is shown and neither request is sent.
        if (!NetworkUtils.isConnected(context)) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        // Logged-out users get no request, so the cart badge keeps its previous state.
        if (Session.initInstance().isLogin()) {
            // Both requests rely on goodsInfo having been set by setData.
            orderPresenter.updateBooleanInteger(goodsInfo.prid);
            seckillPresenter.onCartChanged();
        }
    }

    /**
     * Call once when the host is finished with the view: a second call throws from the binding's
     * unbind, and afterwards the bound views are null, which refreshBuyButton and onCheckStatus
     * guard against.
     */
    public void release() {
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showBooleanInteger(CommonBooleanIntegerBean bean) {
    }

    /**
     * 购物车更新的时候，会收到广播
     */
    @Subscribe
    public void onEvent(Added2CartEvent event) {
        // Any cart change posted on the bus re-queries purchase status and cart count, subject to
        // the network and login checks there.
        requestSeckillStatus();
    }

    @OnClick({R.id.askLL, R.id.productDetailLive, R.id.buyInSchoolTV, R.id.ll_productDetailShoppingCart, R.id.productDetailFill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.productDetailLive:
                showFeedbackDialog();
                break;

            case R.id.ll_productDetailShoppingCart:
                if (Session.initInstance().isLogin()) {
                    ActivityNavigator.openShopCard(context);
                } else {
                    ActivityNavigator.openLogin(context);
                }
                break;

            case R.id.productDetailFill:
                buyNow();
                break;

            case R.id.askLL:
                // Nothing happens when no numbers were supplied through setPhoneList or
                // setSchoolView.
                if (phoneList != null && phoneList.size() > 0) {
                    CustomDialogs.showPhoneCallDialog(context, phoneList, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The clicked button's text is dialled as the number.
                            Button b = (Button) v;
                            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + b.getText().toString())));
                        }
                    });
                }

                break;

            case R.id.buyInSchoolTV:
                // Reusing the main button's state refuses school purchases outside the window,
                // when sold out, or when already bought.
                if (!productDetailFill.isEnabled()) {
                    break;
                }
                if (inSchool) {
                    String content = "确认购买《" + name + "》的课程吗？";
                    CustomDialogs.showTitleAndButtonsDialog(context, content,
                            Gravity.CENTER, "换个校区", R.color.cl_646464, "确认购买", R.color.cl_007aff,
                            new CustomDialog.CustomDialogClickListener() {
                                @Override
                                public void onCustomDialogClick(CustomDialog.DialogButton whichButton) {
                                    switch (whichButton) {
                                        case LEFT:
                                            // Choosing another school posts ToSchoolListEvent for
                                            // a subscriber to handle and does not buy.
                                            EventBus.getDefault().post(ToSchoolListEvent.build());
                                            break;
                                        case RIGHT:
                                            buyNow();
                                            break;
                                    }
                                }
                            });
                } else {
                    buyNow();
                }

                break;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneList(List<String> phoneList) {
        this.phoneList = phoneList;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * Does nothing when bean.rpbd is null; otherwise stores the info, and only when both goodsInfo
     * and secKillInfo exist starts the countdown from bean.tsrp, labels the button and requests
     * status. startCountDown must run first because it sets the currentTime that refreshBuyButton
     * reads.
     */
    public void setData(SkillProductDetailBean bean, long serverTime) {
        if (bean.rpbd != null) {
            goodsInfo = bean.rpbd.goodsInfo;
            secKillInfo = bean.rpbd.activityServiceInfo.secKillInfo;
            this.serverTime = serverTime;

            if (goodsInfo != null && secKillInfo != null) {
                startCountDown(bean.tsrp);
                refreshBuyButton();
                requestSeckillStatus();
            }
        }
    }

    /**
     * With showSchool false only visibility changes; the school fields keep any earlier values.
     */
    public void setSchoolView(boolean showSchool, boolean inSchool, String name, List<String> phoneList, String schoolId) {
        if (showSchool) {
            buyInSchoolLL.setVisibility(View.VISIBLE);
            this.left1.setVisibility(View.GONE);
            this.right1.setVisibility(View.GONE);
            this.inSchool = inSchool;
            this.name = name;
            this.phoneList = phoneList;
            this.schoolId = schoolId;
        } else {
            buyInSchoolLL.setVisibility(View.GONE);
            this.left1.setVisibility(View.VISIBLE);
            this.right1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 购物车商品数量的回调
     */
    @Override
    public void onCheckStatus(CommonBooleanIntegerBean result) {
        if (productDetailShoppingCarTotal == null) {
            return;
        }
        // A null result or body is ignored, leaving the badge unchanged.
        if (result == null || result.rpbd == null) {
        } else {
            cartCount = result.rpbd.intRes;
            // Example: intRes -2 is clamped to 0 and hides the badge; intRes 5 shows a badge
            // reading "5".
            if (cartCount < 0) {
                cartCount = 0;
            }
            if (cartCount <= 0) {
                productDetailShoppingCarTotal.hideBadge();
            } else {
                productDetailShoppingCarTotal.showBadge(redColor, lightRedColor, "" + cartCount);
            }

        }
    }

    /**
     * 创建订单的回调
     */
    @Override
    public void showOrder(OrderCreateData dataBean) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // 200 with a body opens the order detail by oid; 601 opens the flash-sale pay page with
        // the product id, serverTime and schoolId; any other code, or 200 without a body, toasts
        // the message.
        switch (dataBean.rpco) {
            case 200://跳转到订单详情
                if (dataBean.rpbd != null) {
                    ActivityNavigator.openOrderDetail(getContext(), dataBean.rpbd.oid);
                } else {
                    showOrderError(dataBean.msg);
                }
                break;

            case 601://去支付，跳转到支付页面
                ActivityNavigator.openSecKillPay(getContext(), goodsInfo.prid + "", serverTime, schoolId);
                break;

            default:
                showOrderError(dataBean.msg);
                break;
        }
    }

    @Override
    public void showOrderError(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // An empty message only closes the dialog, with no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastManager.getInstance().showToastCenter(msg);
        }
    }
}
