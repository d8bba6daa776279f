package com.lorrorex.courser.bean.live;

import java.util.List;

public class ChatMemberData {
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
        public List<Object> cot;
    }
}
