package com.lorrorex.courser.bean.experience;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class VideoData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class Cot {
        public int rsid;
        public String title;
        public String id;
        public List<Object> subjects;
        public List<Object> grades;
        public List<Object> teachers;
    }

    public static class RpbdBean {
        public List<WonderfulTopicData.Rpbd.Product> cot;
    }
}
