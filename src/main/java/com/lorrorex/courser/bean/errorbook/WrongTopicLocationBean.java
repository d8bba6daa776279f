/*
 * Wraps an RpbdBean whose only field is a long intRes.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;

public class WrongTopicLocationBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public long intRes;
    }
}
