package com.lorrorex.courser.bean.experience;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class GradeListData extends BaseData {
    public List<GoodsInformation> rpbd;

    public static class Rpbd {
        public String lpvna;
        public int lasb;
    }
}
