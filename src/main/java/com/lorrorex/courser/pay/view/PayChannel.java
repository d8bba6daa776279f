package com.lorrorex.courser.pay.view;

/**
 * Each channel takes its own PayParams subclass, such as WxPayParams.
 */
public interface PayChannel {

    boolean isSupported();

    boolean isInstalled();

    void pay(PayParams params);

    String getName();
}
