/*
 * Wraps a LogisticsData list in BaseDataV2 via DataBean, whose getter returns the stored list
 * reference, null when unset.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class LogisticsListData extends BaseDataV2<LogisticsListData.DataBean> {

    public static class DataBean {
        private List<LogisticsData> content;

        public List<LogisticsData> getContent() {
            return content;
        }
    }
}
