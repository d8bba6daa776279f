package com.lorrorex.courser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrorex.courser.eventbus.user.WXBindEvent;
import com.lorrorex.courser.eventbus.user.WXSubscribeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands its answers to the app (the open SDK starts {@code <package>.wxapi.WXEntryActivity}).
 * An authorisation the user granted goes on as WXBindEvent (login and bind WeChat wait for its code), a
 * confirmed subscribe message as WXSubscribeEvent. The screen shows nothing and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading an answer needs no registered app id.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        if (resp instanceof SendAuth.Resp) {
            EventBus.getDefault().post(new WXBindEvent(((SendAuth.Resp) resp).code));
        } else if (resp instanceof SubscribeMessage.Resp) {
            SubscribeMessage.Resp subscribe = (SubscribeMessage.Resp) resp;
            if ("confirm".equals(subscribe.action)) {
                EventBus.getDefault().post(new WXSubscribeEvent(subscribe.openId, subscribe.scene));
            }
        }
    }
}
