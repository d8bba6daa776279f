/*
 * Describes the promotions attached to a product: an activity with its timing fields, added
 * services, a gift with its picture, coupon face values and batch ids, and seckill start, end and
 * price. Each nested class is a plain holder of public fields with no logic, so any field the
 * source leaves out stays null, zero or false.
 */
package com.lorrorex.courser.bean.product;

import java.util.List;

public class ActivityServiceInfo {
    public ActivityInfoBean activityInfo;
    public List<AddService> addServiceList;
    public GoodsGiftBean goodsGift;
    public List<String> couponFaceValueList;
    public SecKillInfoBean secKillInfo;
    public List<Integer> couponBatchIdList;

    public static class AddService {
        public String serveTitle;
        public String serveContent;
    }

    public static class GoodsGiftBean {
        public String giftName;
        public String giftContent;
        public GiftPictureBean giftPicture;
    }

    public static class ActivityInfoBean {
        public int actyts;
        public long activityItemId;
        public int actyrd;
        public long acpce;
        public String actle;
        public String aslbe;
        public String pmtpe;
        public long tsacen;
        public long tsacst;
        public int tsased;
        public int tsastt;
    }

    public static class SecKillInfoBean {
        public long secKillEndTime;
        public long secKillStartTime;
        public int secKillPrice;
    }

    public static class GiftPictureBean {
        public String url;
        public int weight;
        public int height;
    }
}
