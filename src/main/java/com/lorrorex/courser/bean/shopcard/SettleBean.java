/*
 * BaseData reply whose RpbdBean holds a long ruleId and activityId.
 */
package com.lorrorex.courser.bean.shopcard;

import com.lorrorex.base.bean.BaseData;

public class SettleBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public long ruleId;
        public long activityId;
    }
}
