/*
 * Extends BaseData with one RpbdBean: an int tot and a cot list of Cot members. Each member has
 * hdpt, nick, scaddr and scnm strings and an int sex, and tot is stored separately rather than
 * taken from the size of cot.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class ChatMemberData extends BaseData {
    public RpbdBean rpbd;

    public static class Cot {
        public String hdpt;
        public String nick;
        public int sex;
        public String scaddr;
        public String scnm;
    }

    public static class RpbdBean {
        public int tot;
        public List<Cot> cot;
    }
}
