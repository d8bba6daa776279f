/*
 * Holds the promotions returned for selection and converts each one into a PromotionItem for the
 * dialog. getPromotionList is the only logic. It reads only a subset of the RpbdBean fields, and
 * it attaches the inherited tsrp value to every item.
 */
package com.lorrorex.courser.bean.shopcard;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.shopcard.dialog.PromotionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择优惠
 */

public class ChoosePromotionBean extends BaseData {
    public List<RpbdBean> rpbd;
    public String rpds;
    public String rped;

    /**
     * Produces one item per rpbd entry, in the same order. A null or empty rpbd yields an empty
     * list.
     */
    public List<PromotionItem> getPromotionList() {
        List<PromotionItem> al = new ArrayList<>();
        if (null != rpbd && rpbd.size() > 0) {
            for (RpbdBean info : rpbd) {
                PromotionItem item = new PromotionItem();

                // The title keeps at most the first two characters of promotionTypeDesc, so a
                // four-character description "abcd" gives "ab". The full text is kept in ruleText.
                if(info.promotionTypeDesc.length()>2){
                    item.title = info.promotionTypeDesc.substring(0,2);
                }else {
                    item.title = info.promotionTypeDesc;
                }
                item.description=info.ititl;
                item.id = info.itemid;
                item.discount = info.prid;
                // aprice feeds two fields: priceText is the fen-to-yuan string from StringUtils,
                // and quota is the raw value.
                item.priceText = StringUtils.convertFen2YuanString(info.aprice );
                item.quota = info.aprice;
                // endTime takes itsds and startTime takes itsen, matching the field notes below
                // that itsds is the end and itsen the start.
                item.endTime = info.itsds;
                item.startTime = info.itsen;
                item.rule = info.showLable;
                // tsrp is not declared in this class; it comes from BaseData, and every item
                // receives the same value.
                item.elapsedMillis = tsrp ;
                item.ruleText = info.promotionTypeDesc;
                item.startTimeFlag = info.showStartTime;
                item.endTimeFlag = info.showEndTime;
                item.usedCount = info.rid;

                al.add(item);

            }
        }
        return al;
    }


    /**
     * Static nested classes, so entries can be created without an outer ChoosePromotionBean.
     * Fields not read by getPromotionList, such as ruleCaches and send, are only carried along.
     */
    public static class RpbdBean {
        public long iprio;
        public long atsds;
        public String atitl;
        public long prid;
        public long aid;
        public long aprice;
        public List<RuleCachesBean> ruleCaches;
        public long atsen;
        public long prmtp;
        public SendBean send;
        public long atsct;
        public String showLable;
        public long aprio;
        public long giveType;
        public boolean hgdfg;
        public long rid;
        public String promotionTypeDesc;//促销类型
        public long itemid;
        //优惠券新加字段
        public String ititl;//优惠标题
        public long itsds;//使用结束时间click_end_time
        public long itsen;//使用开始时间click_start_time
        public int showStartTime;//是否展示开始时间
        public int showEndTime;//是否展示结束时间

        public static class SendBean {
            /**
             * prid : 34
             * cnt : 1
             * pdtp : prmtp2
             */
            public long prid;
            public long cnt;
            public String pdtp;
            public String name;
        }

        public static class RuleCachesBean {
            public long courseId;
            public long giveType;
            public long giftCount;
            public long buyCount;
            public List<GiftProductListBean> giftProductList;
            public long ruleSort;
            public long promotionItemId;

            public static class GiftProductListBean {
                public long giftSort;
                public long productId;
                public String productName;
                public long mallPrice;
            }
        }

    }
}
