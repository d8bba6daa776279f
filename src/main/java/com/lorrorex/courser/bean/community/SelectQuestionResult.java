/*
 * Wraps one RpbdBean in BaseData, and that RpbdBean pairs an int cur with a list of
 * SelectQuestionListBean entries.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SelectQuestionResult extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int cur;
        public List<SelectQuestionListBean> cot;
    }
}
