/*
 * Shows one product line of an order confirmation: name, optional live-session times, unit and
 * line price, express fee, coupon and multi-coupon rows, an optional quantity stepper and the
 * resulting total. setData stores the ProductData, and refreshViews derives every displayed value
 * from productData.rpbd together with the local buyNumber and specialCoupons list. The stepper
 * changes buyNumber within minBuyNumber and maxBuyNumber, then recomputes the line price and
 * total. setSpecialCoupons lets the caller swap in chosen multi-coupons and recomputes the total.
 * productData must be set before refreshViews, the click handlers or any amount computation run,
 * and amounts pass through StringUtils.convertFen2YuanString before display.
 */
package com.lorrorex.courser.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.SpecialCoupons;
import com.lorrorex.courser.bean.pay.CouponBean;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

public class MyOrderProductView extends RelativeLayout implements View.OnClickListener {
    private TextView productNameText;
    private FrameLayout liveTimeContainer;
    private View purchasePriceMoneyContainer;
    private View purchasePriceTicketContainer;
    private TextView ticketCountText;
    private TextView purchasePriceText;
    private ImageView purchasePriceFreeImage;
    private View priceTypeSeparator;
    private TextView priceTicketText;
    private View expressFeeContainer;
    private TextView expressFeeText;
    private View expressFeeUnit;
    private ImageView expressFeeFreeImage;
    private TextView totalMoneyText;
    private View expressContainer;
    private View buyNumberContainer;
    private View buyNumberAdjustContainer;
    private TextView buyNumberText;
    private TextView buyNumberAdjustText;
    private ImageView minusButton;
    private ImageView addButton;

    /**
     * Only refreshNumberVisibility reads these two flags, and only setCanAdjustNumber calls it, so
     * setShowNumber must come before setCanAdjustNumber to take effect.
     */
    private boolean showNumber;
    private boolean canAdjustNumber;
    private int maxBuyNumber;
    private int minBuyNumber;
    private int buyNumber;

    private TextView productTotalPriceText;//一笔商品总价格，数量*单价
    private LinearLayout productTotalPriceContainer;
    private TextView priceText;
    private TextView ticketTitleText;
    private TextView ticketDescText;
    private AdjustBuyNumberListener adjustBuyNumberListener;
    private LinearLayout ticketContainer;
    private View couponBottomLine;
    private RelativeLayout specialCouponContainer;
    private View specialCouponBottomLine;
    private TextView noCouponText;//无可用、不可用文本
    private TextView discountAmountText;
    /**
     * Coupons whose face values are subtracted from the total; setSpecialCouponData replaces the
     * list on every refreshViews, and setSpecialCoupons replaces it on demand.
     */
    private List<CouponBean> specialCoupons = new ArrayList<>();//选择的满折券，金额

    /**
     *  购买产品数据 ，包含商品ID，名称，优惠券，运费等
     */

    ProductData productData;

    public MyOrderProductView(Context context) {
        super(context);
        initViews();
    }

    public MyOrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyOrderProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pay_product_detail_view, this);
        productNameText = (TextView) view.findViewById(R.id.product_name_text);
        liveTimeContainer = (FrameLayout) view.findViewById(R.id.fl_mul_product_live_time);

        purchasePriceMoneyContainer = view.findViewById(R.id.procuct_purchase_price_money_container);
        purchasePriceTicketContainer = view.findViewById(R.id.procuct_purchase_price_ticket_container);
        ticketCountText = (TextView) view.findViewById(R.id.procuct_purchase_price_ticket_count_text);
        purchasePriceText = (TextView) view.findViewById(R.id.procuct_purchase_price_text);
        purchasePriceFreeImage = (ImageView) view.findViewById(R.id.procuct_purchase_price_free_image);
        priceTypeSeparator = view.findViewById(R.id.procuct_price_type_seperator);
        priceTicketText = (TextView) view.findViewById(R.id.procuct_price_ticket_text);

        expressFeeContainer = view.findViewById(R.id.order_express_fee_text_container);
        expressFeeText = (TextView) view.findViewById(R.id.order_express_fee_text);
        expressFeeUnit = view.findViewById(R.id.order_express_fee_unit);
        expressFeeFreeImage = (ImageView) view.findViewById(R.id.order_express_fee_free_image);

        totalMoneyText = (TextView) view.findViewById(R.id.order_total_money_text);
        expressContainer = view.findViewById(R.id.order_express_container);

        buyNumberContainer = view.findViewById(R.id.order_buy_number_container);

        // The quantity row starts hidden and appears only once refreshNumberVisibility runs with
        // showNumber true.
        buyNumberContainer.setVisibility(GONE);
        buyNumberAdjustContainer = view.findViewById(R.id.order_buy_number_adjust_container);
        minusButton = (ImageView) view.findViewById(R.id.order_buy_number_adjust_minus);
        addButton = (ImageView) view.findViewById(R.id.order_buy_number_adjust_add);
        buyNumberText = (TextView) view.findViewById(R.id.order_buy_number_num_text);
        buyNumberAdjustText = (TextView) view.findViewById(R.id.order_buy_number_adjust_num_text);

        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        productTotalPriceText = view.findViewById(R.id.tvProductTotlePrice);
        priceText = view.findViewById(R.id.tvPrice);
        productTotalPriceContainer = (LinearLayout) view.findViewById(R.id.producttotleprice_container);
        ticketTitleText = view.findViewById(R.id.tvTicketTitle);
        ticketDescText = view.findViewById(R.id.tvTicketDesc);

        ticketContainer = (LinearLayout) view.findViewById(R.id.ticket_container);
        ticketContainer.setOnClickListener(this);
        couponBottomLine = view.findViewById(R.id.couponBottomLine);

        specialCouponContainer = view.findViewById(R.id.specialCoupon);
        specialCouponContainer.setOnClickListener(this);
        specialCouponBottomLine = view.findViewById(R.id.specialCouponBottomLine);
        discountAmountText = view.findViewById(R.id.discountAmount);
        noCouponText = view.findViewById(R.id.noCoupon);

        // These are defaults until refreshViews, which replaces maxBuyNumber with rpbd.mxc and
        // resets minBuyNumber to 1; setMaxBuyNumber or setMinBuyNumber called before setData
        // therefore have no lasting effect.
        maxBuyNumber = 5;
        minBuyNumber = 1;
        buyNumber = 1;

        canAdjustNumber = false;
        showNumber = false;
    }

    public void refreshViews() {
        productNameText.setText(productData.rpbd.nam);

        List<OrderCourseLiveTimeResponses> liveTimeResponses = productData.rpbd.courseLiveTimeResponses;
        // Each refresh builds a fresh CourseLiveTimeView that replaces any previous child; with no
        // entries the whole container is hidden.
        if (liveTimeResponses != null && liveTimeResponses.size() > 0) {
            CourseLiveTimeView courseLiveTimeView = new CourseLiveTimeView(getContext());
            courseLiveTimeView.setData(productData.rpbd.courseLiveTimeResponses);
            liveTimeContainer.removeAllViews();
            liveTimeContainer.addView(courseLiveTimeView);
            liveTimeContainer.setVisibility(VISIBLE);
        } else {
            liveTimeContainer.setVisibility(GONE);
        }

        maxBuyNumber = productData.rpbd.mxc;
        minBuyNumber = 1;//最少购买数量默认1

        // Applies the new limits to the current buyNumber, enabling or disabling the buttons and
        // reporting the quantity to the listener.
        refreshNumberControls();

        //设置优惠券
        if (!productData.rpbd.ndc) {//没有优惠券
            ticketTitleText.setText("优惠券");
            ticketDescText.setText("无可用");
        } else {
            if (productData.rpbd.cop == 0) {// 在金额为0的情况下，说明是不使用优惠券
                ticketDescText.setText("不使用");
            } else {
                ticketDescText.setText("¥" + StringUtils.convertFen2YuanString(productData.rpbd.cop));
            }
            if (productData.rpbd.showFaceValue) {
                ticketTitleText.setText("优惠券");
            } else {
                ticketTitleText.setText("" + productData.rpbd.couponName);
            }
        }
        setSpecialCouponData();

        expressFeeText.setText(StringUtils.convertFen2YuanString(productData.rpbd.fef));
        // The fee row is hidden only for the offline-site goods type with a fee of at most 0; any
        // other type shows it even at 0.
        if (GoodsType.OFFLINE_SITE.value().equals(productData.rpbd.goodsType) && (productData.rpbd.fef <= 0)) {
            //线下现场班运费为零，隐藏运费
            expressContainer.setVisibility(GONE);
        } else {
            expressContainer.setVisibility(VISIBLE);
        }

        //商品单价
        priceText.setText("¥" + StringUtils.convertFen2YuanString(productData.rpbd.ppr));
        //商品总价
        setProductTotlePrice(StringUtils.convertFen2YuanString(productData.rpbd.ppr * buyNumber));

        // Negative results, for example when discounts exceed price plus fee, are shown as 0
        // rather than as a negative total.
        if (getActualPayAmount() <= 0) {
            setTotalMoney(StringUtils.convertFen2YuanString(0));
        } else {
            setTotalMoney(StringUtils.convertFen2YuanString(getActualPayAmount()));
        }
    }

    public void setSpecialCouponData() {
        SpecialCoupons specialCoupon = productData.rpbd.multipleCoupons;
        // The list is reset first, so a product without usable multi-coupons contributes no
        // discount to getActualPayAmount.
        specialCoupons = new ArrayList<>();
        if (specialCoupon != null) {
            if (specialCoupon.couponCount <= 0) {
                noCouponText.setText("无可用");
                noCouponText.setVisibility(VISIBLE);
                discountAmountText.setVisibility(GONE);
                specialCouponContainer.setClickable(false);
            } else {
                // The threshold is strict and uses the single-unit ppr minus cop: ppr 3000, cop
                // 1000 and orderAmountLimit 2000 give 2000 > 2000, which is false, so the row
                // shows 不可用 and stays unclickable; with a limit of 1999 every coupon in
                // specialCoupon.coupons would be adopted.
                if (productData.rpbd.ppr - productData.rpbd.cop > specialCoupon.orderAmountLimit) {
                    specialCoupons = specialCoupon.coupons;
                    noCouponText.setVisibility(GONE);
                    specialCouponContainer.setClickable(true);
                    discountAmountText.setVisibility(VISIBLE);
                    // A zero discount displays "-" plus the converted zero; a positive one
                    // displays "-¥" plus the amount.
                    discountAmountText.setText((getSpecialDiscountAmount() == 0 ? "-" : "-¥") + StringUtils.convertFen2YuanString(getSpecialDiscountAmount()));
                } else {
                    noCouponText.setText("不可用");
                    noCouponText.setVisibility(VISIBLE);
                    specialCouponContainer.setClickable(false);
                    discountAmountText.setVisibility(GONE);
                }
            }
        } else {
            noCouponText.setText("无可用");
            noCouponText.setVisibility(VISIBLE);
            discountAmountText.setVisibility(GONE);
            specialCouponContainer.setClickable(false);
        }
    }

    private void refreshNumberControls() {
        buyNumberAdjustText.setText("" + buyNumber);
        addButton.setEnabled(true);
        minusButton.setEnabled(true);
        // Both buttons are re-enabled first and then disabled at the bounds; with min 1 and max 5,
        // buyNumber 1 disables only minus, and 5 disables only add.
        if (buyNumber <= minBuyNumber) {
            minusButton.setEnabled(false);
        }

        if (buyNumber >= maxBuyNumber) {
            addButton.setEnabled(false);
        }

        // Every call reports the current quantity, including the call from refreshViews, so the
        // listener is notified even when the quantity has not changed.
        if (adjustBuyNumberListener != null) {
            adjustBuyNumberListener.onBuyNumberChanged(buyNumber);
        }
    }

    private void refreshNumberVisibility() {
        if (showNumber) {
            buyNumberContainer.setVisibility(View.VISIBLE);
            if (canAdjustNumber) {
                buyNumberAdjustContainer.setVisibility(View.VISIBLE);
                buyNumberText.setVisibility(View.GONE);
                buyNumberAdjustText.setText("" + buyNumber);
            } else {
                buyNumberAdjustContainer.setVisibility(View.GONE);
                buyNumberText.setVisibility(View.VISIBLE);
                buyNumberText.setText("" + buyNumber);
            }
        } else {
            buyNumberContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The quantity buttons adjust this view in place; the two coupon rows open selection
        // screens and do not update this view themselves.
        switch (view.getId()) {
            case R.id.order_buy_number_adjust_add:
                adjustBuyNumber(true);
                break;
            case R.id.order_buy_number_adjust_minus:
                adjustBuyNumber(false);
                break;

            case R.id.ticket_container://选择优惠券
                ActivityNavigator.openChooseCoupons(getContext(), productData.rpbd.pid, productData.rpbd.aid,productData.rpbd.activityItemId,  productData.rpbd.con,null);
                break;

            case R.id.specialCoupon: {//选择优惠券
                SpecialCoupons specialCoupon = productData.rpbd.multipleCoupons;
                if (specialCoupon != null) {
                    // The amount passed to the multi-coupon screen uses the current quantity: ppr
                    // 2500, buyNumber 2 and cop 1000 give 4000.
                    long pri = productData.rpbd.ppr * buyNumber - productData.rpbd.cop;
                    ActivityNavigator.openSpecialCoupon(getContext(), pri, specialCoupon.coupons);
                }
                break;
            }
        }
    }

    /**
     * Steps by one and clamps: at max 5, an add press yields 6 and is clamped back to 5; at min 1,
     * a minus press yields 0 and returns to 1.
     */
    private void adjustBuyNumber(boolean adjustPlus) {
        if (adjustPlus) {
            buyNumber++;
            if (buyNumber >= maxBuyNumber) {
                buyNumber = maxBuyNumber;
            }
        } else {
            buyNumber--;
            if (buyNumber <= minBuyNumber) {
                buyNumber = minBuyNumber;
            }
        }
        refreshNumberControls();

        if (adjustBuyNumberListener != null) {
            adjustBuyNumberListener.onBuyNumberChanged(buyNumber);
        }
        // Only the line price and total are recomputed here; the multi-coupon eligibility set by
        // setSpecialCouponData stays as it was.
        setProductTotlePrice(StringUtils.convertFen2YuanString(productData.rpbd.ppr * buyNumber));
        if (getActualPayAmount() <= 0) {
            setTotalMoney(StringUtils.convertFen2YuanString(0));
        } else {
            setTotalMoney(StringUtils.convertFen2YuanString(getActualPayAmount()));
        }
    }

    private long getActualPayAmount() {
        // Worked example: ppr 5000, buyNumber 2, fef 800, cop 2000 and special discounts of 500
        // give 10000 + 800 − 2000 − 500 = 8300.
        return productData.rpbd.ppr * buyNumber + productData.rpbd.fef - productData.rpbd.cop - getSpecialDiscountAmount();
    }

    public long getSpecialDiscountAmount() {
        // Sums getCouponFaceValue over specialCoupons; the result is 0 when the list is null or
        // empty.
        long totalAmout = 0;
        if (specialCoupons != null && specialCoupons.size() > 0) {
            for (CouponBean couponBean : specialCoupons) {
                totalAmout = totalAmout + couponBean.getCouponFaceValue();
            }
        }
        return totalAmout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setAdjustBuyNumberListener(AdjustBuyNumberListener adjustBuyNumberListener) {
        this.adjustBuyNumberListener = adjustBuyNumberListener;
    }

    public void setBuyNumber(int number) {
        // Stores the quantity without refreshing the buttons, line price or total; the next
        // refreshViews or setCanAdjustNumber displays it.
        this.buyNumber = number;
    }

    public void setCanAdjustNumber(boolean canAdjustNumber) {
        this.canAdjustNumber = canAdjustNumber;
        refreshNumberVisibility();
    }

    /**
     * Shows or hides both coupon rows and their divider lines together; viewStatus is a View
     * visibility constant such as VISIBLE or GONE.
     */
    public void setCouponViewVisibility(int viewStatus) {
        ticketContainer.setVisibility(viewStatus);
        couponBottomLine.setVisibility(viewStatus);
        specialCouponContainer.setVisibility(viewStatus);
        specialCouponBottomLine.setVisibility(viewStatus);
    }

    public void setData(ProductData productData) {
        this.productData = productData;
        refreshViews();
    }

    public void setMaxBuyNumber(int maxBuyNumber) {
        this.maxBuyNumber = maxBuyNumber;
    }

    public void setMinBuyNumber(int minBuyNumber) {
        this.minBuyNumber = minBuyNumber;
    }

    public void setProductTotlePrice(String productTotlePrice) {
        productTotalPriceText.setText("¥" + productTotlePrice);
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    /**
     * Replaces productData and the chosen multi-coupons, then updates only the discount text and
     * the total; the line price, coupon row and clickability keep their previous state.
     */
    public void setSpecialCoupons(ProductData productData, List<CouponBean> specialCoupons) {
        this.productData = productData;
        this.specialCoupons = specialCoupons;
        discountAmountText.setText((getSpecialDiscountAmount() == 0 ? "-" : "-¥") + (StringUtils.convertFen2YuanString(getSpecialDiscountAmount())));

        if (getActualPayAmount() <= 0) {
            setTotalMoney(StringUtils.convertFen2YuanString(0));
        } else {
            setTotalMoney(StringUtils.convertFen2YuanString(getActualPayAmount()));
        }
    }


    public void setTotalMoney(String totalMoney) {
        totalMoneyText.setText("¥" + totalMoney);
    }

    public int getBuyNumber() {
        return buyNumber;
    }

    public interface AdjustBuyNumberListener {
        void onBuyNumberChanged(int newBuyNumber);
    }
}
