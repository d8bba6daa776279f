/*
 * Keeps the subject tabs read from the device database through DaoUtil, and loads the grade list
 * through VideoZoneMainApi, reporting it to the grade view. The subjects field is a cache: reload
 * and saveSubjects set it, getSubjects fills it on first use, and getPagerSubjects reads the
 * database afresh each time.
 */
package com.lorrorex.courser.main.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.main.contract.SubjectRepository;
import com.lorrorex.courser.videozone.VideoZoneMainApi;

import java.util.List;

/**
 * The subject tabs in the device database (DBSubjectManager) and the grade list from the server.
 */
public class SubjectModel implements SubjectRepository.Model {

    private final SubjectRepository.GradeView view;
    private final VideoZoneMainApi api = new VideoZoneMainApi();
    private List<Subject> subjects;

    public SubjectModel(SubjectRepository.GradeView view) {
        this.view = view;
    }

    @Override
    public void reload() {
        // The cache is refreshed from the database before the grade request goes out, so
        // getSubjects returns current rows even if the request fails.
        subjects = DaoUtil.getDbSubjectInstance().getListBySort();
        api.loadGrades(new ResultCallback2<RegisterGuideNewGrades>() {
            @Override
            public void onSuccess(RegisterGuideNewGrades grades) {
                // A reply with no grade list, or with an empty one, counts as failure and is
                // passed on as it came, which may be null.
                if (grades != null && grades.getData() != null && !grades.getData().isEmpty()) {
                    view.onGradesLoaded(grades);
                } else {
                    view.onGradesFailed(grades);
                }
            }

            @Override
            public void onFailure(RegisterGuideNewGrades grades) {
                view.onGradesFailed(grades);
            }
        });
    }

    @Override
    public List<Subject> getSubjects() {
        if (subjects == null) {
            subjects = DaoUtil.getDbSubjectInstance().getListBySort();
        }
        return subjects;
    }

    @Override
    public List<Subject> getPagerSubjects() {
        // Bypasses the cache, so it reflects the database even when the cached list is stale.
        return DaoUtil.getDbSubjectInstance().getListBySort();
    }

    @Override
    public void saveSubjects(List<Subject> subjects) {
        // All rows are deleted before the new list is inserted, so the table ends up holding
        // exactly the given list. The cache then points at the caller's own list.
        DaoUtil.getDbSubjectInstance().delAllSubjectList(Subject.class);
        DaoUtil.getDbSubjectInstance().insertSubjectList(subjects);
        this.subjects = subjects;
    }

    @Override
    public void markVisited(int subjectId) {
        DaoUtil.getDbSubjectInstance().changeComming(subjectId);
    }
}
