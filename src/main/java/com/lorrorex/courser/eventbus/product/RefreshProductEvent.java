/*
 * Carries refreshed product data, goods info, activity info and a service time, under an eventKey.
 * An instance comes either from the public constructor or from a nested Builder filled by chained
 * setters and handed to the static build, which only calls the builder's builde method. Fields the
 * builder never sets arrive as null, or 0 for serviceTime.
 */
package com.lorrorex.courser.eventbus.product;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;

public class RefreshProductEvent extends BaseEvent {

    public GoodsInfo goodsInfo;
    public ActivityServiceInfo.ActivityInfoBean activityInfo;
    public long serviceTime;

    public RefreshProductEvent(String eventKey, GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo, long serviceTime) {
        // setEventKey is the inherited BaseEvent setter, as it is not declared in this class.
        setEventKey(eventKey);
        this.goodsInfo = goodsInfo;
        this.activityInfo = activityInfo;
        this.serviceTime = serviceTime;
    }

    public static RefreshProductEvent build(RefreshProductEvent.Builder builder) {
        return builder.builde();
    }

    public static class Builder {

        private String eventKey;
        private GoodsInfo goodsInfo;
        private ActivityServiceInfo.ActivityInfoBean activityInfo;
        private long serviceTime;

        /**
         * Each call creates a new event from the builder's current values, so one builder can
         * produce several events, and later setter calls leave events already built unchanged.
         */
        public RefreshProductEvent builde() {
            return new RefreshProductEvent(eventKey, goodsInfo, activityInfo, serviceTime);
        }

        public RefreshProductEvent.Builder setEventKey(String eventKey) {
            this.eventKey = eventKey;
            return this;
        }

        public RefreshProductEvent.Builder setGoodsInfo(GoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
            return this;
        }

        public RefreshProductEvent.Builder setActivityInfo(ActivityServiceInfo.ActivityInfoBean activityInfo) {
            this.activityInfo = activityInfo;
            return this;
        }

        public RefreshProductEvent.Builder setServiceTime(long serviceTime) {
            this.serviceTime = serviceTime;
            return this;
        }
    }
}
