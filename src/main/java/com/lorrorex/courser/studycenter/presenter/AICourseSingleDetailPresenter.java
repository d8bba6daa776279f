/*
 * Connects an AI course detail screen to an AiCourseRepository. loadCourse shows a loading state,
 * asks the repository for the detail by goods, class and lesson id, and hands either the data or
 * an error message back to the view. onDestroy cancels the repository's work and drops the view
 * reference, and each load callback checks the view for null first, so replies that arrive after
 * destruction are ignored. The remaining methods serve the view: choosing an id for the current
 * user or device, mapping teacher beans to PublicClassInfo.TeacherInfo, and sending playback
 * feedback whose reply is not used.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.lorrorex.courser.bean.studycenter.Teacher;
import com.lorrorex.courser.bean.studycenter.aicourse.AICourseSingleDetailResponse;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.contract2.AICourseContract;
import com.lorrorex.courser.studycenter.data.AiCourseRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * AI课程详情（MVP版）
 */
public class AICourseSingleDetailPresenter implements AICourseContract.AICoursePresenter {

    private static final String TAG = "AICourseSingleDetailPresenter";

    /**
     * Set in the constructor and cleared in onDestroy; the load callbacks test it for null before
     * touching the view.
     */
    private AICourseContract.AICourseView view; // 视图层接口
    private AICourseContract.AICourseModel model; // 数据层接口

    public AICourseSingleDetailPresenter(AICourseContract.AICourseView view) {
        this.view = view;
        this.model = new AiCourseRepository();
    }

    @Override
    public void onDestroy() {
        // Cancels pending loads before the view is dropped; any callback that still fires finds
        // view null and does nothing.
        model.cancel();
        if (this.view != null) {
            this.view = null;
        }
    }


    @Override
    public void loadCourse(final long goodsId, final long classId, final long lessonId) {

        if (view != null) {
            view.showLoading();
        }
        model.loadDetail(goodsId, classId, lessonId, new BaseDataV2Callback<AICourseSingleDetailResponse>() {
            @Override
            public void onFailure(AICourseSingleDetailResponse result) {
                if (view != null) {
                    view.hideLoading();
                    // A failure with no response or no message still hides the loading state and
                    // calls showError with an empty string, so the view always leaves its loading
                    // state.
                    if (result != null && result.getErrorMessage() != null) {
                        view.showError(result.getErrorMessage());
                    } else {
                        view.showError("");
                    }
                }
            }

            @Override
            public void onSuccess(AICourseSingleDetailResponse result) {
                if (view != null) {
                    view.hideLoading();
                    // Only the response's data payload is passed on, as returned.
                    view.showDetail(result.getData());
                }
            }
        });
    }

    @Override
    public String getSourceId() {
        // A logged-in user is identified by leid; anyone else, including a session with no user
        // info, falls back to the device tag from AppUtils.
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null && userInfo.getLoginState()) {
            return userInfo.leid;
        }
        return AppUtils.getDeviceTag(BaseApplication.getContext());
    }

    @Override
    public List<PublicClassInfo.TeacherInfo> convertTeachers(List<Teacher> teachers) {
        // Null and empty input both give a new empty list, never null.
        if (teachers == null || teachers.isEmpty()) {
            return new ArrayList<>();
        }

        List<PublicClassInfo.TeacherInfo> list = new ArrayList<>();

        for (int i = 0; i < teachers.size(); i++) {
            Teacher teacher = teachers.get(i);

            PublicClassInfo.TeacherInfo teacherInfo = new PublicClassInfo.TeacherInfo();
            // Copies only id, name and icon; each input teacher yields one TeacherInfo, in the
            // same order.
            teacherInfo.teacherId = teacher.getTid();
            teacherInfo.teacherName = teacher.getTnme();
            teacherInfo.userIcon = teacher.getTion();

            list.add(teacherInfo);
        }

        return list;
    }

    @Override
    public void reportPlayback(long lessonId, long goodsId, String evlt) {
        // Both callbacks are empty, so the view gets no feedback about the outcome.
        model.submitFeedback(lessonId, goodsId, evlt, new BaseDataV2Callback<BaseDataV2<Boolean>>() {
            @Override
            public void onSuccess(BaseDataV2<Boolean> result) {
            }

            @Override
            public void onFailure(BaseDataV2<Boolean> result) {
            }
        });
    }
}
