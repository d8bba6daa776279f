/*
 * Holds one RpbdBean of five strings: host, path, key, generated and expires, with expires kept as
 * text rather than a number.
 */
package com.lorrorex.courser.bean.experience;

import com.lorrorex.base.bean.BaseData;

public class VideoDetailData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public String host;
        public String path;
        public String key;
        public String generated;
        public String expires;
    }
}
