/*
 * Holds an activity item result: the rpbd payload describes one item and the rule applied to it in
 * a cart, beside two top-level strings, rpds and rped. Gson fills each field from the JSON key
 * named in its @SerializedName annotation, so a Java field can be renamed without changing parsing
 * as long as the annotation keeps its key, while editing the annotation string changes which key
 * is read.
 */
package com.lorrorex.courser.bean.mall;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

public class SimpleActivityItem extends BaseData {


    @SerializedName("rpbd")
    private RpbdBean rpbd;
    /**
     * Kept as raw strings with no parsing or checks; a missing key leaves them null.
     */
    @SerializedName("rpds")
    private String rpds;
    @SerializedName("rped")
    private String rped;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public String getRpds() {
        return rpds;
    }

    public String getRped() {
        return rped;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public void setRpds(String rpds) {
        this.rpds = rpds;
    }

    public void setRped(String rped) {
        this.rped = rped;
    }

    public static class RpbdBean {
        /**
         * Stored as a long exactly as received; no unit or formatting is applied in this class.
         */
        @SerializedName("cartPrice")
        private long cartPrice;
        /**
         * A raw int with no constants defined here; a missing key leaves 0.
         */
        @SerializedName("giveType")
        private int giveType;
        /**
         * The three rule texts hasRuleDesc, nextRuleDesc and ruleDesc are independent strings;
         * nothing here links or formats them, and any may be null.
         */
        @SerializedName("hasRuleDesc")
        private String hasRuleDesc;
        @SerializedName("itemId")
        private long itemId;
        @SerializedName("itemTitle")
        private String itemTitle;
        @SerializedName("nextRuleDesc")
        private String nextRuleDesc;
        @SerializedName("ruleDesc")
        private String ruleDesc;
        @SerializedName("ruleId")
        private long ruleId;
        /**
         * A primitive boolean, so an absent key reads as false; isCanSelectGift follows the usual
         * bean naming for a boolean property.
         */
        @SerializedName("canSelectGift")
        private boolean canSelectGift;

        public long getCartPrice() {
            return cartPrice;
        }

        public int getGiveType() {
            return giveType;
        }

        public String getHasRuleDesc() {
            return hasRuleDesc;
        }

        public long getItemId() {
            return itemId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public String getNextRuleDesc() {
            return nextRuleDesc;
        }

        public String getRuleDesc() {
            return ruleDesc;
        }

        public long getRuleId() {
            return ruleId;
        }

        public boolean isCanSelectGift() {
            return canSelectGift;
        }

        public void setCanSelectGift(boolean canSelectGift) {
            this.canSelectGift = canSelectGift;
        }

        public void setCartPrice(long cartPrice) {
            this.cartPrice = cartPrice;
        }

        public void setGiveType(int giveType) {
            this.giveType = giveType;
        }

        public void setHasRuleDesc(String hasRuleDesc) {
            this.hasRuleDesc = hasRuleDesc;
        }

        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public void setNextRuleDesc(String nextRuleDesc) {
            this.nextRuleDesc = nextRuleDesc;
        }

        public void setRuleDesc(String ruleDesc) {
            this.ruleDesc = ruleDesc;
        }

        public void setRuleId(long ruleId) {
            this.ruleId = ruleId;
        }
    }
}
