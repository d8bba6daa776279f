/*
 * Public prco and prna strings, a tenas string list and a long prid.
 */
package com.lorrorex.courser.bean.main;

import java.util.List;

public class NewCourseBean {
    public String prco;
    public String prna;
    public List<String> tenas;
    public long prid;
}
