/*
 * Wraps one RtmStudentInfo under the field userprofile.
 */
package com.lorrorex.courser.bean.rtm;

public class RtmResponseMessageBean {
    public RtmStudentInfo userprofile;
}
