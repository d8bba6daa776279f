/*
 * Carries lesson and live-room details as one Serializable object. The package-private constructor
 * fixes product, subject, lesson, ban flags, teachers, start time and name, and subclasses such as
 * NormalLive supply these through super. Other fields, such as liveMode, liveRoomId, role and the
 * camera switches, have no constructor parameter and keep their defaults until their setters run.
 */
package com.lorrorex.courser.studycenter.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrorex.courser.bean.studycenter.Teacher;

import java.io.Serializable;
import java.util.List;

public class BaseJumpParam implements Serializable {

    /**
     * Kept fixed so that serialized instances stay readable after compatible class changes;
     * changing it makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = -3777605873073192556L;

    private String rsturd;
    private long productId;
    private String productName;
    private String subjectId;
    private String subjectName;
    private long lessonId;
    private long classId;
    private String lessonName;
    private long joinChatTime;
    private int liveMode;
    private String liveRoomId;
    private String subSellerId;
    private String mLeId;
    private boolean mUserBan;
    private boolean mLiveRoomIsBan;
    private String mUserJoinLiveRoomId;
    /**
     * Serialization writes this list with the object, so the list and each Teacher in it must be
     * Serializable at runtime, or writing throws NotSerializableException.
     */
    @Nullable
    private List<Teacher> mTeacherList;
    private String name;
    private int role;//上课用户角色
    private String userJoinUuid;//加入直播间的用户uuid
    private String liveCameraSwitch;//为直播间学生开关摄像头的状态
    private String subClassLiveCameraSwitch;// 为小班课开关摄像头的状态
    private boolean isClassRoomBan;
    private long mLiveStartTime;
    /**
     * The deprecation mark is on the field only; getStudentId and setStudentId still read and
     * write it with no mark of their own.
     */
    @Deprecated
    private String studentId;

    @LessonCategory
    private String lessonCategory;

    /**
     * productId, productName, subjectId, subjectName, lessonId, lessonName, rsturd, leId,
     * userJoinLiveRoomId, teacherList and liveStartTime have no setters, so their values can only
     * come from here.
     */
    BaseJumpParam(long productId, String productName, String subjectId, String subjectName, long lessonId,
            long classId, String lessonName, String rsturd, String leId, boolean userBan, boolean mLiveRoomIsBan, String mUserJoinLiveRoomId,
            @Nullable List<Teacher> teacherList, long liveStartTime, String name) {
        this.productId = productId;
        this.productName = productName;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.lessonId = lessonId;
        this.classId = classId;
        this.lessonName = lessonName;
        this.rsturd = rsturd;
        this.mLeId = leId;
        this.mUserBan = userBan;
        this.mLiveRoomIsBan = mLiveRoomIsBan;
        this.mUserJoinLiveRoomId = mUserJoinLiveRoomId;
        // The caller's list reference is stored as it is, and getTeacherList returns that same
        // reference, so later edits to the list show through.
        this.mTeacherList = teacherList;
        this.mLiveStartTime = liveStartTime;
        this.name = name;
    }

    public long getClassId() {
        return classId;
    }

    /**
     * Zero until setJoinChatTime runs, since no constructor sets it.
     */
    public long getJoinChatTime() {
        return joinChatTime;
    }

    public String getLeId() {
        return mLeId;
    }

    public String getLessonCategory() {
        return lessonCategory;
    }

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getLiveCameraSwitch() {
        return liveCameraSwitch;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    public long getLiveStartTime() {
        return mLiveStartTime;
    }

    public String getName() {
        return name;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getRole() {
        return role;
    }

    /**
     * Never returns null: a null or empty rsturd both come back as "", unlike the other String
     * getters, which can return null.
     */
    public String getRsturd() {
        if (TextUtils.isEmpty(rsturd)) {
            return "";
        } else {
            return rsturd;
        }
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSubClassLiveCameraSwitch() {
        return subClassLiveCameraSwitch;
    }

    public String getSubSellerId() {
        return subSellerId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    @Nullable
    public List<Teacher> getTeacherList() {
        return mTeacherList;
    }

    public String getUserJoinLiveRoomId() {
        return mUserJoinLiveRoomId;
    }

    public String getUserJoinUuid() {
        return userJoinUuid;
    }

    public boolean isClassRoomBan() {
        return isClassRoomBan;
    }

    public boolean isLiveRoomIsBan() {
        return mLiveRoomIsBan;
    }

    public boolean isUserBan() {
        return mUserBan;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setClassRoomBan(boolean classRoomBan) {
        isClassRoomBan = classRoomBan;
    }

    public void setJoinChatTime(long joinChatTime) {
        this.joinChatTime = joinChatTime;
    }

    public void setLessonCategory(String lessonCategory) {
        this.lessonCategory = lessonCategory;
    }

    public void setLiveCameraSwitch(String liveCameraSwitch) {
        this.liveCameraSwitch = liveCameraSwitch;
    }

    public void setLiveMode(int liveMode) {
        this.liveMode = liveMode;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setLiveRoomIsBan(boolean mLiveRoomIsBan) {
        this.mLiveRoomIsBan = mLiveRoomIsBan;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setSubClassLiveCameraSwitch(String subClassLiveCameraSwitch) {
        this.subClassLiveCameraSwitch = subClassLiveCameraSwitch;
    }

    public void setSubSellerId(String subSellerId) {
        this.subSellerId = subSellerId;
    }

    public void setUserBan(boolean mUserBan) {
        this.mUserBan = mUserBan;
    }

    public void setUserJoinUuid(String userJoinUuid) {
        this.userJoinUuid = userJoinUuid;
    }

    /**
     * Static, so NormalLive.getSerialVersionUID() also resolves here and returns this class's
     * value, not the one NormalLive declares.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
