/*
 * Outgoing text message to a target id, with its type fixed to IMMsgType.TYPE_TEXT. The private
 * constructor leaves Builder.build() as the only way to create one.
 */
package com.lorrorex.im.tx.msg;

import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;

public class TxSenderTextMsg extends TxMessage<String> {
    private TxSenderTextMsg(String targetId, TxUserInfo sender, String content) {
        // The type is hard-wired here, so unlike TxSenderLianmaiMsg the builder has no type
        // setter.
        super(IMMsgType.TYPE_TEXT, sender, targetId, content);
    }

    public static class Builder {

        private String targetId;
        private TxUserInfo sender;
        private String content;

        public TxSenderTextMsg build() {
            return new TxSenderTextMsg(targetId, sender, content);
        }

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;

        }

        public Builder setSender(TxUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }
    }

}
