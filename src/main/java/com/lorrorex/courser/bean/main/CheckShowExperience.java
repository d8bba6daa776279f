/*
 * Holds the entry settings for the experience and learning centers: two URLs, two switch strings,
 * a scheme string and a schoolId. Each field is mapped by @SerializedName to a JSON key of the
 * same name. Switch lists the switch values as string constants. Accessors only store and return
 * values and never test a switch.
 */
package com.lorrorex.courser.bean.main;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 这货用于比对体验中心的入口是否展示给当前用户，如果不展示，就不要让用户点击。
 *
 */
public class CheckShowExperience {

    /**
     * 学习中心地址
     */
    @SerializedName("learningCenterUrl")
    private String learningCenterUrl;
    /**
     * 学校详情地址
     */
    @SerializedName("schoolDetailUrl")
    private String schoolDetailUrl;
    /**
     * 体验中心开关
     */
    @SerializedName("experienceCenterSwitch")
    private String experienceCenterSwitch;
    /**
     * 学习中心开关
     */
    @SerializedName("learningCenterSwitch")
    private String learningCenterSwitch;
    /**
     * 体验中心安卓协议头
     */
    @SerializedName("experienceCenterScheme")
    private String experienceCenterScheme;

    /**
     * 学习中心schoolId
     */
    @SerializedName("schoolId")
    private long schoolId;


    public String getExperienceCenterScheme() {
        return experienceCenterScheme;
    }

    @CheckShowExperience.Switch
    public String getExperienceCenterSwitch() {
        return experienceCenterSwitch;
    }

    public String getLearningCenterSwitch() {
        return learningCenterSwitch;
    }

    @CheckShowExperience.Switch
    public String getLearningCenterUrl() {
        return learningCenterUrl;
    }

    public String getSchoolDetailUrl() {
        return schoolDetailUrl;
    }

    /**
     * schoolId is a primitive long, so it stays 0 when the value is never set.
     */
    public long getSchoolId() {
        return schoolId;
    }

    public void setExperienceCenterScheme(String experienceCenterScheme) {
        this.experienceCenterScheme = experienceCenterScheme;
    }

    /**
     * The annotation marks the expected values Switch.ON or Switch.OFF, but any string is stored
     * as given.
     */
    public void setExperienceCenterSwitch(@CheckShowExperience.Switch String experienceCenterSwitch) {
        this.experienceCenterSwitch = experienceCenterSwitch;
    }

    /**
     * As with the experience switch, nothing at run time limits the value to on or off.
     */
    public void setLearningCenterSwitch(@CheckShowExperience.Switch String learningCenterSwitch) {
        this.learningCenterSwitch = learningCenterSwitch;
    }

    public void setLearningCenterUrl(String learningCenterUrl) {
        this.learningCenterUrl = learningCenterUrl;
    }

    public void setSchoolDetailUrl(String schoolDetailUrl) {
        this.schoolDetailUrl = schoolDetailUrl;
    }

    public void setSchoolId(long schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * CLASS retention keeps the annotation in class files but not at run time, so it only guides
     * tools and readers.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Switch {
        String OFF = "off";
        String ON = "on";
    }
}
