package com.lorrorex.im.model;

/**
 * Live-room SDK settings sent by command: which real-time video service the room uses.
 */
public class LiveSDKInfo {

    public ExtraBean extra;

    public static class ExtraBean {
        /** Name of the real-time video service, e.g. "agora" or "tencent". */
        public String rtcThirdConf;
    }
}
