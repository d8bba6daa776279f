/*
 * Renders one order group of the cart order detail as a coupon row, an optional activity-discount
 * row and a vertical list of CartGoodItem rows, one per product. The constructors inflate the
 * layout and look up the views, and setData fills them from a CartOrderGroup. The arrow is hidden
 * here and no click listener is attached, so the coupon row is read-only.
 */
package com.lorrorex.courser.cartpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.CartPayOrderDetailBean;

public class CartGoodsView extends LinearLayout {
    LinearLayout goodsContainer;
    View divider;
    TextView couponName;
    TextView couponPrice;
    LinearLayout activityContainer;
    TextView activityPrice;
    TextView activityName;
    ImageView arrow;

    public CartGoodsView(Context context) {
        super(context);
        initViews();
    }

    public CartGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_cart_orderdetail_goods, this);

        goodsContainer = (LinearLayout) rootView.findViewById(R.id.llGoods);
        divider = rootView.findViewById(R.id.line);
        couponName = (TextView) rootView.findViewById(R.id.tvCouponName);
        couponPrice = (TextView) rootView.findViewById(R.id.tvCouponPrice);
        activityContainer = (LinearLayout) rootView.findViewById(R.id.llActivity);
        activityName = (TextView) rootView.findViewById(R.id.tvActivityName);
        activityPrice = (TextView) rootView.findViewById(R.id.tvActivityPrice);
        arrow = (ImageView) rootView.findViewById(R.id.imgArrow);

        // bindGroup(null) returns at once, so the layout keeps its XML defaults until setData
        // supplies a group.
        bindGroup(null);
    }

    private void bindGroup(CartPayOrderDetailBean.CartOrderGroup groupData) {
        if (groupData == null)
            return;

        // Any non-null group hides the arrow, whatever its coupon data.
        arrow.setVisibility(GONE);
        if (groupData.ocp != null) {
            // With showFaceValue the generic coupon label is paired with the coupon's own amount.
            // Otherwise the coupon's name is paired with the first product's price, or with the
            // none text if there are no products.
            if (groupData.ocp.showFaceValue) {
                couponName.setText("优惠券");
                couponPrice.setText("¥" + StringUtils.convertFen2YuanString(groupData.ocp.pri));
            } else {
                couponName.setText("" + groupData.ocp.cna);
                if (groupData.prs != null && !groupData.prs.isEmpty())
                    couponPrice.setText("¥" + StringUtils.convertFen2YuanString(groupData.prs.get(0).pri));
                else
                    couponPrice.setText("无");
            }
        } else {
            // Without a coupon the generic coupon label is shown with the no-coupon price text.
            couponName.setText("优惠券");
            couponPrice.setText("无");
        }

        // An activity shows its name and its discount amount, converted from fen to yuan; without
        // one the texts are reset and the whole row is hidden.
        if (groupData.acr != null) {
            activityContainer.setVisibility(VISIBLE);
            activityName.setText("" + groupData.acr.acn);
            activityPrice.setText("¥" + StringUtils.convertFen2YuanString(groupData.acr.disamt));
        } else {
            activityName.setText("");
            activityPrice.setText("无");
            activityContainer.setVisibility(GONE);
        }

        // A null product list leaves any rows from an earlier bind in place, while an empty list
        // clears them.
        if (groupData.prs == null)
            return;

        // Clearing first keeps repeated setData calls from stacking duplicate rows.
        goodsContainer.removeAllViews();
        for (int i = 0; i < groupData.prs.size(); i++) {
            CartGoodItem goodItem = new CartGoodItem(getContext());
            goodItem.setData(groupData.prs.get(i));
            // Only the last row hides its divider; with three products, only index 2 does.
            if (i == groupData.prs.size() - 1)
                goodItem.hideDivider();

            goodsContainer.addView(goodItem);
        }
    }

    /**
     * Hides the group's own separator, which is separate from the dividers of the product rows.
     */
    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    public void setData(CartPayOrderDetailBean.CartOrderGroup groupData) {
        bindGroup(groupData);
    }

}
