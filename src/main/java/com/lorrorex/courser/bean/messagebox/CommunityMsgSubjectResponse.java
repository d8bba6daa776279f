/*
 * Holds one page of community subject messages: rpbd gives a readTime and a messages block, whose
 * cot list holds one CotBean per message, and each CotBean carries its type, body fields and the
 * ActionUserBean who acted. Message types come from the CommunityMsgType constants, grouped by
 * tens: 10 to 12 for kinds of new answer, then 20, 30, 40 and 50 for single kinds. Gson fills
 * every field from the key in its @SerializedName annotation.
 */
package com.lorrorex.courser.bean.messagebox;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * comment:消息盒子 -（学科消息）- 回答列表(学科消息)
 */
public class CommunityMsgSubjectResponse extends BaseData {


    @SerializedName("rpbd")
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public static class RpbdBean {
        /**
         * A long stored as received; nothing in this class compares it with any message.
         */
        @SerializedName("readTime")
        private long readTime;
        @SerializedName("messages")
        private MessagesBean messages;

        public MessagesBean getMessages() {
            return messages;
        }

        public long getReadTime() {
            return readTime;
        }

        public void setMessages(MessagesBean messages) {
            this.messages = messages;
        }

        public void setReadTime(long readTime) {
            this.readTime = readTime;
        }
    }

    public static class MessagesBean {
        /**
         * tot, cur and siz are plain ints as sent; nothing here derives one from another or checks
         * them against the size of cot, so paging math belongs to the caller.
         */
        @SerializedName("tot")
        private int tot;
        @SerializedName("cur")
        private int cur;
        @SerializedName("siz")
        private int siz;
        /**
         * Null when the key is absent and empty when the array is empty, so a caller should handle
         * both.
         */
        @SerializedName("cot")
        private List<CotBean> cot;

        public List<CotBean> getCot() {
            return cot;
        }

        public int getCur() {
            return cur;
        }

        public int getSiz() {
            return siz;
        }

        public int getTot() {
            return tot;
        }

        public void setCot(List<CotBean> cot) {
            this.cot = cot;
        }

        public void setCur(int cur) {
            this.cur = cur;
        }

        public void setSiz(int siz) {
            this.siz = siz;
        }

        public void setTot(int tot) {
            this.tot = tot;
        }
    }

    public static class CotBean {
        /**
         * msgId, msgBodyId and relatedBizId are kept as strings, so any id format sent is accepted
         * without numeric parsing.
         */
        @SerializedName("msgId")
        private String msgId;
        @SerializedName("msgType")
        @CommunityMsgType
        private int msgType;
        @SerializedName("msgBody")
        private String msgBody;
        /**
         * A raw int with no constants defined here, unlike msgType.
         */
        @SerializedName("msgBodyType")
        private int msgBodyType;
        @SerializedName("msgBodyId")
        private String msgBodyId;
        @SerializedName("relatedBizId")
        private String relatedBizId;
        @SerializedName("actionUser")
        private ActionUserBean actionUser;

        public ActionUserBean getActionUser() {
            return actionUser;
        }

        public String getMsgBody() {
            return msgBody;
        }

        public String getMsgBodyId() {
            return msgBodyId;
        }

        public int getMsgBodyType() {
            return msgBodyType;
        }

        public String getMsgId() {
            return msgId;
        }

        /**
         * The marker on the getter and the setter parameter carries the same documentation; it
         * still places no check on the value.
         */
        @CommunityMsgType
        public int getMsgType() {
            return msgType;
        }

        public String getRelatedBizId() {
            return relatedBizId;
        }

        public void setActionUser(ActionUserBean actionUser) {
            this.actionUser = actionUser;
        }

        public void setMsgBody(String msgBody) {
            this.msgBody = msgBody;
        }

        public void setMsgBodyId(String msgBodyId) {
            this.msgBodyId = msgBodyId;
        }

        public void setMsgBodyType(int msgBodyType) {
            this.msgBodyType = msgBodyType;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setMsgType(@CommunityMsgType int msgType) {
            this.msgType = msgType;
        }

        public void setRelatedBizId(String relatedBizId) {
            this.relatedBizId = relatedBizId;
        }
    }

    public static class ActionUserBean {
        /**
         * tid is a long but userId is an int, so a userId beyond the int range makes Gson fail to
         * parse the whole response.
         */
        @SerializedName("tid")
        private long tid;
        @SerializedName("userId")
        private int userId;
        @SerializedName("nickName")
        private String nickName;
        /**
         * A raw int with no constants here; a missing key reads as 0.
         */
        @SerializedName("sex")
        private int sex;
        @SerializedName("userIcon")
        private String userIcon;
        /**
         * A missing key reads as false.
         */
        @SerializedName("userTeacher")
        private boolean userTeacher;
        @SerializedName("userSpaceUrl")
        private String userSpaceUrl;

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public long getTid() {
            return tid;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserSpaceUrl() {
            return userSpaceUrl;
        }

        public boolean isUserTeacher() {
            return userTeacher;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserSpaceUrl(String userSpaceUrl) {
            this.userSpaceUrl = userSpaceUrl;
        }

        public void setUserTeacher(boolean userTeacher) {
            this.userTeacher = userTeacher;
        }
    }

    /**
     * With class retention the marker is absent at runtime; its constants are implicitly public
     * static final ints, so they can be compared with getMsgType().
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface CommunityMsgType {
        /**
         * 类型：我的提问的回答
         */
        int TYPE_MY_QUESTION_NEW_ANSWER = 10;
        /**
         * 类型：我想问的问题的回答
         */
        int TYPE_WANT_TO_ASK_QUESTION_NEW_ANSWER = 11;
        /**
         * 类型：我收藏的问题的新回答
         */
        int TYPE_COLLECTION_QUESTION_NEW_ANSWER = 12;
        /**
         * 类型：我的回答被追问
         */
        int TYPE_REPLAY_MY_ANSWER = 20;
        /**
         * 类型：我的回答被点赞
         */
        int TYPE_LIKE_MY_ANSWER = 30;
        /**
         * 类型：我的回答被采纳
         */
        int TYPE_APPROVE_MY_ANSWER = 40;
        /**
         * 类型：文章赞和评论
         */
        int TYPE_ARTICLE_LIKE_COMMENT = 50;
    }


}
