/*
 * Drives the promotion-choice dialog. showMessage requests the promotions for an activity, records
 * the server time from the reply, and either shows the list or closes the dialog when it is empty.
 * updateActivity submits a chosen promotion, reports it and closes the dialog; its cache callback
 * only shows progress. getActivityId hands out the recorded server time, or falls back to the
 * device clock.
 */
package com.lorrorex.courser.shopcard.presenter;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.shopcard.ChoosePromotionBean;
import com.lorrorex.courser.bean.shopcard.UpdateActivityBean;
import com.lorrorex.courser.shopcard.contract.PromotionContract;
import com.lorrorex.courser.shopcard.dialog.PromotionItem;
import com.lorrorex.courser.shopcard.model.PromotionModelImpl;

/**
 * 优惠选择的Presenter
 */

public class PromotionPresenter implements PromotionContract.PromotionItemView
{
    private PromotionContract.PromotionModel model;
    private PromotionContract.PromotionDialogView view;
    /**
     * 0 until a promotion reply arrives; getActivityId treats any value below 1 as not yet known.
     */
    private long serverTime = 0;

    public PromotionPresenter(PromotionContract.PromotionDialogView view)
    {
        this.view = view;
        model = new PromotionModelImpl();
    }

    @Override
    public void showMessage(final String activityId)
    {
        //检查有无满减抵用
        model.requestPromotions(activityId, new BaseDataCallback<ChoosePromotionBean>()
        {
            @Override
            public void onSuccess(ChoosePromotionBean result)
            {
                // The time is recorded even when the promotion list later turns out empty.
                if (result != null)
                    serverTime = result.tsrp;

                //若有优惠，则展示优惠
                if (result != null && result.rpbd.size() > 0)
                {
                    view.showPromotions(result.getPromotionList());
                } else
                {
                    //否则，关闭弹窗
                    onCacheSuccess(result);
                }
            }

            @Override
            public void onCacheSuccess(ChoosePromotionBean result)
            {
                //关闭弹窗
                view.dismiss();
            }
        });
    }

    @Override
    public void updateActivity(final String activityId, final PromotionItem item)
    {
        // item.id is turned into a string by concatenation, so 42 is sent as "42".
        model.updateActivity(activityId, item.id + "", new BaseDataCallback<UpdateActivityBean>()
        {
            @Override
            public void onSuccess(UpdateActivityBean result)
            {
                // The chosen item is reported before the dialog closes, while the view is still
                // showing.
                view.onPromotionChosen(item);
                view.dismiss();
            }

            @Override
            public void onCacheSuccess(UpdateActivityBean result)
            {
                //显示进度
                view.showProgress();
            }
        });
    }

    /**
     * 服务器时间，未取到时使用本地时间
     */
    @Override
    public long getActivityId()
    {
        // Example: before any reply serverTime is 0, so the device clock in milliseconds is
        // returned; after a reply carrying 5000, 5000 is returned.
        return serverTime < 1 ? System.currentTimeMillis() : serverTime;
    }
}
