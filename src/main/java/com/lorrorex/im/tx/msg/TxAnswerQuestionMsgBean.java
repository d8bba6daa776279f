/*
 * Message carrying an LXAnswer payload. Its Builder collects type, sender and payload, and build()
 * passes them to the three-argument TxMessage constructor.
 */
package com.lorrorex.im.tx.msg;

import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;

public class TxAnswerQuestionMsgBean extends TxMessage<LXAnswer> {
    public TxAnswerQuestionMsgBean(String imMsgType, TxUserInfo sender, LXAnswer lxAnswer) {
        super(imMsgType, sender, lxAnswer);
    }

    public static class Builder {
        private LXAnswer bean;
        private String imMsgType;
        private TxUserInfo sender;

        /**
         * Fields never set go in as null and build() checks nothing. Each call makes a new message
         * from the builder's current values, so the builder can be reused.
         */
        public TxAnswerQuestionMsgBean build() {
            return new TxAnswerQuestionMsgBean(imMsgType, sender, bean);
        }

        public Builder setBean(LXAnswer bean) {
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
    }
}
