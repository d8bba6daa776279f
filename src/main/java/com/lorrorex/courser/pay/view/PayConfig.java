package com.lorrorex.courser.pay.view;

import com.lorrorex.base.api.AppConfig;

/**
 * Settings of the pay channels.
 */
public class PayConfig {

    /** WeChat app id the pay requests are registered under. */
    public static String appId = AppConfig.wechatAppId;
}
