/*
 * Carries a subject-label response: BaseData fields plus rpds, rped and a list of Rpbd entries,
 * each holding six public strings, of which only lasb and lpvna also have accessors.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

/**
 * @类名 - SubjectLabelData
 * @描述 - 科目标签
 */

public class SubjectLabelData extends BaseData {


    /**
     * Null when absent; the class adds no empty-list fallback.
     */
    public List<Rpbd> rpbd;
    public String rpds;
    public String rped;

    public static class Rpbd {
        public String lasb;
        public String lpvna;
        public String icon;
        public String licon;
        public String sfwd;
        public String hlicon;

        public String getLasb() {
            return lasb;
        }

        public String getLpvna() {
            return lpvna;
        }

        public void setLasb(String lasb) {
            this.lasb = lasb;
        }

        public void setLpvna(String lpvna) {
            this.lpvna = lpvna;
        }
    }
}
