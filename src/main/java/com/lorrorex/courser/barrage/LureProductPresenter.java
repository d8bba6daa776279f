/*
 * Loads lure-recommended products for a lesson once and then reuses them. The first
 * onGoodsSelected call fetches from LureRecommendRepository; on network success it stores the
 * list, sets loaded and shows it. Later calls show the stored list without a request, whatever
 * lessonId they pass.
 */
package com.lorrorex.courser.barrage;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.threescreen.LureRecommendProductResponse;
import com.lorrorex.courser.live.api.GoodsContract;
import com.lorrorex.courser.live.repository.LureRecommendRepository;

import java.util.List;

public class LureProductPresenter implements GoodsContract.GoodsModel {
    private GoodsContract.GoodsView view;
    private GoodsContract.GoodsPresenter repository;

    /**
     * Set only on network success; a cached result leaves it false, so the next selection fetches
     * again.
     */
    private boolean loaded;
    /**
     * Holds whatever getData returned, null included, and is shown as is once loaded is true.
     */
    private List<NewGoodsInformation> products;

    public LureProductPresenter(GoodsContract.GoodsView view) {
        this.view = view;
        repository = new LureRecommendRepository();
    }

    @Override
    public void release() {
        repository.release();
    }

    @Override
    public void onGoodsSelected(String lessonId) {
        if (loaded) {
            view.showGoods(products);
            return;
        }
        repository.fetchLureProducts(lessonId, new ResultCallback2<LureRecommendProductResponse>() {
            @Override
            public void onCacheSuccess(LureRecommendProductResponse lureRecommendProductResponse) {
                // The cached response itself is not used; the view receives null instead.
                view.showGoods(null);
            }

            @Override
            public void onSuccess(LureRecommendProductResponse lureRecommendProductResponse) {
                loaded = true;
                products = lureRecommendProductResponse.getData();
                view.showGoods(products);
            }
        });
    }
}
