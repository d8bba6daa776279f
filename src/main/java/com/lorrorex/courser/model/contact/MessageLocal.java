package com.lorrorex.courser.model.contact;

public class MessageLocal {
    public String content;
    public String status;
    public String type;
    public long create_time;
    public int userId;
    public int subType;
}
