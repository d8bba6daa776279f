/*
 * Event holding a title and an int point, both set through the constructor; the SerializedName
 * annotations fix the Gson field names at title and point.
 */
package com.lorrorex.courser.eventbus.credit;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.event.BaseEvent;

/**
 * 获取积分之后的通知事件
 */
public class GetCreditEvent extends BaseEvent {

    @SerializedName("title")
    public String title;
    @SerializedName("point")
    public int point;

    public GetCreditEvent(String title, int point) {
        this.title = title;
        this.point = point;
    }
}
