/*
 * Handles the WeChat notification subscription in two steps. onSendClick checks that WeChat is
 * installed and starts registration through ActivityNavigator. The resulting WXSubscribeEvent,
 * delivered on the default EventBus, then triggers sendSubscribeTemplate with the event's scene
 * and openId. The constructor registers with EventBus, so the presenter keeps receiving events
 * until onDestroy unregisters it and cancels the model.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.SendTemplateResponse;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.user.WXSubscribeEvent;
import com.lorrorex.courser.contract6.TemplateContract;
import com.lorrorex.courser.api.TemplateSender;
import com.lorrorex.courser.wxapi.WeChatApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description:微信通知
 */
public class WeChatSubscribePresenterImpl implements TemplateContract.Presenter {
    private TemplateContract.Model model;
    private TemplateContract.PayFinishView view;

    public WeChatSubscribePresenterImpl(TemplateContract.PayFinishView view) {
        model = new TemplateSender();
        this.view = view;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        model.cancel();
    }

    @Override
    public void onSendClick() {
        if (!WeChatApi.isInstalled()) {
            view.showToast(AppRes.getString(R.string.not_install_wei_chat), ToastManager.TOAST_TYPE.ERROR);
        } else {
            ActivityNavigator.registerWeChat();
        }
    }

    @Subscribe
    public void onEvent(WXSubscribeEvent wxSubscribeEvent) {
        // Events that are null or carry an empty openId are ignored, so no template request is
        // sent without an id.
        if (wxSubscribeEvent != null && !StringUtils.isEmpty(wxSubscribeEvent.getOpenId())) {
            sendSubscribeTemplate(wxSubscribeEvent.getScene(), wxSubscribeEvent.getOpenId());
        }
    }

    /**
     * 提交openid
     */
    private void sendSubscribeTemplate(int type, String openId) {
        // Only the success callback gives feedback, a fixed confirmation toast, and it does not
        // inspect the reply. The cache callback is left empty.
        model.sendTemplate(type, openId, new ResultCallback2<SendTemplateResponse>() {
            @Override
            public void onCacheSuccess(SendTemplateResponse jsonData) {
            }

            @Override
            public void onSuccess(SendTemplateResponse sendTemplateResponse) {
                view.showToast("请到微信服务通知中完成订阅哦!", ToastManager.TOAST_TYPE.DONE);
            }
        });
    }

}
