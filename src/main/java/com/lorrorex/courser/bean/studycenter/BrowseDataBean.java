package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;

public class BrowseDataBean extends BaseData {
    public String rpbd;

    public static class RpbdBean {
        public String resourceName;
        public String resourceUrl;
        public long goodsId;
        public long lessonId;
        public String resourceId;
        public String resourceType;
        public String goodsName;
        public String goodsType;
        public long classId;
        public String className;
        public String lessonName;
    }
}
