/*
 * Runs a cart checkout screen. The presenter hands the cart to showCartProducts, which stores it
 * in cartData and fills in prices, delivery fee, balance, notices, goods rows and the coupon row.
 * The balance checkbox listener and the coupon event handlers recompute those figures from
 * cartData through calcPayAmount and calcDiscountAmount, so no total is stored apart from
 * payAmount. Tapping pay runs showMessage, which splits the amount between balance and an external
 * channel, copies the cart into a CartPayRequest and passes it to presenter.submitPay.
 * showPayResult then either starts a payment channel or reports success, and the
 * OnPayResponseEvent handler closes the screen once the channel answers. EventBus is registered in
 * onCreate and unregistered in onDestroy, so the event handlers only run between those calls.
 */
package com.lorrorex.courser.cartpay.view;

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
import android.view.ViewGroup;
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
import com.lorrorex.courser.bean.cartpay.CartPayRequest;
import com.lorrorex.courser.bean.cartpay.CartProductData;
import com.lorrorex.courser.bean.cartpay.ChoosedCouponsData;
import com.lorrorex.courser.bean.cartpay.SpecialCoupons;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.pay.CouponBean;
import com.lorrorex.courser.bean.pay.order.create.Pch;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.bean.pay.order.pay.PayTokenShow;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.main.MainListView;
import com.lorrorex.courser.eventbus.my.SelectUserAddressInfoEvent;
import com.lorrorex.courser.eventbus.pay.OnChooseCouponEvent;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.pay.SelectSpecialDiscountEvent;
import com.lorrorex.courser.contract.CartPayContract;
import com.lorrorex.courser.order.presenter.CartPayPresenter;
import com.lorrorex.courser.pay.adapter.PayChannelAdapter;
import com.lorrorex.courser.pay.view.MyOrderAddressItemView;
import com.lorrorex.courser.pay.view.PayChannel;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayResultCode;
import com.lorrorex.courser.pay.view.alipay.AliPayParams;
import com.lorrorex.courser.pay.view.jdpay.JdPayParams;
import com.lorrorex.courser.pay.view.qqpay.QQPayParams;
import com.lorrorex.courser.pay.view.h.WxPayParams;
import com.lorrorex.courser.pay.factory.PayViewFactory;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Checkout screen for a cart. showCartProducts renders the loaded cart and its totals. showMessage
 * turns the current selections into a CartPayRequest. showPayResult and the OnPayResponseEvent
 * handler finish the payment. All amounts are in fen.
 */
public class CartPayActivity extends BaseActivity implements CartPayContract.CartPayView, View.OnClickListener {
    /**
     * Created in onCreate before initView and the first onCartChanged call. It is used to load the
     * cart, to retry after an error and to submit the payment request.
     */
    private CartPayContract.CartPayPresenter presenter;

    private RelativeLayout defaultErrorView;
    Button payButton;

    LinearLayout goodsLayout;
    LinearLayout addressAddLayout;
    LinearLayout payChannelLayout;
    LinearLayout alipayNoteLayout;
    LinearLayout alipayTipLayout;
    LinearLayout antCreditPayTipLayout;

    CommonHeadBar headBar;

    MainListView payChannelView;
    PayChannelAdapter payChannelAdapter;

    MyOrderAddressItemView addressInfoView;

    int payMode = 1   ;
    /**
     * Channel code sent as the request's pch. It stays BALANCE_PAY unless showMessage finds a
     * checked entry in cartData.rpbd.pch. The branches that need no external channel force it back
     * to BALANCE_PAY.
     */
    String payChannelType = "BALANCE_PAY";
    /**
     * Follows rechargeCheckBox through its listener. It starts true, but the first
     * showCartProducts unchecks the box, which runs the listener and sets it to false.
     */
    public boolean useBalance = true;

    /**
     * Set by showMessage to the amount left for an external channel. showPayResult reads it later.
     */
    long payAmount = 0L;

    TextView needPayPriceText;
    TextView benefitTitleText;
    TextView benefitText;
    TextView alipayButtonText;
    TextView alipayTipTitleText;
    TextView alipayTipText;
    TextView totalText;
    TextView noteText;
    CheckBox readCheckBox;
    TextView agreementText;
    TextView balanceNoticeText;
    CheckBox rechargeCheckBox;

    TextView barBenefitTitleText;
    TextView barTotalText;
    TextView barBenefitText;

    RelativeLayout specialCouponLayout;
    TextView discountText;
    TextView noCouponText;

    TextView expressFeeText;

    /**
     * Cart set by showCartProducts. The coupon event handlers change it in place, and every amount
     * on screen is recomputed from it, so it must be set before any recalculation runs.
     */
    CartProductData cartData;
    /**
     * Last result passed to showPayResult. The OnPayResponseEvent handler only reports success
     * once this is set.
     */
    PayData payData;

    /**
     * Set by showAddress for an address with a positive aid, or by the address event. While it is
     * null the request carries no delivery block.
     */
    UserAddressInfo userAddress;

    String userNote;
    /**
     * Per-product coupon choices from OnChooseCouponEvent, holding at most one entry per pid. Each
     * CartPayGoodsView gets it in showCartProducts.
     */
    public ChoosedCouponsData chosenCoupons;

    /**
     * Amount due before balance: tpa plus fef, minus the order coupon total passed in and the face
     * values of the selected special coupons. Example: tpa 10000, fef 800, couponTotal 1500 and
     * special coupons worth 500 give 8800. The result can be zero or negative when discounts
     * exceed the total, and callers treat anything at or below 0 as nothing left to pay.
     */
    private long calcPayAmount(long couponTotal) {
        CartProductData.CartOrderPreResponse cartResponse = cartData.rpbd;
        return cartResponse.tpa + cartResponse.fef - couponTotal - sumCouponFaceValue();
    }

    /**
     * Adds one capped discount for each cart group that has an order coupon in ocp. Each coupon
     * counts for at most the price of the group's first goods entry.
     */
    private long sumOrderCouponDiscount() {
        long couponTotal = 0;

        List<CartProductData.CartPreRequest> coupon = cartData.rpbd.cogs;

        if (coupon != null) {
            for (CartProductData.CartPreRequest request : coupon) {
                if (request.ocp != null) {
                    // Example: ocp.pri 3000 against a first price of 2000 adds 2000, while ocp.pri
                    // 1200 adds 1200. A group with ocp must have a non-empty prs list, because
                    // prs.get(0) is read here.
                    couponTotal = couponTotal + (request.ocp.pri >= request.prs.get(0).pri ? request.prs.get(0).pri : request.ocp.pri);
                }
            }
        }

        return couponTotal;
    }

    /**
     * Collects the numbers of the selected special coupons, in list order, for the request's
     * specialCoupons field. It returns null, not an empty list, when multipleCoupons or its coupon
     * list is missing or empty.
     */
    private List<String> getCouponNumbers() {
        SpecialCoupons coupons = cartData.rpbd.multipleCoupons;
        if (coupons != null) {
            if (coupons.coupons != null && coupons.coupons.size() > 0) {
                List<CouponBean> mCouponBeans = coupons.coupons;
                List<String> mCouponNumbers = new ArrayList<>();
                for (CouponBean mBean : mCouponBeans) {
                    mCouponNumbers.add(mBean.getCouponNumber());
                }
                return mCouponNumbers;
            }
        }
        return null;
    }

    /**
     * Saving shown on screen: dis from the cart response, plus the order coupon total, plus the
     * special coupon face values. Example: dis 300, couponTotal 1500 and special coupons worth 500
     * show 2300.
     */
    private long calcDiscountAmount(long couponTotal) {
        return cartData.rpbd.dis + (couponTotal) + sumCouponFaceValue();
    }

    private void initErrorListener() {
        // A retry on the error view asks the presenter to load the cart again.
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                presenter.onCartChanged();
            }
        });
    }

    private void initView() {
        // Binds the layout, wires the click listeners and installs the balance checkbox listener.
        setContentView(R.layout.activity_cartpay_pay);
        headBar = findViewById(R.id.headBar);
        addressAddLayout = findViewById(R.id.add_buyer_address_layout_container);
        addressInfoView = findViewById(R.id.address_info_layout_container);
        addressInfoView.setVisibility(View.GONE);

        balanceNoticeText = findViewById(R.id.tvRechargeDesp);
        rechargeCheckBox = findViewById(R.id.cbRechargePay);
        needPayPriceText = findViewById(R.id.tvNeedPayPrice);

        specialCouponLayout = findViewById(R.id.specialCoupon);
        specialCouponLayout.setOnClickListener(this);
        discountText = findViewById(R.id.discountAmount);
        noCouponText = findViewById(R.id.noCoupon);

        expressFeeText = findViewById(R.id.expressFeeText);

        noteText = findViewById(R.id.tvNote);
        antCreditPayTipLayout = findViewById(R.id.llAntCreditPayTip);
        alipayNoteLayout = findViewById(R.id.llAlipayNote);
        alipayButtonText = findViewById(R.id.tvAlipayButton);
        alipayTipLayout = findViewById(R.id.llAlipayTip);
        alipayTipTitleText = findViewById(R.id.tvAlipayTipTitle);
        alipayTipText = findViewById(R.id.tvAlipayTip);

        readCheckBox = findViewById(R.id.cbRead);
        agreementText = findViewById(R.id.tvAgreement);

        // Must run after agreementText is bound above.
        setupAgreementText();
        payButton = findViewById(R.id.btPay);

        totalText = findViewById(R.id.tvTotle);
        benefitTitleText = findViewById(R.id.tvBenefitTitle);
        benefitText = findViewById(R.id.tvBenefit);

        barTotalText = findViewById(R.id.tvBarTotle);
        barBenefitTitleText = findViewById(R.id.tvBarBenefitTitle);
        barBenefitText = findViewById(R.id.tvBarBenefit);

        addressAddLayout.setOnClickListener(this);
        addressInfoView.setOnClickListener(this);


        goodsLayout = findViewById(R.id.llGoods);
        payButton.setOnClickListener(this);
        payChannelLayout = findViewById(R.id.llPayChannel);
        payChannelView = findViewById(R.id.payChannelList);
        // Channels reach the adapter through setChannels in showCartProducts. showMessage reads
        // the checked flags of cartData.rpbd.pch, the same list handed to setChannels.
        payChannelAdapter = new PayChannelAdapter(this);
        payChannelView.setAdapter(payChannelAdapter);
        // The box is checked and the channel list hidden before the listener is attached, so this
        // setChecked does not run the listener. The listener reads cartData, which is still null
        // at this point.
        rechargeCheckBox.setChecked(true);
        payChannelLayout.setVisibility(View.GONE);

        rechargeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps useBalance in step with the box, then redraws the totals and the remaining
                // amount from cartData. It also runs when showCartProducts or the special coupon
                // handler change the box in code.
                useBalance = isChecked;

                long sumOrderCouponDiscount = sumOrderCouponDiscount();

                barTotalText.setText(StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)) + "");
                totalText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)));

                // The saving labels are visible only for a positive discount, but their text is
                // updated either way.
                if (calcDiscountAmount(sumOrderCouponDiscount) > 0) {
                    barBenefitTitleText.setVisibility(View.VISIBLE);
                    benefitTitleText.setVisibility(View.VISIBLE);
                    barBenefitText.setVisibility(View.VISIBLE);
                    benefitText.setVisibility(View.VISIBLE);
                    barBenefitText.setText("¥" + StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)));
                    benefitText.setText(StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)) + "");
                } else {
                    barBenefitTitleText.setVisibility(View.GONE);
                    benefitTitleText.setVisibility(View.INVISIBLE);
                    barBenefitText.setVisibility(View.GONE);
                    benefitText.setVisibility(View.INVISIBLE);
                    barBenefitText.setText("¥" + StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)));
                    benefitText.setText(StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)) + "");
                }

                // Nothing to pay, so no external channel is needed and the channel list is hidden.
                if (calcPayAmount(sumOrderCouponDiscount) <= 0) {
                    payChannelType = "BALANCE_PAY";
                    needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(0L));
                    payChannelLayout.setVisibility(View.GONE);
                } else {
                    if (useBalance) {
                        // Toggling the box resets the channel to BALANCE_PAY, and showMessage
                        // later picks up whichever channel is checked in the list.
                        payChannelType = "BALANCE_PAY";

                        // Balance covers the rest. Example: 8800 due with cub 10000 leaves 0 and
                        // hides the channels. With cub 5000 the label shows 3800 and the channel
                        // list appears.
                        if (calcPayAmount(sumOrderCouponDiscount) - cartData.rpbd.cub <= 0) {
                            needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(0L));
                            payChannelLayout.setVisibility(View.GONE);
                        } else {
                            payChannelLayout.setVisibility(View.VISIBLE);
                            needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount) - cartData.rpbd.cub));
                        }
                    } else {
                        // With balance off, the full amount must go through a channel.
                        payChannelLayout.setVisibility(View.VISIBLE);
                        needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)));
                    }
                }
            }
        });
    }

    /**
     * 发起支付
     */
    private void startPayByChannel(String payType, String payParams) {
        // Passes the server's payment parameters to the wrapper for the given channel, and an
        // unknown payType does nothing. For WX_PAY, payParams is a list of key=value pairs
        // separated by '&' and read strictly by position. The first seven entries must be appId,
        // partnerId, prepayId, package, nonce, timestamp and sign, and only the text after the
        // first '=' of each is kept.
        if ("WX_PAY".equals(payType)) {
            PayChannel wxpayView = PayViewFactory.createPayView(PayMethod.WxPay, this);
            WxPayParams pay = new WxPayParams();
            // Example: "appid=A&partnerid=B&..." gives appId A and partnerId B. Fewer than seven
            // parts throws ArrayIndexOutOfBoundsException.
            String[] payParamsWX = payParams.split("&");
            pay.appId = payParamsWX[0].substring(payParamsWX[0].indexOf("=") + 1);
            pay.partnerId = payParamsWX[1].substring(payParamsWX[1].indexOf("=") + 1);
            pay.prepayId = payParamsWX[2].substring(payParamsWX[2].indexOf("=") + 1);
            pay.packageValue = payParamsWX[3].substring(payParamsWX[3].indexOf("=") + 1);
            pay.nonceStr = payParamsWX[4].substring(payParamsWX[4].indexOf("=") + 1);
            pay.timeStamp = payParamsWX[5].substring(payParamsWX[5].indexOf("=") + 1);
            pay.sign = payParamsWX[6].substring(payParamsWX[6].indexOf("=") + 1);
            wxpayView.pay(pay);
        } else if ("ALI_PAY".equals(payType)) {
            PayChannel wxpayView = PayViewFactory.createPayView(PayMethod.AliPay, this);
            AliPayParams pay = new AliPayParams();
            // The Alipay string is passed through unchanged.
            pay.setPayInfo(payParams);
            wxpayView.pay(pay);
        } else if ("QQ_PAY".equals(payType)) {
            PayChannel wxpayView = PayViewFactory.createPayView(PayMethod.QQWallet, this);
            // Uses the same key=value layout as WX_PAY but a different order: 0 appId, 1
            // bargainorId, 2 nonce, 3 sig, 4 sigType, 5 tokenId, 6 serialNumber, 7 timeStamp, 8
            // callbackScheme. At least nine parts are needed, and part 7 must parse as a long or a
            // NumberFormatException is thrown.
            String[] payParamsQQ = payParams.split("&");
            QQPayParams qqPayParams = new QQPayParams.QQPayBuilder()
                    .appId(payParamsQQ[0].substring(payParamsQQ[0].indexOf("=") + 1))
                    .sigType(payParamsQQ[4].substring(payParamsQQ[4].indexOf("=") + 1))
                    .callbackScheme(payParamsQQ[8].substring(payParamsQQ[8].indexOf("=") + 1))
                    .sig(payParamsQQ[3].substring(payParamsQQ[3].indexOf("=") + 1))
                    .pubAcc("")
                    .nonce(payParamsQQ[2].substring(payParamsQQ[2].indexOf("=") + 1))
                    .timeStamp(Long.parseLong(payParamsQQ[7].substring(payParamsQQ[7].indexOf("=") + 1)))
                    .bargainorId(payParamsQQ[1].substring(payParamsQQ[1].indexOf("=") + 1))
                    .tokenId(payParamsQQ[5].substring(payParamsQQ[5].indexOf("=") + 1))
                    .serialNumber(payParamsQQ[6].substring(payParamsQQ[6].indexOf("=") + 1))
                    .build();
            wxpayView.pay(qqPayParams);
        } else if ("JD_PAY".equals(payType)) {
            // For JD_PAY, payParams is the JSON of a whole pay entry as built in showPayResult.
            // Only merchant, orderId and signData from its paramMap are used.
            if (payParams == null) return;
            PayTokenShow tokenShow = GsonUtil.GsonToBean(payParams, PayTokenShow.class);
            PayChannel payChannel = PayViewFactory.createPayView(PayMethod.JdPay, this);
            JdPayParams params = new JdPayParams();
            params.merchant = tokenShow.paramMap.merchant;
            params.orderId = tokenShow.paramMap.orderId;
            params.signData = tokenShow.paramMap.signData;
            payChannel.pay(params);
        }
    }

    public void setupAgreementText() {
        // Builds the agreement sentence as one spannable string and makes the two document titles
        // tappable. Span bounds come from the lengths of the joined pieces, so editing a piece
        // moves its spans with it. With the current text, the first title covers 7 to 18, the
        // separator 18 to 19 and the second title 19 to 33.
        int color1 = Color.GRAY;
        int color2 = 0xFF0082F5;

        String yes = "我已阅读并同意";
        String productService = "《收费产品及服务协议》";
        String comma = "、";
        String teachingService = "《中小学生校外培训服务合同》";

        StringBuilder builder = new StringBuilder();
        builder.append(yes)
                .append(productService)
                .append(comma)
                .append(teachingService);

        SpannableStringBuilder style = new SpannableStringBuilder(builder.toString());

        ClickableSpan CSYes = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the span in the paint's link colour and without an underline.
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

        };
        ClickableSpan CSProductService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem = new EntryItem();
                // Reads cartData at tap time, so the link opens the url of the most recently
                // loaded cart.
                entryItem.setForward(cartData.rpbd.url);
                SchemeRouter.openEntry(CartPayActivity.this, entryItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

        };
        ClickableSpan CSComma = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

        };
        ClickableSpan CSTeachingService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                EntryItem entryItem = new EntryItem();
                // The second document opens a fixed address instead of one taken from the cart.
                entryItem.setForward("https://files.example/about/contractDemonstrate");
                SchemeRouter.openEntry(CartPayActivity.this, entryItem);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

        };

        // Each span is set with exclusive bounds, so text inserted at its edges would not take on
        // its style.
        style.setSpan(CSProductService, yes.length(), (yes + productService).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(CSTeachingService, (yes + productService + comma).length(), (yes + productService + comma + teachingService).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(color1), 0, yes.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(color2), yes.length(), (yes + productService + comma + teachingService).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(color1), (yes + productService).length(), (yes + productService + comma).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the TextView to the ClickableSpans. Without it, their
        // onClick never runs.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(style);
    }

    public long sumCouponFaceValue() {
        // Sums getCouponFaceValue over the special coupons now in multipleCoupons.coupons, giving
        // 0 when there are none. SelectSpecialDiscountEvent replaces that list and
        // OnChooseCouponEvent clears it, so the result follows the latest selection.
        long total = 0;

        SpecialCoupons coupons = cartData.rpbd.multipleCoupons;
        if (coupons != null) {

            if (coupons.coupons != null && coupons.coupons.size() > 0) {
                List<CouponBean> mCouponBeans = coupons.coupons;

                for (CouponBean mBean : mCouponBeans) {
                    total = total + mBean.getCouponFaceValue();
                }

            }
        }

        return total;
    }

    @Override
    public void showError(BaseErrorView.ErrorState state, String msg) {
        // Shows any error as a toast, using a fixed network message when msg is empty, then closes
        // the screen.
        if (TextUtils.isEmpty(msg)) {
            showToast2("网络不给力");
        } else {
            showToast2(msg);
        }
        finish();
    }


    @Override
    public void showLoading() {
        // Closes the screen instead of showing a loading state.
        finish();
    }

    @Override
    public void showToast2(String message) {
        ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.DEFAULT);
    }

    @Override
    public void hideLoading() {
        // Hides both address views; showAddress brings back the one that applies.
        addressAddLayout.setVisibility(View.GONE);
        addressInfoView.setVisibility(View.GONE);
    }


    @Override
    public void showCartProducts(CartProductData cacheProductData) {
        // cartData must be assigned before the setChecked calls below, because a change of the box
        // runs the listener, which reads cartData.
        cartData = cacheProductData;

        // Unchecks the balance box on each load. If it was checked, this runs the listener and
        // sets useBalance to false, so balance stays off until the user ticks it.
        rechargeCheckBox.setChecked(false);

        // With no balance the box is greyed out and stays unchecked.
        if (cacheProductData.rpbd.cub <= 0) {
            rechargeCheckBox.setChecked(false);
            rechargeCheckBox.setEnabled(false);
        } else {
            rechargeCheckBox.setEnabled(true);
        }

        long sumOrderCouponDiscount = sumOrderCouponDiscount();

        // A delivery fee of 0 or less is shown as free.
        if (cacheProductData.rpbd.fef <= 0) {
            expressFeeText.setText("免费");
        } else {
            expressFeeText.setText("¥" + StringUtils.convertFen2YuanString(cacheProductData.rpbd.fef));
        }

        balanceNoticeText.setText("当前余额" + StringUtils.convertFen2YuanString(cacheProductData.rpbd.cub) + "元");

        barTotalText.setText(StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)) + "");
        barBenefitText.setText("¥" + StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)));
        totalText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)));
        benefitText.setText(StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)) + "");


        // When discounts cover everything, the box is forced on and locked, which runs the
        // listener and sets useBalance to true. showMessage sends a balance-only request in this
        // case.
        if (calcPayAmount(sumOrderCouponDiscount) <= 0) {
            rechargeCheckBox.setChecked(true);
            rechargeCheckBox.setEnabled(false);
            needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(0L));
        } else {
            rechargeCheckBox.setEnabled(true);

            // Same remaining-amount rule as the checkbox listener: balance on subtracts cub and
            // floors the label at 0, balance off shows the full amount.
            if (useBalance) {
                if (calcPayAmount(sumOrderCouponDiscount) - cacheProductData.rpbd.cub <= 0) {
                    needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(0L));
                } else {
                    needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount) - cacheProductData.rpbd.cub));
                }
            } else {
                needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)));
            }
        }

        // The tip may hold the two characters backslash and n. The regex turns each such pair into
        // a real line break, and the converted text is written back into cartData before display.
        if (!TextUtils.isEmpty(cacheProductData.rpbd.tip)) {
            cacheProductData.rpbd.tip = cacheProductData.rpbd.tip.replaceAll("\\\\n", "\n");
            noteText.setText(cacheProductData.rpbd.tip);
        }

        // A useAli of 1 shows the Alipay notices. Tapping the short note swaps it for the full
        // tip, which starts hidden and shares the title aliNoticeTitle with the button.
        if (cacheProductData.rpbd.useAli == 1) {
            antCreditPayTipLayout.setVisibility(View.VISIBLE);
            alipayNoteLayout.setVisibility(View.VISIBLE);
            alipayNoteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alipayTipLayout.setVisibility(View.VISIBLE);
                    alipayNoteLayout.setVisibility(View.GONE);
                }
            });

            alipayButtonText.setText(cacheProductData.rpbd.aliNoticeTitle + "");
            alipayTipLayout.setVisibility(View.GONE);
            alipayTipTitleText.setText(cacheProductData.rpbd.aliNoticeTitle + "");
            alipayTipText.setText(cacheProductData.rpbd.aliNoticeDescription + "");

        } else {
            antCreditPayTipLayout.setVisibility(View.GONE);
        }

        // The channel list is only replaced when pch is present, so an earlier list stays on
        // screen otherwise.
        if (cacheProductData != null && cacheProductData.rpbd != null && cacheProductData.rpbd.pch != null) {
            payChannelAdapter.setChannels(cacheProductData.rpbd.pch);
        }

        // Rebuilds the goods list from scratch: one CartPayGoodsView per cart group with the
        // current chosenCoupons, and no divider under the last row. A null or empty cogs leaves
        // the previous rows in place.
        if (cacheProductData.rpbd.cogs != null && cacheProductData.rpbd.cogs.size() > 0) {
            goodsLayout.removeAllViews();
            for (int i = 0; i < cacheProductData.rpbd.cogs.size(); i++) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                CartPayGoodsView goodsView = new CartPayGoodsView(this);
                goodsView.setData(cacheProductData.rpbd.cogs.get(i), chosenCoupons);
                if (i == cacheProductData.rpbd.cogs.size() - 1) {
                    goodsView.hideDivider();
                }
                goodsLayout.addView(goodsView, params);
            }

        }

        // The special coupon row is tappable only when coupons exist, couponCount is positive and
        // the amount left after order coupons is above orderAmountLimit. Example: tpa 10000, fef 0
        // and order coupons 2000 leave 8000, so a limit of 5000 enables the row, while a limit of
        // 8000 shows the unavailable text.
        SpecialCoupons coupons = cacheProductData.rpbd.multipleCoupons;
        if (coupons == null) {
            noCouponText.setText("无可用");
            noCouponText.setVisibility(View.VISIBLE);
            discountText.setVisibility(View.GONE);
            specialCouponLayout.setClickable(false);
        } else {
            if (coupons.couponCount <= 0) {
                noCouponText.setText("无可用");
                noCouponText.setVisibility(View.VISIBLE);
                discountText.setVisibility(View.GONE);
                specialCouponLayout.setClickable(false);
            } else {
                CartProductData.CartOrderPreResponse response = cartData.rpbd;
                if (response.tpa + response.fef - sumOrderCouponDiscount > coupons.orderAmountLimit) {
                    noCouponText.setVisibility(View.GONE);
                    discountText.setVisibility(View.VISIBLE);
                    specialCouponLayout.setClickable(true);
                    // Shows the selected face value as a deduction; a total of 0 is drawn without
                    // the currency sign.
                    discountText.setText((sumCouponFaceValue() == 0 ? "-" : "-¥") + StringUtils.convertFen2YuanString(sumCouponFaceValue()));
                } else {
                    noCouponText.setText("不可用");
                    noCouponText.setVisibility(View.VISIBLE);
                    specialCouponLayout.setClickable(false);
                    discountText.setVisibility(View.GONE);
                }
            }

        }
        // Clears the loading state set in onCreate now that the cart is on screen.
        hideErrorView();
    }

    @Override
    public void showAddress(UserAddressInfo userAddressInfo) {
        // Only an address with a positive aid counts as selected; any other address shows the add
        // prompt. In that case this method leaves userAddress as it was.
        if (userAddressInfo != null && userAddressInfo.aid > 0) {
            addressInfoView.setData(userAddressInfo);
            addressAddLayout.setVisibility(View.GONE);
            addressInfoView.setVisibility(View.VISIBLE);
            userAddress = userAddressInfo;
        } else {
            addressAddLayout.setVisibility(View.VISIBLE);
            addressInfoView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showPayResult(PayData data, boolean isPay) {
        // Keeps payData for the OnPayResponseEvent handler. With isPay true an external payment
        // step follows. With isPay false the order is treated as paid, a success event is posted
        // and the screen closes.
        payData = data;
        if (isPay) {
            // Exactly two IMAGE entries are sent together to a separate pay screen. Each entry's
            // ptl decides whether its sid, shi and tok fill the WX_PAY or the ALI_PAY slots, and
            // an entry with any other ptl leaves the slots empty.
            if (data.rpbd.pat.size() == 2 && "IMAGE".equals(data.rpbd.pat.get(0).ptt) && "IMAGE".equals(data.rpbd.pat.get(1).ptt)) {
                String orderTitle = "订单号：" + data.rpbd.oid;
                // The amount passed on is payAmount from the showMessage call that built this
                // request.
                long alipayCents = payAmount;
                String alipaySid = "";
                String alipayShi = "";
                String alipayTok = "";
                String sid = "";
                String shi = "";
                String tok = "";

                if ("WX_PAY".equals(data.rpbd.pat.get(0).ptl)) {
                    sid = data.rpbd.pat.get(0).sid;
                    shi = data.rpbd.pat.get(0).shi;
                    tok = data.rpbd.pat.get(0).tok;
                } else if ("ALI_PAY".equals(data.rpbd.pat.get(0).ptl)) {
                    alipaySid = data.rpbd.pat.get(0).sid;
                    alipayShi = data.rpbd.pat.get(0).shi;
                    alipayTok = data.rpbd.pat.get(0).tok;
                }

                if ("WX_PAY".equals(data.rpbd.pat.get(1).ptl)) {
                    sid = data.rpbd.pat.get(1).sid;
                    shi = data.rpbd.pat.get(1).shi;
                    tok = data.rpbd.pat.get(1).tok;
                } else if ("ALI_PAY".equals(data.rpbd.pat.get(1).ptl)) {
                    alipaySid = data.rpbd.pat.get(1).sid;
                    alipayShi = data.rpbd.pat.get(1).shi;
                    alipayTok = data.rpbd.pat.get(1).tok;
                }

                ActivityNavigator.openParentPay(this, alipaySid, sid, alipayShi, shi, orderTitle, alipayCents, alipayTok, tok);
            } else if (data.rpbd.pat.size() > 0) {
                // Otherwise only the first entry is paid. JD_PAY gets the whole entry serialised
                // with Gson, because startPayByChannel parses it back to read paramMap. Every
                // other channel gets only tok.
                if ("JD_PAY".equals(data.rpbd.pat.get(0).ptl)) {
                    startPayByChannel(data.rpbd.pat.get(0).ptl, GsonUtil.GsonString(data.rpbd.pat.get(0)));
                } else {
                    startPayByChannel(data.rpbd.pat.get(0).ptl, data.rpbd.pat.get(0).tok);
                }
            } else {
                // An empty entry list shows an error toast and keeps the screen open.
                ToastManager.getInstance().showToastCenter("支付方式返回错误", ToastManager.TOAST_TYPE.ERROR);
            }
        } else {
            // Posts OnPaySuccessEvent tagged with this class's simple name, then closes.
            EventBus.getDefault().post(OnPaySuccessEvent.build(CartPayActivity.class.getSimpleName()));
            ToastManager.getInstance().showToastCenter("支付成功", ToastManager.TOAST_TYPE.DONE);
            finish();
        }
    }

    @Override
    public void showCountdown(long orderId) {
        // Opens the order's detail screen and closes checkout.
        ActivityNavigator.openOrderDetail(this, orderId);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_buyer_address_layout_container:// 卡片点击地址添加地址
            case R.id.address_info_layout_container:// 卡片点击地址，修改地址
                // Both address cards open the address picker. Its choice comes back through
                // SelectUserAddressInfoEvent.
                ActivityNavigator.openSelectAddress(this);
                break;
            case R.id.btPay:
                // Ignores taps that ClickUtils treats as repeats of the pay button.
                if (!ClickUtils.preventRepeatedPayClick(R.id.btPay)) {
                    return;
                }
                // Payment only starts once the agreement box is ticked; otherwise the full
                // agreement sentence is shown as a reminder.
                if (!readCheckBox.isChecked()) {
                    ToastManager.getInstance().showToastCenter("我已阅读并同意《收费产品及服务协议》、《中小学生校外培训服务合同》");
                } else {
                    if (cartData != null && cartData.rpbd != null) {
                        long couponTotal = sumOrderCouponDiscount();
                        // showMessage builds and submits the request, and the pay button passes an
                        // empty verify code.
                        showMessage("");
                    }
                }
                break;
            case R.id.specialCoupon:
                CartProductData.CartOrderPreResponse response = cartData.rpbd;
                if (response.multipleCoupons != null) {
                    // Opens the special coupon picker with tpa minus the order coupon discount,
                    // together with the current coupon list.
                    ActivityNavigator.openSpecialCoupon(this, response.tpa - sumOrderCouponDiscount(), cartData.rpbd.multipleCoupons.coupons);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String verifyCode) {
        // Turns the current screen state into a CartPayRequest and submits it. A due amount below
        // 0 is clamped to 0 first.
        long orderCouponDiscount = sumOrderCouponDiscount();
        long fullyPaidAmount = calcPayAmount(orderCouponDiscount) <= 0 ? 0 : calcPayAmount(orderCouponDiscount);
        long balance = cartData.rpbd.cub;

        // Takes the type of the checked channel. If several are checked the last one in list order
        // wins, and if none is checked payChannelType keeps its previous value.
        for (Pch pchBean : cartData.rpbd.pch) {
            if (pchBean.checked) {
                payChannelType = pchBean.typ;
            }
        }

        // The buyer's note is read from the address view, and che carries the app's channel id as
        // text.
        userNote = addressInfoView.getUserNote();
        String che = "" + AppUtils.getChannelId(BaseApplication.getInstance());

        // First branch, nothing left to pay: the request uses no balance, a zero amount and
        // BALANCE_PAY, whatever channel is checked.
        if (fullyPaidAmount <= 0) {
            payAmount = 0l;
            payChannelType = "BALANCE_PAY";
            CartPayRequest request = new CartPayRequest();
            CartPayRequest.Rqbd rqbd = new CartPayRequest.Rqbd();
            request.rqbd = rqbd;
            rqbd.bat = verifyCode;
            rqbd.che = che;
            // 本次使用余额
            rqbd.cub = 0l;
            // 本次支付金额
            rqbd.tpa = payAmount;
            // 购物车原始总金额
            rqbd.ctp = cartData.rpbd.tpa;

            //更新选课优惠券
            rqbd.specialCoupons = getCouponNumbers();

            if (userAddress != null) {
                CartPayRequest.ExpressShow ea = new CartPayRequest.ExpressShow();
                ea.add = userAddress.addt;
                ea.cin = userAddress.cin;
                ea.nam = userAddress.cnge;
                ea.ptl = userAddress.ptmb;
                ea.tel = userAddress.psmb;
                ea.zip = "" + userAddress.cicd;
                ea.not = userNote;
                request.rqbd.exp = ea;
            }
            //不选择任何方式支付，默认走余额支付
            request.rqbd.pch = "BALANCE_PAY";
            // Copies each cart group into request form, skipping null groups and null goods: its
            // activity, its order coupon and each goods entry. A group with an empty prs list is
            // sent without prs.
            if (cartData != null && cartData.rpbd != null && cartData.rpbd.cogs != null) {
                request.rqbd.cpr = new ArrayList<CartPayRequest.CartPreRequest>();
                for (CartProductData.CartPreRequest cpr : cartData.rpbd.cogs) {
                    if (cpr == null) {
                        continue;
                    }
                    CartPayRequest.CartPreRequest cpReq = new CartPayRequest.CartPreRequest();

                    if (cpr.acr != null) {
                        cpReq.acr = new CartPayRequest.CartActivityRequest();
                        cpReq.acr.acn = cpr.acr.acn;
                        cpReq.acr.aid = cpr.acr.aid;
                        cpReq.acr.disamt = cpr.acr.disamt;
                    }
                    if (cpr.ocp != null) {
                        cpReq.ocp = new CartPayRequest.OrderCoupon();
                        cpReq.ocp.cna = cpr.ocp.cna;
                        cpReq.ocp.coi = cpr.ocp.coi;
                        cpReq.ocp.cst = cpr.ocp.cst;
                        cpReq.ocp.ctn = cpr.ocp.ctn;
                        cpReq.ocp.pri = cpr.ocp.pri;
                    }

                    if (cpr.prs != null && cpr.prs.size() > 0) {
                        cpReq.prs = new ArrayList<CartPayRequest.CartGoodsPreRequest>();
                        for (CartProductData.CartGoodsPreRequest prs : cpr.prs) {
                            if (prs == null) {
                                continue;
                            }
                            CartPayRequest.CartGoodsPreRequest cPRs = new CartPayRequest.CartGoodsPreRequest();
                            cPRs.pri = prs.pri;
                            cPRs.isg = prs.isg;
                            cPRs.cou = prs.cou;
                            cPRs.pid = prs.pid;
                            cPRs.nam = prs.nam;

                            cpReq.prs.add(cPRs);
                        }
                    }
                    request.rqbd.cpr.add(cpReq);
                }
            }
            presenter.submitPay(request);
        } else {
            // Second branch, balance on: balance pays first and only the rest goes to the channel.
            // Example: 8800 due with balance 5000 gives payAmount 3800 and cub 5000. With balance
            // 10000, payAmount is 0 and cub is 8800.
            if (useBalance) {
                payAmount = fullyPaidAmount <= balance ? 0 : fullyPaidAmount - balance;
                long useBalanceAmount = fullyPaidAmount > balance ? balance : fullyPaidAmount;

                // If money is still owed but no external channel is chosen, the user is asked to
                // pick one and nothing is sent.
                if (payAmount > 0 && payChannelType.equals("BALANCE_PAY")) {
                    ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ATTENTION);
                } else {
                    CartPayRequest request = new CartPayRequest();
                    CartPayRequest.Rqbd rqbd = new CartPayRequest.Rqbd();
                    request.rqbd = rqbd;
                    rqbd.bat = verifyCode;
                    rqbd.che = che;
                    // 本次使用余额
                    rqbd.cub = useBalanceAmount;
                    // 本次支付金额
                    rqbd.tpa = payAmount;
                    // 购物车原始总金额
                    rqbd.ctp = cartData.rpbd.tpa;

                    //更新选课优惠券
                    rqbd.specialCoupons = getCouponNumbers();

                    if (userAddress != null) {
                        CartPayRequest.ExpressShow ea = new CartPayRequest.ExpressShow();
                        ea.add = userAddress.addt;
                        ea.cin = userAddress.cin;
                        ea.nam = userAddress.cnge;
                        ea.ptl = userAddress.ptmb;
                        ea.tel = userAddress.psmb;
                        ea.zip = "" + userAddress.cicd;
                        ea.not = userNote;
                        request.rqbd.exp = ea;
                    }

                    // 支付渠道类型
                    request.rqbd.pch = payChannelType;
                    // Same group copy as in the first branch.
                    if (cartData != null && cartData.rpbd != null && cartData.rpbd.cogs != null) {
                        request.rqbd.cpr = new ArrayList<CartPayRequest.CartPreRequest>();
                        for (CartProductData.CartPreRequest cpr : cartData.rpbd.cogs) {
                            if (cpr == null) {
                                continue;
                            }
                            CartPayRequest.CartPreRequest cpReq = new CartPayRequest.CartPreRequest();

                            if (cpr.acr != null) {
                                cpReq.acr = new CartPayRequest.CartActivityRequest();
                                cpReq.acr.acn = cpr.acr.acn;
                                cpReq.acr.aid = cpr.acr.aid;
                                cpReq.acr.disamt = cpr.acr.disamt;
                            }
                            if (cpr.ocp != null) {
                                cpReq.ocp = new CartPayRequest.OrderCoupon();
                                cpReq.ocp.cna = cpr.ocp.cna;
                                cpReq.ocp.coi = cpr.ocp.coi;
                                cpReq.ocp.cst = cpr.ocp.cst;
                                cpReq.ocp.ctn = cpr.ocp.ctn;
                                cpReq.ocp.pri = cpr.ocp.pri;
                            }

                            if (cpr.prs != null && cpr.prs.size() > 0) {
                                cpReq.prs = new ArrayList<CartPayRequest.CartGoodsPreRequest>();
                                for (CartProductData.CartGoodsPreRequest prs : cpr.prs) {
                                    if (prs == null) {
                                        continue;
                                    }
                                    CartPayRequest.CartGoodsPreRequest cPRs = new CartPayRequest.CartGoodsPreRequest();
                                    cPRs.pri = prs.pri;
                                    cPRs.isg = prs.isg;
                                    cPRs.cou = prs.cou;
                                    cPRs.pid = prs.pid;
                                    cPRs.nam = prs.nam;

                                    cpReq.prs.add(cPRs);
                                }
                            }
                            request.rqbd.cpr.add(cpReq);
                        }
                    }
                    presenter.submitPay(request);
                }
            } else {
                // Third branch, balance off: the whole due amount goes through the channel and cub
                // is 0.
                payAmount = fullyPaidAmount;

                // The same channel check as in the second branch applies.
                if (payAmount > 0 && payChannelType.equals("BALANCE_PAY")) {
                    ToastManager.getInstance().showToastCenter("请选择支付渠道", ToastManager.TOAST_TYPE.ATTENTION);
                } else {
                    CartPayRequest request = new CartPayRequest();
                    CartPayRequest.Rqbd rqbd = new CartPayRequest.Rqbd();
                    request.rqbd = rqbd;
                    rqbd.bat = verifyCode;
                    rqbd.che = che;
                    // 本次使用余额
                    rqbd.cub = 0l;
                    // 本次支付金额
                    rqbd.tpa = payAmount;
                    // 购物车原始总金额
                    rqbd.ctp = cartData.rpbd.tpa;

                    //更新选课优惠券
                    rqbd.specialCoupons = getCouponNumbers();

                    if (userAddress != null) {
                        CartPayRequest.ExpressShow ea = new CartPayRequest.ExpressShow();
                        ea.add = userAddress.addt;
                        ea.cin = userAddress.cin;
                        ea.nam = userAddress.cnge;
                        ea.ptl = userAddress.ptmb;
                        ea.tel = userAddress.psmb;
                        ea.zip = "" + userAddress.cicd;
                        ea.not = userNote;
                        request.rqbd.exp = ea;
                    }

                    // 支付渠道类型
                    request.rqbd.pch = payChannelType;
                    // Same group copy as in the other branches.
                    if (cartData != null && cartData.rpbd != null && cartData.rpbd.cogs != null) {
                        request.rqbd.cpr = new ArrayList<CartPayRequest.CartPreRequest>();
                        for (CartProductData.CartPreRequest cpr : cartData.rpbd.cogs) {
                            if (cpr == null) {
                                continue;
                            }
                            CartPayRequest.CartPreRequest cpReq = new CartPayRequest.CartPreRequest();

                            if (cpr.acr != null) {
                                cpReq.acr = new CartPayRequest.CartActivityRequest();
                                cpReq.acr.acn = cpr.acr.acn;
                                cpReq.acr.aid = cpr.acr.aid;
                                cpReq.acr.disamt = cpr.acr.disamt;
                            }
                            if (cpr.ocp != null) {
                                cpReq.ocp = new CartPayRequest.OrderCoupon();
                                cpReq.ocp.cna = cpr.ocp.cna;
                                cpReq.ocp.coi = cpr.ocp.coi;
                                cpReq.ocp.cst = cpr.ocp.cst;
                                cpReq.ocp.ctn = cpr.ocp.ctn;
                                cpReq.ocp.pri = cpr.ocp.pri;
                            }

                            if (cpr.prs != null && cpr.prs.size() > 0) {
                                cpReq.prs = new ArrayList<CartPayRequest.CartGoodsPreRequest>();
                                for (CartProductData.CartGoodsPreRequest prs : cpr.prs) {
                                    if (prs == null) {
                                        continue;
                                    }
                                    CartPayRequest.CartGoodsPreRequest cPRs = new CartPayRequest.CartGoodsPreRequest();
                                    cPRs.pri = prs.pri;
                                    cPRs.isg = prs.isg;
                                    cPRs.cou = prs.cou;
                                    cPRs.pid = prs.pid;
                                    cPRs.nam = prs.nam;

                                    cpReq.prs.add(cPRs);
                                }
                            }
                            request.rqbd.cpr.add(cpReq);
                        }
                    }
                    presenter.submitPay(request);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with EventBus before loading so that address, coupon and pay events reach this
        // screen. The presenter exists before initView, and the load starts only after the error
        // view shows Loading, which hideErrorView in showCartProducts clears.
        EventBus.getDefault().register(this);
        presenter = new CartPayPresenter(this);
        initView();
        defaultErrorView = findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        initErrorListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);
        presenter.onCartChanged();
        // Starts with an empty list that OnChooseCouponEvent fills.
        chosenCoupons = new ChoosedCouponsData();
        chosenCoupons.list = new ArrayList<ChoosedCouponsData.OrderCoupon>();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onDestroy() {
        // Unregisters so events no longer reach a finished activity, and resets the session's last
        // update time to 0.
        EventBus.getDefault().unregister(this);
        SessionState.getInstance().setLastUpdateTime(0L);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(OnPayResponseEvent onPayResponseEvent) {
        // Ignores events without a result type; any other result closes the screen. The success
        // toast and OnPaySuccessEvent are only sent for SUCCESS, and only once both a pay result
        // and the cart are loaded.
        if (onPayResponseEvent == null || onPayResponseEvent.getResultType() == null) return;
        if (payData != null && payData.rpbd != null && onPayResponseEvent.getResultType() == PayResultCode.SUCCESS) {
            if (cartData != null && cartData.rpbd != null) {
                EventBus.getDefault().post(OnPaySuccessEvent.build(CartPayActivity.class.getSimpleName()));
                ToastManager.getInstance().showToastCenter("支付成功", ToastManager.TOAST_TYPE.DONE);
            }
        }
        finish();
    }

    @Subscribe
    public void onEvent(SelectUserAddressInfoEvent selectUserAddressInfoEvent) {
        // A missing address in the event clears userAddress, so the next request has no delivery
        // block, and showAddress then shows the add prompt.
        if (selectUserAddressInfoEvent != null && selectUserAddressInfoEvent.userAddressInfo != null) {
            userAddress = selectUserAddressInfoEvent.userAddressInfo;
        } else {
            userAddress = null;
        }
        showAddress(userAddress);
    }

    @Subscribe
    public void onEvent(SelectSpecialDiscountEvent specialDiscountEvent) {
        // Replaces the selected special coupons, then redraws the totals and the remaining amount
        // but not the goods rows or the coupon row's availability. multipleCoupons must be
        // non-null here.
        cartData.rpbd.multipleCoupons.coupons = specialDiscountEvent.coupons;
        discountText.setText((sumCouponFaceValue() == 0 ? "-" : "-¥") + StringUtils.convertFen2YuanString(sumCouponFaceValue()));

        long sumOrderCouponDiscount = sumOrderCouponDiscount();

        barTotalText.setText(StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)) + "");
        totalText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)));
        barBenefitText.setText("¥" + StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)));
        benefitText.setText(StringUtils.convertFen2YuanString(calcDiscountAmount(sumOrderCouponDiscount)) + "");

        // Same rule as in showCartProducts: nothing due forces and locks the balance box, which
        // runs its listener.
        if (calcPayAmount(sumOrderCouponDiscount) <= 0) {
            rechargeCheckBox.setChecked(true);
            rechargeCheckBox.setEnabled(false);
            needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(0L));
        } else {
            rechargeCheckBox.setEnabled(true);

            if (useBalance) {
                if (calcPayAmount(sumOrderCouponDiscount) - cartData.rpbd.cub <= 0) {
                    needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(0L));
                } else {
                    needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount) - cartData.rpbd.cub));
                }
            } else {
                needPayPriceText.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(sumOrderCouponDiscount)));
            }
        }
    }

    @Subscribe
    public void onEvent(OnChooseCouponEvent couponEvent) {
        // A non-empty con selects a coupon for product pid; an empty one removes the choice for
        // that pid.
        if (couponEvent != null && !TextUtils.isEmpty(couponEvent.con)) {
            ChoosedCouponsData.OrderCoupon orderCoupons = new ChoosedCouponsData.OrderCoupon();
            orderCoupons.pri = couponEvent.cop;
            orderCoupons.coi = couponEvent.con;
            orderCoupons.pid = couponEvent.pid;
            orderCoupons.cna = couponEvent.name;
            orderCoupons.showFaceValue = couponEvent.showFaceValue;
            // Replaces an earlier choice for the same pid, so chosenCoupons keeps one entry per
            // product. Only the first match is removed.
            for (int h = 0; h < chosenCoupons.list.size(); h++) {
                if (couponEvent.pid == chosenCoupons.list.get(h).pid) {
                    chosenCoupons.list.remove(h);
                    break;
                }
            }
            chosenCoupons.list.add(orderCoupons);

            // One OrderCoupon object is set as ocp on each cart group that has a goods entry with
            // this pid, so those groups share it. cogs must be non-null, since the loop reads its
            // size.
            CartProductData.OrderCoupon order = new CartProductData.OrderCoupon();
            order.pri = couponEvent.cop;
            order.coi = couponEvent.con;
            order.cna = couponEvent.name;
            order.showFaceValue = couponEvent.showFaceValue;
            for (int i = 0; i < cartData.rpbd.cogs.size(); i++) {
                CartProductData.CartPreRequest cartPreRequest = cartData.rpbd.cogs.get(i);
                if (cartPreRequest.prs != null && cartPreRequest.prs.size() > 0) {
                    boolean hasCoupon = false;
                    for (CartProductData.CartGoodsPreRequest goodsReq : cartPreRequest.prs) {
                        if (goodsReq.pid == couponEvent.pid) {
                            hasCoupon = true;
                        }
                    }
                    if (hasCoupon) {
                        cartData.rpbd.cogs.get(i).ocp = order;
                    }
                }
            }
        } else {
            // Drops the stored choice for this pid, if there is one.
            for (int h = 0; h < chosenCoupons.list.size(); h++) {
                if (couponEvent.pid == chosenCoupons.list.get(h).pid) {
                    chosenCoupons.list.remove(h);
                    break;
                }
            }

            // Clears ocp on each group that holds the product, so sumOrderCouponDiscount stops
            // counting it.
            for (int i = 0; i < cartData.rpbd.cogs.size(); i++) {
                CartProductData.CartPreRequest cartPreRequest = cartData.rpbd.cogs.get(i);
                if (cartPreRequest.prs != null && cartPreRequest.prs.size() > 0) {
                    boolean hasCoupon = false;
                    for (CartProductData.CartGoodsPreRequest goodsReq : cartPreRequest.prs) {
                        if (goodsReq.pid == couponEvent.pid) {
                            hasCoupon = true;
                        }
                    }
                    if (hasCoupon) {
                        cartData.rpbd.cogs.get(i).ocp = null;
                    }
                }
            }
        }
        // Choosing or clearing an order coupon drops any selected special coupons, because the
        // order amount they depend on changed. multipleCoupons may be null, and is then skipped.
        // showCartProducts then rebuilds every view from the updated cartData.
        if (cartData.rpbd.multipleCoupons != null) {
            cartData.rpbd.multipleCoupons.coupons = null;
        }
        showCartProducts(cartData);
    }

}
