/*
 * Envelope for one RTM message, holding its type string, its data payload, a size string and a
 * video type.
 */
package com.lorrorex.courser.bean.rtm;

public class RtmMessageCommonResult {
    public String type;
    public RtmMessageData data;
    public String wholeBodySize;//rtm消息全消息大小
    public int videoType;


    @Override
    public String toString() {
        // Leaves out wholeBodySize, so log output does not show the message size.
        return "RtmMessageCommonResult{" +
                "type='" + type + '\'' +
                ", data=" + data +
                ", videoType=" + videoType +
                '}';
    }
}
