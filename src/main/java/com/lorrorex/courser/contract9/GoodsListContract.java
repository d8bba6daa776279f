/*
 * Defines a paged goods loader. setListener registers the LoadMoreCallback that receives each
 * page, and loadGoodsByCategory fetches a page for a non-null category. getPageIndex,
 * resetGoodsList, cancelGoodsLoad and release manage its state.
 */
package com.lorrorex.courser.contract9;

import androidx.annotation.NonNull;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.viewmodel.LoadMorePresenter;
import com.lorrorex.courser.bean.main.GoodsInformation;

import java.util.List;

public interface GoodsListContract extends BaseModel {
    /**
     * 加载商品列表
     */
    void setListener(LoadMorePresenter.LoadMoreCallback<List<GoodsInformation>> callback);

    void cancelGoodsLoad();

    /**
     * 重置
     */
    void resetGoodsList();

    /**
     * 释放
     */
    void release();

    /**
     * 加载指定品类的商品
     */
    void loadGoodsByCategory(@NonNull String categoryId, int pageIndex);

    /**
     * 获取当前页
     */
    int getPageIndex();

}
