/*
 * Extends BaseData with an rpbd part that holds a single long, oid.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseData;

public class CommonBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public long oid;
    }
}
