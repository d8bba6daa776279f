package com.lorrorex.courser.wxapi;

import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayResultCode;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat hands the result of a payment (the open SDK starts {@code <package>.wxapi.WXPayEntryActivity}):
 * it goes on to the pay screens as OnPayResponseEvent (paid, cancelled or failed). Reads the answer as
 * WXEntryActivity does, shows nothing and closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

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
