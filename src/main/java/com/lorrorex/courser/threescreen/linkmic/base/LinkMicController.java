package com.lorrorex.courser.threescreen.linkmic.base;

import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * T ties the controller to the same tile type as the container it is attached to.
 */
public interface LinkMicController<T extends StudentView> {
    /**
     * Interface fields are implicitly public static final, so this one map is shared by every
     * controller instance. A put for an existing uid replaces the earlier runnable.
     */
    Map<String, Runnable> runnableMap = new HashMap<>();

    /**
     * 将需要显示的学生view,动态添加到容器上
     *
     * @param uid   学生的id
     */
    void addStudentView(String uid);

    /**
     * 是否已经添加了学生view
     *
     * @param uid
     * @return true:已经添加，false：未添加
     */
    boolean hasStudentView(String uid);

    /**
     * 获取该uid对应的runnable
     */
    Runnable getRunnable(String uid);

    /**
     * 更新某个学生信息
     *
     * @param uid  学生id
     * @param info 学生信息
     */
    void updateStudentInfo(String uid, RtmStudentInfo info);

    /**
     * 关闭学生的流并移除其view
     *
     * @param uid 已经连麦学生的id
     */
    void closeStudent(String uid);

    /**
     * 进入连麦
     */
    void enterLinkMic();


    /**
     * True only when uid matches the id given to setMyId.
     */
    boolean isSelf(String uid);

    /**
     * 对本地麦克风操作的接口
     *
     * @param localAudio true:开麦，false：关闭麦
     */
    void setMicEnabled(boolean localAudio);

    /**
     * 退出连麦
     */
    void leaveLinkMic();

    /** The same as leaveLinkMic: the student gives the mic up. */
    default void giveUp() {
        leaveLinkMic();
    }

    /** The same as leaveLinkMic: the link-mic state goes back to the start. */
    default void resetLinkMic() {
        leaveLinkMic();
    }

    /**
     * 设置视频是否可用
     *
     * @param businessVideo true可以使用，false不可以使用
     */
    void setStudentVideo(String uid, boolean businessVideo);

    /**
     * 设置远方的音频
     *
     * @param uid 远方uid
     * @param on  true:开，false关
     */
    void setRemoteAudioEnabled(String uid, boolean on);

    /**
     * 关闭本地的流
     */
    void closeLocalStream();

    /**
     * 设置本地摄像头
     *
     * @param uid 学生uid
     * @param on  true:可以使用，false：不可以使用
     */
    void setLocalVideoEnabled(String uid, boolean on);

    /**
     * 设置远方视频是否可用
     *
     * @param uid 远方uid
     * @param on  true:可以使用，false不可以使用
     */
    void setRemoteVideo(String uid, boolean on);

    /**
     * 停止学生的流并移除其view
     *
     * @param uid        学生uid
     * @param streamType 流的类型
     */
    void stopStudentStream(String uid, int streamType);

    /**
     * 设置音频是否可用，自己时操作本地麦，否则操作远方音频
     *
     * @param uid 学生uid
     * @param on  true:开，false关
     */
    void setAudioEnabled(String uid, boolean on);


    /**
     * 设置studentsviews，
     *
     * @param studentsViews 容器
     */
    void attachViewContainer(StudentViewContainer<T> studentsViews);

    /**
     * 显示自己的view并开启自己的音频
     */
    void showSelfView();


    /**
     * 解除对容器的引用
     */
    void detachViews();

    /**
     * Releases the controller's resources and those of the container it holds.
     */
    public void release() ;
    /**
     * 设置该uid对应的runnable
     *
     * @param uid      学生id
     * @param runnable runnable
     */
     void putRunnable(String uid, Runnable runnable);

    /**
     * 设置uid对应学生view的摄像头显示状态
     *
     * @param uid
     * @param on  true显示摄像头，false不显示摄像头
     */

    public void setCameraViewVisibility(String uid, boolean on);

    /**
     * 设置liveroomid
     *
     * @param liveRoomId
     */
    void setLiveRoomId(String liveRoomId);

    /**
     * 设置我的id
     *
     * @param myId
     */
    void setMyId(String myId);

    /**
     * 设置视频编码参数
     */
    void applyVideoEncoderParams();
}
