/*
 * Subclass of BaseData whose rpbd holds a list of Rpbd records, each made of five public fields of
 * int, string, long and boolean types.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class LiveSchedule extends BaseData {
    public List<Rpbd> rpbd;

    public static class Rpbd {
        public int lsdtus;
        public String lscid;
        public String blul;
        public long lsdte;
        public boolean tndte;
    }
}
