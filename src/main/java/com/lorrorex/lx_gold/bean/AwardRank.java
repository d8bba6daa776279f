package com.lorrorex.lx_gold.bean;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * Gold coin ranking of the students in a lesson; the payload is a list of DataBean rows.
 */
public class AwardRank extends BaseDataV2<List<AwardRank.DataBean>> {

    public static class DataBean {
        private int rank;
        private String studentName;
        /** Coins won; may be fractional. */
        private double coinNum;
        /** Whether this row is the current user. */
        private boolean studentSelf;
        private String subClassName;
        /** Whether this row is in the current user's class. */
        private boolean classSelf;

        public int getRank() {
            return rank;
        }

        public String getStudentName() {
            return studentName;
        }

        public double getCoinNum() {
            return coinNum;
        }

        public boolean isStudentSelf() {
            return studentSelf;
        }

        public String getSubClassName() {
            return subClassName;
        }

        public boolean isClassSelf() {
            return classSelf;
        }
    }
}
