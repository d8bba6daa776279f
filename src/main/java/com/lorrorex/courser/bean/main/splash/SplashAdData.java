package com.lorrorex.courser.bean.main.splash;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class SplashAdData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<Frame> frames;
    }

    /** One ad frame and its resources. */
    public static class Frame {
        public List<Res> ress;
    }

    /** One resource of a frame: its resource uri and its target uri. */
    public static class Res {
        public String ruri;
        public String furi;
    }
}
