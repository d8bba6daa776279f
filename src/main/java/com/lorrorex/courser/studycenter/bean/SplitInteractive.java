/*
 * Carries the parameters for opening a live interactive lesson. The course, lesson and ban values
 * go up to BaseJumpParam, while the live-room, chat, notice, hanwushiConf, tencentLiveConf and
 * currentInteraction settings are kept here. Callers fill a Builder with chained setters and call
 * build(), which hands every collected value to the private constructor in one pass. Two fields,
 * mSubClassInfo and wholeBodySize, are outside that path and are filled only through their setters
 * after build(), or when Gson sets the fields during deserialization. currentInteraction also has
 * a setter, so it can be replaced on an existing instance.
 */
package com.lorrorex.courser.studycenter.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomConfStudent;
import com.lorrorex.courser.bean.live.LiveRoomHanWuShiConf;
import com.lorrorex.courser.bean.live.LiveRoomNoticeConf;
import com.lorrorex.courser.bean.live.LiveRoomSubClassInfo;
import com.lorrorex.courser.bean.live.TXLiveConfigInfo;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.bean.threescreen.LiveWebInteractionInfo;

import java.util.List;

public class SplitInteractive extends BaseJumpParam {
    private static final long serialVersionUID = -3900434826584667475L;
    @SerializedName("wholeBodySize")
    private String wholeBodySize;
    private TXLiveConfigInfo tencentLiveConf;
    private String liveConfThird;
    private LiveRoomConfStudent mLiveRoomStudent;
    private LiveRoomChatRoomConf mChatRoom;
    private LiveRoomNoticeConf mNoticeConf;
    private LiveRoomHanWuShiConf hanwushiConf;

    /**
     * This field is neither a constructor nor a Builder argument, so it stays null on a freshly
     * built instance until setSubClassInfo is called.
     */
    private LiveRoomSubClassInfo mSubClassInfo;
    @SerializedName("currentInteraction")
    private LiveWebInteractionInfo currentInteraction;

    /**
     * The getters return the stored references as they are and substitute no defaults, so each one
     * may be null when the Builder left that value unset.
     */
    public LiveRoomChatRoomConf getChatRoom() {
        return mChatRoom;
    }

    public LiveWebInteractionInfo getCurrentInteraction() {
        return currentInteraction;
    }

    public LiveRoomHanWuShiConf getHanwushiConf() {
        return hanwushiConf;
    }

    public String getLiveConfThird() {
        return liveConfThird;
    }

    public LiveRoomConfStudent getLiveRoomStudent() {
        return mLiveRoomStudent;
    }

    public LiveRoomNoticeConf getNoticeConf() {
        return mNoticeConf;
    }

    public LiveRoomSubClassInfo getSubClassInfo() {
        return mSubClassInfo;
    }

    public TXLiveConfigInfo getTencentLiveConf() {
        return tencentLiveConf;
    }

    public String getWholeBodySize() {
        return wholeBodySize;
    }

    /**
     * Lets the current interaction be swapped on an instance that is already built; the Builder
     * fills the same field through setLiveWebInteractionInfo.
     */
    public void setCurrentInteraction(LiveWebInteractionInfo currentInteraction) {
        this.currentInteraction = currentInteraction;
    }

    public void setSubClassInfo(LiveRoomSubClassInfo subClassInfo) {
        mSubClassInfo = subClassInfo;
    }

    public void setWholeBodySize(String wholeBodySize) {
        this.wholeBodySize = wholeBodySize;
    }

    /**
     * Private, so code obtains instances through Builder.build() or through reflective
     * deserialization. The teachers list may be null, as its annotation marks.
     */
    private SplitInteractive(long productId, String productName,
                             String subjectId, String subjectName,
                             long lessonId, long classId,
                             String lessonName, String rsturd,
                             String leId, boolean userBan,
                             boolean liveRoomIsBan, String userJoinLiveRoomId,
                             @Nullable List<Teacher> teachers,
                             long liveStartTime,
                             LiveRoomConfStudent liveRoomStudent,
                             TXLiveConfigInfo tencentLiveConf,
                             String liveConfThird,
                             LiveRoomChatRoomConf chatRoom,
                             LiveRoomNoticeConf noticeConf,
                             LiveRoomHanWuShiConf hanwushiConf,
                             LiveWebInteractionInfo currentInteraction,
                             String name) {
        // Java requires the super call to come first, so the base fields are set before this
        // class's own. The argument order must match BaseJumpParam's constructor: several
        // neighbours share a type (subjectId and subjectName are both String, lessonId and classId
        // are both long), so a swap would still compile.
        super(productId, productName,
              subjectId, subjectName,
              lessonId, classId,
              lessonName, rsturd,
              leId, userBan,
              liveRoomIsBan, userJoinLiveRoomId,
              teachers, liveStartTime,
              name);
        // mSubClassInfo and wholeBodySize are not assigned here, so they start null.
        this.tencentLiveConf = tencentLiveConf;
        this.liveConfThird = liveConfThird;
        this.mLiveRoomStudent = liveRoomStudent;
        this.mChatRoom = chatRoom;
        this.mNoticeConf = noticeConf;
        this.hanwushiConf = hanwushiConf;
        this.currentInteraction = currentInteraction;
    }

    /**
     * Collects every constructor argument. A setter that is never called leaves its Java default,
     * so a long id becomes 0, a boolean false and an object null in the built instance. The
     * setters return this for chaining and may be called in any order.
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
        private long liveStartTime;
        private LiveRoomConfStudent liveRoomStudent;
        private TXLiveConfigInfo tencentLiveConf;
        private String liveConfThird;
        private LiveRoomChatRoomConf chatRoom;
        private LiveRoomNoticeConf noticeConf;
        private LiveRoomHanWuShiConf hanwushiConf;
        private LiveWebInteractionInfo currentInteraction;
        private String name;

        /**
         * Each call creates a new instance from the current values, so one Builder can produce
         * several objects. Object values such as the teachers list are handed on as the same
         * references.
         */
        public SplitInteractive build() {
            return new SplitInteractive(productId,
                                        productName,
                                        subjectId,
                                        subjectName,
                                        lessonId,
                                        classId,
                                        lessonName,
                                        rsturd,
                                        leId,
                                        userBan,
                                        liveRoomIsBan,
                                        userJoinLiveRoomId,
                                        teachers,
                                        liveStartTime,
                                        liveRoomStudent,
                                        tencentLiveConf,
                                        liveConfThird,
                                        chatRoom,
                                        noticeConf,
                                        hanwushiConf,
                                        currentInteraction,
                                        name);
        }

        /**
         * Reads back the classId set so far; it returns 0 if setClassId has not been called.
         */
        public long getClassId() {
            return classId;
        }

        public Builder setChatRoom(LiveRoomChatRoomConf chatRoom) {
            this.chatRoom = chatRoom;
            return this;
        }

        public Builder setClassId(long classId) {
            this.classId = classId;
            return this;
        }

        public Builder setHanwushiConf(LiveRoomHanWuShiConf hanwushiConf) {
            this.hanwushiConf = hanwushiConf;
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

        public Builder setLiveConfThird(String liveConfThird) {
            this.liveConfThird = liveConfThird;
            return this;
        }

        public Builder setLiveRoomIsBan(boolean liveRoomIsBan) {
            this.liveRoomIsBan = liveRoomIsBan;
            return this;
        }

        public Builder setLiveRoomStudent(LiveRoomConfStudent liveRoomStudent) {
            this.liveRoomStudent = liveRoomStudent;
            return this;
        }

        public Builder setLiveStartTime(long liveStartTime) {
            this.liveStartTime = liveStartTime;
            return this;
        }

        /**
         * Fills the field that the built object exposes as getCurrentInteraction, even though this
         * setter's name differs from the field name.
         */
        public Builder setLiveWebInteractionInfo(LiveWebInteractionInfo currentInteraction) {
            this.currentInteraction = currentInteraction;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNoticeConf(LiveRoomNoticeConf noticeConf) {
            this.noticeConf = noticeConf;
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

        public Builder setTencentLiveConf(TXLiveConfigInfo tencentLiveConf) {
            this.tencentLiveConf = tencentLiveConf;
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
