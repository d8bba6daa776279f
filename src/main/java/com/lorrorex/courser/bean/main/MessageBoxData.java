/*
 * Extends BaseData with one Rpbd holding the ints cur, siz and tot and a cot list of SiteMessage
 * items. These counters are stored values, not computed from cot.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class MessageBoxData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int cur;
        public int siz;
        public int tot;
        public List<Rpbd.SiteMessage> cot;

        public static class SiteMessage {
            public String msgct;
            public int msgtp;
            public String msgid;
            public int rdmk;
        }
    }
}
