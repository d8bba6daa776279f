/*
 * Extends BaseData with a private list of entries, each with desc and title, exposed only through
 * getters; getRpbd returns the stored list reference, null when unset.
 */
package com.lorrorex.courser.bean.my.myexchange;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class MyExchangeHistoryData extends BaseData {
    private List<RpbdBean> rpbd;

    public List<RpbdBean> getRpbd() {
        return rpbd;
    }

    public static class RpbdBean {
        private String desc;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }
}
