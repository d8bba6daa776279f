/*
 * Subclass of BaseData whose rpbd field is a list of RpbdBean items, each a flat set of public
 * resource, lesson, class and goods fields.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class BrowseDataBean extends BaseData {
    public List<RpbdBean> rpbd;

    public static class RpbdBean {
        public String resourceName;
        public String resourceUrl;
        public String goodsType;
        public long classId;
        public String className;
        public String lessonName;
        public long goodsId;
        public long lessonId;
        public String resourceId;
        /**
         * Boxed Integer, so unlike the long ids it can be null when no value was set.
         */
        public Integer resourceType;
        public String goodsName;
    }
}
