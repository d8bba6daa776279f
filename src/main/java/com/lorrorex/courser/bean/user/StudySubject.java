/*
 * Holds a subject's image path, its name and an int subjectId in public fields.
 */
package com.lorrorex.courser.bean.user;

public class StudySubject {
    public String subjectImgPath;
    public String subjectName;
    public int subjectId;
}
