/*
 * Reply carrying a report token and a play serial number; the type argument is Rpbd, not the
 * identically shaped DataBean.
 */
package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseDataV2;

public class VideoTokensData extends BaseDataV2<VideoTokensData.Rpbd> {

    public static class DataBean {
        public String reportToken;
        public long playSerialNum;
    }

    public static class Rpbd {
        public String reportToken;
        public long playSerialNum;
    }
}
