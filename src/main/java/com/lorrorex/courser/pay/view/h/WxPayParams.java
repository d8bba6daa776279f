package com.lorrorex.courser.pay.view.h;

import com.lorrorex.courser.pay.view.PayParams;

/**
 * Parameters of a WeChat payment request (the fields of the SDK's PayReq), as the server signs
 * them.
 */
public class WxPayParams extends PayParams {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
