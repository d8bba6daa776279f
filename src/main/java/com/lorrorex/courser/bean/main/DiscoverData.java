package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class DiscoverData extends BaseData {
    public RpbdBean rpbd;

    public static class Frame {
        public List<Res> ress;
    }

    /**
     * One entry of a frame: its title and text, the image (ruri) and where a tap leads (furi).
     */
    public static class Res {
        public String title;
        public String text;
        public String ruri;
        public String furi;
    }

    public static class RpbdBean {
        public List<Frame> frames;
    }
}
