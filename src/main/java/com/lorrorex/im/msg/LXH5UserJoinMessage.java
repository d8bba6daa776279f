/*
 * Builds a string-payload message typed "APP_H5_USER_JOIN" that also records a join time. The
 * nested Builder is the only creator. Its build() passes the join time to the private constructor,
 * which stores it after LXMessage has set the common fields, and a getter/setter pair lets callers
 * read or replace it later.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;

public class LXH5UserJoinMessage extends LXMessage<String>{
    private LXH5UserJoinMessage(String targetId, LXUserInfo sender, String content, LXConversationType conversationType, long userJoinTime) {
        super(targetId, sender, content, conversationType, "APP_H5_USER_JOIN");
        this.userJoinTime = userJoinTime;
    }

    public static class Builder {
        private String targetId;
        private LXUserInfo sender;
        private String content;
        private LXConversationType conversationType;
        /**
         * This is a primitive long, so if setUserJoinTime is never called the message gets 0
         * rather than null.
         */
        private long userJoinTime;

        public LXH5UserJoinMessage.Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }

        public LXH5UserJoinMessage.Builder setSender(LXUserInfo sender) {
            this.sender = sender;
            return this;
        }

        public LXH5UserJoinMessage.Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public LXH5UserJoinMessage.Builder setConversationType(LXConversationType conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public LXH5UserJoinMessage.Builder setUserJoinTime(long userJoinTime) {
            this.userJoinTime = userJoinTime;
            return this;
        }

        public LXH5UserJoinMessage build() {
            return new LXH5UserJoinMessage(targetId, sender, content, conversationType, userJoinTime);
        }
    }

    /**
     * It is declared below the Builder but is still an instance field. Because it has no
     * initializer, the value assigned in the constructor is not overwritten.
     */
    private long userJoinTime;

    public long getUserJoinTime() {
        return userJoinTime;
    }

    public void setUserJoinTime(long userJoinTime) {
        this.userJoinTime = userJoinTime;
    }
}
