/*
 * Joins a live room and turns the server's join reply into the launch object the view opens,
 * choosing a normal live or a split interactive live by the reply's liveMode; it can also leave a
 * room. Calls must come in order: attachRoomView sets the view, and showTeachers stores the
 * teachers, product name, subject name and start time. Both builders copy those values into every
 * launch object, so if showTeachers runs after the join reply arrives, they are null or 0 in that
 * object. The repository is released in onDestroy.
 */
package com.lorrorex.courser.presenter;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomConf;
import com.lorrorex.courser.bean.live.LiveRoomConfStudent;
import com.lorrorex.courser.bean.live.LiveRoomHanWuShiConf;
import com.lorrorex.courser.bean.live.LiveRoomJoin;
import com.lorrorex.courser.bean.live.LiveRoomJoinResponse;
import com.lorrorex.courser.bean.live.LiveRoomLeaveResponse;
import com.lorrorex.courser.bean.live.LiveRoomNoticeConf;
import com.lorrorex.courser.bean.live.LiveRoomPullConf;
import com.lorrorex.courser.bean.live.TXLiveConfigInfo;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.live.contract2.LiveRoomContract2;
import com.lorrorex.courser.repository3.LiveRoomRepository;
import com.lorrorex.courser.studycenter.bean.BaseJumpParam;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;

import java.util.List;

import common.device.util.screen.ScreenUtils;

/**
 * 直播房间状态管理，控制直播生命周期
 */
public class LiveRoomPresenter implements LiveRoomContract2.LiveRoomEventListener {

    /**
     * Null until attachRoomView is called; every use of the view checks it first, so with no view
     * the results are just dropped.
     */
    @Nullable
    private LiveRoomContract2.LiveRoomView view;
    private LiveRoomContract2.LiveRoomPresenter model = new LiveRoomRepository();

    /**
     * Stored by showTeachers and read only when a launch object is built.
     */
    private List<Teacher> teachers;
    private String productName;
    private String subjectName;
    private long liveStartTime;

    /**
     * Join-reply code that makes the cached-result path call view.onError instead of showing an
     * error toast.
     */
    private static final int MAX_ROOM_FULL_CODE = 400001;

    /**
     * 创建互动直播对象
     */
    private SplitInteractive buildSplitInteractive(LiveRoomJoin liveRoomJoin, LiveRoomConfStudent liveRoomConfStudent, TXLiveConfigInfo tencentLiveConfig, String liveConfThird, LiveRoomChatRoomConf chatRoomConf, LiveRoomNoticeConf liveRoomNoticeConf, LiveRoomHanWuShiConf liveRoomHanWuShiConf, long productId, long lessonId, long classId, String subjectId, String lessonName, String rsturd) {
        // Fills every builder field from the join reply, the caller's ids, the room configs taken
        // out of the reply and the stored teacher data; any config that onSuccess left null is
        // passed in as null.
        return new SplitInteractive.Builder().setProductId(productId)
                .setLessonId(lessonId)
                .setClassId(classId)
                .setSubjectId(subjectId)
                .setLessonName(lessonName)
                .setRsturd(rsturd)
                .setChatRoom(chatRoomConf)
                .setLeId(liveRoomJoin.getLeId())
                .setLiveRoomIsBan(liveRoomJoin.isLiveRoomIsBan())
                .setUserBan(liveRoomJoin.isUserBan())
                .setLiveRoomStudent(liveRoomConfStudent)
                .setTencentLiveConf(tencentLiveConfig)
                .setLiveConfThird(liveConfThird)
                .setUserJoinLiveRoomId(liveRoomJoin.getUserJoinLiveRoomId())
                .setLiveWebInteractionInfo(liveRoomJoin.getCurrentInteraction())
                .setNoticeConf(liveRoomNoticeConf)
                .setHanwushiConf(liveRoomHanWuShiConf)
                .setTeachers(teachers)
                .setProductName(productName)
                .setSubjectName(subjectName)
                .setLiveStartTime(liveStartTime)
                .setName(liveRoomJoin.getName())
                .build();
    }

    /**
     * 创建普通直播对象
     */
    private NormalLive buildNormalLive(LiveRoomJoin liveRoomJoin, LiveRoomChatRoomConf chatRoomConf, List<LiveRoomPullConf> liveRoomPullConfList, long productId, long lessonId, long classId, String subjectId, String lessonName, String rsturd) {
        // Takes the pull-stream list instead of the student, third-party, notice and other configs
        // that the interactive builder uses.
        return new NormalLive.Builder().setProductId(productId)
                .setLessonId(lessonId)
                .setClassId(classId)
                .setSubjectId(subjectId)
                .setLessonName(lessonName)
                .setRsturd(rsturd)
                .setChatRoom(chatRoomConf)
                .setLeId(liveRoomJoin.getLeId())
                .setLiveRoomIsBan(liveRoomJoin.isLiveRoomIsBan())
                .setUserBan(liveRoomJoin.isUserBan())
                .setLiveRoomPullList(liveRoomPullConfList)
                .setUserJoinLiveRoomId(liveRoomJoin.getUserJoinLiveRoomId())
                .setTeachers(teachers)
                .setProductName(productName)
                .setSubjectName(subjectName)
                .setLiveStartTime(liveStartTime)
                .setName(liveRoomJoin.getName())
                .build();
    }

    /**
     * Copies the join fields shared by both launch types onto the object after it is built; tsrp
     * from the reply becomes the join chat time.
     */
    private void fillJumpParam(long tsrp, LiveRoomJoin liveRoomJoin, BaseJumpParam liveObject) {
        liveObject.setUserJoinUuid(liveRoomJoin.getUserJoinUuid());
        liveObject.setJoinChatTime(tsrp);
        liveObject.setLessonCategory(liveRoomJoin.getLessonCategory());
        liveObject.setLiveRoomId(liveRoomJoin.getLiveRoomId());
        liveObject.setClassRoomBan(liveRoomJoin.isClassroomBan());
        liveObject.setRole(liveRoomJoin.getRole());
        // The sub-seller id is copied only for the "lure" lesson category; calling equals on the
        // literal also copes with a null category.
        if ("lure".equals(liveRoomJoin.getLessonCategory())) {
            liveObject.setSubSellerId(liveRoomJoin.getSubSellerId());
        }

        liveObject.setLiveCameraSwitch(liveRoomJoin.getLiveCameraSwitch());
        liveObject.setSubClassLiveCameraSwitch(liveRoomJoin.getSubClassLiveCameraSwitch());
        liveObject.setLiveMode(liveRoomJoin.getLiveMode());
    }


    @Override
    public void onRoomTitle(String liveRoomId) {
        //关闭直播间
        model.leaveRoom(liveRoomId, new ResultCallback2<LiveRoomLeaveResponse>() {

            @Override
            public void onCacheSuccess(LiveRoomLeaveResponse resultShouldShow) {

            }

            @Override
            public void onSuccess(LiveRoomLeaveResponse resultShouldShow) {

            }
        });
    }

    @Override
    public void showTeachers(List<Teacher> teachers, String productName, String subjectName, long liveStartTime) {
        // Must run before a join reply arrives, because the builders read these fields at that
        // point.
        this.teachers = teachers;
        this.productName = productName;
        this.subjectName = subjectName;
        this.liveStartTime = liveStartTime;
    }


    @Override
    public void onDestroy() {
        // Releases the repository; the view reference is kept.
        model.release();
    }

    /**
     * 进入房间
     *
     * @param productId   产品ID
     * @param lessonId    课次ID
     * @param classId     班级ID
     * @param subjectId   科目ID
     * @param lessonName  课程名称
     * @param rsturd      rsturd
     */
    @Override
    public void onJoinSuccess(final long productId, final long lessonId, final long classId, final String subjectId, final String lessonName, final String rsturd) {


        // The rating is shown before the join request goes out, not after a reply comes back.
        if (view != null) {
            view.showRating();
        }
        // Sends 7 when the screen is a tablet one (7 inches or more), otherwise 2.
        int innerCameraSwitch = ScreenUtils.isTablet(BaseApplication.getAppContext(), 7.0) ? 7 : 2;
        model.joinRoom(productId, lessonId, innerCameraSwitch, new ResultCallback2<LiveRoomJoinResponse>() {


            @Override
            public void onCacheSuccess(LiveRoomJoinResponse liveRoomJoinResponse) {
                // Cached join replies are handled as a failure path: the comments are cleared and
                // the reply's message is shown. A null reply leaves code at -1 and the message
                // null, so a toast with no text is requested.
                if (view != null) {
                    view.clearComments();
                    String errorMsg = null;
                    int code = -1;
                    if (liveRoomJoinResponse != null) {
                        errorMsg = liveRoomJoinResponse.msg;
                        code = liveRoomJoinResponse.rpco;
                    }
                    // Example: rpco 400001 calls onError(msg), while any other code, such as 500,
                    // shows msg as an error toast.
                    if (code == MAX_ROOM_FULL_CODE) {
                        view.onError(errorMsg);
                    } else {
                        view.showToast(errorMsg, ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }

            @Override
            public void onSuccess(LiveRoomJoinResponse liveRoomJoinResponse) {

                LiveRoomJoin liveRoomJoin = liveRoomJoinResponse.getRpbd();
                int liveMode = liveRoomJoin.getLiveMode();
                // With no view attached, the join result is discarded before any launch object is
                // built.
                if (view == null) {
                    return;
                }
                LiveRoomConf conf = liveRoomJoin.getConf();
                LiveRoomConfStudent liveRoomConfStudent = null;
                TXLiveConfigInfo tencentLiveConfig = null;
                String liveConfThird = null;
                LiveRoomChatRoomConf chatRoomConf = null;
                LiveRoomNoticeConf liveRoomNoticeConf = null;
                List<LiveRoomPullConf> liveRoomPullConfList = null;
                LiveRoomHanWuShiConf liveRoomHanWuShiConf = null;
                // Each config stays null when conf, its live-conf data or its notice data is
                // missing, and the builders take those nulls as they are.
                if (conf != null) {
                    if (conf.getLiveConfData() != null) {
                        liveRoomConfStudent = conf.getLiveConfData().getStudent();
                        liveConfThird = conf.getLiveConfData().getLiveConfThird();
                        tencentLiveConfig = conf.getLiveConfData().getTencentLiveConf();

                    }
                    chatRoomConf = conf.getChatRoomConf();
                    // Only the app part of the notice config is used.
                    liveRoomNoticeConf = conf.getNoticeConfData() != null ? conf.getNoticeConfData().getApp() : null;
                    liveRoomPullConfList = conf.getPullConfs();
                    liveRoomHanWuShiConf = conf.getHanwushiConf() != null ? conf.getHanwushiConf() : null;
                }

                // liveMode picks the launch type: 1 builds a NormalLive. Modes 4 and 5 build a
                // SplitInteractive that is sent along with the reply as JSON. Mode 6 builds a
                // SplitInteractive that also carries the whole-body size and goes to
                // onInteractiveLoaded without JSON. Any other mode opens nothing.
                switch (liveMode) {
                    case 1:
                        //普通直播间
                        NormalLive normalLive = buildNormalLive(liveRoomJoin, chatRoomConf, liveRoomPullConfList, productId, lessonId, classId, subjectId, lessonName, rsturd);
                        // The shared join fields are set on the object after it is built, not
                        // through the builder.
                        fillJumpParam(liveRoomJoinResponse.tsrp, liveRoomJoin, normalLive);
                        view.onNormalLiveLoaded(normalLive, GsonUtil.GsonString(liveRoomJoin));
                        break;

                    case 5:
                    case 4:
                        //拆分互动直播
                        SplitInteractive split = buildSplitInteractive(liveRoomJoin, liveRoomConfStudent, tencentLiveConfig, liveConfThird, chatRoomConf, liveRoomNoticeConf, liveRoomHanWuShiConf, productId, lessonId, classId, subjectId, lessonName, rsturd);
                        fillJumpParam(liveRoomJoinResponse.tsrp, liveRoomJoin, split);
                        // The sub-class info is set only in the split modes, after fillJumpParam.
                        split.setSubClassInfo(liveRoomJoin.getSubClassInfo());
                        view.onInteractiveStarted(split, GsonUtil.GsonString(liveRoomJoin));
                        break;
                    case 6:
                        //拆分互动直播
                        SplitInteractive splitV2 = buildSplitInteractive(liveRoomJoin, liveRoomConfStudent, tencentLiveConfig, liveConfThird, chatRoomConf, liveRoomNoticeConf, liveRoomHanWuShiConf, productId, lessonId, classId, subjectId, lessonName, rsturd);
                        fillJumpParam(liveRoomJoinResponse.tsrp, liveRoomJoin, splitV2);
                        splitV2.setSubClassInfo(liveRoomJoin.getSubClassInfo());
                        splitV2.setWholeBodySize(liveRoomJoin.getWholeBodySize());
                        view.onInteractiveLoaded(splitV2);
                        break;
                }

                // Runs after every mode, including unknown ones, so the comments are cleared even
                // when nothing is opened.
                view.clearComments();

            }
        });
    }

    @Override
    public void attachRoomView(LiveRoomContract2.LiveRoomView view) {
        // Call this before onJoinSuccess; each callback reads the view again, so a later attach is
        // seen by replies that are still pending.
        this.view = view;
    }
}
