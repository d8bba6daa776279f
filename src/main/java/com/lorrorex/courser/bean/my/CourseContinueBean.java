/*
 * Wraps a list of CotBean entries in BaseDataV2 through DataBean; each entry holds long ids, a
 * goods name, renewal start and end as longs, and an appointment flag.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class CourseContinueBean extends BaseDataV2<CourseContinueBean.DataBean> {

    public static class DataBean {
        private List<DataBean.CotBean> content;

        /**
         * Returns the stored list itself, so edits through it change this DataBean; null when
         * unset.
         */
        public List<DataBean.CotBean> getContent() {
            return content;
        }

        public static class CotBean {
            public long phaseId;
            public long goodsId;
            public long planId;
            public String goodsName;
            public long renewalStartTime;
            public long renewalEndTime;
            public boolean appointment;
        }
    }
}
