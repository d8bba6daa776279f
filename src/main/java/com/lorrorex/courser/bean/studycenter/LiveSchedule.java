package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class LiveSchedule extends BaseData {
    public List<GoodsInformation> rpbd;

    public static class Rpbd {
        public int lsdtus;
        public String lscid;
        public String blul;
        public int lsdte;
        public boolean tndte;
    }
}
