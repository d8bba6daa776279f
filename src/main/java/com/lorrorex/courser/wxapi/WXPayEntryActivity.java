package com.lorrorex.courser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayResultCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands the result of a payment (the open SDK starts {@code <package>.wxapi.WXPayEntryActivity}):
 * it goes on to the pay screens as OnPayResponseEvent (paid, cancelled or failed). The screen shows nothing
 * and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        PayResultCode result;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            result = PayResultCode.SUCCESS;
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            result = PayResultCode.CANCEL;
        } else {
            result = PayResultCode.FAIL;
        }
        EventBus.getDefault().post(OnPayResponseEvent.build(result, PayMethod.WxPay));
    }
}
