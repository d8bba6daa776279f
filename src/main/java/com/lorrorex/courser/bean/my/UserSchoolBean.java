/*
 * Extends BaseData with a list of SchoolInfo entries, each a name string and an int id.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class UserSchoolBean extends BaseData {
    public List<SchoolInfo> rpbd;

    public static class SchoolInfo {
        public String scnm;
        public int scid;
    }
}
