/*
 * Gson model of a teacher shown with a product: numeric id, display name and avatar icon, each
 * with a plain getter and setter.
 */
package com.lorrorex.im.model.product;

import com.google.gson.annotations.SerializedName;

public class LXIMTeacher {
    /**
     * teacherId : 3
     * teacherName : 测试老师001
     */
    @SerializedName("teacherId")
    private long teacherId;
    @SerializedName("teacherName")
    private String teacherName;
    /**
     * userIcon is absent from the sample above, so it stays null when the key is missing, and code
     * that loads the image must handle null.
     */
    @SerializedName("userIcon")
    private String userIcon;

    public long getTeacherId() {
        return teacherId;
    }

  public String getTeacherName() {
        return teacherName;
    }

  public String getUserIcon() {
        return userIcon;
    }

  public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

  public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

  public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
