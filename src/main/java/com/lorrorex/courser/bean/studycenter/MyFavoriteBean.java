package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class MyFavoriteBean extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class PcatBean {
        public int cur;
        public int siz;
        public int tot;
    }

    public static class RpbdBean {
        public List<WonderfulTopicData.Rpbd.Product> cot;
    }
}
