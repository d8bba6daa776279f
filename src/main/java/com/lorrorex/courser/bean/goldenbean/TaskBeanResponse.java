/*
 * Wraps a server response whose rpbd holds the user's reward-bean account: the spendable balance,
 * the beans about to expire and when they expire, whether to show the expiry tip, and the links
 * for spending beans and for the guide page. Gson fills it by the JSON keys named in
 * @SerializedName. isSuccess from BaseData is not extended here, so rpbd may still be null on a
 * successful response.
 */
package com.lorrorex.courser.bean.goldenbean;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

public class TaskBeanResponse extends BaseData {

    @SerializedName("rpbd")
    private RpbdBean rpbd;

    /**
     * Returns null when the JSON has no rpbd key, so check it before reading the balance fields.
     */
    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    /**
     * Every numeric field defaults to 0 and expireTip to false when its key is missing, so a
     * missing value looks the same as a real zero.
     */
    public static class RpbdBean {
        /**
         * 用户ID
         */
        @SerializedName("userId")
        private long userId;
        /**
         * 可支配乐豆数
         */
        @SerializedName("beans")
        private long beans;
        /**
         * 使用乐豆链接
         */
        @SerializedName("consumeBeanUrl")
        private String consumeBeanUrl;
        /**
         * 乐豆攻略页面链接
         */
        @SerializedName("beanRaiderUrl")
        private String beanRaiderUrl;
        /**
         * 即将过期乐豆数
         */
        @SerializedName("expireBeans")
        private long expireBeans;
        /**
         * 乐豆过期时间
         */
        @SerializedName("expireTime")
        private long expireTime;
        /**
         * 是否显示过期乐豆提示
         */
        @SerializedName("expireTip")
        private boolean expireTip;

        public String getBeanRaiderUrl() {
            return beanRaiderUrl;
        }

        public long getBeans() {
            return beans;
        }

        public String getConsumeBeanUrl() {
            return consumeBeanUrl;
        }

        public long getExpireBeans() {
            return expireBeans;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * The flag comes straight from the server; nothing here compares expireBeans or expireTime
         * to decide it.
         */
        public boolean isExpireTip() {
            return expireTip;
        }

        public void setBeanRaiderUrl(String beanRaiderUrl) {
            this.beanRaiderUrl = beanRaiderUrl;
        }

        public void setBeans(long beans) {
            this.beans = beans;
        }

        public void setConsumeBeanUrl(String consumeBeanUrl) {
            this.consumeBeanUrl = consumeBeanUrl;
        }

        public void setExpireBeans(long expireBeans) {
            this.expireBeans = expireBeans;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setExpireTip(boolean expireTip) {
            this.expireTip = expireTip;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
