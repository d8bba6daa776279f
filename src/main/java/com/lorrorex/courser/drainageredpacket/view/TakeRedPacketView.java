/*
 * Shows the amount the user grabbed. onShown formats the bound response's amount for the price
 * view, the inherited countdown starts once the views exist, and the take button closes the panel
 * through the controller.
 */
package com.lorrorex.courser.drainageredpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.drainageredpacket.RobRedPacketResponseBean;
import com.lorrorex.courser.drainageredpacket.StatusView;
import com.lorrorex.courser.product.widget.saleview.PriceView;

/**
 * 抢到的现金红包金额视图
 */

public class TakeRedPacketView extends StatusView<RobRedPacketResponseBean.DataBean> {

    private PriceView priceView;
    private TextView takeButton;

    @Override
    protected void onControllerSet() {
        // takeButton is found in initViews, so initViews must run before the controller is set.
        takeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.onClose();
                }
            }
        });
    }

    @Override
    protected void initViews() {
        priceView = layout.findViewById(R.id.price_view_landscape);
        takeButton = layout.findViewById(R.id.tv_take_red_packet_landscape);
        startCountDown();
    }

    @Override
    protected View getLayout() {
        return View.inflate(context, R.layout.take_red_packet_view, this);
    }

    public TakeRedPacketView(Context context) {
        super(context);
    }

    public TakeRedPacketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TakeRedPacketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onShown() {
        if (data != null) {
            // Two decimals, so 12.5 becomes "12.50"; here the amount is passed before the "¥"
            // unit, and nothing is shown while data is null.
            String amount = String.format("%.2f", data.getAmount());
            priceView.setPrice(amount, "¥", false);
        }
    }
}
