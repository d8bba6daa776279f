package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.experience.VideoData;
import java.util.List;

public class OrderListData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<VideoData.Cot> cot;
    }
}
