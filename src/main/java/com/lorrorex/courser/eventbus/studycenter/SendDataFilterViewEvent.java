/*
 * Sends data for the filter bar as a single goods filter bean plus a key, both set by build. The
 * bean can be read or replaced later through its getter and setter.
 */
package com.lorrorex.courser.eventbus.studycenter;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.studycenter.GoodsFilterFactorBean;

/**
 * @describe 发送筛选布局栏数据
 */

public class SendDataFilterViewEvent extends BaseEvent {

    /**
     * Holds the same bean reference that was passed in, so changes the sender makes to it stay
     * visible to readers.
     */
    private GoodsFilterFactorBean goodsFilterFactorBean;

    public static SendDataFilterViewEvent build(String eventKey,GoodsFilterFactorBean goodsFilterFactorBean){
        SendDataFilterViewEvent event = new SendDataFilterViewEvent();
        event.eventKey = eventKey;
        event.goodsFilterFactorBean = goodsFilterFactorBean;
        return event;
    }

    public GoodsFilterFactorBean getGoodsFilterFactorBean() {
        return goodsFilterFactorBean;
    }

    public void setGoodsFilterFactorBean(GoodsFilterFactorBean goodsFilterFactorBean) {
        this.goodsFilterFactorBean = goodsFilterFactorBean;
    }
}
