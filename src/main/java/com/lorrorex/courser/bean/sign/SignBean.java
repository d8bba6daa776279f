/*
 * Models a JSON response read by Gson: the top object holds one nested RpbdBean with numeric
 * counters, two image descriptors (QrcodeBean and ShareImageBean, each a url plus length and
 * width) and a list of SignRuleBean entries. Gson fills the fields by reflection, and callers read
 * them through the getters. Nothing here computes or validates, so a key absent from the JSON
 * leaves 0, false or null, and callers must null-check rpbd, qrcode, shareImage and signRule.
 */
package com.lorrorex.courser.bean.sign;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class SignBean extends BaseData {

    /**
     * Without an annotation the JSON key follows the Gson field-naming policy, which by default is
     * the field name "rpbd". A null here means the whole payload was missing.
     */
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public static class RpbdBean {
        /**
         * Pins the key to "beans", so renaming the field or setting a field-naming policy on the
         * Gson instance does not change what is read. It is held as a long, unlike maxBeas, which
         * is an int, so Gson's number parsing fails for maxBeas values above 2147483647.
         */
        @SerializedName("beans")
        private long beans;
        /**
         * Gson maps fields, not accessors, so the JSON key is "isSignThisTime". The accessors drop
         * the prefix (isSignThisTime(), setSignThisTime()), so a tool that derives names from
         * accessors would see the property as signThisTime.
         */
        private boolean isSignThisTime;
        private int maxBeas;
        private QrcodeBean qrcode;
        @SerializedName("raider")
        private String raider;
        private int runningDays;
        private ShareImageBean shareImage;
        private int signInDays;
        /**
         * Element order follows the JSON array. getSignRule returns this same list, so changes
         * made by a caller show up in the bean.
         */
        private List<SignRuleBean> signRule;
        private int todayRank;
        private int totalSignDays;

        public long getBeans() {
            return beans;
        }

        public int getMaxBeas() {
            return maxBeas;
        }

        public QrcodeBean getQrcode() {
            return qrcode;
        }

        public String getRaider() {
            return raider;
        }

        public int getRunningDays() {
            return runningDays;
        }

        public ShareImageBean getShareImage() {
            return shareImage;
        }

        public int getSignInDays() {
            return signInDays;
        }

        public List<SignRuleBean> getSignRule() {
            return signRule;
        }

        public int getTodayRank() {
            return todayRank;
        }

        public int getTotalSignDays() {
            return totalSignDays;
        }

        public boolean isSignThisTime() {
            return isSignThisTime;
        }

        public void setBeans(long beans) {
            this.beans = beans;
        }

        public void setMaxBeas(int maxBeas) {
            this.maxBeas = maxBeas;
        }

        public void setQrcode(QrcodeBean qrcode) {
            this.qrcode = qrcode;
        }

        public void setRaider(String raider) {
            this.raider = raider;
        }

        public void setRunningDays(int runningDays) {
            this.runningDays = runningDays;
        }

        public void setShareImage(ShareImageBean shareImage) {
            this.shareImage = shareImage;
        }

        public void setSignInDays(int signInDays) {
            this.signInDays = signInDays;
        }

        public void setSignRule(List<SignRuleBean> signRule) {
            this.signRule = signRule;
        }

        public void setSignThisTime(boolean signThisTime) {
            isSignThisTime = signThisTime;
        }

        public void setTodayRank(int todayRank) {
            this.todayRank = todayRank;
        }

        public void setTotalSignDays(int totalSignDays) {
            this.totalSignDays = totalSignDays;
        }

        /**
         * Has the same three fields as ShareImageBean but is a distinct type, so one cannot be
         * passed in place of the other. length and width stay 0 when the JSON omits them.
         */
        public static class QrcodeBean {
            private int length;
            private String url;
            private int width;

            public int getLength() {
                return length;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        public static class ShareImageBean {
            private int length;
            private String url;
            private int width;

            public int getLength() {
                return length;
            }

            public String getUrl() {
                return url;
            }

            public int getWidth() {
                return width;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWidth(int width) {
                this.width = width;
            }
        }

        /**
         * Each element of signRule. beanReward is an int and falls back to 0 when missing;
         * cornerMark falls back to null.
         */
        public static class SignRuleBean {
            @SerializedName("beanReward")
            private int beanReward;
            @SerializedName("cornerMark")
            private Image cornerMark;

            public int getBeanReward() {
                return beanReward;
            }

            public Image getCornerMark() {
                return cornerMark;
            }

            public void setBeanReward(int beanReward) {
                this.beanReward = beanReward;
            }

            public void setCornerMark(Image cornerMark) {
                this.cornerMark = cornerMark;
            }
        }
    }
}
