/*
 * Shows an order confirmation screen: onCreate reads the product id, address id, school id and
 * course id list from the intent and asks the presenter to load the product and coupon data,
 * showing a loading state until showProduct or showError answers. The amount due is recomputed
 * from the loaded ProductData whenever the quantity, the recharge checkbox, a coupon or a special
 * discount changes. Address, coupon and special discount choices arrive as EventBus events between
 * the register in onCreate and the unregister in onDestroy. Tapping pay checks the agreement box,
 * splits the amount into a cash part and a balance part, and passes both to presenter.createOrder.
 * showPayTip then opens third-party payment or the finish page and closes this screen.
 */
package com.lorrorex.courser.pay.view;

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

import com.google.gson.Gson;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.eventbus.my.SelectUserAddressInfoEvent;
import com.lorrorex.courser.eventbus.pay.OnChooseCouponEvent;
import com.lorrorex.courser.eventbus.pay.OnPaySuccessEvent;
import com.lorrorex.courser.eventbus.pay.SelectSpecialDiscountEvent;
import com.lorrorex.courser.contract7.OrderCreateContract;
import com.lorrorex.courser.pay.presenter.OrderCreatePresenter;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:确认订单
 */
public class OrderConfirmActivity extends BaseActivity implements OrderCreateContract.OrderCreateView, View.OnClickListener {
    CommonHeadBar headBar;
    // 添加收货地址按钮
    LinearLayout addBuyerAddressLayout;
    // 地址信息
    MyOrderAddressItemView addressInfoView;
    // 商品信息
    MyOrderProductView productInfoView;
    // 充值说明
    TextView rechargeDescView;
    // 充值
    CheckBox rechargeCheckBox;
    // 需支付
    TextView needPayView;
    // 注意事项
    TextView noteView;
    // 已阅读并同意
    CheckBox readCheckBox;
    // 协议
    TextView agreementView;
    // 支付
    Button payButton;

    /**
     * Starts at 1 and is changed only by the product view's quantity listener. It multiplies the
     * unit price in calcPayAmount.
     */
    int buyNumber = 1;//购买数量
    ProductData productData;//商品信息
    String productId;//商品ID
    /**
     * Defaults to 0 when the intent has no "aid" extra, and is passed unchanged to bindCoupon and
     * createOrder.
     */
    long addressId; //地址id
    String schoolId;//学校id
    /**
     * Set only by showAddress when it gets a valid address, and cleared by the address event. It
     * is passed to createOrder as is.
     */
    UserAddressInfo address; //用户地址
    String userNote; //用户备注
    /**
     * Mirrors the recharge checkbox through its change listener. It decides whether the account
     * balance is taken off the displayed amount and off the cash part of the order.
     */
    public boolean useRecharge = false; //是否使用充值
    private OrderCreateContract.OrderCreatePresenter presenter;
    private RelativeLayout defaultErrorView;
    List<String> courseIdList = new ArrayList<>();//套餐里的课程id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        presenter = new OrderCreatePresenter(this);
        initView();
        defaultErrorView = findViewById(R.id.defaultErrorView);
        setupErrorView(defaultErrorView);
        initErrorListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);
        productId = getIntent().getStringExtra("prid");
        addressId = getIntent().getLongExtra("aid", 0L);
        schoolId = getIntent().getStringExtra("school_id");
        courseIdList = getIntent().getStringArrayListExtra("courseIdList");
        // Loads product and coupon data. The result comes back through showProduct, or through
        // showError, which closes the screen.
        presenter.bindCoupon(productId, addressId);
    }

    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                // Retries with the same intent values read in onCreate.
                presenter.bindCoupon(productId, addressId);
            }
        });
    }

    private void initView() {
        setContentView(R.layout.activity_pay_orderconfirm);
        headBar = findViewById(R.id.headBar);
        addBuyerAddressLayout = findViewById(R.id.add_buyer_address_layout_container);
        addressInfoView = findViewById(R.id.address_info_layout_container);
        addressInfoView.setVisibility(View.GONE);
        productInfoView = findViewById(R.id.procuct_info_layout_container);
        productInfoView.setAdjustBuyNumberListener(new MyOrderProductView.AdjustBuyNumberListener() {
            @Override
            public void onBuyNumberChanged(int buy) {
                buyNumber = buy;
                // This block and the checkbox listener below use the same rule. A total at or
                // below zero shows 0. With recharge on, the balance cub is subtracted and the
                // result floored at 0. For example, a total of 4000 with cub 1500 shows 2500, and
                // cub 5000 shows 0.
                if (calcPayAmount(productData) <= 0) {
                    needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
                } else {
                    if (useRecharge) {
                        if (calcPayAmount(productData) - productData.rpbd.cub <= 0) {
                            needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
                        } else {
                            needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(productData) - productData.rpbd.cub));
                        }
                    } else {
                        needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(productData)));
                    }
                }
            }
        });
        rechargeDescView = findViewById(R.id.tvRechargeDesp);
        rechargeCheckBox = findViewById(R.id.cbRechargePay);
        needPayView = findViewById(R.id.tvNeedPayPrice);
        noteView = findViewById(R.id.tvNote);
        readCheckBox = findViewById(R.id.cbRead);
        agreementView = findViewById(R.id.tvAgreement);
        initAgreementText();
        payButton = findViewById(R.id.btPay);
        // 注册点击事件
        addBuyerAddressLayout.setOnClickListener(this);
        addressInfoView.setOnClickListener(this);
        payButton.setOnClickListener(this);

        // 选择是否使用充值
        rechargeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                useRecharge = isChecked;
                if (calcPayAmount(productData) <= 0) {
                    needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
                } else {
                    if (useRecharge) {
                        if (calcPayAmount(productData) - productData.rpbd.cub <= 0) {
                            needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
                        } else {
                            needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(productData) - productData.rpbd.cub));
                        }
                    } else {
                        needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(productData)));
                    }
                }
            }
        });
    }

    /**
     * Fee plus quantity times unit price, minus the coupon amount and the special discount held by
     * the product view. The values go to convertFen2YuanString, so they are handled as fen. For
     * example, fef 500, ppr 2000, buyNumber 2, cop 300 and a discount of 200 give 500 + 4000 - 300
     * - 200 = 4000. The result can be negative, and callers treat that as zero.
     */
    private long calcPayAmount(ProductData productData) {
        return productData.rpbd.fef + buyNumber * productData.rpbd.ppr - productData.rpbd.cop - getSpecialDiscountAmount();
    }

    /**
     * Called from the pay button rather than by the presenter. It computes the cash and balance
     * parts and submits the order.
     */
    @Override
    public void showLoading(String str) {
        // 使用充值金额
        long userPaidMoney;
        long rechargePaidMoney;
        long payMoney = calcPayAmount(productData);  //总金额
        // Clamps a negative total to zero, so the first branch below also covers totals that
        // discounts push below zero.
        if (payMoney <= 0) {
            payMoney = 0;
        }

        long balanceMoney = productData.rpbd.cub; //账户余额
        // The note is read from the address view at submit time and kept in the field.
        String userNote = addressInfoView.getUserNote();
        this.userNote = userNote;
        if (payMoney <= 0) {
            userPaidMoney = 0;
            rechargePaidMoney = 0;
            presenter.createOrder(str, buyNumber, addressId, userPaidMoney, rechargePaidMoney, productData, address, userNote, schoolId, courseIdList);
        } else if (useRecharge) {
            // Balance covers what it can, and the user pays the rest. For example, with a total of
            // 4000 and a balance of 1500, userPaidMoney is 2500 and rechargePaidMoney is 1500.
            // With a balance of 5000, they are 0 and 4000.
            userPaidMoney = payMoney > balanceMoney ? payMoney - balanceMoney : 0;//充值不足需支付金额
            rechargePaidMoney = payMoney > balanceMoney ? balanceMoney : payMoney; //使用充值金额
            presenter.createOrder(str, buyNumber, addressId, userPaidMoney, rechargePaidMoney, productData, address, this.userNote, schoolId, courseIdList);
        } else {
            userPaidMoney = payMoney; //需付款
            rechargePaidMoney = 0; //使用充值金额
            presenter.createOrder(str, buyNumber, addressId, userPaidMoney, rechargePaidMoney, productData, address, userNote, schoolId, courseIdList);
        }
    }

    @Override
    public void hideLoading() {
        addBuyerAddressLayout.setVisibility(View.GONE);
        addressInfoView.setVisibility(View.GONE);
    }

    /**
     * 展示地址
     *
     * @param addressInfo
     */
    @Override
    public void showAddress(UserAddressInfo addressInfo) {
        // A null address or a non-positive aid shows the add-address prompt. In that case the
        // address field is left as it was.
        if (addressInfo == null || addressInfo.aid <= 0) {
            addBuyerAddressLayout.setVisibility(View.VISIBLE);
            addressInfoView.setVisibility(View.GONE);
        } else {
            addressInfoView.setData(addressInfo);
            addBuyerAddressLayout.setVisibility(View.GONE);
            addressInfoView.setVisibility(View.VISIBLE);
            address = addressInfo;
        }
    }

    @Override
    public void showPayTip(String result, boolean isThirdPay) {
        // For third-party payment, the result string is handed on to the payment screen. Otherwise
        // it is parsed as OrderCreateData JSON, and the finish page opens only when that JSON
        // holds rpbd.
        if (isThirdPay) {
            ActivityNavigator.openThirdPay(OrderConfirmActivity.this, result, productId);
        } else {
            EventBus.getDefault().post(OnPaySuccessEvent.build(OrderConfirmActivity.class.getSimpleName()));
            OrderCreateData orderCreateResult = new Gson().fromJson(result, OrderCreateData.class);
            ToastManager.getInstance().showToastCenter("购买成功", ToastManager.TOAST_TYPE.DONE);
            if (orderCreateResult != null && orderCreateResult.rpbd != null) {
                ActivityNavigator.openPayFinish(OrderConfirmActivity.this, orderCreateResult.rpbd.oid);
            }
        }
        // The screen closes in both cases.
        finish();
    }

    public long getSpecialDiscountAmount() {
        // Read live from the product view, so setSpecialCoupons must run before any amount is
        // computed.
        return productInfoView.getSpecialDiscountAmount();
    }

    @Override
    public void showMessage(String message) {
        ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.DEFAULT);
    }

    @Override
    public void showProduct(ProductData data) {
        this.productData = data;

        // Caps the coupon at one unit's price, not at the price times the quantity. For example,
        // cop 3000 with ppr 2000 becomes 2000.
        if (data.rpbd.cop > data.rpbd.ppr) {
            data.rpbd.cop = data.rpbd.ppr;
        }
        // productData is assigned above before the checkbox changes state, because the checkbox
        // listener reads it. The listener fires only if the checked state actually changes.
        if (data.rpbd.cub > 0 && !GoodsType.OFFLINE_SITE.value().equals(data.rpbd.goodsType)) { //有余额且非线下商品，默认使用充值
            rechargeCheckBox.setChecked(true);
            rechargeCheckBox.setEnabled(true);
        } else {
            rechargeCheckBox.setChecked(false);
            rechargeCheckBox.setEnabled(false);
        }

        // 商品信息
        productInfoView.setData(data);
        // 充值
        rechargeDescView.setText("当前余额" + StringUtils.convertFen2YuanString(data.rpbd.cub) + "元");

        if (calcPayAmount(data) <= 0) {
            needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
        } else {
            if (useRecharge) {
                if (calcPayAmount(data) - data.rpbd.cub <= 0) {
                    needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
                } else {
                    needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(data) - data.rpbd.cub));
                }
            } else {
                needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(data)));
            }
        }
        // 注意事项
        if (!TextUtils.isEmpty(data.rpbd.tip)) {
            // Turns literal backslash-n sequences in the tip text into real line breaks.
            data.rpbd.tip = data.rpbd.tip.replaceAll("\\\\n", "\n");
            noteView.setText(data.rpbd.tip);
        }
        hideErrorView();
    }

    @Override
    public void showError(BaseErrorView.ErrorState errorState, String args) {
        // Falls back to a generic network message. The screen closes whatever the error state.
        if (TextUtils.isEmpty(args)) {
            showMessage("网络不给力");
        } else {
            showMessage(args);
        }
        finish();
    }

    /**
     * Builds the agreement line. Every span offset is computed from the string lengths, so editing
     * a string keeps the spans on the right characters.
     */
    public void initAgreementText() {
        String agreement1 = "我已阅读并同意";
        String agreementStr1 = "《收费产品及服务协议》";
        String agreementStr2 = "、";
        String agreementStr3 = "《中小学生校外培训服务合同》";
        SpannableStringBuilder style = new SpannableStringBuilder(agreement1 + agreementStr1 + agreementStr2 + agreementStr3);
        ClickableSpan agreementSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Link color without underline. The color spans added below also cover these
                // ranges.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
            }
        };
        ClickableSpan agreementSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EntryItem item = new EntryItem();
                // Reads productData when tapped, so it needs product data to have been loaded.
                item.setForward(productData.rpbd.url);
                SchemeRouter.openEntry(OrderConfirmActivity.this, item);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan agreementSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

            }
        };
        ClickableSpan agreementSpan4 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                EntryItem item = new EntryItem();
                item.setForward("https://docs.example/about/contractDemonstrate");
                SchemeRouter.openEntry(OrderConfirmActivity.this, item);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };
        // Only the two bracketed titles are clickable. The gray prefix and the gray separator lie
        // outside the clickable ranges.
        style.setSpan(agreementSpan2, agreement1.length(), agreement1.length() + agreementStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(agreementSpan4, agreement1.length() + agreementStr1.length() + agreementStr2.length(), agreement1.length() + agreementStr1.length() + agreementStr2.length() + agreementStr3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.GRAY), 0, agreement1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#0082f5")), agreement1.length(), agreement1.length() + agreementStr1.length() + agreementStr2.length() + agreementStr3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        // The separator also lies inside the blue range above. This gray span is added after the
        // blue one.
        style.setSpan(new ForegroundColorSpan(Color.GRAY), agreement1.length() + agreementStr1.length(), agreement1.length() + agreementStr1.length() + agreementStr2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//颜色
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        agreementView.setText(style);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.add_buyer_address_layout_container || viewId == R.id.address_info_layout_container) {// 我的地址
            ActivityNavigator.openSelectAddress(this);
        } else if (viewId == R.id.btPay) {// 支付按钮
            // The repeated-click guard comes first, so a tap it rejects does not show the
            // agreement toast either.
            if (!ClickUtils.preventRepeatedPayClick(R.id.btPay)) {
                return;
            }
            if (!readCheckBox.isChecked()) {
                ToastManager.getInstance().showToastCenter("我已阅读并同意《收费产品及服务协议》、《中小学生校外培训服务合同》");
                return;
            }
            // Every branch submits through showLoading, where the actual split is decided.
            if (calcPayAmount(productData) <= 0) {
                showLoading("");
            } else if (useRecharge) {
                showLoading("");
            } else {
                showLoading("");
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Resets the session's last update time to 0 when this screen is destroyed.
        SessionState.getInstance().setLastUpdateTime(0L);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SelectUserAddressInfoEvent event) { //接收选择地址的消息
        // A null event or a null address clears the address, so showAddress falls back to the
        // add-address prompt.
        if (event != null && event.userAddressInfo != null) {
            address = event.userAddressInfo;
        } else {
            address = null;
        }
        showAddress(address);
    }

    //接收选择优惠券之类的消息
    @Subscribe
    public void onEvent(OnChooseCouponEvent coupon) {//接收选择优惠券之类的消息
        // An empty coupon code means no coupon. The amount is zeroed and the default label is
        // restored.
        if (coupon != null && TextUtils.isEmpty(coupon.con)) {
            productData.rpbd.con = null;
            productData.rpbd.cop = 0;
            productData.rpbd.ndc = false;
            productData.rpbd.showFaceValue = true;
            productData.rpbd.couponName = "优惠券";
        } else {
            productData.rpbd.con = coupon.con;
            productData.rpbd.cop = coupon.cop;
            productData.rpbd.ndc = true;
            productData.rpbd.couponName = coupon.name;
            productData.rpbd.showFaceValue = coupon.showFaceValue;
            // Same one-unit-price cap as in showProduct.
            if (productData.rpbd.cop > productData.rpbd.ppr) {
                productData.rpbd.cop = productData.rpbd.ppr;
            } else {
                productData.rpbd.cop = coupon.cop;
            }
        }
        // Any coupon change drops the chosen special discounts. showProduct then re-renders and
        // recomputes the amount.
        productData.rpbd.multipleCoupons.coupons = null;
        showProduct(productData);
    }

    //接收选择特价优惠的消息
    @Subscribe
    public void onEvent(SelectSpecialDiscountEvent event) {
        // Stored before setSpecialCoupons, and that call must run before calcPayAmount reads the
        // discount from the view.
        productData.rpbd.multipleCoupons.coupons = event.coupons;
        productInfoView.setSpecialCoupons(productData, productData.rpbd.multipleCoupons.coupons);
        // When discounts cover the whole price, the checkbox is forced on and locked, and 0 is
        // shown.
        if (calcPayAmount(productData) <= 0) {
            rechargeCheckBox.setChecked(true);
            rechargeCheckBox.setEnabled(false);
            needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
        } else {
            boolean canRecharge = productData.rpbd.cub > 0 && !GoodsType.OFFLINE_SITE.value().equals(productData.rpbd.goodsType);
            // Unchecking fires the listener, which sets useRecharge to false before the amount is
            // shown below.
            if (!canRecharge) {
                rechargeCheckBox.setChecked(false);
            }
            rechargeCheckBox.setEnabled(canRecharge);
            if (useRecharge) {
                if (calcPayAmount(productData) - productData.rpbd.cub <= 0) {
                    needPayView.setText("¥" + StringUtils.convertFen2YuanString(0));
                } else {
                    needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(productData) - productData.rpbd.cub));
                }
            } else {
                needPayView.setText("¥" + StringUtils.convertFen2YuanString(calcPayAmount(productData)));
            }
        }
    }

}
