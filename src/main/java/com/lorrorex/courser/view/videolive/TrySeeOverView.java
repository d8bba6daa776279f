/*
 * Offers two purchase buttons and a tip text. Button clicks go to the registered BuyClickListener
 * as BUY_ONE or BUY_YEAR_CARD; with no listener set they do nothing. bindOption fills the labels
 * and tip from a TrySeePreviewOption. setViewType sets a preset tip and shows or hides the
 * year-card button. Both methods write the tip text, so whichever runs last decides what is shown.
 */
package com.lorrorex.courser.view.videolive;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.TrySeePreviewOption;

public class TrySeeOverView extends LinearLayout implements View.OnClickListener {

    private BuyClickListener buyListener;

    private Button buyOneButton;

    private Button buyYearCardButton;

    private TextView tipsText;

    /**
     * Only compared in setViewType; any other value changes nothing there.
     */
    public static final int TYPE_COIN = 157;

    public static final int TYPE_DIAMOND = 17;


    public TrySeeOverView(Context context) {
        super(context);
        initViews();
    }

    public TrySeeOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View containerView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_try_see_over, this, true);
        tipsText = (TextView) containerView.findViewById(R.id.tv_buy_tips);
        buyOneButton = (Button) containerView.findViewById(R.id.btn_video_buy_one);
        buyYearCardButton = (Button) containerView.findViewById(R.id.btn_video_buy_year_card);
        buyOneButton.setOnClickListener(this);
        buyYearCardButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_video_buy_one:
                if (buyListener != null) {
                    buyListener.onBuyClick(BuyClickListener.BUY_ONE);
                }
                break;
            case R.id.btn_video_buy_year_card:
                if (buyListener != null) {
                    buyListener.onBuyClick(BuyClickListener.BUY_YEAR_CARD);
                }
                break;
        }
    }

    /**
     * forwards is read by position: entry 0 labels the single-purchase button and entry 1 the
     * year-card button. Extra entries are ignored, and a missing entry keeps the layout's label.
     * An empty tip keeps the current tip.
     */
    public void bindOption(TrySeePreviewOption option) {
        if (option != null) {
            if(option.forwards != null) {
                if(option.forwards.size() >= 1) {
                    buyOneButton.setText(option.forwards.get(0).name);
                }
                if(option.forwards.size() >= 2) {
                    buyYearCardButton.setText(option.forwards.get(1).name);
                }
            }
            if(!TextUtils.isEmpty(option.tip)) {
                tipsText.setText(option.tip);
            }
        }
    }

    public void setViewType(int type) {
        if (type == TYPE_COIN) {
            tipsText.setText(R.string.tips_video_try_see_coin);
            buyYearCardButton.setVisibility(GONE);
        } else if (type == TYPE_DIAMOND){
            tipsText.setText(R.string.tips_video_try_see_diamond);
            buyYearCardButton.setVisibility(VISIBLE);
        }
    }

    public void setOnBtnClickListener(BuyClickListener listener) {
        this.buyListener = listener;
    }

    /**
     * Receives BUY_ONE or BUY_YEAR_CARD, depending on which button was pressed.
     */
    public interface BuyClickListener {

        int BUY_ONE = 1;

        int BUY_YEAR_CARD = 2;

        void onBuyClick(int type);

    }

}
