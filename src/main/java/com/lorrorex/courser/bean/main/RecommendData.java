/*
 * Wraps the home-page recommendation response: BaseData supplies the common response fields, and
 * rpbd holds the payload, whose data list carries GoodsInformation items next to several header
 * strings and an int prot. Every member is a plain accessor, so nothing here checks the response
 * or fills defaults.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

/**
 *
 * @desc - 主页推荐内容
 */

public class RecommendData extends BaseData {


    /**
     * Null until set or parsed; callers must check it before reaching the nested list.
     */
    private RpbdBean rpbd;
    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public static class RpbdBean {

        private String headt;
        private String headtc;
        private String headtf;
        private int prot;
        private String subt;
        private String subtc;
        private String subtf;
        /**
         * Same element type as PushInMainBodyBean.itsvlst, so items from either response can share
         * code that takes GoodsInformation.
         */
        private List<GoodsInformation> data;

        /**
         * Returns the stored reference, which is null when absent rather than an empty list.
         */
        public List<GoodsInformation> getData() {
            return data;
        }

        public String getHeadt() {
            return headt;
        }

        public String getHeadtc() {
            return headtc;
        }

        public String getHeadtf() {
            return headtf;
        }

        public int getProt() {
            return prot;
        }

        public String getSubt() {
            return subt;
        }

        public String getSubtc() {
            return subtc;
        }

        public String getSubtf() {
            return subtf;
        }

        public void setData(List<GoodsInformation> data) {
            this.data = data;
        }

        public void setHeadt(String headt) {
            this.headt = headt;
        }

        public void setHeadtc(String headtc) {
            this.headtc = headtc;
        }

        public void setHeadtf(String headtf) {
            this.headtf = headtf;
        }

        public void setProt(int prot) {
            this.prot = prot;
        }

        public void setSubt(String subt) {
            this.subt = subt;
        }

        public void setSubtc(String subtc) {
            this.subtc = subtc;
        }

        public void setSubtf(String subtf) {
            this.subtf = subtf;
        }

    }
}
