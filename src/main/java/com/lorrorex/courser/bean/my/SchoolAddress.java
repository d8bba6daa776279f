package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SchoolAddress extends BaseData {
    public List<ProviceBean> data;

    public static class ProviceBean {
        public List<Object> childs;
        public String addr;
        public Object name;
        public Integer rgid;
    }

    public static class CityBean {
        public String childs;
        public Integer rgid;
    }

    public static class Districts {
        public String addr;
    }
}
