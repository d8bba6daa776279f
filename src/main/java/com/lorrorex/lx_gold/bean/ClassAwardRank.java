/*
 * Response type for a ranked list of classes: it extends BaseDataV2 with a List of DataBean as the
 * type argument, and each DataBean holds one ranked row.
 */
package com.lorrorex.lx_gold.bean;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

public class ClassAwardRank extends BaseDataV2<List<ClassAwardRank.DataBean>> {

    /**
     * One row: a coin count as a double, a rank, manager and sub-class names, and a boolean flag
     * read through isClassSelf. Unset numbers default to 0 and the flag to false.
     */
    public static class DataBean {
        private double coinNum;
        private String managerName;
        private int rank;
        private String subClassName;
        private boolean classSelf;

        public double getCoinNum() {
            return coinNum;
        }

        public String getManagerName() {
            return managerName;
        }

        public int getRank() {
            return rank;
        }

        public String getSubClassName() {
            return subClassName;
        }

        public boolean isClassSelf() {
            return classSelf;
        }

        public void setClassSelf(boolean classSelf) {
            this.classSelf = classSelf;
        }

        public void setCoinNum(double coinNum) {
            this.coinNum = coinNum;
        }

        public void setManagerName(String managerName) {
            this.managerName = managerName;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public void setSubClassName(String subClassName) {
            this.subClassName = subClassName;
        }
    }
}
