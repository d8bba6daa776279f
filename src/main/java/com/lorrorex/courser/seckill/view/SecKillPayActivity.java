/*
 * Drives the payment screen for a seckill order, from loading the product and balance to handing
 * the order to a pay channel. onCreate reads the prid, itemid and school_id extras, builds an
 * OrderPresenter and asks it to load the balance. The presenter answers through showProduct,
 * showAddress, showPayResult, showCountdown and showError. The pay button goes through showToast3
 * to presenter.onSubmitOrder, and showPayResult then hands off to startPay, the parent-pay screen,
 * or a success event. The price listeners, showToast3 and showPayResult all share buyNumber,
 * useBalance, payType, balancePayAmount and secKillProduct, so showProduct must store the product
 * before any of them run.
 */
package com.lorrorex.courser.seckill.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.bean.pay.order.pay.PayTokenShow;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import com.lorrorex.courser.seckill.contract.SecKillContract;
import com.lorrorex.courser.checkout.presenter.OrderPresenter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.MainListView;
import com.lorrorex.courser.eventbus.my.SelectUserAddressInfoEvent;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.eventbus.seckill.OnSecKillPaySuccessEvent;
import com.lorrorex.courser.pay.adapter.PayChannelAdapter;
import com.lorrorex.courser.pay.view.MyOrderAddressItemView;
import com.lorrorex.courser.pay.view.MyOrderProductView;
import com.lorrorex.courser.pay.view.PayChannel;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayResultCode;
import com.lorrorex.courser.pay.view.alipay.AliPayParams;
import com.lorrorex.courser.pay.view.jdpay.JdPayParams;
import com.lorrorex.courser.pay.view.qqpay.QQPayParams;
import com.lorrorex.courser.pay.view.h.WxPayParams;
import com.lorrorex.courser.pay.factory.PayViewFactory;
import com.lorrorex.courser.session.SessionState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 秒杀订单支付界面
 */
public class SecKillPayActivity extends BaseActivity implements SecKillContract.SecKillView, View.OnClickListener {

    /**
     * View references are filled in by initView after setContentView; none of them can be used
     * before onCreate has called it.
     */
    CommonHeadBar headBar;
    LinearLayout addressContainer;
    MyOrderAddressItemView addressInfoView;
    MyOrderProductView productInfoView;
    TextView rechargeDespView;
    CheckBox rechargeCheckBox;
    TextView needPayPriceView;
    TextView noteView;
    LinearLayout antCreditPayTipLayout;
    LinearLayout alipayNoteLayout;
    TextView alipayButton;
    LinearLayout alipayTipLayout;
    TextView alipayTipTitleView;
    TextView alipayTipView;
    CheckBox readCheckBox;
    TextView agreementView;
    Button payButton;//确认支付
    private RelativeLayout defaultErrorView;

    /**
     * Shown only when part of the total is left for a third-party channel; it is hidden whenever
     * the remaining amount is zero.
     */
    LinearLayout payChannelLayout;// 支付渠道
    MainListView payChannelList;// 支付渠道列表
    PayChannelAdapter payChannelAdapter;

    /**
     * Set only by showAddress with an address whose aid is above zero, or cleared by the
     * address-selection event; passed unchanged to onSubmitOrder.
     */
    UserAddressInfo userAddress;
    /**
     * Stored by showProduct; the price listeners, showToast3 and the agreement link all
     * dereference it and its rpbd.
     */
    SecKillProductData secKillProduct;
    /**
     * Kept from showPayResult so the pay-response event can tell whether an order was actually
     * created before reporting success.
     */
    PayData payData;

    /**
     * Starts at one and is replaced by the product view's quantity callback; every price is ppr
     * times this plus fef.
     */
    int buyNumber = 1;
    /**
     * Either BALANCE_PAY or the typ of a checked Pch; showToast3 treats BALANCE_PAY with a
     * positive remainder as "no channel chosen".
     */
    String payType = "BALANCE_PAY";
    long itemId;
    String prid;
    /**
     * Mirrors rechargeCheckBox; showToast3 and the price listeners pick their formula from it.
     */
    public boolean useBalance = true;
    /**
     * Written by showToast3 before submitting and read back by showPayResult as the deducted price
     * handed to the parent-pay screen.
     */
    long balancePayAmount = 0; //需第三方支付的金额
    String userNote;
    /**
     * Read from the school_id extra and forwarded unchanged to onSubmitOrder.
     */
    String schoolId;

    private SecKillContract.SecKillPresenter presenter;

    /**
     * Retrying repeats the initial load with the same prid and itemId taken from the intent, so
     * nothing else needs resetting.
     */
    private void setupErrorRetry() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.onLoadBalance( prid, itemId);
            }
        });
    }

    /**
     * Picks a PayChannel by payId and builds its parameters from payParams; an unknown payId does
     * nothing. For WX_PAY and QQ_PAY the text is split on "&" and each field is taken by position
     * as everything after the first "=", so "appid=abc" yields "abc", and a segment without "=" is
     * kept whole because indexOf returns -1.
     */
    private void startPay(String payId, String payParams) {
        if ("WX_PAY".equals(payId)) { // 微信支付
            PayChannel payChannel = PayViewFactory.createPayView(PayMethod.WxPay, this);
            WxPayParams params = new WxPayParams();
            // WX_PAY expects at least seven segments, read in the fixed order appId, partnerId,
            // prepayId, package, nonce, timestamp, sign.
            String[] arrContent = payParams.split("&");
            params.appId = arrContent[0].substring(arrContent[0].indexOf("=") + 1);
            params.partnerId = arrContent[1].substring(arrContent[1].indexOf("=") + 1);
            params.prepayId = arrContent[2].substring(arrContent[2].indexOf("=") + 1);
            params.packageValue = arrContent[3].substring(arrContent[3].indexOf("=") + 1);
            params.nonceStr = arrContent[4].substring(arrContent[4].indexOf("=") + 1);
            params.timeStamp = arrContent[5].substring(arrContent[5].indexOf("=") + 1);
            params.sign = arrContent[6].substring(arrContent[6].indexOf("=") + 1);
            payChannel.pay(params);

        } else if ("ALI_PAY".equals(payId)) { // 支付宝支付
            PayChannel payChannel = PayViewFactory.createPayView(PayMethod.AliPay, this);
            AliPayParams params = new AliPayParams();
            // ALI_PAY passes the whole token through untouched, with no splitting.
            params.setPayInfo(payParams);
            payChannel.pay(params);

        } else if ("QQ_PAY".equals(payId)) { // qq钱包
            PayChannel payChannel = PayViewFactory.createPayView(PayMethod.QQWallet, this);

            // QQ_PAY reads nine positions, and they are not in builder order: 0 appId, 1
            // bargainorId, 2 nonce, 3 pubAcc, 4 tokenId, 5 serialNumber, 6 sigType, 7 timeStamp, 8
            // sig. Position 7 must parse as a long.
            String[] arrContent = payParams.split("&");

            payChannel.pay(new QQPayParams.Builder()
                    .appId(arrContent[0].substring(arrContent[0].indexOf("=") + 1)).tokenId(arrContent[4].substring(arrContent[4].indexOf("=") + 1))
                    .sig(arrContent[8].substring(arrContent[8].indexOf("=") + 1)).pubAcc(arrContent[3].substring(arrContent[3].indexOf("=") + 1))
                    .pubAccHint("")
                    .nonce(arrContent[2].substring(arrContent[2].indexOf("=") + 1))
                    .timeStamp(Long.parseLong(arrContent[7].substring(arrContent[7].indexOf("=") + 1)))
                    .bargainorId(arrContent[1].substring(arrContent[1].indexOf("=") + 1)).serialNumber(arrContent[5].substring(arrContent[5].indexOf("=") + 1))
                    .sigType(arrContent[6].substring(arrContent[6].indexOf("=") + 1)).build());

        }else if ("JD_PAY".equals(payId)) { //京东支付
            // JD_PAY receives the whole pat entry serialized as JSON by showPayResult, not a
            // token, and reads merchant, orderId and signData from its paramMap.
            if (payParams == null) {
                return;
            }
            PayTokenShow payTokenShow = GsonUtil.GsonToBean(payParams, PayTokenShow.class);
            PayChannel payChannel = PayViewFactory.createPayView(PayMethod.JdPay, this);
            JdPayParams params = new JdPayParams();
            params.merchant = payTokenShow.paramMap.merchant;
            params.orderId = payTokenShow.paramMap.orderId;
            params.signData = payTokenShow.paramMap.signData;
            payChannel.pay(params);
        }
    }

    /**
     * setContentView must run first because every findViewById below depends on it. The listeners
     * refer to payChannelLayout and secKillProduct, which are assigned later, but they run only
     * after this method has returned.
     */
    private void initView() {
        setContentView(R.layout.activity_pay_pay);
        headBar = (CommonHeadBar) findViewById(R.id.headBar);
        addressContainer = (LinearLayout) findViewById(R.id.add_buyer_address_layout_container);
        addressInfoView = (MyOrderAddressItemView) findViewById(R.id.address_info_layout_container);
        addressInfoView.setVisibility(View.GONE);
        productInfoView = (MyOrderProductView) findViewById(R.id.procuct_info_layout_container);
        productInfoView.setAdjustBuyNumberListener(new MyOrderProductView.AdjustBuyNumberListener() {
            @Override
            public void onBuyNumberChanged(int num) {
                buyNumber = num;
                SecKillProductData.Rpbd rpbd = secKillProduct.rpbd;
                long price = rpbd.ppr;
                long fixFee = rpbd.fef;
                if ((price * buyNumber + fixFee) <= 0) {
                    needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(0));
                    payChannelLayout.setVisibility(View.GONE);
                } else {
                    if (useBalance) {
                        if ((price * buyNumber + fixFee - rpbd.cub) <= 0) {
                            needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(0));
                            payChannelLayout.setVisibility(View.GONE);

                        } else {
                            payChannelLayout.setVisibility(View.VISIBLE);
                            needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(secKillProduct.rpbd.ppr * buyNumber
                                    + secKillProduct.rpbd.fef - secKillProduct.rpbd.cub));
                        }

                    } else {
                        payChannelLayout.setVisibility(View.VISIBLE);
                        needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(secKillProduct.rpbd.ppr * buyNumber
                                + secKillProduct.rpbd.fef));
                    }
                }
            }
        });

        rechargeDespView = (TextView) findViewById(R.id.tvRechargeDesp);
        rechargeCheckBox = (CheckBox) findViewById(R.id.cbRechargePay);
        needPayPriceView = (TextView) findViewById(R.id.tvNeedPayPrice);
        noteView = (TextView) findViewById(R.id.tvNote);
        antCreditPayTipLayout = (LinearLayout) findViewById(R.id.llAntCreditPayTip);
        alipayNoteLayout = (LinearLayout) findViewById(R.id.llAlipayNote);
        alipayButton = (TextView) findViewById(R.id.tvAlipayButton);
        alipayTipLayout = (LinearLayout) findViewById(R.id.llAlipayTip);
        alipayTipTitleView = (TextView) findViewById(R.id.tvAlipayTipTitle);
        alipayTipView = (TextView) findViewById(R.id.tvAlipayTip);
        readCheckBox = (CheckBox) findViewById(R.id.cbRead);
        agreementView = (TextView) findViewById(R.id.tvAgreement);
        setupAgreementText();
        payButton = (Button) findViewById(R.id.btPay);

        addressContainer.setOnClickListener(this);
        addressInfoView.setOnClickListener(this);
        payButton.setOnClickListener(this);

        payChannelLayout = (LinearLayout) findViewById(R.id.llPayChannel);
        payChannelList = (MainListView) findViewById(R.id.payChannelList);
        payChannelAdapter = new PayChannelAdapter(this);
        payChannelList.setAdapter(payChannelAdapter);

        // Checked before the listener is attached, so this initial state triggers no callback;
        // showProduct later unchecks it, which does fire the listener.
        rechargeCheckBox.setChecked(true);
        payChannelLayout.setVisibility(View.GONE);
        rechargeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                useBalance = isChecked;
                SecKillProductData.Rpbd rpbd = secKillProduct.rpbd;
                long price = rpbd.ppr;
                long fixFee = rpbd.fef;
                if ((price * buyNumber + fixFee) <= 0) {
                    payType = "BALANCE_PAY";
                    needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(0));
                    payChannelLayout.setVisibility(View.GONE);
                } else {
                    if (isChecked) {
                        payType = "BALANCE_PAY";
                        if ((price * buyNumber + fixFee - rpbd.cub) <= 0) {
                            needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(0));
                            payChannelLayout.setVisibility(View.GONE);
                        } else {
                            payChannelLayout.setVisibility(View.VISIBLE);
                            needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(secKillProduct.rpbd.ppr * buyNumber
                                    + secKillProduct.rpbd.fef - secKillProduct.rpbd.cub));
                        }

                    } else {
                        payChannelLayout.setVisibility(View.VISIBLE);
                        needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(secKillProduct.rpbd.ppr * buyNumber
                                + secKillProduct.rpbd.fef));
                    }
                }
            }
        });
    }

    /**
     * Builds and submits the order. The total is clamped to zero, and the last checked Pch sets
     * payType; if none is checked, payType keeps its previous value. Three cases follow: a zero
     * total submits as BALANCE_PAY with nothing from balance or a channel, a balance payment
     * splits the total, and otherwise the whole total goes to a channel.
     */
    @Override
    public void showToast3(String payString) {
        SecKillProductData.Rpbd rpbd = secKillProduct.rpbd;
        long price = rpbd.ppr * buyNumber + rpbd.fef;
        if (price <= 0) {
            price = 0; //金额校验
        }
        // The current balance, used as the cap on how much the order can draw from it.
        long useLeft = secKillProduct.rpbd.cub; //余额数量
        for (Pch pch : secKillProduct.rpbd.pch) {
            if (pch.checked) {
                payType = pch.typ;
            }
        }
        userNote = addressInfoView.getUserNote();
        String cid = AppUtils.getChannelId(BaseApplication.getContext()) + "";
        if (price <= 0) {
            balancePayAmount = 0;
            payType = "BALANCE_PAY";
            presenter.onSubmitOrder(payString, cid, buyNumber, itemId, 0, secKillProduct.rpbd.nex, secKillProduct, userAddress, payType, 0, userNote, schoolId);

        } else if (useBalance) {
            // Splits the total between balance and a channel. With price 2200 and useLeft 1500,
            // the channel gets 700 and 1500 comes from balance. With price 1000, the channel gets
            // 0 and 1000 comes from balance. Inside this branch the name useBalance is the local
            // long, not the field.
            balancePayAmount = price <= useLeft ? 0 : price - useLeft;
            long useBalance = price <= useLeft ? price : useLeft;
            // A positive remainder with no channel chosen blocks the submit and shows a toast
            // instead.
            if (balancePayAmount > 0 && payType.equals("BALANCE_PAY")) {
                ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ATTENTION);
            } else {
                presenter.onSubmitOrder(payString, cid, buyNumber, itemId, useBalance, secKillProduct.rpbd.nex, secKillProduct, userAddress, payType, balancePayAmount, userNote, schoolId);
            }

        } else {
            balancePayAmount = price;
            // Without balance the whole total needs a channel, so BALANCE_PAY with a positive
            // total is refused in the same way.
            if (price > 0 && payType.equals("BALANCE_PAY")) {
                ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ATTENTION);
            } else {
                presenter.onSubmitOrder(payString, cid, buyNumber, itemId, 0, secKillProduct.rpbd.nex, secKillProduct, userAddress, payType, balancePayAmount, userNote, schoolId);
            }
        }
    }


    /**
     * 把地址信息显示在界面上
     *
     * @param userAddressInfo
     */
    @Override
    public void showAddress(UserAddressInfo userAddressInfo) {
        // Only an address with aid above zero is shown and stored; otherwise the add-address
        // prompt appears and userAddress keeps its old value.
        if (userAddressInfo != null && userAddressInfo.aid > 0) {
            addressInfoView.setData(userAddressInfo);
            addressContainer.setVisibility(View.GONE);
            addressInfoView.setVisibility(View.VISIBLE);
            this.userAddress = userAddressInfo;
        } else {
            addressContainer.setVisibility(View.VISIBLE);
            addressInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * 展示确认订单数据
     *
     * @param secKillProductData 商品数据
     */
    @Override
    public void showProduct(SecKillProductData secKillProductData) {
        secKillProduct = secKillProductData;
        rechargeCheckBox.setChecked(false);
        if (secKillProductData.rpbd.cub <= 0) {
            rechargeCheckBox.setChecked(false);
            rechargeCheckBox.setEnabled(false);
        } else {
            rechargeCheckBox.setEnabled(true);
        }
        rechargeDespView.setText("当前余额" + StringUtils.convertFen2YuanString(secKillProductData.rpbd.cub) + "元");
        SecKillProductData.Rpbd rpbd = secKillProductData.rpbd;
        long price = rpbd.ppr;
        long fixFee = rpbd.fef;
        // Sets the displayed amount with the same formulas as the listeners, reading useBalance as
        // just updated by the listener, but it leaves channel visibility to that listener.
        if ((price * buyNumber + fixFee) <= 0) {
            needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(0));
        } else {
            if (useBalance) {
                if ((price * buyNumber + fixFee - rpbd.cub) <= 0) {
                    needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(0));

                } else {
                    needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(secKillProductData.rpbd.ppr * buyNumber
                            + secKillProductData.rpbd.fef - secKillProductData.rpbd.cub));
                }

            } else {
                needPayPriceView.setText("¥" + StringUtils.convertFen2YuanString(secKillProductData.rpbd.ppr * buyNumber
                        + secKillProductData.rpbd.fef));
            }
        }


        if (!TextUtils.isEmpty(secKillProductData.rpbd.tip)) {
            // The pattern matches a literal backslash followed by n, so an escaped "\n" in the tip
            // becomes a real line break.
            secKillProductData.rpbd.tip = secKillProductData.rpbd.tip.replaceAll("\\\\n", "\n");
            noteView.setText(secKillProductData.rpbd.tip);
        }
        // When useAli is 1, a collapsed note is shown, and tapping it swaps in the full tip title
        // and description. Any other value hides only the credit tip layout.
        if (secKillProductData.rpbd.useAli == 1) {
            antCreditPayTipLayout.setVisibility(View.VISIBLE);
            alipayNoteLayout.setVisibility(View.VISIBLE);
            alipayNoteLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    alipayTipLayout.setVisibility(View.VISIBLE);
                    alipayNoteLayout.setVisibility(View.GONE);
                }
            });

            alipayButton.setText("" + secKillProductData.rpbd.aliNoticeTitle);
            alipayTipLayout.setVisibility(View.GONE);
            alipayTipTitleView.setText("" + secKillProductData.rpbd.aliNoticeTitle);
            alipayTipView.setText("" + secKillProductData.rpbd.aliNoticeDescription);
        } else { // 关闭支付宝支付
            antCreditPayTipLayout.setVisibility(View.GONE);
        }

        // Channels are handed to the adapter only when pch is present, so a missing list leaves
        // the adapter as it was.
        if (secKillProductData != null && secKillProductData.rpbd != null
                && secKillProductData.rpbd.pch != null) {
            payChannelAdapter.setChannels(secKillProductData.rpbd.pch);
        }

        // MyOrderProductView takes a ProductData, so the needed seckill fields are copied into a
        // new one field by field; a field added to one model must be copied here to appear.
        ProductData productData = new ProductData();
        productData.rpbd = new ProductData.Rpbd();
        productData.rpbd.nex = secKillProductData.rpbd.nex;
        productData.rpbd.cub = secKillProductData.rpbd.cub;
        productData.rpbd.fef = secKillProductData.rpbd.fef;
        productData.rpbd.nam = secKillProductData.rpbd.nam;
        productData.rpbd.pch = secKillProductData.rpbd.pch;
        productData.rpbd.pid = secKillProductData.rpbd.pid;
        productData.rpbd.ppr = secKillProductData.rpbd.ppr;
        productData.rpbd.tip = secKillProductData.rpbd.tip;
        productData.rpbd.url = secKillProductData.rpbd.url;
        productInfoView.setData(productData);
        productInfoView.setCouponViewVisibility(View.GONE);
        // Clears the loading state that onCreate set with setupErrorView.
        hideErrorView();
    }

    @Override
    public void showPayResult(PayData payData, boolean needPay) {
        this.payData = payData;
        if (needPay) {
            if (payData.rpbd.pat.size() == 2 && "IMAGE".equals(payData.rpbd.pat.get(0).ptt)
                    && "IMAGE".equals(payData.rpbd.pat.get(1).ptt)) {
                String productName = secKillProduct.rpbd.nam;
                long deductedPrice = balancePayAmount;

                // Fields for a channel that is absent from the two entries stay as empty strings
                // when passed to openParentPay. If both entries share a ptl, the second one
                // overwrites the first.
                String wx_sid = "", wx_shi = "", wx_tok = "";
                String ali_sid = "", ali_shi = "", ali_tok = "";

                if ("WX_PAY".equals(payData.rpbd.pat.get(0).ptl)) {
                    wx_sid = payData.rpbd.pat.get(0).sid;
                    wx_shi = payData.rpbd.pat.get(0).shi;
                    wx_tok = payData.rpbd.pat.get(0).tok;
                } else if ("ALI_PAY".equals(payData.rpbd.pat.get(0).ptl)) {
                    ali_sid = payData.rpbd.pat.get(0).sid;
                    ali_shi = payData.rpbd.pat.get(0).shi;
                    ali_tok = payData.rpbd.pat.get(0).tok;

                }
                if ("WX_PAY".equals(payData.rpbd.pat.get(1).ptl)) {
                    wx_sid = payData.rpbd.pat.get(1).sid;
                    wx_shi = payData.rpbd.pat.get(1).shi;
                    wx_tok = payData.rpbd.pat.get(1).tok;
                } else if ("ALI_PAY".equals(payData.rpbd.pat.get(1).ptl)) {
                    ali_sid = payData.rpbd.pat.get(1).sid;
                    ali_shi = payData.rpbd.pat.get(1).shi;
                    ali_tok = payData.rpbd.pat.get(1).tok;
                }

                ActivityNavigator.openParentPay(this, ali_sid, wx_sid, ali_shi, wx_shi, productName, deductedPrice, ali_tok, wx_tok);

            } else {
                // JD_PAY needs the full entry, so it is serialized to JSON; every other channel
                // gets only its tok, which startPay then parses.
                if (payData.rpbd.pat.size() > 0) {
                    if ("JD_PAY".equals(payData.rpbd.pat.get(0).ptl)) {
                        startPay(payData.rpbd.pat.get(0).ptl,GsonUtil.GsonString(payData.rpbd.pat.get(0)));
                    }else {
                        startPay(payData.rpbd.pat.get(0).ptl, payData.rpbd.pat.get(0).tok);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter("支付方式返回错误", ToastManager.TOAST_TYPE.ERROR);
                }
            }
        } else {
            EventBus.getDefault().post(OnSecKillPaySuccessEvent.build(SecKillPayActivity.class.getSimpleName()));
            finish();
        }
    }

    @Override
    public void showCountdown(long countdown) {
        ActivityNavigator.openOrderDetail(this, countdown);
        finish();
    }

    /**
     * Builds the consent line from three fixed pieces, and the span offsets depend on their
     * character counts. The lead text is 7 characters (0-7), the first title 11 (7-18), the
     * separator 1 (18-19) and the second title 14 (19-33), for 33 in all. Changing any text means
     * recalculating these offsets.
     */
    public void setupAgreementText() {
        String contentString = "我已阅读并同意" + "《收费产品及服务协议》" + "、" + "《中小学生校外培训服务合同》";
        SpannableStringBuilder builder = new SpannableStringBuilder(contentString);
        ClickableSpan serviceSpan = new ClickableSpan() {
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
        ClickableSpan schoolServiceSpan = new ClickableSpan() {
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
        // Opens the product's url, so it relies on showProduct having stored secKillProduct before
        // the link is tapped.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem = new EntryItem();
                entryItem.setForward(secKillProduct.rpbd.url);
                SchemeRouter.openEntry(SecKillPayActivity.this, entryItem);

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // The second title always opens the same fixed address, independent of the product.
        ClickableSpan trainingContractSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem = new EntryItem();
                entryItem.setForward("https://files.example/about/contractDemonstrate");
                SchemeRouter.openEntry(SecKillPayActivity.this, entryItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Only the two titles carry ClickableSpans, so taps on the lead text or the separator do
        // nothing.
        builder.setSpan(userAgreementSpan, 7, 7 + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(trainingContractSpan, 19, 19 + 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colors 7-33 in one span, then the next line paints the separator at 18-19 gray over it.
        // Both spans use the same flags, so the later span draws on top.
        builder.setSpan(new ForegroundColorSpan(0xff0082f5), 7, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.GRAY), 18, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(builder);
    }

    /**
     * 执行出错（如市场不可用/接口错误），关闭当前页面，提示错误
     *
     * @param state   错误状态
     * @param message 错误提示
     */
    @Override
    public void showError(BaseErrorView.ErrorState state, String message) {
        if (TextUtils.isEmpty(message)) {
            showMessage("网络不给力");
        } else {
            showMessage(message);
        }
        finish();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_buyer_address_layout_container:
            case R.id.address_info_layout_container:
                ActivityNavigator.openSelectAddress(this);

                break;

            case R.id.btPay:
                if (!ClickUtils.preventRepeatedPayClick(R.id.btPay)) {
                    return;
                } else {
                    if (!readCheckBox.isChecked()) {
                        ToastManager.getInstance().showToastCenter("我已阅读并同意《收费产品及服务协议》、《中小学生校外培训服务合同》");
                        return;
                    }
                    if (secKillProduct != null && secKillProduct.rpbd != null) {
                        SecKillProductData.Rpbd rpbd = secKillProduct.rpbd;
                        long price = rpbd.ppr * buyNumber + rpbd.fef;
                        if (price <= 0) { // 使用余额支付
                            showToast3("");
                        } else {
                            if (useBalance) {
                                showToast3("");
                            } else {
                                showToast3("");
                            }
                        }
                    }
                    break;
                }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        this.presenter = new OrderPresenter(this);
        initView();
        defaultErrorView = (RelativeLayout) findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        setupErrorRetry();
        setupErrorView(BaseErrorView.ErrorState.Loading);

        prid = getIntent().getStringExtra("prid");
        itemId = getIntent().getLongExtra("itemid", 0);
        schoolId = getIntent().getStringExtra("school_id");
        presenter.onLoadBalance(prid, itemId);
    }


    @Override
    protected void onDestroy() {
        // 解除事件绑定
        EventBus.getDefault().unregister(this);
        SessionState.getInstance().setLastUpdateTime(0L);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnPayResponseEvent event) {
        if (event != null && event.getResultType() != null) {

            if (payData != null && payData.rpbd != null && event.getResultType() == PayResultCode.SUCCESS) {
                if (secKillProduct != null && secKillProduct.rpbd != null) {
                    EventBus.getDefault().post(OnSecKillPaySuccessEvent.build(SecKillPayActivity.class.getSimpleName()));
                }
            }
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showMessage(String message) {
        ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.DEFAULT);

    }

    @Override
    public void hideLoading() {
        showAddress(userAddress);
    }

    @Override
    public void showLoading() {
        addressContainer.setVisibility(View.GONE);
        addressInfoView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEvent(SelectUserAddressInfoEvent event) {
        if (event != null && event.userAddressInfo != null) {
            userAddress = event.userAddressInfo;
        } else {
            userAddress = null;
        }
        showAddress(userAddress);
    }

}
