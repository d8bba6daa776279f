/*
 * Shows one cart-pay order and lets the user act on it. onCreate reads the orderId extra, shows a
 * loading state and calls presenter.confirmOrder. The presenter answers through the
 * OrderDetailView callbacks, where showOrderDetail fills the goods, price, status, logistics and
 * address views from the CartPayOrderDetailBean and decides which action buttons appear. For an
 * unpaid order a CountDownTimer posts to a Handler every second; the Handler counts
 * remainingSeconds down and switches the screen to a cancelled look at zero. The last bean is kept
 * in orderDetail, where the button clicks and the agreement link read it, and EventBus events
 * either reload the order or close the screen.
 */
package com.lorrorex.courser.cartpay.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.cartpay.CartPayOrderDetailBean;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import com.lorrorex.courser.bean.pay.order.create.Rpbd;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.contract.OrderDetailContract;
import com.lorrorex.courser.order.presenter.OrderDetailPresenter;
import com.lorrorex.courser.eventbus.my.RefundSuccessEvent;
import com.lorrorex.courser.eventbus.pay.OnOrderCancelEvent;
import com.lorrorex.courser.eventbus.pay.OnOrderExpressEvent;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.my.view.ExpressItemView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the presenter's view and as the single click listener for the refund, cancel,
 * confirm-receipt and pay buttons. It stays registered on EventBus from onCreate until onDestroy.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.OrderDetailView, View.OnClickListener {

    /**
     * Built with the no-argument constructor inside onCreate, so it is bound to the main thread's
     * looper and its countdown messages can touch views directly.
     */
    private Handler handler;
    private RelativeLayout errorViewLayout;
    CommonHeadBar headBar;
    TextView statusText;

    TextView expressTimeText;

    LinearLayout expressContainer;
    LinearLayout addressContainer;
    LinearLayout noteContainer;

    TextView nameText;
    TextView phoneText;
    TextView contactPhoneText;
    TextView addressText;
    TextView noteText;

    TextView orderIdText;
    TextView createTimeText;
    TextView payTimeText;
    TextView cutText;
    TextView priceText;
    TextView specialDiscountText;
    TextView expressPriceText;
    TextView freightBalanceText;
    TextView freightPayText;

    TextView benefitText;
    TextView totalText;

    LinearLayout actionBarLayout;
    Button cancelOrderButton;
    Button confirmReceiptButton;

    CheckBox agreementCheckBox;
    TextView agreementText;
    Button payButton;
    Button refundButton;


    LinearLayout goodsContainer;

    /**
     * Last bean passed to showOrderDetail. It is null until the first load, and a null bean also
     * sets it back to null. The click handlers and the service-agreement link read nested fields
     * from it.
     */
    CartPayOrderDetailBean orderDetail;


    /**
     * Taken from the "orderId" intent extra, or 0 when the extra is absent. The same id is reused
     * by the error-view retry and by the reload after a refund.
     */
    long orderId;

    /**
     * Seconds left to pay. showOrderDetail sets it only for status "1", and the handler reduces it
     * by one on each tick that still shows time.
     */
    long remainingSeconds = 0;

    /**
     * At most one timer exists at a time, because startCountdown and stopCountdown both cancel and
     * clear any previous instance.
     */
    private CountDownTimer countDownTimer;

    OrderDetailContract.OrderDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; without that call the two
        // @Subscribe methods would still be reachable after the activity is gone.
        EventBus.getDefault().register(this);
        presenter = new OrderDetailPresenter(this);
        setContentView(R.layout.activity_cart_orderdetail);
        // A missing extra gives 0, which is still sent to the presenter unchanged.
        orderId = getIntent().getLongExtra("orderId", 0);
        initHandler();
        // initView must run before the error view is set up and before any presenter callback,
        // because every callback writes to the views it looks up.
        initView();
        setupErrorView(errorViewLayout = findViewById(R.id.defaultErrorView));
        // The retry listener is attached only after the error layout has been handed to
        // setupErrorView.
        initErrorListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);
        // Starts the only network request made on open; the result arrives through showOrderDetail
        // or onConfirmSuccess.
        presenter.confirmOrder(orderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the timer so it stops posting messages to the handler once the activity is
        // destroyed.
        stopCountdown();
    }

    private void initErrorListener() {
        // Retry repeats exactly the first request made in onCreate, with the same orderId.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.confirmOrder(orderId);
            }
        });
    }

    private void initHandler() {
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // The value is shown before it is reduced. Example: with remainingSeconds = 3,
                // successive ticks show 3, 2 and 1, and the fourth tick takes the cancelled
                // branch.
                if (remainingSeconds > 0) {
                    actionBarLayout.setVisibility(View.VISIBLE);
                    expressTimeText.setText("" + DateTimeUtils.getHHMMSSTimeStr(remainingSeconds));
                    remainingSeconds -= 1;
                } else {
                    expressTimeText.setText("");
                    statusText.setText("已取消");
                    statusText.setTextColor(AppRes.getColor(R.color.cl_FF999999));
                    cancelOrderButton.setVisibility(View.GONE);
                    payButton.setVisibility(View.GONE);
                    confirmReceiptButton.setVisibility(View.GONE);
                    actionBarLayout.setVisibility(View.GONE);
                }
            }
        };
    }

    private void startCountdown() {
        // Cancelling first prevents two timers from ticking at once after a reload, which would
        // make remainingSeconds fall two per second.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Ticks once per second to drive the payment countdown
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (handler != null) {
                    // The tick only forwards to the handler, so all countdown view logic lives in
                    // handleMessage. The null check guards a tick that arrives before initHandler
                    // has run.
                    handler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFinish() {
            }
        };
        countDownTimer.start();
    }

    private void stopCountdown() {
        // Safe to call repeatedly or with no timer running; onDestroy calls it whether or not a
        // countdown was started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initView() {
        headBar = findViewById(R.id.headBar);
        headBar.setLeftButtonType(1);
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                // Only the Back button is handled; any other head-bar button does nothing here.
                if (headBarButton == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        statusText = findViewById(R.id.tvstatus);
        expressTimeText = findViewById(R.id.tvExTime);

        expressContainer = findViewById(R.id.llExp);

        addressContainer = findViewById(R.id.llAddr);
        noteContainer = findViewById(R.id.llNote);

        nameText = findViewById(R.id.tvNam);
        phoneText = findViewById(R.id.tvPho);
        contactPhoneText = findViewById(R.id.tvPap);
        addressText = findViewById(R.id.tvAdd);
        noteText = findViewById(R.id.tvNote);

        orderIdText = findViewById(R.id.tvOid);
        createTimeText = findViewById(R.id.tvCrt);
        payTimeText = findViewById(R.id.tvPat);
        cutText = findViewById(R.id.tvCut);
        priceText = findViewById(R.id.tvPri);
        specialDiscountText = findViewById(R.id.specialDiscountAmount);
        benefitText = findViewById(R.id.tvBenefit);
        totalText = findViewById(R.id.tvTotle);
        expressPriceText = findViewById(R.id.tvExpressPrice);
        freightBalanceText = findViewById(R.id.tvFeb);
        freightPayText = findViewById(R.id.tvFep);

        actionBarLayout = findViewById(R.id.llbar);
        refundButton = findViewById(R.id.btRefund);
        refundButton.setOnClickListener(this);
        cancelOrderButton = findViewById(R.id.btCancelOrder);
        confirmReceiptButton = findViewById(R.id.btExpress);
        agreementCheckBox = findViewById(R.id.cbRead);
        agreementText = findViewById(R.id.tvAgreement);
        // Called right after agreementText is looked up, because the method writes its spans into
        // that view.
        initAgreementText();
        payButton = findViewById(R.id.btPay);
        // The refund, cancel, confirm-receipt and pay buttons all share this activity's onClick,
        // which tells them apart by view id.
        cancelOrderButton.setOnClickListener(this);
        confirmReceiptButton.setOnClickListener(this);
        payButton.setOnClickListener(this);

        goodsContainer = findViewById(R.id.llGoods);

    }

    @Override
    public void showErrorDialog(String error, BaseErrorView.ErrorState errorState) {
        // A null error is shown as the text "null", because it is concatenated to an empty string.
        // The activity then closes instead of showing the error view.
        ToastManager.getInstance().showToastCenter("" + error, ToastManager.TOAST_TYPE.ERROR);
        finish();
    }

    @Override
    public void onCancelSuccess(CommonBean bean) {
        ToastManager.getInstance().showToastCenter("确认收货成功", ToastManager.TOAST_TYPE.DONE);
        EventBus.getDefault().post(OnOrderExpressEvent.build(OrderDetailActivity.class.getSimpleName()));
        finish();
    }

    @Override
    public void onConfirmSuccess(Object object) {
        // Shows the bean's msg as an error toast, or a fixed network-error text when msg is empty.
        // With a null object no toast appears. Either way the error state is shown, and its retry
        // calls confirmOrder again.
        if (object != null) {
            CartPayOrderDetailBean orderDetailBean = (CartPayOrderDetailBean) object;
            if (TextUtils.isEmpty(orderDetailBean.msg)) {
                ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
            } else {
                ToastManager.getInstance().showToastCenter(orderDetailBean.msg, ToastManager.TOAST_TYPE.ERROR);
            }
        }
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void showErrorToast(String error, BaseErrorView.ErrorState errorState) {
        // Behaves the same as showErrorDialog: an error toast followed by finish.
        ToastManager.getInstance().showToastCenter("" + error, ToastManager.TOAST_TYPE.ERROR);
        finish();
    }


    public void initAgreementText() {
        // Span offsets follow the character counts of the pieces: the lead-in is 7 characters
        // (0–7), the first title with its brackets is 11 (7–18), the separator is 1 (18–19), and
        // the second title is 14 (19–33). Changing any piece of text requires recomputing these
        // offsets.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("我已阅读并同意");
        spannableString.append("《收费产品及服务协议》").append("、").append("《中小学生校外培训服务合同》");
        ClickableSpan clickableSpanService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem = new EntryItem();
                // Uses the notice URL from the loaded order when there is one. Before the first
                // load, or when the URL is empty, it falls back to a fixed page.
                if (orderDetail != null && orderDetail.rpbd != null && !TextUtils.isEmpty(orderDetail.rpbd.noticeUrl)) {
                    entryItem.setForward(orderDetail.rpbd.noticeUrl);
                } else {
                    entryItem.setForward("https://files.example/static/protocal_buy.html");
                }
                SchemeRouter.openEntry(OrderDetailActivity.this, entryItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Keeps the paint's link colour but removes the default underline from the
                // clickable title.
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanCooperation = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem = new EntryItem();
                entryItem.setForward("https://files.example/about/contractDemonstrate");
                SchemeRouter.openEntry(OrderDetailActivity.this, entryItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };


        // Each ClickableSpan covers exactly one bracketed title. The separator between the titles
        // and the lead-in text are not clickable.
        spannableString.setSpan(clickableSpanService, 7, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanCooperation, 19, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The lead-in is grey, both titles are blue, and the separator character at offset 18 gets
        // its own grey span so it does not take the title colour.
        ForegroundColorSpan colorSpanDarkGray = new ForegroundColorSpan(Color.GRAY);
        ForegroundColorSpan colorSpanBlue = new ForegroundColorSpan(0xFF0082F5);
        spannableString.setSpan(colorSpanDarkGray, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpanBlue, 7, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is needed for taps on the ClickableSpans to reach their onClick.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableString);
    }

    @Override
    public void showOrderDetail(CartPayOrderDetailBean orderDetailBean) {
        // Stored before the null check, so a null bean also clears the saved order that the click
        // handlers read.
        orderDetail = orderDetailBean;
        if (orderDetailBean != null && orderDetailBean.rpbd != null) {

            // The goods list is rebuilt from scratch on every call, so reloads do not duplicate
            // rows.
            goodsContainer.removeAllViews();
            if (orderDetailBean.rpbd.cogs != null && orderDetailBean.rpbd.cogs.size() > 0) {
                for (int i = 0; i < orderDetailBean.rpbd.cogs.size(); i++) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    CartGoodsView view = new CartGoodsView(this);
                    view.setData(orderDetailBean.rpbd.cogs.get(i));
                    // Only the last goods row hides its divider.
                    if (i == orderDetailBean.rpbd.cogs.size() - 1) {
                        view.hideDivider();
                    }
                    goodsContainer.addView(view, params);
                }
            }

            specialDiscountText.setText("¥" + StringUtils.convertFen2YuanString(orderDetailBean.rpbd.ode.pri.specialCouponPart));
            // The total-discount line appears only when dis is positive; zero or negative leaves
            // the text empty.
            if (orderDetailBean.rpbd.ode.dis > 0) {
                benefitText.setText("共优惠：¥" + StringUtils.convertFen2YuanString(orderDetailBean.rpbd.ode.dis));
            } else {
                benefitText.setText("");
            }

            totalText.setText("¥" + StringUtils.convertFen2YuanString(orderDetailBean.rpbd.ode.opy));

            // Clears the time text and hides all three action buttons before the status branch.
            // Each status then re-enables only what it needs, so no state is left over from an
            // earlier load.
            expressTimeText.setText("");

            cancelOrderButton.setVisibility(View.GONE);
            confirmReceiptButton.setVisibility(View.GONE);
            payButton.setVisibility(View.GONE);

            // Refund visibility depends only on mrc being positive and is independent of the order
            // status.
            if (orderDetailBean.rpbd.ode.mrc > 0) {
                refundButton.setVisibility(View.VISIBLE);
            } else {
                refundButton.setVisibility(View.GONE);
            }

            // Status codes "0" to "6" are compared as strings. Any other value keeps the reset
            // state and leaves the status and pay-time text as they were.
            if ("0".equals(orderDetailBean.rpbd.ode.ors)) {
                statusText.setText("");
                cancelOrderButton.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                payTimeText.setText("");
            } else if ("1".equals(orderDetailBean.rpbd.ode.ors)) {//待支付
                statusText.setText("待支付");
                statusText.setTextColor(AppRes.getColor(R.color.cl_FF0082FE));

                // Both values are divided by 1000 to get seconds, with integer division. Example:
                // pet − cti = 90500 gives 90. A non-positive result makes the first tick go
                // straight to the cancelled branch.
                remainingSeconds = (orderDetailBean.rpbd.ode.pet - orderDetailBean.rpbd.cti) / 1000;
                startCountdown();

                cancelOrderButton.setVisibility(View.VISIBLE);
                payButton.setVisibility(View.VISIBLE);
                payTimeText.setText("");
            } else if ("2".equals(orderDetailBean.rpbd.ode.ors)) {//待处理
                statusText.setText("待处理");
                statusText.setTextColor(AppRes.getColor(R.color.cl_FF0082FE));
                cancelOrderButton.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                if (orderDetailBean.rpbd.ode.pat > 0) {
                    payTimeText.setText("支付时间:" + DateTimeUtils.getCurrentTimeStr(orderDetailBean.rpbd.ode.pat));
                } else {
                    payTimeText.setText("");
                }
            } else if ("3".equals(orderDetailBean.rpbd.ode.ors)) {//待发货
                // For this status the time line is reused as grey progress text rather than a
                // countdown.
                statusText.setText("待发货");
                statusText.setTextColor(AppRes.getColor(R.color.cl_FF0082FE));
                expressTimeText.setTextColor(AppRes.getColor(R.color.cl_FF888888));
                expressTimeText.setText("正在进行发货处理");
                cancelOrderButton.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                if (orderDetailBean.rpbd.ode.pat > 0) {
                    payTimeText.setText("支付时间:" + DateTimeUtils.getCurrentTimeStr(orderDetailBean.rpbd.ode.pat));
                } else {
                    payTimeText.setText("");
                }
            } else if ("4".equals(orderDetailBean.rpbd.ode.ors)) {//已完成
                statusText.setText("已完成");
                statusText.setTextColor(AppRes.getColor(R.color.cl_FF999999));
                cancelOrderButton.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                if (orderDetailBean.rpbd.ode.pat > 0) {
                    payTimeText.setText("支付时间:" + DateTimeUtils.getCurrentTimeStr(orderDetailBean.rpbd.ode.pat));
                } else {
                    payTimeText.setText("");
                }
            } else if ("5".equals(orderDetailBean.rpbd.ode.ors)) {//待收货
                statusText.setText("待收货");
                statusText.setTextColor(AppRes.getColor(R.color.cl_FF0082FE));
                cancelOrderButton.setVisibility(View.GONE);
                payButton.setVisibility(View.GONE);
                // This is the only status that shows the confirm-receipt button.
                confirmReceiptButton.setVisibility(View.VISIBLE);
                if (orderDetailBean.rpbd.ode.pat > 0) {
                    payTimeText.setText("支付时间:" + DateTimeUtils.getCurrentTimeStr(orderDetailBean.rpbd.ode.pat));
                } else {
                    payTimeText.setText("");
                }
            } else if ("6".equals(orderDetailBean.rpbd.ode.ors)) {//已取消
                statusText.setText("已取消");
                statusText.setTextColor(AppRes.getColor(R.color.cl_FF999999));
                // A cancelled order still shows its pay time when pat is positive.
                if (orderDetailBean.rpbd.ode.pat > 0) {
                    payTimeText.setText("支付时间:" + DateTimeUtils.getCurrentTimeStr(orderDetailBean.rpbd.ode.pat));
                } else {
                    payTimeText.setText("");
                }
            }

            // Logistics rows are rebuilt on each call. Null records are skipped, and the container
            // is hidden when no list is present.
            expressContainer.removeAllViews();
            if (orderDetailBean.rpbd.ode != null && orderDetailBean.rpbd.ode.exp != null &&
                    orderDetailBean.rpbd.ode.exp.recordList != null && orderDetailBean.rpbd.ode.exp.recordList.size() > 0) {//物流信息
                for (CartPayOrderDetailBean.ShowExpressRecord record : orderDetailBean.rpbd.ode.exp.recordList) {
                    if (record != null) {
                        ExpressItemView expressView = new ExpressItemView(this);
                        expressView.setData(record);
                        expressContainer.addView(expressView);
                    }
                }
                expressContainer.setVisibility(View.VISIBLE);
            } else {
                expressContainer.setVisibility(View.GONE);
            }

            // The address block is filled only when exp.pap is non-empty; otherwise the address
            // and note containers are hidden. The address line is cin followed by add, with no
            // separator between them.
            if (orderDetailBean.rpbd.ode.exp != null && !TextUtils.isEmpty(orderDetailBean.rpbd.ode.exp.pap)) {//地址信息
                nameText.setText("" + orderDetailBean.rpbd.ode.exp.nam);
                contactPhoneText.setText("联系电话:" + orderDetailBean.rpbd.ode.exp.pap);
                addressText.setText("收货地址:" + orderDetailBean.rpbd.ode.exp.cin + orderDetailBean.rpbd.ode.exp.add);
                // An empty note is shown as "无" rather than left blank.
                if (TextUtils.isEmpty(orderDetailBean.rpbd.ode.exp.not)) {
                    noteText.setText("无");
                } else {
                    noteText.setText(orderDetailBean.rpbd.ode.exp.not);
                }
            } else {
                addressContainer.setVisibility(View.GONE);
                noteContainer.setVisibility(View.GONE);
            }

            // Maps the currency code to a unit label. "ALL" and "NONE" clear the label, "FREE" and
            // "BALANCE" share the same label, and an unknown code leaves the previous text.
            if ("ALL".equals(orderDetailBean.rpbd.ode.cut)) {
                cutText.setText("");
            } else if ("NONE".equals(orderDetailBean.rpbd.ode.cut)) {
                cutText.setText("");
            } else if ("RMB".equals(orderDetailBean.rpbd.ode.cut)) {//人民币
                cutText.setText("人民币(元)");
            } else if ("LORROREX_COIN".equals(orderDetailBean.rpbd.ode.cut)) {//乐学币
                cutText.setText("乐学币(个)");
            } else if ("FREE".equals(orderDetailBean.rpbd.ode.cut)) {//乐钻
                cutText.setText("乐钻(个)");
            } else if ("BALANCE".equals(orderDetailBean.rpbd.ode.cut)) {//乐钻
                cutText.setText("乐钻(个)");
            }
            orderIdText.setText("订单号:" + orderDetailBean.rpbd.ode.oid);
            createTimeText.setText("下单时间:" + DateTimeUtils.getCurrentTimeStr(orderDetailBean.rpbd.ode.crt));

            // A non-positive fet is shown as the free label instead of an amount.
            if (orderDetailBean.rpbd.ode.pri.fet <= 0) {
                priceText.setText("免费");
            } else {
                priceText.setText("" + StringUtils.convertFen2YuanString(orderDetailBean.rpbd.ode.pri.fet));
            }
            expressPriceText.setText("" + StringUtils.convertFen2YuanString(orderDetailBean.rpbd.ode.pri.fef));
            // Negative feb and fep values are shown as the formatted value of 0, so the screen
            // never displays a negative amount.
            if (orderDetailBean.rpbd.ode.pri.feb < 0) {
                freightBalanceText.setText("" + StringUtils.convertFen2YuanString(0L));
            } else {
                freightBalanceText.setText("" + StringUtils.convertFen2YuanString(orderDetailBean.rpbd.ode.pri.feb));
            }

            if (orderDetailBean.rpbd.ode.pri.fep < 0) {
                freightPayText.setText("" + StringUtils.convertFen2YuanString(0L));
            } else {
                freightPayText.setText("" + StringUtils.convertFen2YuanString(orderDetailBean.rpbd.ode.pri.fep));
            }


            // Hides the whole action bar when the confirm-receipt, cancel and pay buttons are all
            // gone. The refund button is not part of this check.
            if (confirmReceiptButton.getVisibility() == View.GONE && cancelOrderButton.getVisibility() == View.GONE && payButton.getVisibility() == View.GONE) {
                actionBarLayout.setVisibility(View.GONE);
            } else {
                actionBarLayout.setVisibility(View.VISIBLE);
            }
        }
        // Runs even when the bean or its rpbd is null, so the loading view is removed in every
        // case.
        hideErrorView();
    }

    @Override
    public void showOrderStatus(CommonBean object) {
        // Shows an order-cancelled toast, posts OnOrderCancelEvent tagged with this class's name,
        // and closes the screen.
        ToastManager.getInstance().showToastCenter("取消订单成功", ToastManager.TOAST_TYPE.DONE);
        EventBus.getDefault().post(OnOrderCancelEvent.build(OrderDetailActivity.class.getSimpleName()));
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back_container:
                finish();
                break;
            case R.id.btCancelOrder:
                // Asks for confirmation first. Only the LEFT button acts, and it calls
                // presenter.loadOrderDetail with the loaded order's oid; the other buttons do
                // nothing here.
                CustomDialogs.showSimpleDialog(OrderDetailActivity.this, "取消订单后，会返还订单中已使用的优惠券、余额支付金额，且订单取消后不可恢复，确定取消？", "确定取消", "不取消", new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        switch (dialogButton) {
                            case LEFT:
                                presenter.loadOrderDetail(orderDetail.rpbd.ode.oid);
                                break;
                        }
                    }
                });
                break;
            case R.id.btExpress:
                // Asks for confirmation first. Only the LEFT button acts, and it calls
                // presenter.cancelOrder with the loaded order's oid; its success arrives in
                // onCancelSuccess.
                CustomDialogs.showSimpleDialog(OrderDetailActivity.this, "确认已收货", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                        switch (dialogButton) {
                            case LEFT:
                                presenter.cancelOrder(orderDetail.rpbd.ode.oid);
                                break;
                        }
                    }
                });
                break;
            case R.id.btPay:
                // Paying is blocked until the agreement box is ticked. The toast repeats the
                // agreement sentence and does not open payment.
                if (!agreementCheckBox.isChecked()) {
                    ToastManager.getInstance().showToastCenter("我已阅读并同意《收费产品及服务协议》、《中小学生校外培训服务合同》");
                    return;
                }

                // Repacks the loaded detail into a fresh OrderCreateData. Gson then turns it into
                // JSON and hands it to the payment screen.
                OrderCreateData orderCreateData = new OrderCreateData();
                Rpbd orderCreateResult = new Rpbd();
                orderCreateData.rpbd = orderCreateResult;

                CartPayOrderDetailBean.OrderDetailShow orderDetailBean = orderDetail.rpbd.ode;

                orderCreateResult.fep = orderDetailBean.pri.fep;
                orderCreateResult.crt = orderDetailBean.crt;
                orderCreateResult.oid = orderDetailBean.oid;
                // pet is copied as a string because the target field in Rpbd takes text.
                orderCreateResult.pet = "" + orderDetail.rpbd.ode.pet;
                orderCreateData.rpbd.pch = new ArrayList<>();
                orderCreateData.rpbd.aliNoticeDescription = orderDetail.rpbd.aliNoticeDescription;
                orderCreateData.rpbd.useAli = orderDetail.rpbd.useAli;
                orderCreateData.rpbd.aliNoticeTitle = orderDetail.rpbd.aliNoticeTitle;

                // Every payment channel is copied with checked set to false, so no channel arrives
                // preselected.
                for (CartPayOrderDetailBean.PayChannelShow payChannelShow : orderDetail.rpbd.pch) {
                    Pch pch = new Pch();
                    pch.tip = payChannelShow.tip;
                    pch.showName = payChannelShow.showName;
                    pch.typ = payChannelShow.typ;
                    pch.checked = false;
                    orderCreateData.rpbd.pch.add(pch);
                }

                String json = new Gson().toJson(orderCreateData);

                // The product id comes from the first price entry of the first goods item only.
                String pid = "" + orderDetail.rpbd.cogs.get(0).prs.get(0).pid;
                ActivityNavigator.openThirdPay(OrderDetailActivity.this, json, pid);
                break;
            case R.id.btRefund:
                // Hands the refund screen the refundable amount mrc, the creation time, the order
                // id and the order-level tip.
                ActivityNavigator.openRefundCommit(OrderDetailActivity.this,
                        orderDetail.rpbd.ode.mrc,
                        orderDetail.rpbd.ode.crt,
                        orderDetail.rpbd.ode.oid,
                        orderDetail.rpbd.tip);
                break;
        }
    }

    @Subscribe
    public void onEvent(RefundSuccessEvent event) {
        if (event != null) {
            presenter.confirmOrder(orderId);
        }
    }

    @Subscribe
    public void onEvent(OnPayResponseEvent event) {
        if (event != null) {
            finish();
        }
    }
}
