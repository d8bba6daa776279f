/*
 * Subclass of BaseData whose rpbd is a PcatBean: int cur, siz and tot, plus a cot list of
 * GoodsInformation.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.NewCourseBean;
import java.util.List;

public class MyFavoriteBean extends BaseData {
    public PcatBean rpbd;

    public static class PcatBean {
        public int cur;
        public int siz;
        public int tot;
        public List<GoodsInformation> cot;
    }

    /**
     * Holds a cot list of NewCourseBean, unlike PcatBean, whose cot holds GoodsInformation.
     */
    public static class RpbdBean {
        public List<NewCourseBean> cot;
    }
}
