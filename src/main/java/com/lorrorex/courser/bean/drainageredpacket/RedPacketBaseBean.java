/*
 * Display data for a red packet dialog, put together through the nested Builder. Each builder
 * method stores one value and returns the builder, so calls can be chained. build passes the
 * builder to the private constructor, which copies every stored value into a new instance. The
 * class has no setters, so values cannot change after build. Any field whose builder method was
 * not called keeps the Java default: 0 for numbers and null for strings.
 */
package com.lorrorex.courser.bean.drainageredpacket;

/**
 * @description 红包展示类
 */
public class RedPacketBaseBean {

    private long goodsId;
    private long lessonId;
    private long redPacketCutDownTime;
    private String liveRoomId;
    private String redPacketId;
    private long studentId;
    private String teacherName;

    private String teacherHeadUrl;

    private int  dialogWidth;
    private int dialogHeight;
    private int dialogViewStype;
    private String lessonName;

    /**
     * Dialog width, height and view style are stored as given; nothing here checks their range.
     */
    public int getDialogHeight() {
        return dialogHeight;
    }

    public int getDialogViewStype() {
        return dialogViewStype;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public long getRedPacketCutDownTime() {
        return redPacketCutDownTime;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getTeacherHeadUrl() {
        return teacherHeadUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * Lists all twelve fields and wraps the string ones in single quotes; a null string prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "RedPacketBaseBean{" +
                "goodsId=" + goodsId +
                ", lessonId=" + lessonId +
                ", redPacketCutDownTime=" + redPacketCutDownTime +
                ", liveRoomId='" + liveRoomId + '\'' +
                ", redPacketId='" + redPacketId + '\'' +
                ", studentId=" + studentId +
                ", teacherName='" + teacherName + '\'' +
                ", teacherHeadUrl='" + teacherHeadUrl + '\'' +
                ", dialogWidth=" + dialogWidth +
                ", dialogHeight=" + dialogHeight +
                ", dialogViewStype=" + dialogViewStype +
                ", lessonName='" + lessonName + '\'' +
                '}';
    }

    /**
     * Reachable only through Builder.build; it copies the builder's current values, so later
     * builder calls do not change this instance.
     */
    private RedPacketBaseBean(Builder builder) {
        goodsId = builder.goodsId;
        lessonId = builder.lessonId;
        redPacketCutDownTime = builder.redPacketCutDownTime;
        liveRoomId = builder.liveRoomId;
        redPacketId = builder.redPacketId;
        studentId = builder.studentId;
        teacherName = builder.teacherName;
        teacherHeadUrl = builder.teacherHeadUrl;
        dialogWidth = builder.dialogWidth;
        dialogHeight = builder.dialogHeight;
        dialogViewStype = builder.dialogViewStype;
        lessonName = builder.lessonName;
    }

    /**
     * Mutable holder for the twelve values. One builder can be reused, and each build call makes a
     * separate bean holding the values set so far.
     */
    public static final class Builder {
        private long goodsId;
        private long lessonId;
        private long redPacketCutDownTime;
        private String liveRoomId;
        private String redPacketId;
        private long studentId;
        private String teacherName;

        private String teacherHeadUrl;
        private int dialogWidth;
        private int dialogHeight;
        private int dialogViewStype;

        private String lessonName;

        public Builder() {
        }

        public Builder goodsId(long val) {
            goodsId = val;
            return this;
        }

        public Builder lessonId(long val) {
            lessonId = val;
            return this;
        }

        public Builder redPacketCutDownTime(long val) {
            redPacketCutDownTime = val;
            return this;
        }

        /**
         * Can be called at any point in the chain; no value is required or checked.
         */
        public RedPacketBaseBean build() {
            return new RedPacketBaseBean(this);
        }

        public Builder liveRoomId(String val) {
            liveRoomId = val;
            return this;
        }

        public Builder redPacketId(String val) {
            redPacketId = val;
            return this;
        }

        public Builder studentId(long val) {
            studentId = val;
            return this;
        }

        public Builder teacherName(String val) {
            teacherName = val;
            return this;
        }

        public Builder teacherHeadUrl(String val) {
            teacherHeadUrl = val;
            return this;
        }

        public Builder dialogWidth(int val) {
            dialogWidth = val;
            return this;
        }

        public Builder dialogHeight(int val) {
            dialogHeight = val;
            return this;
        }

        public Builder dialogViewStype(int val) {
            dialogViewStype = val;
            return this;
        }

        public Builder lessonName(String val) {
            lessonName = val;
            return this;
        }
    }
}
