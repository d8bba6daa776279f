/*
 * Typed through BaseDataV2 with DataBean as its payload. DataBean exposes three int totals,
 * numbered 0 to 2, that have getters only and read 0 when never set.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseDataV2;

public class ErrorNoteCount extends BaseDataV2<ErrorNoteCount.DataBean> {

    public static class DataBean {
        private int total0;
        private int total1;
        private int total2;

        public int getTotal0() {
            return total0;
        }

        public int getTotal1() {
            return total1;
        }

        public int getTotal2() {
            return total2;
        }
    }
}
