/*
 * Event carrying no data beyond the inherited key and state; build just returns a new instance.
 */
package com.lorrorex.courser.eventbus.main;

import com.lorrorex.courser.eventbus.base.BaseEvent;

/**
 * 请求版本事件
 */
public class VersionFetchEvent extends BaseEvent {

    public static VersionFetchEvent build() {
        VersionFetchEvent versionFetchEvent = new VersionFetchEvent();
        return versionFetchEvent;
    }
}
