/*
 * Holds a three-level tree: province entries list CityBean children, which list Districts; each
 * level has a boxed Integer rgid that may be null, so compare it with equals, not ==.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SchoolAddress extends BaseData {
    public List<ProviceBean> data;

    public static class ProviceBean {
        public List<CityBean> childs;
        public String addr;
        public String name;
        public Integer rgid;
    }

    public static class CityBean {
        public List<Districts> childs;
        public Integer rgid;
    }

    public static class Districts {
        public Integer rgid;
        public String addr;
    }
}
