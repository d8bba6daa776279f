/*
 * Shows one product row of a cart order detail: the constructor inflates the row layout into this
 * view, and setData then fills it from a ProductionShow. It sets the product name and the price,
 * or the free label, and adds a live-time schedule block when one is present. CartGoodsView
 * creates one of these for each product and hides the divider on the last one.
 */
package com.lorrorex.courser.cartpay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.CartPayOrderDetailBean;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;
import com.lorrorex.courser.pay.view.CourseLiveTimeView;

import java.util.List;

public class CartGoodItem extends LinearLayout {
    private TextView productName;
    private TextView payTypeText;
    private View divider;
    private FrameLayout liveTimeContainer;

    public CartGoodItem(Context context) {
        super(context);
        initViews();
    }

    public CartGoodItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CartGoodItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the parent attaches the inflated layout directly, so the returned root
        // is this view and the lookups below search its children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_cart_orderdetail_goods, this);

        productName = (TextView) rootView.findViewById(R.id.tvPNam);
        payTypeText = (TextView) rootView.findViewById(R.id.tvPayType);
        divider = rootView.findViewById(R.id.line);
        liveTimeContainer = (FrameLayout) rootView.findViewById(R.id.fl_mul_product_live_time);
    }

    private void bindProduction(CartPayOrderDetailBean.ProductionShow productionShow) {
        if (productionShow != null) {
            // The empty-string concatenation turns a null name into the text "null" instead of
            // throwing.
            productName.setText("" + productionShow.nam);
            // Prices are held in fen and converted to a yuan string for display; a price of 0 or
            // below shows the free label.
            if (productionShow.pri > 0)
                payTypeText.setText("¥" + StringUtils.convertFen2YuanString(productionShow.pri));
            else
                payTypeText.setText("免费");

            List<OrderCourseLiveTimeResponses> courseLiveTimeResponses = productionShow.courseLiveTimeResponses;
            // Only a non-empty schedule list adds a CourseLiveTimeView, built on the application
            // context, and shows the container; a null or empty list hides it.
            if (courseLiveTimeResponses != null && courseLiveTimeResponses.size() > 0) {
                CourseLiveTimeView liveTimeView = new CourseLiveTimeView(BaseApplication.getAppContext());
                liveTimeView.setData(productionShow.courseLiveTimeResponses);
                liveTimeContainer.addView(liveTimeView);
                liveTimeContainer.setVisibility(VISIBLE);
            } else {
                liveTimeContainer.setVisibility(GONE);
            }

        } else {
            // A null product blanks both texts and hides the schedule area, leaving an empty row.
            productName.setText("");
            payTypeText.setText("");
            liveTimeContainer.setVisibility(GONE);
        }
    }

    /**
     * Hides only this row's separator line.
     */
    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    /**
     * Works only after construction, because initViews is what looks up the views bindProduction
     * writes to.
     */
    public void setData(CartPayOrderDetailBean.ProductionShow productionShow) {
        bindProduction(productionShow);
    }

}
