/*
 * Asks the model whether the cart has changed and forwards the answer to one of two listener
 * kinds. Each constructor fills only its own listener field and leaves the other null.
 * onCartChanged sends the result to whichever listener is present, and does the same for both the
 * network and the cache callback. onDestroy clears the model and both listeners.
 */
package com.lorrorex.courser.shopcard.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.contract4.MineContract;
import com.lorrorex.courser.shopcard.contract.ShopCardCallbacks;
import com.lorrorex.courser.shopcard.contract.ShopCardContract;
import com.lorrorex.courser.shopcard.model.ShopCardModelImpl;

/**
 * 检查购物车状态的presenter
 */

public class CardStatusPresenter implements ShopCardCallbacks.CartChangeListener
{
    private MineContract.MineView cartView;
    private ShopCardContract.ShopCardModel model;
    private ShopCardCallbacks.CheckStatusListener contractView;

    /**
     * Only cartView is set; contractView stays null, so results reach the MineView alone.
     */
    public CardStatusPresenter(MineContract.MineView view)
    {
        this.cartView = view;
        this.model = new ShopCardModelImpl();
    }

    /**
     * Only contractView is set; cartView stays null, so results reach this listener alone.
     */
    public CardStatusPresenter(ShopCardCallbacks.CheckStatusListener contractView)
    {
        this.contractView = contractView;
        this.model = new ShopCardModelImpl();
    }

    /**
     * 销毁，避免内存泄漏
     */
    @Override
    public void onDestroy()
    {
        // After this, model is null and onCartChanged would throw, so it must not be called again.
        // A reply still in flight finds both listeners null and does nothing.
        if (model != null) model = null;
        if (contractView != null) contractView = null;
        if (cartView != null) cartView = null;
    }

    /**
     * 查询购物车状态，并把结果通知给视图
     */
    @Override
    public void onCartChanged()
    {
        // Both callbacks forward the same result. The per-listener null checks choose the target
        // set by the constructor and also cover replies that arrive after onDestroy.
        model.checkCartStatus(new ResultCallback2<CommonBooleanIntegerBean>()
        {
            @Override
            public void onSuccess(CommonBooleanIntegerBean result)
            {
                if (cartView != null)
                {
                    cartView.showBooleanState(result);
                }

                if (contractView != null)
                {
                    contractView.onCheckStatus(result);
                }
            }

            @Override
            public void onCacheSuccess(CommonBooleanIntegerBean result)
            {
                if (cartView != null)
                {
                    cartView.showBooleanState(result);
                }

                if (contractView != null)
                {
                    contractView.onCheckStatus(result);
                }
            }
        });
    }
}
