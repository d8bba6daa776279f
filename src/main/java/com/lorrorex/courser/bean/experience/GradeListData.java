/*
 * Extends BaseData with a list of Rpbd entries, each a String lpvna and an int lasb.
 */
package com.lorrorex.courser.bean.experience;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class GradeListData extends BaseData {
    public List<Rpbd> rpbd;

    public static class Rpbd {
        public String lpvna;
        public int lasb;
    }
}
