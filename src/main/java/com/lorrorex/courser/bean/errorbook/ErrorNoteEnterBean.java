/*
 * Extends BaseData with a list of RpbdBean entries under rpbd, which getRpbd returns as the stored
 * list itself rather than a copy.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class ErrorNoteEnterBean extends BaseData {
    private List<RpbdBean> rpbd;

    public List<RpbdBean> getRpbd() {
        return rpbd;
    }

    /**
     * One read-only entry: a subject's name, id and code strings, an icon URL and an int count. No
     * setters exist here, so an unset string reads null and an unset count reads 0.
     */
    public static class RpbdBean {
        private String iconUrl;
        private String subjectName;
        private int count;
        private String subjectId;
        private String subjectCode;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getCount() {
            return count;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectCode() {
            return subjectCode;
        }
    }
}
