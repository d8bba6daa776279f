/*
 * Carries two flags as the typed payload of BaseDataV2. DataBean is static, so it needs no
 * enclosing instance, and a flag missing from the data reads as false.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;

public class StydyCenterNewInfo extends BaseDataV2<StydyCenterNewInfo.DataBean> {

    public static class DataBean {
        private boolean newPlayBack;
        private boolean newStudyReport;

        public boolean isNewPlayBack() {
            return newPlayBack;
        }

        public boolean isNewStudyReport() {
            return newStudyReport;
        }

        public void setNewPlayBack(boolean newPlayBack) {
            this.newPlayBack = newPlayBack;
        }

        public void setNewStudyReport(boolean newStudyReport) {
            this.newStudyReport = newStudyReport;
        }
    }
}
