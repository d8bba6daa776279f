package com.lorrorex.courser.live.api;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.studycenter.bean.LessonCategory;
import com.lorrorex.im.tx.model.TxStudentInfo;
import com.lorrorex.im.tx.msg.TxLianmaiMsgBean;

/**
 * 直播——聊天室连麦契约
 */
public interface LianMaiContract {
    /** 聊天室连麦——model层，用来执行本地逻辑 */
    interface LianMaiModel extends BasePresenter {
        /**
         * 接受连麦房间配置移除 聊天内容（教室：true 其他false）
         *
         * @param chatId
         * @param chatPwdId
         * @param serialNumber
         * @param classId
         * @param termId
         * @param bean
         */
        void onRoomConfigured(String chatId, String chatPwdId, String serialNumber, long classId, int termId, LiveRoomChatRoomConf bean);

        /**
         * 学生离群
         * 老师存学生，学生存老师
         *
         * @param studentInfo
         */
        void onStudentLeave(TxStudentInfo studentInfo);

        /**
         * 学生静音/取消静音
         *
         * @param studentInfo
         */
        void onStudentMute(TxStudentInfo studentInfo);

        /**
         * Unlike the other model callbacks, this one carries no student. The value is a string
         * marked with the LessonCategory annotation, not a dedicated type.
         */
        void onCategoryChanged(@LessonCategory String mLessonProperty);

        /**
         * 进群
         * 老师存学生，学生存老师
         *
         * @param studentInfo
         */
        void onStudentJoin(TxStudentInfo studentInfo);

        /**
         * 直播间连麦消息
         *
         * @param studentInfo
         */
        void onStudentUnmute(TxStudentInfo studentInfo);

        /**
         * 收到 全班结束连麦时触发
         */
        void onLianMaiEnd();

        /**
         * 发送连麦邀请数据
         * 老师邀请学生，学生调用
         *
         * @param userId
         * @param userName
         */
        void onInviteSent(String userId, String userName);

        /**
         * 收到 举手
         *
         * @param studentInfo
         */
        void onStudentHandUp(TxStudentInfo studentInfo);

        /**
         * 收到 学生发言
         *
         * @param txStudentInfo
         */
        void onStudentSpeak(TxStudentInfo txStudentInfo);

        /**
         * 收到 踢出学生
         *
         * @param userId
         */
        void onStudentKicked(TxStudentInfo userId);
    }

    /** 聊天室连麦——view层 */
    interface LianMaiView extends BaseView2 {

        /**
         * View methods take RtmStudentInfo, while LianMaiModel callbacks receive TxStudentInfo.
         * The model side therefore works with a different student type from the one the view is
         * given.
         */
        void hideLoading();

        /**
         * Status codes differ between methods. showStudentPermission uses 0 to allow speaking and
         * 1 to mute, while showStudentMuted uses 1 for muted and 2 for unmuted. A value from one
         * must not be passed to the other.
         */
        void showLianMaiLoading();

        /**
         * 聊天室消息处理
         *
         * @param lianmaiBean
         */
        void showLianMaiMessage(TxLianmaiMsgBean lianmaiBean);

        /**
         * 学生举手发言等状态 teacher,student,all 发言
         * 0:老师上线状态，且不禁言
         * 1:老师上线，禁言
         * 2:点击提交，老师未上线，等待中
         * 3:倒计时结束，不允许举手
         * 4:获取到可以说话状态,开始说话状态 结束Ui
         * 5:POP 领奖弹框状体
         * 6:恢复默认状态
         *
         * @param statusPush
         * @param stduentInfo
         */
        void showStudentStatus(int statusPush, RtmStudentInfo stduentInfo, int time);

        /**
         * 显示老师举手批准倒计时，学生时可以显示是否同意连麦，老师时显示邀请通过时间
         *
         * @param stduentInfo
         */
        void showStudentTurn(RtmStudentInfo stduentInfo, int timer);

        /**
         * 老师给出权限
         * 0 允许说话
         * 1 学生禁言
         *
         * @param permission
         */
        void showStudentPermission(RtmStudentInfo stduentInfo, int permission, boolean self);

        /**
         * 显示学生发言状态
         *
         * @param studentInfo
         * @param status
         * @param self
         */
        void showStudentSpeaking(RtmStudentInfo studentInfo, int status, boolean self);


        /**
         * 显示房间情况
         *
         * @param online     聊天室在线人数
         * @param check_code 房间验证码
         */
        void showGroupCount(int online, int check_code);

        /**
         * 显示学生禁言和解除禁言后的UI
         * 1 StatusRobot.MUTED禁言
         * 2 StatusRobot.UNMUTE解除禁言
         */
        void showStudentMuted(RtmStudentInfo stduentInfo, int status);

        /**
         * 派发潘多拉盒子
         *
         * @param stduentInfo
         * @param score
         */
        void showStudentScore(RtmStudentInfo stduentInfo, int score);

        /**
         * 初始化学生各排名
         *
         * @param stduentInfo
         * @param rank        1 积分值排名 2  魔鬼蛋排名 3 心 排名 4 医学样本排名
         */
        void showStudentRank(RtmStudentInfo stduentInfo, int rank);

        /**
         * 腾讯云im sdk 准备完毕
         */
        void showLianMaiReady();
    }
}
