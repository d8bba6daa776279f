/*
 * Serializable outline for one course season. It holds the season name and season string, a goods
 * type, a class count, a season priority and the list of CourseClass items, all behind plain
 * getters and setters.
 */
package com.lorrorex.courser.bean.product;

import java.io.Serializable;
import java.util.List;

public class CourseOutlineVOs implements Serializable {
    private String courseSeasonName;
    /**
     * Stored separately from the list below, so it is not derived from that list's size and the
     * two can differ.
     */
    private int classCount;
    private List<CourseClass> courseClassList;
    private String courseSeason;
    private String goodsType;
    private int seasonPriority;

    public int getClassCount() {
        return classCount;
    }

    /**
     * The accessors are named courseClass while the field is courseClassList. Tools that go by
     * accessor names see a courseClass property, but Gson, which reads fields by default, uses
     * courseClassList.
     */
    public List<CourseClass> getCourseClass() {
        return courseClassList;
    }

    public String getCourseSeason() {
        return courseSeason;
    }

    public String getCourseSeasonName() {
        return courseSeasonName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public int getSeasonPriority() {
        return seasonPriority;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public void setCourseClass(List<CourseClass> courseClassList) {
        this.courseClassList = courseClassList;
    }

    public void setCourseSeason(String courseSeason) {
        this.courseSeason = courseSeason;
    }

    public void setCourseSeasonName(String courseSeasonName) {
        this.courseSeasonName = courseSeasonName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setSeasonPriority(int seasonPriority) {
        this.seasonPriority = seasonPriority;
    }
}
