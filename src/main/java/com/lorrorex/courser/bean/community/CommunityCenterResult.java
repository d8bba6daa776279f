/*
 * Extends BaseData with rpbd as a list of subjects, each with an icon, name, discussion count and
 * id.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class CommunityCenterResult extends BaseData {
    public List<CommunitySubject> rpbd;

    public static class CommunitySubject {
        public String subjectIcon;
        public String subjectName;
        /**
         * A boxed Long, so a missing count stays null, and unboxing it without a check throws
         * NullPointerException.
         */
        public Long discussCount;
        public int subjectId;
    }
}
