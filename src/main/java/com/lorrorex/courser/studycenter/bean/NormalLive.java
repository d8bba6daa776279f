/*
 * Adds chat-room settings and a list of pull settings to the lesson fields of BaseJumpParam. The
 * constructor is private, so instances come only from Builder. Callers chain its setters, each of
 * which returns the builder, and then call build, which passes every collected value to the
 * constructor and on to super. Values a caller never sets arrive as 0, false or null.
 */
package com.lorrorex.courser.studycenter.bean;

import androidx.annotation.Nullable;

import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomPullConf;
import com.lorrorex.courser.bean.studycenter.Teacher;

import java.util.List;

public class NormalLive extends BaseJumpParam {

    /**
     * A separate serial version from the parent's; Java serialization checks each class in the
     * hierarchy against its own value.
     */
    private static final long serialVersionUID = 2516493205679878083L;

    /**
     * Both settings objects are written when the object is serialized, so LiveRoomChatRoomConf,
     * LiveRoomPullConf and the list must be Serializable at runtime.
     */
    private LiveRoomChatRoomConf mChatRoom;
    private List<LiveRoomPullConf> mLiveRoomPullList;

    /**
     * Arguments are positional and many share a type, so their order must match both the super
     * call and build; swapping two String or long arguments still compiles but puts values in the
     * wrong fields.
     */
    private NormalLive(long productId, String productName, String subjectId, String subjectName, long lessonId,
            long classId, String lessonName, String rsturd, String leId, boolean userBan, boolean liveRoomIsBan,
            String userJoinLiveRoomId, @Nullable List<Teacher> teacherList, long liveStartTime,
            List<LiveRoomPullConf> liveRoomPullList, LiveRoomChatRoomConf chatRoom, String name) {

        super(productId, productName, subjectId, subjectName, lessonId, classId, lessonName, rsturd, leId, userBan,
                liveRoomIsBan, userJoinLiveRoomId, teacherList, liveStartTime, name);
        this.mLiveRoomPullList = liveRoomPullList;
        this.mChatRoom = chatRoom;
    }

    public LiveRoomChatRoomConf getChatRoom() {
        return mChatRoom;
    }

    public List<LiveRoomPullConf> getLiveRoomPullList() {
        return mLiveRoomPullList;
    }

    /**
     * Holds one value per constructor argument and has no setters for joinChatTime, liveMode,
     * liveRoomId, role and the other parent fields set after construction; set those on the built
     * object instead.
     */
    public static class Builder {

        private long productId;
        private String productName;
        private String subjectId;
        private String subjectName;
        private long lessonId;
        private long classId;
        private String lessonName;
        private String rsturd;
        private String leId;
        private boolean userBan;
        private boolean liveRoomIsBan;
        private String userJoinLiveRoomId;
        private List<Teacher> teachers;
        private List<LiveRoomPullConf> liveRoomPullList;
        private long liveStartTime;
        private LiveRoomChatRoomConf chatRoom;
        private String name;

        /**
         * Each call creates a new NormalLive from the current values, and repeated builds share
         * the same teacher and pull list references, so editing a list affects every instance
         * built with it.
         */
        public NormalLive build() {
            return new NormalLive(productId, productName, subjectId, subjectName, lessonId, classId, lessonName,
                    rsturd, leId, userBan, liveRoomIsBan, userJoinLiveRoomId, teachers, liveStartTime, liveRoomPullList,
                    chatRoom, name);
        }

        public Builder setChatRoom(LiveRoomChatRoomConf chatRoom) {
            this.chatRoom = chatRoom;
            return this;
        }

        public Builder setClassId(long classId) {
            this.classId = classId;
            return this;
        }

        public Builder setLeId(String leId) {
            this.leId = leId;
            return this;
        }

        public Builder setLessonId(long lessonId) {
            this.lessonId = lessonId;
            return this;
        }

        public Builder setLessonName(String lessonName) {
            this.lessonName = lessonName;
            return this;
        }

        public Builder setLiveRoomIsBan(boolean liveRoomIsBan) {
            this.liveRoomIsBan = liveRoomIsBan;
            return this;
        }

        public Builder setLiveRoomPullList(List<LiveRoomPullConf> liveRoomPullList) {
            this.liveRoomPullList = liveRoomPullList;
            return this;
        }

        public Builder setLiveStartTime(long liveStartTime) {
            this.liveStartTime = liveStartTime;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setProductId(long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public Builder setRsturd(String rsturd) {
            this.rsturd = rsturd;
            return this;
        }

        public Builder setSubjectId(String subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public Builder setSubjectName(String subjectName) {
            this.subjectName = subjectName;
            return this;
        }

        public Builder setTeachers(List<Teacher> teachers) {
            this.teachers = teachers;
            return this;
        }

        public Builder setUserBan(boolean userBan) {
            this.userBan = userBan;
            return this;
        }

        public Builder setUserJoinLiveRoomId(String userJoinLiveRoomId) {
            this.userJoinLiveRoomId = userJoinLiveRoomId;
            return this;
        }
    }

}
