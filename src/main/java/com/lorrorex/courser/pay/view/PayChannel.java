package com.lorrorex.courser.pay.view;

/**
 * Each channel takes its own PayParams subclass, such as WxPayParams.
 */
public interface PayChannel {

    boolean isSupported();

    boolean isInstalled();

    void pay(PayParams params);

    /** What the channel last sent to its SDK (prepay id, order string ...), or null. */
    String getPayInfo();

    /** The channel's name. */
    default String getName() {
        return getClass().getSimpleName();
    }
}
