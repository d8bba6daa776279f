/*
 * Grid cell for one gift. After inflation it binds a thumbnail, name, price and selection marker,
 * and setData fills them from a GiftData.Rpbd. The thumbnail is an AlphaDynamicView whose alpha
 * animation the owner starts, stops and queries through this view.
 */
package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.git.GiftData;

import image.loader.core.ImageLoader;

/**
 * desc:礼物Item布局
 */
public class GiftItemView extends LinearLayout {
    /**
     * Data
     */
    private GiftData.Rpbd gift;
    public GiftItemView(Context context) {
        super(context);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * UI controls
     */
    private AlphaDynamicView giftThumb;
    private TextView giftName, giftPrice;
    private View selectSign;

    private String currencyUnit;
    /**
     * Duration passed to startAlphaAnimation, in milliseconds: 60 * 1000 = 60,000.
     */
    private long effectDuration = 60 * 1000;
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        giftThumb = findViewById(R.id.view_giftgridview_giftthumb);
        giftName = findViewById(R.id.view_giftgridview_giftname);
        giftPrice = findViewById(R.id.view_giftgridview_giftprice);
        selectSign = findViewById(R.id.sendgiftview_select_sign);
    }

    private void renderGift() {
        if (gift == null) {
            stopAnimation();
            return;
        }
        ImageLoader.with(getContext())
            .load(gift.icon == null ? null : gift.icon)
            .into(giftThumb);
        giftName.setText(gift.name);
        // crtp 1 uses "乐钻". crtp 2 shows the price without a unit. Any other
        // value uses "乐学币".
        switch (gift.crtp) {
            case 1:
                currencyUnit = "乐钻";
                break;
            case 2:
                // 不显示单位
                currencyUnit = "";
                break;
            default:
                currencyUnit = "乐学币";
                break;
        }
        // A zero price shows "免费" instead of "0" plus a unit; otherwise, for example, price 30
        // with crtp 1 shows "30乐钻" and with crtp 2 shows "30".
        if (gift.price == 0) {
            // 免费礼物
            giftPrice.setText("免费");
        } else {
            giftPrice.setText(String.valueOf(gift.price) + currencyUnit);
        }
    }

    public void setData(GiftData.Rpbd gift) {
        // Null is ignored, so the previously shown gift stays on screen.
        if (gift == null) {
            return;
        }
        this.gift = gift;
        renderGift();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setSelectSign(int visible) {
        selectSign.setVisibility(visible);
    }

    public void stopAnimation() {
        // Does nothing until inflation has bound the thumbnail.
        if (giftThumb != null) {
            giftThumb.cancelAnimation();
        }
    }

    public boolean isAnimating() {
        if (giftThumb != null) {
            return giftThumb.isAnimating();
        }
        return false;
    }

    public void playAnimation(int animationTimes) {
        if (giftThumb != null) {
            // animationTimes is passed through together with the fixed 60-second duration.
            giftThumb.startAlphaAnimation(effectDuration , animationTimes);
        }
    }
}
