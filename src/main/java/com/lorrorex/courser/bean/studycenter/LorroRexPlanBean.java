/*
 * Plain holder of three int fields, a title and a long, with no base class.
 */
package com.lorrorex.courser.bean.studycenter;

public class LorroRexPlanBean {
    public int hct;
    public int sct;
    public int lct;
    public String title;
    public long vets;
}
