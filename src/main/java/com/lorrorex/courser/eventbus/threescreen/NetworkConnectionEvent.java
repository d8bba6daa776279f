/*
 * Event holding one network-type string; build stores the given value unchanged in netType.
 */
package com.lorrorex.courser.eventbus.threescreen;

import com.lorrorex.base.event.BaseEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetworkConnectionEvent extends BaseEvent {

    public String netType;

    public NetworkConnectionEvent() {
    }

    public static NetworkConnectionEvent build(@NetworkConnectionType String netType) {
        NetworkConnectionEvent event = new NetworkConnectionEvent();
        event.netType = netType;
        return event;
    }

    /**
     * CLASS retention keeps this annotation out of runtime reflection, so it only marks intent;
     * its three constants are the expected netType values.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface NetworkConnectionType {
        public String NET_TYPE_WIFI = "net_type_wifi";
        public String NET_TYPE_MOBILE = "net_type_mobile";
        public String NET_TYPE_NONE = "net_type_none";
    }

}
