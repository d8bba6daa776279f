/*
 * Nests a GoodsInformation list two levels under BaseData, rpbd then pcat; reaching the list needs
 * null checks on rpbd and pcat first, since each defaults to null.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SubCourseGoods extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public RpbdBean.PcatBean pcat;

        public static class PcatBean {
            public int cur;
            public int siz;
            public int tot;
            public List<GoodsInformation> cot;
        }
    }
}
