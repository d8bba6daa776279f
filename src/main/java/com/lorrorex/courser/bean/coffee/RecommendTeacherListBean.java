/*
 * Extends BaseData with rpbd wrapping cot, a list of CotBean teacher entries. Each entry holds
 * display text, int counts and ids, and a list of subject labels. It also holds extTime, pet and
 * cti as longs.
 */
package com.lorrorex.courser.bean.coffee;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class RecommendTeacherListBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<RpbdBean.CotBean> cot;

        public static class CotBean {
            public int fanCount;
            public String teacherIcon;
            public String teacherName;
            public String introduction;
            public int ict;
            public int teacherId;
            public List<String> subjectLabel;
            public int ors;
            public long extTime;
            public long pet;
            public long cti;
        }
    }
}
