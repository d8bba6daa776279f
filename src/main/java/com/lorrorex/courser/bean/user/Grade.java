/*
 * Holds a grade name, an int gradeId and an isSelect flag, which is false by default.
 */
package com.lorrorex.courser.bean.user;

public class Grade {
    public String gradeName;
    public int gradeId;
    public boolean isSelect;
}
