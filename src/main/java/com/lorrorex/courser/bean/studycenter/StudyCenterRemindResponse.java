/*
 * Response whose payload reports whether the binding exists and supplies the QR code string to
 * show.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseDataV2;

//是否绑定公众号
public class StudyCenterRemindResponse extends BaseDataV2<StudyCenterRemindResponse.StudyCenterRemind> {

    public static class StudyCenterRemind {

        /**
         * Gson sets this field directly from the isBind key; the isBind() and setBind() accessors
         * play no part in parsing.
         */
        @SerializedName("isBind")
        private boolean isBind;
        @SerializedName("wechatOfficialQrCode")
        private String wechatOfficialQrCode;

        public String getWechatOfficialQrCode() {
            return wechatOfficialQrCode;
        }

        public boolean isBind() {
            return isBind;
        }

        public void setBind(boolean bind) {
            isBind = bind;
        }

        public void setWechatOfficialQrCode(String wechatOfficialQrCode) {
            this.wechatOfficialQrCode = wechatOfficialQrCode;
        }
    }
}
