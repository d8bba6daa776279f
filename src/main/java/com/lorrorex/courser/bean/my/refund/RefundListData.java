package com.lorrorex.courser.bean.my.refund;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.experience.VideoData;
import java.util.List;

public class RefundListData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<VideoData.Cot> cot;
    }
}
