package com.lorrorex.courser.bean.live;

import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class ChatMemberData {
    public SecKillProductData.Rpbd rpbd;

    public static class Cot {
        public String hdpt;
        public String nick;
        public int sex;
        public String scaddr;
        public String scnm;
    }

    public static class RpbdBean {
        public List<WonderfulTopicData.Rpbd.Product> cot;
        public int tot;
    }
}
