/*
 * Holds one Rpbd with an int tid, the strings tnme and psnl, the ints cccnt and sccnt, and two
 * GoodsInformation lists, cclst and sclst; it extends no base class.
 */
package com.lorrorex.courser.bean.teacher;

import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class TeachrtDetailData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int tid;
        public String tnme;
        public String psnl;
        public int cccnt;
        public List<GoodsInformation> cclst;
        public int sccnt;
        public List<GoodsInformation> sclst;
    }
}
