package com.lorrorex.courser.model.contact;

public class MessageLocal {
    public String content;
    public String status;
    public long create_time;
    public int subType;
    public CharSequence type;
    public int userId;
}
