/*
 * Shows one product row of the cart checkout preview, using the same row layout as the
 * order-detail item but fed from a CartGoodsPreRequest. The product name is drawn in a bold Roboto
 * font loaded from assets. setData sets the name, the price or free label, and an optional
 * live-time schedule view; a null request blanks the row.
 */
package com.lorrorex.courser.cartpay.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.CartProductData;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;
import com.lorrorex.courser.pay.view.CourseLiveTimeView;

import java.util.List;

public class CartPayGoodItem extends LinearLayout {
    private TextView productName;
    private TextView payTypeText;
    private View divider;
    private FrameLayout liveTimeContainer;

    public CartPayGoodItem(Context context) {
        super(context);
        initViews();
    }

    public CartPayGoodItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartPayGoodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_orderdetail_goods, this);

        productName = (TextView) rootView.findViewById(R.id.tvPNam);
        payTypeText = (TextView) rootView.findViewById(R.id.tvPayType);
        divider = rootView.findViewById(R.id.line);
        liveTimeContainer = (FrameLayout) rootView.findViewById(R.id.fl_mul_product_live_time);
        // Android's Typeface.createFromAsset loads the font file every time a row is constructed,
        // and it throws if the asset is not found.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "Roboto_Bold.ttf");
        productName.setTypeface(typeface);
    }

    private void bindRequest(CartProductData.CartGoodsPreRequest request) {
        if (request != null) {
            // The concatenation turns a null name into the text "null".
            productName.setText("" + request.nam);
            // Prices are in fen; a positive value is shown with the yuan sign after conversion,
            // and 0 or less shows the free label.
            if (request.pri > 0)
                payTypeText.setText("¥" + StringUtils.convertFen2YuanString(request.pri));
            else
                payTypeText.setText("免费");

            List<OrderCourseLiveTimeResponses> courseLiveTimeResponses = request.courseLiveTimeResponses;
            // A non-empty schedule list adds a CourseLiveTimeView, built on the application
            // context, and shows the container; otherwise the container is hidden.
            if (courseLiveTimeResponses != null && courseLiveTimeResponses.size() > 0) {
                CourseLiveTimeView liveTimeView = new CourseLiveTimeView(BaseApplication.getAppContext());
                liveTimeView.setData(request.courseLiveTimeResponses);
                liveTimeContainer.addView(liveTimeView);
                liveTimeContainer.setVisibility(VISIBLE);
            } else {
                liveTimeContainer.setVisibility(GONE);
            }

        } else {
            // With no request, both texts are cleared and the schedule area is hidden.
            productName.setText("");
            payTypeText.setText("");
            liveTimeContainer.setVisibility(GONE);
        }
    }

    /**
     * The group view calls this on its last row so that no separator follows the final product.
     */
    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    public void setData(CartProductData.CartGoodsPreRequest request) {
        bindRequest(request);
    }

}
