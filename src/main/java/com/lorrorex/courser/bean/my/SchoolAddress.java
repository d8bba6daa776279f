package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SchoolAddress extends BaseData {
    public List<ProviceBean> data;

    public static class ProviceBean {
        public List<Object> childs;
        public boolean rgid;
        public String addr;
        public String name;
    }

    public static class CityBean {
        public boolean rgid;
        public String childs;
    }

    public static class Districts {
        public String addr;
    }
}
