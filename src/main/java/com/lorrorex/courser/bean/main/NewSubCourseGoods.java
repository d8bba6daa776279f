/*
 * Wraps a page of NewGoodsInformation in BaseDataV2, whose type argument DataBean fixes the
 * payload; the list and its int counters sit one level deeper, in hits.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class NewSubCourseGoods extends BaseDataV2<NewSubCourseGoods.DataBean> {

    public static class DataBean {
        public DataBean.HitsBean hits;

        public static class HitsBean {
            public int totalElements;
            public int currentNumber;
            public int pageSize;
            public List<NewGoodsInformation> content;
        }
    }
}
