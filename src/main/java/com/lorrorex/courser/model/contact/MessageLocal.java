/*
 * Holds a locally kept message: content, status, time, types and user id.
 */
package com.lorrorex.courser.model.contact;

public class MessageLocal {
    public String content;
    public int status;
    public long create_time;
    public String subType;
    public String type;
    public String userId;
}
