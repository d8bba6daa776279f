/*
 * Holds grade fields plus an isSelect flag, all public and changeable.
 */
package com.lorrorex.courser.bean;

public class GradeShowListBean {
    public boolean isSelect;
    public String gname;
    public int gid;
    public int gradeId;
    public int gradeCode;
    public String gradeName;
    public int order;
}
