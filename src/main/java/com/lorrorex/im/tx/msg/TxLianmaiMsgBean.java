/*
 * Message whose payload is a LianmaiBean and which also carries a videoType and a wholeBodySize
 * string through the five-argument TxMessage constructor. Its Builder gathers the values with
 * chained setters, and build() hands them over unchanged.
 */
package com.lorrorex.im.tx.msg;

import com.lorrorex.im.tx.model.LianmaiBean;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;

public class TxLianmaiMsgBean extends TxMessage<LianmaiBean> {
    public TxLianmaiMsgBean(String imMsgType, TxUserInfo sender, int videoType, String wholeBodySize, LianmaiBean bean) {
        super(imMsgType, sender, videoType, wholeBodySize, bean);
    }

    public static class Builder {
        private LianmaiBean bean;
        private String imMsgType;
        private TxUserInfo sender;
        /**
         * Stays 0 when setVideoType is never called, because int fields default to 0. The other
         * builder fields default to null.
         */
        private int videoType;
        private String wholeBodySize;

        public TxLianmaiMsgBean build() {
            return new TxLianmaiMsgBean(imMsgType, sender, videoType, wholeBodySize, bean);
        }

        public Builder setBean(LianmaiBean bean) {
            this.bean = bean;
            return this;
        }

        public Builder setImMsgType(String imMsgType) {
            this.imMsgType = imMsgType;
            return this;
        }

        public Builder setSender(TxUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setVideoType(int videoType) {
            this.videoType = videoType;
            return this;
        }

        public Builder setWholeBodySize(String wholeBodySize) {
            this.wholeBodySize = wholeBodySize;
            return this;
        }
    }
}
