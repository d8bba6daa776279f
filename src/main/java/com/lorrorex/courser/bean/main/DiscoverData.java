package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class DiscoverData extends BaseData {
    public RpbdBean rpbd;

    public static class Frame {
        public List<Object> ress;
    }

    public static class RpbdBean {
        public List<Frame> frames;
    }
}
