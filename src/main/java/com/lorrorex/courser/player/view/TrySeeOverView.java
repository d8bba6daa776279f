/*
 * Shows the overlay that appears when a free preview ends, with buttons to buy one video or buy a
 * year card. Both constructors inflate the layout into this view and make this view the click
 * handler for both buttons. onClick turns the button id into type 1 (one video) or 2 (year card)
 * and passes it to the registered BuyClickListener. OnBtnClickListener lets callers implement
 * onBtnClick instead and still register through the same setter.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

/**
 * @file TrySeeOverView
 * @brief 试看结束的覆盖图
 */

public class TrySeeOverView extends LinearLayout implements View.OnClickListener {

    private TextView tipsView;
    private Button buyOneButton;
    private Button buyYearCardButton;

    private BuyClickListener buyClickListener;

    public TrySeeOverView(Context context) {
        super(context);
        initViews();
    }

    public TrySeeOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Passing attachToRoot true adds the inflated children to this LinearLayout, so the
        // lookups below find them under this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_try_see_over, this, true);

        tipsView = (TextView) view.findViewById(R.id.tv_buy_tips);
        buyOneButton = (Button) view.findViewById(R.id.btn_video_buy_one);
        buyYearCardButton = (Button) view.findViewById(R.id.btn_video_buy_year_card);

        buyOneButton.setOnClickListener(this);
        buyYearCardButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the two buy buttons are routed here, and a tap is dropped when no listener is set.
        switch (v.getId()) {
            case R.id.btn_video_buy_one:
                if (null != buyClickListener) {
                    buyClickListener.onBuyClick(BuyClickListener.BUY_ONE);
                }
                break;
            case R.id.btn_video_buy_year_card:
                if (null != buyClickListener) {
                    buyClickListener.onBuyClick(BuyClickListener.BUY_YEAR_CARD);
                }
                break;
        }
    }

    /**
     * The type passed to onBuyClick is BUY_ONE (1) or BUY_YEAR_CARD (2).
     */
    public interface BuyClickListener {
        int BUY_ONE = 1;
        int BUY_YEAR_CARD = 2;

        void onBuyClick(int type);
    }

    /** The same listener under the player's name: the button tap with the try-see type. */
    public interface OnBtnClickListener extends BuyClickListener {
        void onBtnClick(int trySee);

        @Override
        default void onBuyClick(int type) {
            // The default method forwards the type unchanged, so an OnBtnClickListener receives 1
            // or 2 in onBtnClick.
            onBtnClick(type);
        }
    }

    /**
     * Accepts any BuyClickListener, including an OnBtnClickListener; passing null stops taps from
     * being reported.
     */
    public void setOnBtnClickListener(BuyClickListener listener) {
        this.buyClickListener = listener;
    }

}
