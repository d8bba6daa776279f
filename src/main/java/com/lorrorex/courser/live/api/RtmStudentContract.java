/*
 * Declares the contract between real-time messaging events about classroom students and the screen
 * that draws them. RtmEventCallback receives per-student events such as joining, leaving, muting,
 * raising a hand, speaking and being kicked, plus a class-wide mute. RtmStudentView is told about
 * connection state, notices, message-send results, and each student's status, permission, rank and
 * score.
 */
package com.lorrorex.courser.live.api;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.rtm.RtmMessageCommonResult;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;

public interface RtmStudentContract {

    /**
     * Each callback carries the RtmStudentInfo of the student concerned, except onMuteAll, which
     * takes no argument and applies to the whole group.
     */
    interface RtmEventCallback extends BasePresenter {
        /**
         * 有学生进群
         * @param studentInfo
         */
        void onStudentJoin(RtmStudentInfo studentInfo);

        /**
         * 有学生出群
         * @param studentInfo
         */
        void onStudentLeave(RtmStudentInfo studentInfo);

        /**
         * 对学生禁言/解除禁言
         * @param studentInfo
         */
        void onStudentMuted(RtmStudentInfo studentInfo);

        /**
         * 全体禁言两次点击会调用此回调
         */
        void onMuteAll();

        /**
         * 学生举手时调用
         * @param studentInfo
         */
        void onStudentHandUp(RtmStudentInfo studentInfo);

        /**
         * 有学生发言调用
         * @param studentInfo
         */
        void onStudentSpeak(RtmStudentInfo studentInfo);

        /**
         * 学生转为普通在线时或者旁听时调用
         * @param studentInfo
         */
        void onStudentKicked(RtmStudentInfo studentInfo);
    }

    interface RtmStudentView extends BaseView2 {

        /**
         * 聊天室 im 聊天消息，主要是 单击举手按钮的时候，发送 消息请举手
         *
         * @param bean 发送消息的回调
         */
        void showMessageResult(RtmMessageCommonResult bean);

        void showRtmReady();

        void showRtmLoading();

        void hideRtmLoading();

        void showRtmError();

        void showRtmNotice(String text);

        // 显示举手倒计时，单击举手之后，自己的头像上会有一个倒计时动画
        void showStudentTurn(RtmStudentInfo studentInfo, int time);

        /**
         * isSelf tells the view whether the permission change is for the local user;
         * showStudentSpeaking carries the same flag for speaking state.
         */
        void showStudentPermission(RtmStudentInfo studentInfo, int status, boolean isSelf);

        void showStudentDetail(RtmStudentInfo studentInfo);

        void showStudentStatus(int actionType, RtmStudentInfo studentInfo, int status);

        void showStudentSpeaking(RtmStudentInfo studentInfo, int status, boolean isSelf);

        void showStudentRank(RtmStudentInfo studentInfo, int rank);

        void showStudentScore(RtmStudentInfo studentInfo, int rank);

        void showGroupCount(int online, int ranking);
    }
}
