/*
 * Renders one group of a cart checkout preview as a coupon row, an optional activity-discount row
 * and one CartPayGoodItem per product. setData takes the pre-request together with the coupons
 * chosen so far. When ndc is true, the coupon row shows the arrow and opens the coupon chooser
 * through ActivityNavigator, passing the first product's id, the activity ids, the current coupon
 * id and the chosen coupons serialized with Gson. When no coupon is selected, the price text shows
 * either a grey select prompt or a none-available text, depending on ndc.
 */
package com.lorrorex.courser.cartpay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.CartProductData;
import com.lorrorex.courser.bean.cartpay.ChoosedCouponsData;
import com.lorrorex.courser.common.util.ActivityNavigator;

public class CartPayGoodsView extends LinearLayout {
    LinearLayout goodsContainer;
    View divider;
    LinearLayout couponContainer;
    TextView couponName;
    TextView couponPrice;
    LinearLayout activityContainer;
    TextView activityPrice;
    TextView activityName;
    ImageView arrow;


    public CartPayGoodsView(Context context) {
        super(context);
        initViews();
    }

    public CartPayGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartPayGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_cart_orderdetail_goods, this);

        goodsContainer = (LinearLayout) rootView.findViewById(R.id.llGoods);
        divider = rootView.findViewById(R.id.line);
        couponContainer = (LinearLayout) rootView.findViewById(R.id.llCoupon);
        couponName = (TextView) rootView.findViewById(R.id.tvCouponName);
        couponPrice = (TextView) rootView.findViewById(R.id.tvCouponPrice);
        activityContainer = (LinearLayout) rootView.findViewById(R.id.llActivity);
        activityName = (TextView) rootView.findViewById(R.id.tvActivityName);
        activityPrice = (TextView) rootView.findViewById(R.id.tvActivityPrice);
        arrow = (ImageView) rootView.findViewById(R.id.imgArrow);

        // bindPreRequest(null, null) returns immediately, so the layout keeps its XML defaults
        // until setData is called.
        bindPreRequest(null, null);
    }

    private void bindPreRequest(final CartProductData.CartPreRequest preRequest, final ChoosedCouponsData couponsData) {
        if (preRequest == null)
            return;

        // ndc decides whether the coupon row is interactive; both branches reset the arrow and the
        // listener, so rebinding switches cleanly between the two states.
        if (preRequest.ndc) {
            arrow.setVisibility(VISIBLE);
            couponContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both ids default to 0 when there is no activity, or when its aci string is
                    // empty.
                    long activityId = 0;
                    long autoId = 0;
                    if (preRequest != null && preRequest.acr != null) {
                        activityId = preRequest.acr.aid;
                        // aci is held as a string and parsed inside the click handler, so a
                        // non-numeric value throws NumberFormatException when the row is tapped.
                        if (!TextUtils.isEmpty(preRequest.acr.aci))
                            autoId = Long.parseLong(preRequest.acr.aci);
                    }

                    // openChooseCoupons
                    if (preRequest.prs == null || preRequest.prs.size() == 0)
                        return;
                    // The handler returns without navigating when there are no products. Without a
                    // selected coupon, the coupon id is passed as null; otherwise it is ocp.coi.
                    // The couponsData captured at bind time is serialized, and Gson turns a null
                    // into the text "null".
                    if (preRequest.ocp == null) {
                        ActivityNavigator.openChooseCoupons(getContext(), preRequest.prs.get(0).pid, activityId, autoId, null, new Gson().toJson(couponsData));
                    } else {
                        ActivityNavigator.openChooseCoupons(getContext(), preRequest.prs.get(0).pid, activityId, autoId, preRequest.ocp.coi, new Gson().toJson(couponsData));
                    }
                }
            });
        } else {
            // Clearing the listener removes a handler left by an earlier bind that had ndc set.
            arrow.setVisibility(GONE);
            couponContainer.setOnClickListener(null);
        }
        if (preRequest.ocp != null) {
            // The colour is set on every path because rebinding would otherwise keep the grey of
            // an earlier prompt state.
            couponPrice.setTextColor(0xff131313);
            // The face-value case shows the generic label with the coupon amount; otherwise the
            // coupon's name is shown with the first product's price, or the none text if the list
            // is empty.
            if (preRequest.ocp.showFaceValue) {
                couponName.setText("优惠券");
                couponPrice.setText("¥" + StringUtils.convertFen2YuanString(preRequest.ocp.pri));
            } else {
                couponName.setText("" + preRequest.ocp.cna);
                if (preRequest.prs != null && !preRequest.prs.isEmpty())
                    couponPrice.setText("¥" + StringUtils.convertFen2YuanString(preRequest.prs.get(0).pri));
                else
                    couponPrice.setText("无");
            }
        } else {
            // couponName is not set in this branch, so it keeps the layout text or the text from
            // the previous bind.
            if (preRequest.ndc) {
                couponPrice.setTextColor(0xff999999);
                couponPrice.setText("请选择");
            } else {
                couponPrice.setTextColor(0xff131313);
                couponPrice.setText("无可用");
            }
        }

        // An activity shows its name and its fen-to-yuan discount; without one the texts are reset
        // and the row is hidden.
        if (preRequest.acr != null) {
            activityContainer.setVisibility(VISIBLE);
            activityName.setText("" + preRequest.acr.acn);
            activityPrice.setText("¥" + StringUtils.convertFen2YuanString(preRequest.acr.disamt));
        } else {
            activityName.setText("");
            activityPrice.setText("无");
            activityContainer.setVisibility(GONE);
        }

        // A null product list keeps the rows from an earlier bind; an empty list clears them.
        if (preRequest.prs == null)
            return;

        // Clearing before adding keeps a rebind from duplicating product rows.
        goodsContainer.removeAllViews();
        for (int i = 0; i < preRequest.prs.size(); i++) {
            CartPayGoodItem goodItem = new CartPayGoodItem(getContext());
            goodItem.setData(preRequest.prs.get(i));
            // Only the final product row hides its divider.
            if (i == preRequest.prs.size() - 1)
                goodItem.hideDivider();

            goodsContainer.addView(goodItem);
        }
    }

    /**
     * Hides this group's own bottom separator, independent of the product rows.
     */
    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    public void setData(CartProductData.CartPreRequest preRequest, ChoosedCouponsData choosedCoupons) {
        bindPreRequest(preRequest, choosedCoupons);
    }

}
