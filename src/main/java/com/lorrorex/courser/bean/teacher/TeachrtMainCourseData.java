/*
 * Subclass of BaseData whose rpbd holds int siz, cur and tot, plus a cot list of GoodsInformation.
 */
package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class TeachrtMainCourseData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int siz;
        public int cur;
        public int tot;
        public List<GoodsInformation> cot;
    }
}
