/*
 * An event whose only payload is the isShow flag.
 */
package com.lorrorex.base.event;

/**
 * 刷新个人中心
 */
public class RefreshMineEvent extends BaseEvent {
    public boolean isShow;
}
