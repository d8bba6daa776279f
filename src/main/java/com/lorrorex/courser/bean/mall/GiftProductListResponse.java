/*
 * Extends BaseData with rpbd, a gift count and a list of GiftProduct entries. Fields are private
 * and RpbdBean has only getters, so its values are set only by code that writes fields directly,
 * such as reflection; GiftProduct alone has setters.
 */
package com.lorrorex.courser.bean.mall;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class GiftProductListResponse extends BaseData {
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public static class GiftProduct {
        private long productId;
        private String productName;

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    public static class RpbdBean {
        private int giftCount;
        private List<GiftProduct> giftList;

        /**
         * Stored apart from giftList, so nothing here keeps it equal to the list's size.
         */
        public int getGiftCount() {
            return giftCount;
        }

        public List<GiftProduct> getGiftList() {
            return giftList;
        }
    }
}
