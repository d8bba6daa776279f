/*
 * Handles in-class interactions: it dispatches web interaction pushes to the game or test paper
 * view, and through a TestPaperRepository it submits test papers and checks whether a student is
 * still in the room. It also builds JSON analytics events for class interactions and red packet
 * draws. release clears the repository, and the two repository-backed methods return early once it
 * is null, so calls after release do nothing. The reporting and string helpers share no state with
 * the rest.
 */
package com.lorrorex.courser.barrage;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.bean.live.TestPaperPublishResult;
import com.lorrorex.courser.bean.rtm.RtmMessageData;
import com.lorrorex.courser.bean.threescreen.LiveWebInteractionInfo;
import com.lorrorex.courser.bean.threescreen.StudentBean;
import com.lorrorex.courser.bean.threescreen.TestPaperPublishBean;
import com.lorrorex.courser.live.api.LiveGameContract;
import com.lorrorex.courser.live.repository.TestPaperRepository;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏和试卷处理啊
 */

public class InteractionPresenter implements LiveGameContract.LiveGameModel {
    private LiveGameContract.LiveGameView view;
    /**
     * Set to null by release, which is why its users check for null first.
     */
    private LiveGameContract.LiveGamePresenter repository;

    public InteractionPresenter(LiveGameContract.LiveGameView view) {
        this.view = view;
        repository = new TestPaperRepository();
    }

    @Override
    public void onInteractionSent(String batchHomeworkId, String componentId, String studentIds) {
        if (repository == null) {
            return;
        }
        // Both results are ignored; the submission's outcome is not passed to the view.
        repository.submitTestPaper(batchHomeworkId, componentId, studentIds, new ResultCallback2<TestPaperPublishResult>() {
            @Override
            public void onCacheSuccess(TestPaperPublishResult o) {

            }

            @Override
            public void onSuccess(TestPaperPublishResult o) {
                // ignored
            }
        });
    }

    @Override
    public void release() {
        if (repository != null) {
            repository.release();
            // Nulling the field makes a second release harmless and turns later onInteractionSent
            // and onStudentKicked calls into no-ops.
            repository = null;
        }
    }

    /**
     * 上报课堂互动 ClassInteraction
     */
    public void reportClassInteraction(SplitInteractive data, String event, RtmMessageData rtmData) {
        if (data == null) {
            return;
        }
        // is_success is always 0 here, and fail_reason and ClassStartTIme are always empty
        // strings.
        JSONObject logBody = new JSONObject();
        try {
            logBody.put("ClassId", data.getLessonId());
            logBody.put("ClassName", data.getLessonName());
            logBody.put("course_subject", data.getSubjectName());
            logBody.put("product_id", data.getProductId());
            logBody.put("product_name", data.getProductName());
            // QuestionId is left out entirely when no RTM message is given.
            if (rtmData != null) {
                logBody.put("QuestionId", rtmData.problemId);
            }
            logBody.put("is_success", 0);
            logBody.put("fail_reason", "");
            logBody.put("ClassStartTIme", "");
            logBody.put("ClassType", "Interactive_ThreePointScreen_Live");
            // Teacher names are joined with commas and no trailing comma, so two teachers A and B
            // give "A,B"; a null or empty list leaves an empty string.
            StringBuilder teacherName = new StringBuilder();
            if (data.getTeacherList() != null && data.getTeacherList().size() > 0) {
                for (int i = 0; i < data.getTeacherList().size(); i++) {
                    if (i == 0) {
                        teacherName.append(data.getTeacherList().get(i).getTnme());
                    } else {
                        teacherName.append(",").append(data.getTeacherList().get(i).getTnme());
                    }
                }
            }
            logBody.put("TeacherName", teacherName.toString());
            // Milliseconds since the live started; when this is zero or negative, TriggerTimePoint
            // is omitted, otherwise it is formatted by DateTimeUtils.getHHMMSS and suffixed with
            // "s".
            long time = System.currentTimeMillis() - data.getLiveStartTime();
            if (time > 0) {
                logBody.put("TriggerTimePoint", DateTimeUtils.getHHMMSS(time) + "s");
            }

            StatLogger.logJson(event, logBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断两个字符串是否相等
     */
    public boolean isSameNonEmpty(String param1, String param2) {
        // Unlike plain equals, two empty or null strings are not the same: ("", "") gives false,
        // ("a", "a") gives true.
        if (TextUtils.isEmpty(param1) || TextUtils.isEmpty(param2))
            return false;
        return param1.equals(param2);
    }


    /**
     * 上报红包抽奖
     */
    public void reportRedPacket(SplitInteractive data, String event, RedPacketBaseBean bean) {
        if (data == null || bean == null) {
            return;
        }
        JSONObject logBody = new JSONObject();
        try {
            // Appending "" turns each value into a string, so a null value is logged as the text
            // "null".
            logBody.put("course_id", data.getLessonId() + "");
            logBody.put("course_name", data.getLessonName() + "");
            logBody.put("envelope_id", bean.getRedPacketId() + "");
            StatLogger.logJson(event, logBody);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean containsStudent(String studentId, List<String> studentIds) {
        // studentIds must not be null; an empty id or empty list returns false before the linear
        // scan.
        if (TextUtils.isEmpty(studentId) || studentIds.isEmpty()) {
            return false;
        }
        for (String student : studentIds) {
            if (studentId.equals(student)) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onWebInteraction(LiveWebInteractionInfo object) {
        // 处理web互动
        if (object == null || TextUtils.isEmpty(object.getInteractionType())) {
            return;
        }
        // The isEmpty check above also keeps null out of this switch, which would otherwise throw
        // NullPointerException. Only "game" and "test_paper" are handled, each only when its
        // payload is present and marked as published; other types are ignored.
        switch (object.getInteractionType()) {
            case "game":
                // 处理游戏
                LXLiveGamesBean lxLiveGamesBean = object.getGame();
                if (lxLiveGamesBean != null && lxLiveGamesBean.isHavePublishGame()) {
                    view.showGameInfo(lxLiveGamesBean);
                }
                break;
            case "test_paper":
                // 处理试卷
                TestPaperPublishBean testPaperPublish = object.getTestPaper();
                if (testPaperPublish != null && testPaperPublish.isHavePublishTestPaper()) {
                    view.showTestPaper(testPaperPublish);
                }
                break;
            default:
        }
    }

    @Override
    public void onStudentKicked(String liveRoomId, String studentId) {
        if (repository == null) {
            return;
        }
        // Presence is decided by the returned student list: non-empty data means the student is
        // still in the room, while null, missing or empty data means they left.
        repository.fetchStudent(liveRoomId, studentId, new ResultCallback2<StudentBean>() {
            @Override
            public void onCacheSuccess(StudentBean object) {
                // A cached result is always treated as the student having left.
                if (view != null) {
                    view.showStudentLeft(object);
                }
            }

            @Override
            public void onSuccess(StudentBean object) {
                // 处理学生在教室消息
                if (object != null && object.getData() != null && object.getData().size() > 0) {
                    if (view != null) {
                        view.showStudentJoined(object);
                    }
                } else {
                    // 该学生已经不在教室内了
                    if (view != null) {
                        view.showStudentLeft(object);
                    }
                }
            }
        });
    }
}
