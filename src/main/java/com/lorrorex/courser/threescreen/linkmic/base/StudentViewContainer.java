package com.lorrorex.courser.threescreen.linkmic.base;

import android.view.View;

import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

/**
 *描述：容器，拥有studentview
 */
public interface StudentViewContainer<T extends StudentView> {


    /**
     * 将需要显示的学生view,动态添加到容器上
     *
     * @param uid   学生的id
     */
    void addStudentView(String uid);

    /**
     * 是否已经添加了学生view
     * @param uid
     * @return true:已经添加，false：未添加
     */
    boolean hasStudentView(String uid);

    /**
     * 重置学生对应的view,
     *
     * @param uid 需要重置学生view的id
     */
    void resetStudentView(String uid);
    /**
     * Callers treat null as "no view for this uid", for example in hasStudentView and before every
     * stream call.
     */
    public T getStudentView(String uid);
    /**
     * 更新某个学生信息
     *
     * @param uid  学生id
     * @param studentInfo 学生信息
     */
    void updateStudentInfo(String uid, RtmStudentInfo studentInfo);

    /**
     * 移除学生view
     *
     * @param uid 已经连麦学生的id
     */
    void removeStudentView(String uid);

    /**
     * 储存学生信息
     * @param studentInfo 学生资料
     */
    void bindStudentInfo(String uid, RtmStudentInfo studentInfo);

    /**
     * 用于处理touchevent
     *
     */
    View getTouchView();

    /**
     * 高亮显示正在说话的学生
     */
    void highlightStudent(String theCurrentSpeaker);


    /**
     * The controller calls this from its own release, after closing its local stream.
     */
    void release();

    /**
     * 设置uid对应学生view的摄像头显示状态
     * @param uid
     * @param on true显示摄像头，false不显示摄像头
     */
    public void setCameraViewVisibility(String uid,boolean on);

    /**
     * 设置liveroomid;
     * @param liveRoomId
     */
    void setLiveRoomId(String liveRoomId);

    /**
     * 设置我的id
     * @param myId
     */
    void setMyId(String myId);
}
