/*
 * Outgoing message addressed to a target id, with a TxLianmaiMsgResponseBean as content. The
 * constructor is private, so instances come only from Builder.build(), which forwards type,
 * sender, target and content to the TxMessage constructor that takes a target id.
 */
package com.lorrorex.im.tx.msg;

import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;
import com.lorrorex.im.tx.msg.response.TxLianmaiMsgResponseBean;

public class TxSenderLianmaiMsg extends TxMessage<TxLianmaiMsgResponseBean> {
    private TxSenderLianmaiMsg(String msgType, String targetId, TxUserInfo sender, TxLianmaiMsgResponseBean content) {
        // The super call puts sender before targetId, the reverse of this constructor's parameter
        // order. Because msgType and targetId are both String, a mix-up between them would still
        // compile.
        super(msgType, sender, targetId, content);
    }
    public static class Builder {

        private String msgType;
        private String targetId;
        private TxUserInfo sender;
        private TxLianmaiMsgResponseBean content;


        public TxSenderLianmaiMsg build() {
            return new TxSenderLianmaiMsg(msgType, targetId, sender, content);
        }

        public Builder setMsgType(String msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;

        }

        public Builder setSender(TxUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(TxLianmaiMsgResponseBean content) {
            this.content = content;
            return this;
        }
    }

}
