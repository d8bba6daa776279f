/*
 * Subclass of BaseData whose rpbd is a list of StudySubject, written with the full name
 * java.util.List.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class RegisterGuideSubjects extends BaseData {
    public java.util.List<StudySubject> rpbd;
}
