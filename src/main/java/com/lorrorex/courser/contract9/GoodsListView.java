package com.lorrorex.courser.contract9;

import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.main.GoodsInformation;

import java.util.List;

/**
 * total is passed with each list and is separate from list.size().
 */
public interface GoodsListView extends BaseView2 {
    /**
     * 展示商品列表
     * @param list 商品列表
     * @param total 总数
     */
    void showGoodsList(List<GoodsInformation> list, int total);
}
