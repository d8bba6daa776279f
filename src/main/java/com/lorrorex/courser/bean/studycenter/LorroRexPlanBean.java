package com.lorrorex.courser.bean.studycenter;

public class LorroRexPlanBean {
    public String title;
    public int hct;
    public int sct;
    public int lct;
    public String vets;
}
