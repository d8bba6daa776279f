package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class UserSchoolBean extends BaseData {
    public String rpbd;

    public static class SchoolInfo {
        public String scnm;
        public int scid;
    }
}
