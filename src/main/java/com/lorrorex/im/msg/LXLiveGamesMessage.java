/*
 * Wraps an LXLiveGamesBean in a message whose type string comes from the caller, through either
 * the public constructor or the nested Builder's setType. The builder's setters return the builder
 * for chaining, and build() passes target, sender, content, conversation type and type to
 * LXMessage unchanged.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;

/**
 * 功能描述：直播
 */
public class LXLiveGamesMessage extends LXMessage<LXLiveGamesBean> {
    public LXLiveGamesMessage(String targetId, LXUserInfo sender, LXLiveGamesBean content, LXConversationType conversationType, String type) {
        super(targetId, sender, content, conversationType, type);
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private LXLiveGamesBean content;
        private LXConversationType conversationType;
        /**
         * Without a setType call this stays null, so the built message has a null type. The other
         * unset fields are null too.
         */
        private String type;

        public LXLiveGamesMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXLiveGamesMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXLiveGamesMessage.Builder setContent(LXLiveGamesBean content) {
            this.content = content;
            return this;
        }

        public LXLiveGamesMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXLiveGamesMessage.Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a fresh message. The bean instance is shared by the builder and every
         * message built from it; it is not copied.
         */
        public LXLiveGamesMessage build() {
            return new LXLiveGamesMessage(targetId, sender, content, conversationType, type);
        }
    }
}
