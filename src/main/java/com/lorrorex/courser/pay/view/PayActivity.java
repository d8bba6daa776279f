/*
 * Drives the checkout screen. onCreate reads the product, address, phase and sales/task/course
 * extras and asks PayPresenter through unbindCoupon to load the order, whose replies arrive in
 * showProduct, showAddress and the error callbacks. The price label and the split between account
 * balance (rpbd.cub) and a third-party channel are recomputed from calcPayAmount whenever the buy
 * number, balance checkbox, coupon or special discount changes. The pay button runs submitPay,
 * which calls presenter.requestPay, and showPayData then hands the returned token to a channel
 * view, opens the parent-pay screen, or asks PayFinishPresenter for the result when nothing is
 * due. EventBus events, registered in onCreate and unregistered in onDestroy, deliver channel
 * results, address picks and coupon choices, and showPayFinish routes onward and closes the
 * screen.
 */
package com.lorrorex.courser.pay.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.pay.PayFinishData;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.bean.pay.order.pay.PayTokenShow;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.main.MainListView;
import com.lorrorex.courser.eventbus.my.SelectUserAddressInfoEvent;
import com.lorrorex.courser.eventbus.pay.OnChooseCouponEvent;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.pay.SelectSpecialDiscountEvent;
import com.lorrorex.courser.contract7.PayContract;
import com.lorrorex.courser.contract7.PayFinishContract;
import com.lorrorex.courser.pay.factory.PayViewFactory;
import com.lorrorex.courser.pay.presenter.PayFinishPresenter;
import com.lorrorex.courser.pay.presenter.PayPresenter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.pay.adapter.PayChannelAdapter;
import com.lorrorex.courser.pay.view.alipay.AliPayParams;
import com.lorrorex.courser.pay.view.jdpay.JdPayParams;
import com.lorrorex.courser.pay.view.qqpay.params.QQPayBuilder;
import com.lorrorex.courser.pay.view.h.WxPayParams;
import com.lorrorex.courser.session.SessionState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支付页
 */
public class PayActivity extends BaseActivity implements PayContract.PayView, View.OnClickListener, PayFinishContract.PayFinishView {

    /**
     * Intent extra key read into phaseId in onCreate; that value is passed unchanged to every
     * requestPay call.
     */
    public static final String PHASE_ID_EXTRA = "phaseId";

    /**
     * Assigned by showLoading and cancelled by hideLoading, so hideLoading relies on showLoading
     * having run first.
     */
    Dialog loadingDialog;

    private RelativeLayout defaultErrorView;

    CommonHeadBar headBar;

    LinearLayout addAddressLayout;

    MyOrderAddressItemView addressInfoView;

    MyOrderProductView productInfoView;

    TextView balanceDesc;

    CheckBox balanceCheckBox;

    TextView payPriceText;

    TextView noteText;

    LinearLayout aliCreditTipLayout;

    LinearLayout aliNoteLayout;

    TextView aliButtonText;

    LinearLayout aliTipLayout;

    TextView aliTipTitle;

    TextView aliTipText;

    CheckBox agreeCheckBox;

    TextView agreementText;

    Button payButton;

    //以下是付款方式的相关控件
    LinearLayout payChannelLayout;
    MainListView payChannelList;

    /**
     * Filled with rpbd.pch in showProduct; submitPay later reads the checked flags on those same
     * Pch objects to pick the channel.
     */
    PayChannelAdapter channelAdapter;

    //进入本界面所需要的数据
    ProductData product; //商品
    /**
     * Comes from the "aid" intent extra (default 0) and goes to unbindCoupon and requestPay;
     * picking a new address through the address event changes only address, not this id.
     */
    long addressId;
    /**
     * Set by showAddress only for an address whose aid is above 0, and set to null by the address
     * selection event.
     */
    UserAddressInfo address;//地址
    String buyerNote;//留言
    String productId;
    /**
     * Starts at 1 and is replaced by the product view's buy-number listener; calcPayAmount
     * multiplies the unit price by it.
     */
    int buyNumber = 1;
    /**
     * "BALANCE_PAY" doubles as "no third-party channel chosen": submitPay refuses to send while a
     * third-party amount is due and this still holds that value.
     */
    String payChannel = "BALANCE_PAY";
    /**
     * Mirrors balanceCheckBox through its change listener; every price branch reads it to decide
     * whether rpbd.cub is subtracted.
     */
    public boolean useBalance = true;//是否使用余额抵扣
    /**
     * Written by submitPay and read later by showPayData as the amount shown on the parent-pay
     * screen.
     */
    long thirdPartyAmount = 0;
    /**
     * Kept from showPayData so the OnPayResponseEvent handler can read the order id (rpbd.oid)
     * once the channel reports back.
     */
    PayData payData;
    private long phaseId;

    private PayContract.PayPresenter presenter;
    PayFinishContract.PayFinishPresenter resultPresenter;

    String salesId;
    String taskId;
    String courseIds;

    /**
     * Total due = unit price × buy number + rpbd.fef − coupon value rpbd.cop − special discount.
     * Example: ppr 5000, buyNumber 2, fef 500, cop 1000, no discount gives 10000 + 500 − 1000 =
     * 9500. The result can be zero or negative, and every caller treats ≤ 0 as "nothing to pay".
     * product must be non-null.
     */
    private long calcPayAmount(ProductData product) {
        ProductData.Rpbd rpbd = product.rpbd;
        return rpbd.ppr * buyNumber + rpbd.fef - rpbd.cop - getSpecialDiscount();
    }

    /**
     * Retry sends the same unbindCoupon request as onCreate with the stored ids; presenter is only
     * read when retry fires, so it just has to exist by then.
     */
    private void setErrorRetryListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.unbindCoupon(productId, addressId, courseIds);
            }
        });
    }

    /**
     * Turns the token string from showPayData into the parameter object for one channel and starts
     * payment on a view from PayViewFactory. An unrecognised payType does nothing.
     */
    private void payByChannel(String payType, String payData) {
        if ("WX_PAY".equals(payType)) {
            PayChannel payWxView = PayViewFactory.createPayView(PayMethod.WxPay, this);
            WxPayParams params = new WxPayParams();
            // "WX_PAY" tokens are '&'-separated key=value pairs read by position (0 appId … 6
            // sign), so at least seven pairs in that order are required or indexing throws. Each
            // value is the text after the first '='; a pair with no '=' yields the whole segment
            // because indexOf returns −1.
            String[] strings = payData.split("&");
            params.appId = strings[0].substring(strings[0].indexOf("=") + 1);
            params.partnerId = strings[1].substring(strings[1].indexOf("=") + 1);
            params.prepayId = strings[2].substring(strings[2].indexOf("=") + 1);
            params.packageValue = strings[3].substring(strings[3].indexOf("=") + 1);
            params.nonceStr = strings[4].substring(strings[4].indexOf("=") + 1);
            params.timeStamp = strings[5].substring(strings[5].indexOf("=") + 1);
            params.sign = strings[6].substring(strings[6].indexOf("=") + 1);
            payWxView.pay(params);
        } else if ("ALI_PAY".equals(payType)) {
            PayChannel cleaningView = PayViewFactory.createPayView(PayMethod.AliPay, this);
            AliPayParams params = new AliPayParams();
            params.setPayInfo(payData);
            cleaningView.pay(params);
        } else if ("QQ_PAY".equals(payType)) {
            PayChannel cleaningView = PayViewFactory.createPayView(PayMethod.QQWallet, this);
            // "QQ_PAY" uses a different positional layout: 0 appId, 1 bargainorId, 2
            // callbackScheme, 3 nonce, 4 tokenId, 5 serialNumber, 6 sig, 7 timeStamp, 8
            // pubAccHint, so nine pairs are needed, and pair 7 must parse as a long.
            String[] strings = payData.split("&");
            cleaningView.pay(new QQPayBuilder()
                    .appId(strings[0].substring(strings[0].indexOf("=") + 1))
                    .tokenId(strings[4].substring(strings[4].indexOf("=") + 1))
                    .pubAccHint(strings[8].substring(strings[8].indexOf("=") + 1))
                    .nonce(strings[3].substring(strings[3].indexOf("=") + 1))
                    .pubAcc("")
                    .callbackScheme(strings[2].substring(strings[2].indexOf("=") + 1))
                    .timeStamp(Long.parseLong(strings[7].substring(strings[7].indexOf("=") + 1)))
                    .bargainorId(strings[1].substring(strings[1].indexOf("=") + 1))
                    .serialNumber(strings[5].substring(strings[5].indexOf("=") + 1))
                    .sig(strings[6].substring(strings[6].indexOf("=") + 1)).build());

        } else if ("JD_PAY".equals(payType)) {
            // For "JD_PAY", showPayData passes the whole returned entry serialized to JSON instead
            // of its tok, and that JSON is parsed back here as PayTokenShow.
            if (payData == null) return;
            PayTokenShow payTokenShow = GsonUtil.GsonToBean(payData, PayTokenShow.class);
            PayChannel cleaningView = PayViewFactory.createPayView(PayMethod.JdPay, this);
            JdPayParams jdParams = new JdPayParams();
            jdParams.merchant = payTokenShow.paramMap.merchant;
            jdParams.orderId = payTokenShow.paramMap.orderId;
            jdParams.signData = payTokenShow.paramMap.signData;
            cleaningView.pay(jdParams);
        }

    }

    /**
     * Inflates the layout, binds the views and installs the listeners that keep the price label
     * and channel list in step with buyNumber and useBalance. It must run before any presenter
     * callback touches these fields, and the agreement text is built here as well.
     */
    private void initView() {
        setContentView(R.layout.activity_pay_pay);
        headBar = (CommonHeadBar) findViewById(R.id.headBar);
        addAddressLayout = findViewById(R.id.add_buyer_address_layout_container);
        addressInfoView = findViewById(R.id.address_info_layout_container);
        addressInfoView.setVisibility(View.GONE);
        productInfoView = findViewById(R.id.procuct_info_layout_container);
        // Recomputes the label with the same three cases as the balance checkbox: total ≤ 0 shows
        // ¥0 and hides channels; with balance, what is left after rpbd.cub decides; without
        // balance, the full total is shown with channels visible.
        productInfoView.setAdjustBuyNumberListener(new MyOrderProductView.AdjustBuyNumberListener() {
            @Override
            public void onBuyNumberChanged(int number) {
                buyNumber = number;
                if (calcPayAmount(product) <= 0){
                    payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
                    payChannelLayout.setVisibility(View.GONE);
                } else {
                    if (useBalance){
                        // Example: total 9500 with cub 3000 leaves 6500, so the channel list is
                        // shown; with cub 12000 the result is −2500, so ¥0 is shown and channels
                        // stay hidden.
                        long thirdPartAmount = calcPayAmount(product)-product.rpbd.cub;
                        if (thirdPartAmount<=0){
                            payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
                            payChannelLayout.setVisibility(View.GONE);
                        }else {
                            payChannelLayout.setVisibility(View.VISIBLE);
                            payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product) - product.rpbd.cub));
                        }
                    }else {
                        payChannelLayout.setVisibility(View.VISIBLE);
                        payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product)));
                    }
                }
            }
        });
        balanceDesc = (TextView) findViewById(R.id.tvRechargeDesp);
        balanceCheckBox = (CheckBox) findViewById(R.id.cbRechargePay);
        payPriceText = (TextView) findViewById(R.id.tvNeedPayPrice);
        noteText = (TextView) findViewById(R.id.tvNote);
        aliCreditTipLayout = (LinearLayout) findViewById(R.id.llAntCreditPayTip);
        aliNoteLayout = (LinearLayout) findViewById(R.id.llAlipayNote);
        aliButtonText = (TextView) findViewById(R.id.tvAlipayButton);
        aliTipLayout = (LinearLayout) findViewById(R.id.llAlipayTip);
        aliTipTitle = (TextView) findViewById(R.id.tvAlipayTipTitle);
        aliTipText = (TextView) findViewById(R.id.tvAlipayTip);
        agreeCheckBox = (CheckBox) findViewById(R.id.cbRead);
        agreementText = (TextView) findViewById(R.id.tvAgreement);
        initAgreementText();
        payButton = (Button) findViewById(R.id.btPay);
        addAddressLayout.setOnClickListener(this);
        addressInfoView.setOnClickListener(this);
        payButton.setOnClickListener(this);
        payChannelLayout = (LinearLayout) findViewById(R.id.llPayChannel);
        payChannelList = (MainListView) findViewById(R.id.payChannelList);
        channelAdapter = new PayChannelAdapter(this);
        payChannelList.setAdapter(channelAdapter);

        //默认使用余额支付，第三方为0
        balanceCheckBox.setChecked(true);
        // Matches the default of balance checked: with useBalance true nothing is expected from a
        // third party until showProduct says otherwise.
        payChannelLayout.setVisibility(View.GONE);

        // Besides redrawing the price, checking the box resets payChannel to "BALANCE_PAY";
        // submitPay rereads the real choice from the adapter's Pch flags anyway.
        balanceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                useBalance = isChecked;
                // Runs on every setChecked that changes the state, including the toggles in
                // showProduct, so product must already be set when the box is changed.
                if (calcPayAmount(product) <= 0) { //最后成为0
                    payChannel = "BALANCE_PAY";
                    payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
                    payChannelLayout.setVisibility(View.GONE);
                } else {
                    if (useBalance) {
                        payChannel = "BALANCE_PAY";
                        long thirdPartAmount = calcPayAmount(product)-product.rpbd.cub;
                        if (thirdPartAmount<=0){
                            payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
                            payChannelLayout.setVisibility(View.GONE);
                        }else {
                            payChannelLayout.setVisibility(View.VISIBLE);
                            payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product) - product.rpbd.cub));
                        }
                    } else { //请选择支付渠道
                        payChannelLayout.setVisibility(View.VISIBLE);
                        payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product)));
                    }
                }
            }
        });
    }

    /**
     * Splits the total between balance and a third-party channel and sends it to
     * presenter.requestPay, or shows a toast and sends nothing when money is due but no channel is
     * checked. payType is passed through; onClick always gives "".
     */
    @Override
    public void submitPay(String payType) {

        // Negative totals (discounts above price) are clamped so the order is sent as 0.
        long payAmount = calcPayAmount(product);
        if (payAmount <= 0) {
            payAmount = 0;
        }
        ProductData.Rpbd rpbd = product.rpbd;
        long cub = rpbd.cub;
        // No break in the loop, so when several Pch entries are checked the last one in list order
        // wins.
        for (Pch ch : rpbd.pch
        ) {
            if (ch.checked) {
                payChannel = ch.typ;
            }
        }
        // 提交订单时，获取备注
        buyerNote = addressInfoView.getUserNote();
        String channelId = AppUtils.getChannelId(BaseApplication.getContext()) + "";

        // Nothing due: both amounts are sent as 0 on "BALANCE_PAY", whatever the checkbox or the
        // chosen channel says.
        if (payAmount <= 0) {
            thirdPartyAmount = 0;
            payChannel = "BALANCE_PAY";
            presenter.requestPay(payType, channelId, buyNumber, addressId, 0, product,
                    address, "BALANCE_PAY", 0, buyerNote, salesId, taskId, courseIds, phaseId);
        } else {
            if (useBalance == true) {
                // Balance covers as much as it can. Example: total 9500, cub 3000 gives
                // balanceAmount 3000 and thirdPartyAmount 6500; with cub 12000 they are 9500 and
                // 0.
                thirdPartyAmount = payAmount <= cub ? 0 : payAmount - cub;
                long balanceAmount = payAmount <= cub ? payAmount : cub;
                // A remainder is left after the balance but no channel was checked; the order is
                // not sent.
                if (thirdPartyAmount > 0 && payChannel.equals("BALANCE_PAY")) {
                    ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ATTENTION);
                } else {
                    presenter.requestPay(payType, channelId, buyNumber, addressId, balanceAmount, product,
                            address, payChannel, thirdPartyAmount, buyerNote, salesId, taskId, courseIds, phaseId);
                }
            } else {
                // With balance off the whole total goes to the chosen channel and 0 is sent as the
                // balance part.
                thirdPartyAmount = payAmount;
                if (thirdPartyAmount > 0 && payChannel.equals("BALANCE_PAY")) {
                    ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ATTENTION);
                } else {
                    presenter.requestPay(payType, channelId, buyNumber, addressId, 0, product,
                            address, payChannel, thirdPartyAmount, buyerNote, salesId, taskId, courseIds, phaseId);
                }
            }
        }
    }

    /**
     * Any load error delivered with an object payload closes the screen without a message.
     */
    @Override
    public void showError(BaseErrorView.ErrorState errorState, Object error) {
        finish();
    }


    /**
     * An address counts as present only when its aid is above 0; otherwise the "add address" entry
     * is shown instead. A missing address does not clear the stored field here.
     */
    @Override
    public void showAddress(UserAddressInfo address) {
        if (address != null && address.aid > 0) {
            addressInfoView.setData(address);
            addAddressLayout.setVisibility(View.GONE);
            addressInfoView.setVisibility(View.VISIBLE);
            this.address = address;
        } else {
            addAddressLayout.setVisibility(View.VISIBLE);
            addressInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses the dialog created by showLoading.
     */
    @Override
    public void hideLoading() {
        loadingDialog.cancel();
    }

    /**
     * Stores the loaded product, normalises its coupon value, sets the balance checkbox and price
     * label, fills the tip, credit and channel views, and hides the error view. The coupon and
     * special-discount events also call this to redraw after changing product.
     */
    @Override
    public void showProduct(final ProductData product) {

        this.product = product;

        ProductData.Rpbd rpbd1 = product.rpbd;
        long cutOfPrice = rpbd1.cop;
        long productPrice = rpbd1.ppr;
        // The coupon value is capped at one unit price. Example: ppr 5000 and cop 8000 become cop
        // 5000.
        if (cutOfPrice > productPrice) {
            rpbd1.cop = productPrice;
        }
        // Toggling the box fires onCheckedChanged so the channel list matches the current choice,
        // and useBalance ends with the value it had before the branches below read it.
        boolean keepBalance = useBalance;
        balanceCheckBox.setChecked(!keepBalance);
        balanceCheckBox.setChecked(keepBalance);
        //余额不足 无法使用余额抵扣
        if (product.rpbd.cub <= 0) {
            // With no balance the box is forced off and disabled; the unchecked event sets
            // useBalance false, so the label below shows the full total.
            balanceCheckBox.setChecked(false);
            balanceCheckBox.setEnabled(false);
        } else {
            balanceCheckBox.setEnabled(true);
        }
        balanceDesc.setText("当前余额" + StringUtils.convertFen2YuanString(product.rpbd.cub) + "元");
        productInfoView.setData(product);
        long payAmount = calcPayAmount(product);
        // When nothing is due the box is forced on and locked, which sets useBalance true through
        // the listener and hides the channel list.
        if (payAmount <= 0) {
            balanceCheckBox.setChecked(true);
            balanceCheckBox.setEnabled(false);
            payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
        } else {
            balanceCheckBox.setEnabled(true);
            if (useBalance) {
                long tempAmount = calcPayAmount(product)-product.rpbd.cub;
                if (tempAmount<=0){
                    payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
                }else {
                    payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product) - product.rpbd.cub));
                }
            } else {
                payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product)));
            }
        }

        if (!TextUtils.isEmpty(product.rpbd.tip)) {
            // The pattern matches a literal backslash followed by n, so escaped line breaks in the
            // tip become real ones.
            product.rpbd.tip = product.rpbd.tip.replaceAll("\\\\n", "\n");
            noteText.setText(product.rpbd.tip);
        }
        // The credit tip only appears when useAli is 1; tapping the note swaps it for the expanded
        // title and description.
        if (product.rpbd.useAli == 1) {
            aliCreditTipLayout.setVisibility(View.VISIBLE);
            aliNoteLayout.setVisibility(View.VISIBLE);
            aliNoteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    aliTipLayout.setVisibility(View.VISIBLE);
                    aliNoteLayout.setVisibility(View.GONE);
                }
            });
            aliButtonText.setText("" + product.rpbd.aliNoticeTitle);
            aliTipLayout.setVisibility(View.GONE);
            aliTipTitle.setText("" + product.rpbd.aliNoticeTitle);
            aliTipText.setText("" + product.rpbd.aliNoticeDescription);

        } else {
            aliCreditTipLayout.setVisibility(View.GONE);
        }
        List<Pch> pchList = null;
        if (product != null && product.rpbd != null) {
            if (product.rpbd.pch != null) {
                pchList = product.rpbd.pch;
            }
        }

        // The adapter keeps its previous channels when the product has no pch list.
        if (pchList != null) {
            channelAdapter.setChannels(pchList);
        }
        hideErrorView();
    }

    /**
     * Handles the presenter's reply to requestPay. With needPay false the order is already
     * settled, so a success event is posted and the finish result requested; otherwise the first
     * returned entry decides the channel. A two-image reply opens the parent-pay screen instead.
     */
    @Override
    public void showPayData(PayData payData, boolean needPay) {
        this.payData = payData;
        if (needPay == true) {
            // 家长代付
            if (payData.rpbd.pat.size() == 2
                    && "IMAGE".equals(payData.rpbd.pat.get(0).ptt)
                    && "IMAGE".equals(payData.rpbd.pat.get(1).ptt)
            )
            {
                // Parent pay is chosen only when exactly two entries both have ptt "IMAGE"; each
                // is assigned to the "WX_PAY" or "ALI_PAY" slot by its ptl, and a slot with no
                // match stays "".
                String ProductName = product.rpbd.nam;
                // The price shown to the payer is the third-party share computed by the last
                // submitPay, not the full total.
                long ofPrice = thirdPartyAmount;

                //拆分两个图片
                String wxTrackNo = "";
                String wxPayerImageUrl = "";
                String wxPayLogText = "";
                String aliTrackNo = "";
                String aliPayerImageUrl = "";
                String aliPayLogText = "";
                if ("WX_PAY".equals(payData.rpbd.pat.get(0).ptl)) {
                    wxTrackNo = payData.rpbd.pat.get(0).sid;
                    wxPayerImageUrl = payData.rpbd.pat.get(0).shi;
                    wxPayLogText = payData.rpbd.pat.get(0).tok;
                } else if ("ALI_PAY".equals(payData.rpbd.pat.get(0).ptl)) {
                    aliTrackNo = payData.rpbd.pat.get(0).sid;
                    aliPayerImageUrl = payData.rpbd.pat.get(0).shi;
                    aliPayLogText = payData.rpbd.pat.get(0).tok;
                }
                if ("WX_PAY".equals(payData.rpbd.pat.get(1).ptl)) {
                    wxTrackNo = payData.rpbd.pat.get(1).sid;
                    wxPayerImageUrl = payData.rpbd.pat.get(1).shi;
                    wxPayLogText = payData.rpbd.pat.get(1).tok;
                } else if ("ALI_PAY".equals(payData.rpbd.pat.get(1).ptl)) {
                    aliTrackNo = payData.rpbd.pat.get(1).sid;
                    aliPayerImageUrl = payData.rpbd.pat.get(1).shi;
                    aliPayLogText = payData.rpbd.pat.get(1).tok;
                }
                ActivityNavigator.openParentPay(this, aliTrackNo, wxTrackNo, aliPayerImageUrl, wxPayerImageUrl, ProductName, ofPrice, aliPayLogText, wxPayLogText);
                return;
            }

            // Only entry 0 is used. A "JD_PAY" entry is passed as JSON of the whole entry, while
            // any other entry passes its tok string, which payByChannel splits by position.
            if (payData.rpbd.pat.size() > 0) {
                if ("JD_PAY".equals(payData.rpbd.pat.get(0).ptl)) {
                    payByChannel(payData.rpbd.pat.get(0).ptl, GsonUtil.GsonString(payData.rpbd.pat.get(0)));
                } else
                    payByChannel(payData.rpbd.pat.get(0).ptl, payData.rpbd.pat.get(0).tok);
            } else {
                ToastManager.getInstance().showToastCenter("支付方式返回错误", ToastManager.TOAST_TYPE.ERROR);
            }
        } else {
            // The same success event and finish request as a successful channel result in
            // onEvent(OnPayResponseEvent).
            EventBus.getDefault().post(OnPaySuccessEvent.build(PayActivity.class.getSimpleName()));
            resultPresenter.requestPayFinish(payData.rpbd.oid);
        }
    }

    /**
     * Opens the order detail with the given countdown and closes this screen.
     */
    @Override
    public void showCountdown(long countdown) {
        ActivityNavigator.openOrderDetail(this, countdown);
        finish();
    }

    /**
     * The special discount lives in productInfoView, so the view must already hold the chosen
     * coupons before calcPayAmount runs.
     */
    public long getSpecialDiscount() {
        return productInfoView.getSpecialDiscountAmount();
    }

    /**
     * Builds the consent line with the two agreement titles as tappable links and sets it on
     * agreementText.
     */
    public void initAgreementText() {
        // Character offsets used below: the 7-character lead-in fills 0–7, the first title 7–18,
        // the "、" 18–19 and the second title 19–33.
        String orignalString = "我已阅读并同意" + "《收费产品及服务协议》" + "、" + "《中小学生校外培训服务合同》";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(orignalString);

        ClickableSpan reasonClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) { //字体颜色
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(View widget) {
            }
        };

        // Opens the product's own agreement URL, read from product when tapped, through
        // SchemeRouter.
        ClickableSpan productClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem=new EntryItem();
                entryItem.setForward(product.rpbd.url);
                SchemeRouter.openEntry(PayActivity.this,entryItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false); //去掉多余的下画线
            }
        };

        ClickableSpan loginClickSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };

        ClickableSpan contractClickSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem=new EntryItem();
                entryItem.setForward("https://files.example/about/contractDemonstrate");
                SchemeRouter.openEntry(PayActivity.this,entryItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };


        // The link spans cover only the two titles, so taps on the lead-in or the separator do
        // nothing.
        spannableString.setSpan(productClickSpan, 7, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(contractClickSpan,19,33,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The grey spans on 0–7 and 18–19 keep the lead-in and separator apart from the 7–33
        // colour span laid over both titles.
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFF0082F5), 7, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 18, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes touches on the TextView to the ClickableSpan onClick
        // handlers.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableString);
    }

    @Override
    public void showLoading() {
        loadingDialog = CustomDialogs.showProgressDialog(this, "", false, true);
    }

    /**
     * Routes by rpbd.type: "normal" with a URL opens a web page, "wx" or "qq" opens the join page,
     * and any other type opens the success page only when SessionState.hasAds() is true. In every
     * case the screen then closes.
     */
    @Override
    public void showPayFinish(PayFinishData data) {
        if (data != null && data.rpbd != null && !TextUtils.isEmpty(data.rpbd.type)) {
            if (data.rpbd.type.equals("normal") && !TextUtils.isEmpty(data.rpbd.url)) {
                ActivityNavigator.openWebPage(PayActivity.this, "", data.rpbd.url);
            } else if (data.rpbd.type.equals("wx") || data.rpbd.type.equals("qq")) {
                ActivityNavigator.openJoinQQOrWeChat(PayActivity.this, data.rpbd);
            } else if (SessionState.getInstance().hasAds()) {
                ActivityNavigator.openOrderPaySuccess(this);
            }
        }
        finish();
    }

    /**
     * Shows the message, or a default network text when it is empty, and then closes the screen.
     */
    @Override
    public void showError(BaseErrorView.ErrorState errorState, String msg) {
        if (TextUtils.isEmpty(msg)) {
            showMessage("网络不给力");
        } else {
            showMessage(msg);
        }
        finish();
    }

    /**
     * Both address views open address selection, whose result comes back as
     * SelectUserAddressInfoEvent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_info_layout_container:
            case R.id.add_buyer_address_layout_container:
                ActivityNavigator.openSelectAddress(this);
                break;
            case R.id.btPay: //点击支付
                // The press is handled only when ClickUtils.preventRepeatedPayClick returns true
                // for this button id.
                if (ClickUtils.preventRepeatedPayClick(R.id.btPay)) {
                    // Payment is blocked until the agreement box is ticked; the toast repeats the
                    // consent text.
                    if (!agreeCheckBox.isChecked()) {
                        ToastManager.getInstance().showToastCenter("我已阅读并同意《收费产品及服务协议》、《中小学生校外培训服务合同》");
                        return;
                    }
                    // Presses before the product has loaded are ignored.
                    if (product == null || product.rpbd == null) {
                        return;
                    }
                    long payAmount = calcPayAmount(product);
                    if (payAmount <= 0) {
                        submitPay("");
                    } else {
                        if (useBalance == true) {
                            submitPay("");
                        } else {
                            submitPay("");
                        }
                    }
                }
                break;
        }
    }


    /**
     * The order matters: the EventBus subscription and the presenter come first, then the views
     * and error view, then the intent extras, because unbindCoupon starts the load whose callbacks
     * use all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        presenter = new PayPresenter(this);
        initView();
        defaultErrorView = findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        setErrorRetryListener();
        // Shows the loading state until showProduct calls hideErrorView.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        productId = getIntent().getStringExtra("prid");
        addressId = getIntent().getLongExtra("aid", 0L);
        phaseId = getIntent().getLongExtra(PHASE_ID_EXTRA, 0L);
        salesId = getIntent().getStringExtra("salesId");
        taskId = getIntent().getStringExtra("taskId");
        courseIds = getIntent().getStringExtra("course_ids");
        // Uses the "prid", "aid" and "course_ids" extras; the retry listener reissues this same
        // call.
        presenter.unbindCoupon(productId, addressId, courseIds);

        // Needed only after payment, by showPayData and the channel result event.
        resultPresenter = new PayFinishPresenter(this);
    }

    /**
     * Unregisters the EventBus subscriber registered in onCreate and sets SessionState's last
     * update time to 0.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        SessionState.getInstance().setLastUpdateTime(0L);
        super.onDestroy();
    }

    /**
     * Result from a payment channel. Success with order and product loaded posts the success event
     * and requests the finish result; any other result closes the screen, and a null result type
     * is ignored.
     */
    @Subscribe
    public void onEvent(OnPayResponseEvent response) {
        if (response != null && response.getResultType() != null) {
            if (payData != null && payData.rpbd != null && response.getResultType() == PayResultCode.SUCCESS
                    && product != null && product.rpbd != null) {
                EventBus.getDefault().post(OnPaySuccessEvent.build(PayActivity.class.getSimpleName()));
                resultPresenter.requestPayFinish(payData.rpbd.oid);
            } else {
                finish();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showMessage(String msg) {
        ToastManager.getInstance().showToastCenter(msg, ToastManager.TOAST_TYPE.DEFAULT);
    }

    /**
     * Hides both the "add address" entry and the address card.
     */
    @Override
    public void hideAddress() {
        addAddressLayout.setVisibility(View.GONE);
        addressInfoView.setVisibility(View.GONE);
    }

    /**
     * A null event or address clears the stored address, and showAddress then shows the "add
     * address" entry.
     */
    @Subscribe
    public void onEvent(SelectUserAddressInfoEvent selectUserAddressInfoEvent) {

        if (selectUserAddressInfoEvent != null && selectUserAddressInfoEvent.userAddressInfo != null) {
            address = selectUserAddressInfoEvent.userAddressInfo;
        } else {
            address = null;
        }
        showAddress(address);
    }

    /**
     * Stores the chosen coupons on the product and in productInfoView, then recomputes the price
     * with the same cases as showProduct but without resetting the channel list.
     */
    @Subscribe
    public void onEvent(SelectSpecialDiscountEvent selectSpecialDiscountEvent) { //选择了特殊折扣
        product.rpbd.multipleCoupons.coupons=selectSpecialDiscountEvent.coupons;
        // productInfoView is updated before calcPayAmount because calcPayAmount reads the special
        // discount back from this view.
        productInfoView.setSpecialCoupons(product, selectSpecialDiscountEvent.coupons);
        long payAmount = calcPayAmount(product);
        if (payAmount <= 0) {
            balanceCheckBox.setChecked(true);
            balanceCheckBox.setEnabled(false);
            payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
        } else {
            balanceCheckBox.setEnabled(true);
            if (useBalance) {
                long tempAmount = calcPayAmount(product)-product.rpbd.cub;
                if (tempAmount<=0){
                    payPriceText.setText("¥" + StringUtils.convertFen2YuanString(0));
                }else {
                    payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product) - product.rpbd.cub));
                }
            } else {
                payPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(product)));
            }
        }
    }

    /**
     * An empty coupon code clears the coupon (cop 0, default name); otherwise the event's coupon
     * is applied.
     */
    @Subscribe
    public void onEvent(OnChooseCouponEvent event) {
        if (event != null && TextUtils.isEmpty(event.con)) {
            product.rpbd.con = null;
            product.rpbd.cop = 0L;
            product.rpbd.ndc = false;
            product.rpbd.showFaceValue = true;
            product.rpbd.couponName = "优惠券";
        } else {
            product.rpbd.con = event.con;
            product.rpbd.cop = event.cop;
            product.rpbd.ndc = true;
            product.rpbd.couponName = event.name;
            product.rpbd.showFaceValue = event.showFaceValue;
            // A face-value coupon is capped at the unit price; example: ppr 5000 with event cop
            // 8000 gives 5000, while event cop 3000 stays 3000.
            if (product.rpbd.showFaceValue) {
                if (product.rpbd.cop > product.rpbd.ppr) {
                    product.rpbd.cop = product.rpbd.ppr;
                } else {
                    product.rpbd.cop = event.cop;
                }
            } else {
                // Without a face value the coupon is set to the full unit price, so with one unit
                // and no fee or other discount the total becomes 0.
                product.rpbd.cop = product.rpbd.ppr; //使用价格抵扣
            }
        }
        // Choosing a regular coupon drops any special coupons before showProduct redraws the
        // product and price.
        product.rpbd.multipleCoupons.coupons=null;
        showProduct(product);
    }
}
