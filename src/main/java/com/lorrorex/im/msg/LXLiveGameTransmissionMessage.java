/*
 * Carries a string payload under a caller-chosen type, plus an extra trtc_id string held in this
 * subclass. The nested Builder sets the type through setMsgType and is the only creator, since the
 * constructor is private. trtc_id is not part of the builder and can be changed only afterwards
 * through setTrtc_id.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXLiveGameTransmissionMessage extends LXMessage<String> {
    /**
     * It starts as an empty string, not null, so a message whose trtc_id was never set returns ""
     * from the getter.
     */
    private String trtc_id = "";
    public String getTrtc_id() {
        return trtc_id;
    }

    public void setTrtc_id(String trtc_id) {
        this.trtc_id = trtc_id;
    }

    private LXLiveGameTransmissionMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType, String type) {
        super(targetId, sender, content, conversationType, type);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;
        /**
         * Although it is named msgType here, build() passes it to LXMessage as the type. getType()
         * on the built message therefore returns this value, or null if it was never set.
         */
        private String msgType;

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public Builder setMsgType(String msgType) {
            this.msgType = msgType;
            return this;
        }


        public LXLiveGameTransmissionMessage build() {
            return new LXLiveGameTransmissionMessage(targetId, sender, content, conversationType, msgType);
        }
    }
}
