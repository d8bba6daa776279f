/*
 * Connects the cart screen to the cart model. Most operations follow one pattern: show loading,
 * call a model method, and on a reply with rpco 200 call updateCart, which pushes the item list
 * and then the totals. Any other reply, or a null one, goes to the same callback's onCacheSuccess,
 * which hides loading and shows the reply's message through showMessage. refreshCart uses the
 * pattern without loading. deselectAll sends the settle request and branches on its return code.
 * changeCount and selectAll ignore their replies.
 */
package com.lorrorex.courser.shopcard.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.shopcard.SettleBean;
import com.lorrorex.courser.bean.shopcard.ShopCardProductListResult;
import com.lorrorex.courser.shopcard.contract.ShopCardContract;
import com.lorrorex.courser.shopcard.model.ShopCardModelImpl;

import java.util.List;

/**
 * 购物车的Presenter。
 */

public class ShopCardPresenter implements ShopCardContract.ShopCardPresenter
{
    /**
     * Never cleared, including by onDestroy, so replies that arrive later still reach the view.
     */
    private ShopCardContract.ShopCardView view;
    /**
     * Set to null by onDestroy, so every request method here throws if called after it; none may
     * run once the view is destroyed.
     */
    private ShopCardModelImpl model;

    public ShopCardPresenter(ShopCardContract.ShopCardView view)
    {
        this.view = view;
        this.model = new ShopCardModelImpl();
    }

    /**
     * Always calls showError. A null reply or an empty msg passes an empty string, so the view
     * hears about every failure; a msg of "x" is shown as "x".
     */
    private void showMessage(BaseData data)
    {
        if (data != null && !TextUtils.isEmpty(data.msg))
        {
            view.showError(data.msg);
        } else
        {
            view.showError("");
        }
    }

    /**
     * 界面更新方法，解析数据
     */
    private void updateCart(ShopCardProductListResult result)
    {
        //设置展示内容和数据
        view.showItems(result.getShopCardDataModelList());
        //设置总额/优惠
        view.showItemUpdated(result.rpbd.cartTotalPrice, result.rpbd.cartTotalDiscounts, result.rpbd.count);
    }

    /**
     * 修改商品数量，通知并发消息给服务器
     */
    @Override
    public void changeCount(long id, long count)
    {
        model.updateProductCount(id, count, new ResultCallback2<ShopCardProductListResult>()
        {
            @Override
            public void onSuccess(ShopCardProductListResult result)
            {
            }

            @Override
            public void onCacheSuccess(ShopCardProductListResult result)
            {
            }
        });
    }

    /**
     * 刷新数据，无Loading。
     */
    @Override
    public void refreshCart()
    {
        // No showLoading here, and the failure path shows the message only: the view's
        // hideLoading refreshes the cart, so calling it here would ask again without end.
        model.loadCartProducts(new ResultCallback2<ShopCardProductListResult>()
        {
            @Override
            public void onSuccess(ShopCardProductListResult result)
            {
                // 200 is the only code treated as success; any other code, or a null result, goes
                // to the message path.
                if (result != null && result.rpco == 200)
                {
                    //如果请求成功 解析数据
                    updateCart(result);
                } else
                {
                    // Calls this callback's own failure handler, so the network and cache failures
                    // share one display path.
                    onCacheSuccess(result);
                }
            }

            @Override
            public void onCacheSuccess(ShopCardProductListResult result)
            {
                //请求失败/网络获取失败 显示提示语给用户
                showMessage(result);
            }
        });
    }

    /**
     * view销毁时调用
     */
    @Override
    public void onDestroy()
    {
        if (model != null)
            model = null;
    }

    /**
     * 加载购物车
     */
    @Override
    public void loadCart()
    {
        //显示加载进度
        view.showLoading();

        model.loadProductList(new ResultCallback2<ShopCardProductListResult>()
        {
            @Override
            public void onSuccess(ShopCardProductListResult result)
            {
                // Hidden before the result is checked. On a non-200 result hideLoading is reached
                // a second time inside onCacheSuccess.
                view.hideLoading();
                //如果请求成功 解析数据
                if (result != null && result.rpco == 200)
                {
                    updateCart(result);
                } else
                {
                    onCacheSuccess(result);
                }
            }

            @Override
            public void onCacheSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();
                //请求失败/网络获取失败 显示提示语给用户
                showMessage(result);
            }
        });
    }

    /**
     * 提交结算请求，按返回码给出提示
     */
    @Override
    public void deselectAll()
    {
        //显示加载进度
        view.showLoading();

        model.settleCart(new BaseDataCallback<SettleBean>()
        {
            @Override
            public void onSuccess(SettleBean result)
            {
                //取消展示loading
                view.hideLoading();

                view.onRefreshComplete();
            }

            @Override
            public void onCacheSuccess(SettleBean result)
            {
                //取消loading展示
                view.hideLoading();
                // Return codes are checked only when a message is present; with no message any
                // code gives a blank error toast and onRefreshComplete is not called.
                if (result != null && !TextUtils.isEmpty(result.msg))
                {
                    // 806 passes the reply's activityId and ruleId to showCountUpdate. 808 shows a
                    // DONE toast and then the empty state. Any other code gives an ERROR toast.
                    // Example: rpco 808 with msg "ok" gives a DONE toast "ok", showEmpty, then
                    // onRefreshComplete.
                    if (result.rpco == 806)
                    {
                        view.showCountUpdate(result.rpbd.activityId, result.rpbd.ruleId);
                    } else if (result.rpco == 808)
                    {
                        view.showToast4(ToastManager.TOAST_TYPE.DONE, result.msg);
                        view.showEmpty();
                    } else
                    {
                        view.showToast4(ToastManager.TOAST_TYPE.ERROR, result.msg);
                    }

                    // Runs after each of the three coded branches, so the refresh ends whatever
                    // the code.
                    view.onRefreshComplete();
                } else
                {
                    view.showToast4(ToastManager.TOAST_TYPE.ERROR, "");
                }


            }
        });
    }

    /**
     * 移除商品，发送信息并刷新
     */
    @Override
    public void removeItem(long id)
    {
        //显示加载进度
        view.showLoading();

        model.loadProductById(id, new ResultCallback2<ShopCardProductListResult>()
        {
            @Override
            public void onSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();
                //如果请求成功 解析数据
                if (result != null && result.rpco == 200)
                {
                    updateCart(result);
                } else
                {
                    onCacheSuccess(result);
                }
            }

            @Override
            public void onCacheSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();
                //请求失败/网络获取失败 显示提示语给用户
                showMessage(result);
            }
        });
    }

    /**
     * 选择商品，发送信息并刷新
     */
    @Override
    public void selectItem(long id)
    {
        //显示加载进度
        view.showLoading();

        model.loadProductInfo(id, new ResultCallback2<ShopCardProductListResult>()
        {
            @Override
            public void onSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();
                //如果请求成功 解析数据
                if (result != null && result.rpco == 200)
                {
                    updateCart(result);
                } else
                {
                    onCacheSuccess(result);
                }
            }

            @Override
            public void onCacheSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();
                //请求失败/网络获取失败 显示提示语给用户
                showMessage(result);
            }
        });
    }

    /**
     * 删除选中商品
     */
    @Override
    public void deleteItems(List<Long> arrayList)
    {
        // The id list goes to the model unchanged; the reply is handled like loadCart's.
        view.showLoading();
        model.loadProductsByIds(arrayList, new ResultCallback2<ShopCardProductListResult>()
        {
            @Override
            public void onSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();

                //如果请求成功 解析数据
                if (result != null && result.rpco == 200)
                {
                    updateCart(result);
                } else
                {
                    onCacheSuccess(result);
                }
            }

            @Override
            public void onCacheSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();

                //请求失败/网络获取失败 显示提示语给用户
                showMessage(result);
            }
        });
    }

    /**
     * 结算
     */
    @Override
    public void settle()
    {
        //显示进度条
        view.showLoading();

        model.loadRecommendList(new ResultCallback2<ShopCardProductListResult>()
        {
            @Override
            public void onSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();
                //如果请求成功 解析数据
                if (result != null && result.rpco == 200)
                {
                    updateCart(result);
                } else
                {
                    onCacheSuccess(result);
                }
            }

            @Override
            public void onCacheSuccess(ShopCardProductListResult result)
            {
                view.hideLoading();
                //请求失败/网络获取失败 显示提示语给用户
                showMessage(result);
            }
        });
    }

    /**
     * 全部选中，无动画
     */
    @Override
    public void selectAll()
    {
        // No loading is shown, and neither callback updates the view; the isSuccess result is
        // discarded.
        model.checkCartStatus(new ResultCallback2<CommonBooleanIntegerBean>()
        {
            @Override
            public void onSuccess(CommonBooleanIntegerBean result)
            {
                if (result != null)
                {
                    result.isSuccess();
                }
            }

            @Override
            public void onCacheSuccess(CommonBooleanIntegerBean result)
            {
            }
        });
    }
}
