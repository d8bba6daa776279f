/*
 * Wraps in BaseDataV2 a page of DailyCreditRecord entries with three int counters; unset counters
 * read as zero, the list as null.
 */
package com.lorrorex.courser.bean.my.credit;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class CreditDynamicResponse extends BaseDataV2<CreditDynamicResponse.DataBean> {

    public static class DataBean {
        public int totalElements;
        public int pageSize;
        public int currentNumber;
        public List<DailyCreditRecord> content;
    }
}
