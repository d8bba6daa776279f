package com.lorrorex.courser.main.contract;

import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.database.greendao.bean.Subject;

import java.util.List;

/**
 * The subject tabs stored on the device, and the grades a user can pick from.
 */
public interface SubjectRepository {

    /** Receives the grade list load that {@link Model#reload()} starts. */
    interface GradeView {
        void onGradesLoaded(RegisterGuideNewGrades grades);

        void onGradesFailed(RegisterGuideNewGrades error);
    }

    interface Model {
        /** Reads the stored subjects again and loads the grades. */
        void reload();

        /** The stored subjects as read by the last reload. */
        List<Subject> getSubjects();

        /** The stored subjects in their sort order, read now. */
        List<Subject> getPagerSubjects();

        /** Replaces the stored subjects. */
        void saveSubjects(List<Subject> subjects);

        /** Clears the "new" mark of a subject once it was shown. */
        void markVisited(int subjectId);
    }
}
