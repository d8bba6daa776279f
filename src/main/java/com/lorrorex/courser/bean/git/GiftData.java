package com.lorrorex.courser.bean.git;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class GiftData extends BaseData {
    public List<GoodsInformation> rpbd;

    public static class Rpbd {
        public boolean gftid;
        public String icon;
        public String name;
        public int crtp;
        public int price;
        public int lmtcnt;
    }
}
