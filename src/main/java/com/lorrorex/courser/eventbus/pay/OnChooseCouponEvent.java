/*
 * Carries a coupon choice as an event: build fills the inherited eventKey plus pid, con, cop,
 * showFaceValue and name, all public mutable fields that receivers read directly.
 */
package com.lorrorex.courser.eventbus.pay;

import com.lorrorex.base.event.BaseEvent;

public class OnChooseCouponEvent extends BaseEvent {
    public long pid;
    public String con;
    public long cop;
    public boolean showFaceValue;
    public String name;

    public static OnChooseCouponEvent build(String eventKey, long pid, String con, long cop, boolean showFaceValue, String name) {
        OnChooseCouponEvent event = new OnChooseCouponEvent();
        event.eventKey = eventKey;
        event.pid = pid;
        event.con = con;
        event.cop = cop;
        event.showFaceValue = showFaceValue;
        event.name = name;
        return event;
    }
}
