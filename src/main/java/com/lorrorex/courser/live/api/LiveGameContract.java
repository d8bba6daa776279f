package com.lorrorex.courser.live.api;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.live.TestPaperPublishResult;
import com.lorrorex.courser.bean.threescreen.LiveWebInteractionInfo;
import com.lorrorex.courser.bean.threescreen.StudentBean;
import com.lorrorex.courser.bean.threescreen.TestPaperPublishBean;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;

import java.util.List;

/**
 * 直播——直播各种动画展示（答题、哨子，掷色子，kick。。。）
 */
public interface LiveGameContract {
    /**
     * 直播间——游戏model层
     */
    public interface LiveGameModel extends BasePresenter {
        /**
         * 如果不同于普通班/互动课，则直接踢出，普通班会判断是否公开课，如果公开课，则不踢出
         * @param wsToken
         * @param type
         */
        public void onStudentKicked(String wsToken, String type);

        /**
         * interactionInfo 判断，如果在普通班/互动班，则发送互动信息，否则就不发
         * @param wsToken
         * @param data
         * @param eventId
         */
        public void onInteractionSent(String wsToken,String data,String eventId);

        /**
         * 消息过滤。普通班/互动班，
         * 过滤掉非本班的消息
         * @param susTxId 原消息的用户id
         * @param types 把普通班/互动课传进来
         * @return
         */
        public boolean containsStudent(String susTxId, List<String> types);

        /**
         * web 互动信息
         * 如果互动信息为null,小题店/单元考需要显示，需要播暂停动画
         * @param liveWebInteractionInfo
         */
        public void onWebInteraction(LiveWebInteractionInfo liveWebInteractionInfo);
    }

    /**
     * 直播间游戏view层
     */
    public interface  LiveGameView extends BaseView2{
        /**
         * 新学生到教室
         * @param studentBean
         */
        public void showStudentJoined(StudentBean studentBean);

        /**
         * 学生退出教室
         * @param studentBean
         */
        public void showStudentLeft(StudentBean studentBean);

        /**
         * 展示答题动画
         * @param testPaperPublishBean
         */
        public default void showTestPaper(TestPaperPublishBean testPaperPublishBean) {
            showPaperPublish(testPaperPublishBean);
        }

        /**
         * A test paper was handed out; the name the full-screen room uses for showTestPaper.
         */
        public default void showPaperPublish(TestPaperPublishBean testPaperPublishBean) {
        }

        /**
         * 展示各种游戏动画，包括（选课商城，金币兑换，个人设置，点赞。。。）
         * @param info
         */
        public void showGameInfo(LXLiveGamesBean info);
    }

    /**
     * 直播间游戏presenter层
     */
    public interface LiveGamePresenter extends BaseModel {
        /**
         * 查询学生
         * @param classCaseId
         * @param studentAccount
         * @param callback
         */
        public void fetchStudent(String classCaseId, String studentAccount, ResultCallback2<StudentBean> callback);

        /**
         * 提交答题卡
         * @param classCaseId
         * @param qstParam
         * @param content
         * @param callback
         */
        public void submitTestPaper(String classCaseId, String qstParam, String content, ResultCallback2<TestPaperPublishResult> callback);


        /**
         * 释放，子view释放，dismiss时释放
         */
        void release();
    }
}
