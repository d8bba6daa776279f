/*
 * Has the same shape as GradeListData: a list of Rpbd entries, each an int lasb and a String
 * lpvna.
 */
package com.lorrorex.courser.bean.experience;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SubjectListData extends BaseData {
    public List<Rpbd> rpbd;

    public static class Rpbd {
        public int lasb;
        public String lpvna;
    }
}
