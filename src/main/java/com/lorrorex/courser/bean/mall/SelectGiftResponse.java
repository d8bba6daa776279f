/*
 * Holds a gift-selection result whose rpbd payload pairs a boolean outcome with an untyped intRes
 * value.
 */
package com.lorrorex.courser.bean.mall;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

public class SelectGiftResponse extends BaseData {


    @SerializedName("rpbd")
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public static class RpbdBean {
        @SerializedName("boolRes")
        private boolean boolRes;
        @SerializedName("intRes")
        private Object intRes;

        public Object getIntRes() {
            return intRes;
        }

        public boolean isBoolRes() {
            return boolRes;
        }

        public void setBoolRes(boolean boolRes) {
            this.boolRes = boolRes;
        }

        public void setIntRes(Object intRes) {
            this.intRes = intRes;
        }
    }


}
