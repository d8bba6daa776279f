/*
 * Holds one classDate string in a public field, with no base class.
 */
package com.lorrorex.courser.bean.studycenter;

public class CalendarBean {
    public String classDate;
}
