/*
 * Extends BaseData with a GoodsInformation list under rpbd then pcat, the same nesting as
 * SubCourseGoods but without any int counters.
 */
package com.lorrorex.courser.bean.mall;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class MallListData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public RpbdBean.PcatBean pcat;

        public static class PcatBean {
            public List<GoodsInformation> cot;
        }
    }
}
