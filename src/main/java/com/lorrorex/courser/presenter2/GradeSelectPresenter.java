/*
 * Supplies the grade-selection screen with grade and subject lists and the label for the chosen
 * grade, delegating storage and network calls to MainDataRepository and reporting results to the
 * view. Grade rows are GradeSelectInfo items: dataType 2 marks a selectable grade and, in
 * convertGrades, dataType 1 marks a group header. The methods set isSelected on those items in
 * place. buildGradeText also writes the chosen grade id into the shared SessionState, and its
 * output depends on AppConfig.isPushEnabled, the server time and the logged-in user's grade.
 */
package com.lorrorex.courser.presenter2;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.bean.EmptyBean;
import com.lorrorex.courser.bean.GradeShowListBean;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.main.LiveFloatBean;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.contract4.RegisterGuideContract;
import com.lorrorex.courser.data.remote.MainDataRepository;
import com.lorrorex.courser.session.SessionState;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 选择年级业务
 */
public class GradeSelectPresenter implements RegisterGuideContract.RegisterGuidePresenter {

    RegisterGuideContract.RegisterGuideView view;
    RegisterGuideContract.RegisterGuideRequester model;

    /**
     * In getGrades, index i becomes gradeId i + 1, so these names map to ids 1 to 3.
     */
    private String[] gradeNames = new String[]{"高一", "高二", "高三"};

    public GradeSelectPresenter(RegisterGuideContract.RegisterGuideView vw) {
        this.view = vw;
        this.model = new MainDataRepository();
    }

    @Override
    public List<GradeSelectInfo> filterGrades(List<GradeSelectInfo> data, int gradeId) {

        // Returns the input unchanged for a null or empty list or a non-positive id. Otherwise
        // each item is selected exactly when its gradeId matches, which clears any earlier
        // selection, and the same list is returned.
        if (data == null || data.isEmpty() || gradeId <= 0) {
            return data;
        }

        for (GradeSelectInfo item : data) {
            item.isSelected = gradeId == item.gradeId;
        }

        return data;
    }

    @Override
    public List<GradeSelectInfo> getGrades() {
        List<GradeSelectInfo> list = new ArrayList<>();
        for (int index = 0; index < gradeNames.length; index++) {
            GradeSelectInfo item = new GradeSelectInfo();
            item.dataType = 2;
            item.gradeId = index + 1;
            item.gradeName = gradeNames[index];
            // Only the third entry, gradeId 3, starts selected.
            item.isSelected = index == 2;
            list.add(item);
        }
        return list;
    }

    @Override
    public List<Subject> getSubjects() {
        return null;
    }

    @Override
    public List<Subject> getSelectedSubjects() {
        return model.getSubjectsCache();
    }

    @Override
    public List<Subject> getDefaultSubjects() {
        return model.getSubjects();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.release();
        }
    }

    @Override
    public void selectGradeItem(int gradeId) {
        model.selectGrade(gradeId);
    }

    @Override
    public String buildGradeText(List<GradeSelectInfo> data, long serverTime) {

        // info is null when no user is loaded, and that case is handled the same as a user with
        // grade 0.
        UserInfoDetail info = Session.initInstance().getUserInfo();

        // This label is returned as is when serverTime is not positive or data is null or empty,
        // and then no item selection is changed.
        String defGradeText = "六年级";

        if (AppConfig.isPushEnabled()) {

            defGradeText = "高三";

            // Type 3 is the fallback; the loop below overwrites it only when an item matches the
            // user's grade.
            SessionState.getInstance().setType("3");

            if (serverTime > 0L && data != null && !data.isEmpty()) {

                if (info == null || info.grad == 0) {
                    //时间判断
                    boolean flag = DateTimeUtils.isBetweenTargetTime(serverTime);
                    // When DateTimeUtils.isBetweenTargetTime reports true the label gets the 新
                    // prefix, giving 新高三; otherwise it stays 高三.
                    String preText = flag ? "新" : "";

                    defGradeText = preText + "高三";

                    //设置选中
                    for (GradeSelectInfo item : data) {
                        if (item.dataType == 2) {
                            // Grade rows with id 3, or whose name equals the label, are selected,
                            // so a prefixed label can match only by id. Other grade rows are
                            // cleared and header rows are left alone.
                            item.isSelected = item.gradeId == 3 || TextUtils.equals(item.gradeName, defGradeText);
                        }
                    }

                } else {

                    //设置选中
                    for (GradeSelectInfo item : data) {
                        // Every row, header or grade, is cleared first. If no grade row matches
                        // the user's grade, nothing stays selected and the default label is
                        // returned.
                        item.isSelected = false;
                        if (item.dataType == 2 && item.gradeId == info.grad) {
                            boolean flag = DateTimeUtils.isBetweenTargetTime(serverTime);
                            String preText = flag ? "新" : "";
                            defGradeText = preText + item.gradeName;
                            item.isSelected = true;
                            SessionState.getInstance().setType(String.valueOf(item.gradeId));
                        }
                    }
                }
            }
        } else {

            SessionState.getInstance().setType("3");

            if (serverTime > 0L && data != null && !data.isEmpty()) {

                if (info == null || info.grad == 0) {

                    //时间判断
                    boolean flag = DateTimeUtils.isBetweenTargetTime(serverTime);
                    defGradeText = flag ? "新六年级" : "六年级";

                    for (GradeSelectInfo item : data) {
                        if (item.dataType == 2) {
                            // This match uses the plain name 六年级 even when the label carries the 新
                            // prefix.
                            item.isSelected = item.gradeId == 3 || TextUtils.equals(item.gradeName, "六年级");
                        }
                    }

                } else {
                    //设置选中
                    for (GradeSelectInfo item : data) {
                        item.isSelected = false;
                        if (item.dataType == 2 && item.gradeId == info.grad) {
                            item.isSelected = true;
                            boolean flag = DateTimeUtils.isBetweenTargetTime(serverTime);
                            String preText = flag ? "新" : "";
                            defGradeText = preText + item.gradeName;
                            SessionState.getInstance().setType(String.valueOf(item.gradeId));
                        }
                    }
                }
            }
        }

        return defGradeText;
    }

    @Override
    public List<GradeSelectInfo> convertGrades(List<RegisterGuideNewGrades.RegisterGuideGradeList> arg) {

        // Returns null, not an empty list, for null or empty input.
        if (arg == null || arg.isEmpty()) {
            return null;
        }

        List<GradeSelectInfo> grades = new ArrayList<>();

        for (RegisterGuideNewGrades.RegisterGuideGradeList item : arg) {
            //添加分层
            if (!AppConfig.isPushEnabled()) {
                GradeSelectInfo group = new GradeSelectInfo();
                group.dataType = 1;
                group.labelId = item.labelId;
                group.labelName = item.labelName;
                group.labelOrder = item.order;
                grades.add(group);
            }
            //添加年级
            List<GradeShowListBean> gradeShowList = item.gradeShowList;
            if (gradeShowList != null && !gradeShowList.isEmpty()) {
                for (GradeShowListBean i : gradeShowList) {
                    GradeSelectInfo grade = new GradeSelectInfo();
                    grade.dataType = 2;
                    grade.gradeId = i.gradeId;
                    grade.gradeCode = i.gradeCode;
                    grade.gradeName = i.gradeName;
                    grade.gradeOrder = i.order;
                    // Selection comes from the server's isSelect flag.
                    grade.isSelected = i.isSelect;
                    grades.add(grade);
                }
            }
        }

        return grades;
    }

    /**
     * Requests the live float data. A non-null payload is shown; any other result only hides the
     * loading indicator.
     */
    @Override
    public void resetSelection() {
        if (model != null) {
            model.requestLiveFloat(new ResultCallback2<LiveFloatBean>() {
                @Override
                public void onError(LiveFloatBean arg) {
                    if (view != null) {
                        view.hideLoading();
                    }
                }

                @Override
                public void onSuccess(LiveFloatBean arg) {
                    if (view != null && arg != null && arg.getData() != null) {
                        view.showLiveFloat(arg.getData());
                    } else if (view != null) {
                        view.hideLoading();
                    }
                }
            });
        }
    }

    @Override
    public void storeSubjects(List<Subject> data) {
        model.saveSubjects(data);
    }


    /**
     * Loads the grade list, and enabled is only forwarded to showGrades. An error, a failed
     * response or an empty list all go to showGradeDialog with the response as received, which may
     * be null.
     */
    @Override
    public void setSubmitEnabled(boolean enabled) {
        model.requestGrades(new ResultCallback2<RegisterGuideNewGrades>() {
            @Override
            public void onError(RegisterGuideNewGrades arg) {
                view.showGradeDialog(arg);
            }

            @Override
            public void onSuccess(RegisterGuideNewGrades arg) {
                if (arg == null || arg.getData() == null || arg.getData().size() <= 0 || !arg.isSucceed()) {
                    view.showGradeDialog(arg);
                } else {
                    view.showGrades(arg, enabled);
                }
            }
        });

    }

    @Override
    public void submitSelection() {
        model.requestEmptyResult(new ResultCallback2<EmptyBean>() {
            @Override
            public void onError(EmptyBean arg) {
            }

            @Override
            public void onSuccess(EmptyBean arg) {
            }
        });
    }
}
