/*
 * Holds constant JSON key names, two of which TxMsgCommonResultBean uses in its Gson field
 * mappings, plus a numeric code.
 */
package com.lorrorex.im.tx.msg.base;

public class IMProtocol {
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String KEY_VIDEOTYPE = "videoType";
    public static final String KEY_WHOLEBODYSIZE = "wholeBodySize";
    public static final int CODE_HAVED_IN_GROUP = 10013;
}
