/*
 * Response envelope: a type string, an int videoType and RtmResponseMessageBean data.
 */
package com.lorrorex.courser.bean.rtm;

public class RtmMessageResponseData {
    public RtmResponseMessageBean data;
    public String type;
    public int videoType;
}
