/*
 * Holds the unread status of the community message center: the rpbd payload carries one overall
 * unread count and a list of per-subject entries, each with a subject id, name and its own unread
 * count.
 */
package com.lorrorex.courser.bean.messagebox;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.util.List;

/**
 * comment:消息中心 -（社区消息）- 状态
 */
public class CommunityMsgCenterStatus extends BaseData {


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
         * Taken as sent; nothing here adds up the per-subject counts or checks that they match
         * this total, and a missing key leaves 0.
         */
        @SerializedName("unreadTotal")
        private int unreadTotal;
        /**
         * Left null when the key is absent, so callers iterating it need a null check.
         */
        @SerializedName("subjectMsgStats")
        private List<SubjectMsgStatsBean> subjectMsgStats;

        public List<SubjectMsgStatsBean> getSubjectMsgStats() {
            return subjectMsgStats;
        }

        public int getUnreadTotal() {
            return unreadTotal;
        }

        public void setSubjectMsgStats(List<SubjectMsgStatsBean> subjectMsgStats) {
            this.subjectMsgStats = subjectMsgStats;
        }

        public void setUnreadTotal(int unreadTotal) {
            this.unreadTotal = unreadTotal;
        }


    }

    public static class SubjectMsgStatsBean {
        @SerializedName("subjectId")
        private long subjectId;
        @SerializedName("subjectName")
        private String subjectName;
        @SerializedName("unreadCount")
        private int unreadCount;

        public long getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setSubjectId(long subjectId) {
            this.subjectId = subjectId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }
    }
}
