/*
 * Shows a buy price and an origin price for an item in the series-course dialog. setData first
 * sorts the goods into one of three price types: free, not sold alone, or sold alone. It then
 * takes the no-activity path when activityInfo is null or actyts is 0, and the activity path
 * otherwise. Each path sets the buy price and then the origin price. Amounts are in fen and turned
 * into display strings by convertFen2YuanString. When there is no lower price to compare with, the
 * origin price view is hidden with INVISIBLE, so it still takes up its space.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.product.widget.saleview.PriceView;

/**
 * 系列课对话框价格区域
 */
public class MultiProductDialogPriceView extends RelativeLayout {
    private PriceView originPriceView;
    private PriceView buyPriceView;
    /**
     * 1:免费
     * 2:非单独
     * 3:正常价格
     */
    public int priceType = 0;
    public static final int PRICE_TYPE_FREE = 1;
    public static final int PRICE_TYPE_NOT_SINGLE = 2;
    public static final int PRICE_TYPE_SINGLE = 3;

    private Context context;
    private GoodsInfo goodsInfo;
    /**
     * May be null; with actyts 0 it is handled the same as null.
     */
    private ActivityServiceInfo.ActivityInfoBean activityInfo;

    public MultiProductDialogPriceView(Context context) {
        this(context, null);
    }

    public MultiProductDialogPriceView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public MultiProductDialogPriceView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View rootView = layoutInflater.inflate(R.layout.multiproduct_dialog_price_view, this, true);

        initViews(rootView);
    }

    /**
     * 初始化View
     */
    private void initViews(View rootView) {
        buyPriceView = rootView.findViewById(R.id.tv_multi_buyprice);
        originPriceView = rootView.findViewById(R.id.tv_multi_originprice);
    }

    /**
     * 更新价格区域 - 有优惠活动
     */
    private void updatePricesWithActivity() {
        // The buy price is set before the origin price; both read the fields that setData assigns
        // first.
        updateBuyPriceWithActivity();
        updateOriginPriceWithActivity();
    }

    /**
     * 更新原价区域 - 有优惠活动
     */
    private void updateOriginPriceWithActivity() {
        if (activityInfo == null) {
            if (priceType == PRICE_TYPE_SINGLE) {
                // For example, potm 8000 and price 10000 shows 10000 as the origin price; potm
                // equal to price hides the view.
                if (goodsInfo.potm < goodsInfo.price) {
                    originPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.price), "¥", true);
                } else {
                    originPriceView.setVisibility(INVISIBLE);
                }
            }
            return;
        }

        // actyts values other than 0, 1 and 2 leave the origin price view unchanged.
        switch (activityInfo.actyts) {
            // 无活动，官网价低于原价时显示原价
            case 0:
                if (goodsInfo.potm < goodsInfo.price) {
                    originPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.price), "¥", true);
                } else {
                    originPriceView.setVisibility(INVISIBLE);
                }
                break;

            // 活动一、活动二优惠价比官网价低显示原价
            case 1:
            case 2:
                // For example, acpce 1990 below potm 2990 shows 2990 as the origin price; an
                // activity price at or above potm hides the view.
                if (activityInfo.acpce < goodsInfo.potm) {
                    originPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", true);
                } else {
                    originPriceView.setVisibility(INVISIBLE);
                }
                break;
        }

    }

    /**
     * 更新购买价格 - 有活动
     */
    private void updateBuyPriceWithActivity() {
        // The free and not-single types show fixed text and ignore any activity.
        if (priceType == PRICE_TYPE_FREE) {
            buyPriceView.setPrice("免费", "", false);
        } else if (priceType == PRICE_TYPE_NOT_SINGLE) {
            buyPriceView.setPrice("非单独购买", "", false);
        } else if (priceType == PRICE_TYPE_SINGLE) {
            if (activityInfo == null) {
                buyPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", false);
                return;
            }

            switch (activityInfo.actyts) {
                // 无活动，显示官网价
                case 0:
                    buyPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", false);
                    break;

                // 活动一、活动二显示优惠价，无优惠价时显示免费
                case 1:
                case 2:
                    // An activity price of 0 or less is shown as free rather than as an amount.
                    if (activityInfo.acpce > 0) {
                        buyPriceView.setPrice(StringUtils.convertFen2YuanString(activityInfo.acpce), "¥", false);
                    } else {
                        buyPriceView.setPrice("免费", "", false);
                    }
                    break;
            }
        }
    }

    /**
     * 更新价格区域 - 无优惠活动
     */
    private void updatePricesWithoutActivity() {
        updateBuyPriceWithoutActivity();
        updateOriginPriceWithoutActivity();
    }

    /**
     * 更新购买价格 - 无活动
     */
    private void updateBuyPriceWithoutActivity() {
        if (priceType == PRICE_TYPE_FREE) {
            buyPriceView.setPrice("免费", "", false);
        } else if (priceType == PRICE_TYPE_NOT_SINGLE) {
            buyPriceView.setPrice("非单独购买", "", false);
        } else if (priceType == PRICE_TYPE_SINGLE) {
            if (activityInfo == null) {
                buyPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", false);
                return;
            }

            // Only case 0 is handled; other actyts values leave the buy price unchanged.
            switch (activityInfo.actyts) {
                // 无活动，显示官网价
                case 0:
                    buyPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", false);
                    break;
            }
        }
    }

    /**
     * 更新原价区域 - 无优惠活动
     */
    private void updateOriginPriceWithoutActivity() {
        // The origin price is considered only for the single-price type, and only when there is no
        // activity.
        if (activityInfo == null || activityInfo.actyts == 0) {
            if (priceType == PRICE_TYPE_SINGLE) {// 无活动，正常显示
                if (goodsInfo.potm < goodsInfo.price) {
                    originPriceView.setPrice(StringUtils.convertFen2YuanString(goodsInfo.price), "¥", true);
                } else {
                    originPriceView.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * 填充数据
     */
    public void setData(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo) {
        this.goodsInfo = goodsInfo;
        this.activityInfo = activityInfo;

        // canBuyOnly false means not-single whatever the price; otherwise potm 0 or below is free
        // and, for example, potm 4900 is single.
        if (goodsInfo.canBuyOnly) {
            if (goodsInfo.potm <= 0) {
                priceType = PRICE_TYPE_FREE;
            } else {
                priceType = PRICE_TYPE_SINGLE;
            }
        } else {
            priceType = PRICE_TYPE_NOT_SINGLE;
        }

        // A null activityInfo or actyts 0 takes the no-activity path; any other actyts, including
        // unknown values, takes the activity path.
        if (activityInfo == null || activityInfo.actyts == 0) {
            updatePricesWithoutActivity();
        } else {
            updatePricesWithActivity();
        }
    }

}
