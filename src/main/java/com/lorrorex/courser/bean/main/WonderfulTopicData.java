/*
 * Extends BaseData with a rpbd holding three int counters and a list of its own Product entries
 * rather than GoodsInformation.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class WonderfulTopicData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int cur;
        public int siz;
        public int tot;
        public List<Rpbd.Product> cot;

        /**
         * Types are mixed: prid, extTime and cti are long, ors is int, and pet is a String.
         */
        public static class Product {
            public String cover;
            public long prid;
            public int ors;
            public long extTime;
            public String pet;
            public long cti;
        }
    }
}
