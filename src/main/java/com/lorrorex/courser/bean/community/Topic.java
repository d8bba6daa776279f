/*
 * Holds one RpbdBean under BaseData. That bean is an int cur plus a cot list of CotBean entries,
 * each a topicTitle and a topicId string.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class Topic extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int cur;
        public List<RpbdBean.CotBean> cot;

        public static class CotBean {
            public String topicTitle;
            public String topicId;
        }
    }
}
