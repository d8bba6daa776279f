/*
 * Shows one shipment's carrier name and tracking number, with a status view that opens the
 * record's tracking page as an in-app web page. setData stores the record and refreshes the texts,
 * and the click handler reads whichever record is stored at the moment of the tap. Only the
 * one-argument constructor inflates the layout and finds the child views.
 */
package com.lorrorex.courser.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.cartpay.CartPayOrderDetailBean;
import com.lorrorex.courser.common.util.ActivityNavigator;

public class ExpressItemView extends LinearLayout {
    TextView expressNameView, expressNoView, statusView;
    CartPayOrderDetailBean.ShowExpressRecord expressRecord;

    public ExpressItemView(Context context) {
        super(context);
        initView();
    }

    public ExpressItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_express_item, this);
        expressNameView = view.findViewById(R.id.tvExpressName);
        expressNoView = view.findViewById(R.id.tvExpressNo);
        statusView = view.findViewById(R.id.tvShowExpressStatus);

        // With no record or an empty checkUrl, a toast is shown instead of navigating.
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expressRecord == null || TextUtils.isEmpty(expressRecord.checkUrl)) {
                    ToastManager.getInstance().showToast("查询线路被挤爆啦，请稍后再尝试");
                    return;
                }
                ActivityNavigator.openWebPage(getContext(), "查看物流", expressRecord.checkUrl);
            }
        });
    }

    /**
     * Empty or missing values clear the text rather than leaving an old value in place. The number
     * gets a fixed prefix.
     */
    public void updateView() {
        if (expressRecord == null || TextUtils.isEmpty(expressRecord.exc)) {
            expressNameView.setText("");
        } else {
            expressNameView.setText(expressRecord.exc);
        }

        if (expressRecord == null || TextUtils.isEmpty(expressRecord.expressNo)) {
            expressNoView.setText("");
        } else {
            expressNoView.setText("快递单号：" + expressRecord.expressNo);
        }
    }

    /**
     * A null record is stored but the texts are not refreshed, so the previous texts stay visible
     * while taps show the toast.
     */
    public void setData(CartPayOrderDetailBean.ShowExpressRecord recordsBean) {
        expressRecord = recordsBean;
        if (expressRecord != null) {
            updateView();
        }
    }
}
