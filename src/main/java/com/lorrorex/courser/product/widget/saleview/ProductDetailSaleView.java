package com.lorrorex.courser.product.widget.saleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.binding.ProductSaleBinding;

/**
 * The price block of a product detail: either the normal sale (price, origin price, stock and a
 * running activity, in ProductHasActivitiesView) or a seckill (ProductSkillActView).
 */
public class ProductDetailSaleView extends RelativeLayout {

    /** Free goods. */
    public static final int TYPE_FREE = 1;
    /** Goods that can't be bought on their own. */
    public static final int TYPE_NOT_SINGLE = 2;
    /** Goods bought by price. */
    public static final int TYPE_SINGLE_BUY = 3;

    private ProductSaleBinding binding;
    private RefreshListener refreshListener;

    public ProductDetailSaleView(Context context) {
        this(context, null);
    }

    public ProductDetailSaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailSaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ProductSaleBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * Shows the normal sale. Goods that can be bought alone are free when their price is 0,
     * otherwise bought by price; all other goods are "not sold alone".
     */
    public void setData(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo, long serverTime) {
        int saleType;
        if (goodsInfo.canBuyOnly) {
            saleType = goodsInfo.potm <= 0 ? TYPE_FREE : TYPE_SINGLE_BUY;
        } else {
            saleType = TYPE_NOT_SINGLE;
        }
        binding.seckill.cancelCountDown();
        binding.seckill.setVisibility(View.GONE);
        binding.hasActivities.setVisibility(View.VISIBLE);
        binding.hasActivities.setRefreshListener(refreshListener);
        binding.hasActivities.setActData(goodsInfo, activityInfo, serverTime, saleType);
    }

    /** Shows the seckill price and its countdown. */
    public void setSecKillData(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo,
                               ActivityServiceInfo.SecKillInfoBean secKillInfo, long serverTime) {
        binding.hasActivities.cancelCountDown();
        binding.hasActivities.setVisibility(View.GONE);
        binding.seckill.setVisibility(View.VISIBLE);
        binding.seckill.setRefreshListener(refreshListener);
        binding.seckill.setActData(goodsInfo, secKillInfo, serverTime);
    }

    /** Stops the countdowns and releases the child views (when the page is destroyed). */
    public void resetViews() {
        binding.hasActivities.release();
        binding.seckill.release();
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
        binding.hasActivities.setRefreshListener(listener);
        binding.seckill.setRefreshListener(listener);
    }

    /** Asked to reload the detail when a countdown ends. */
    public interface RefreshListener {
        void onRefresh();
    }
}
