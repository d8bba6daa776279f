package com.lorrorex.courser.model.contact;

public class PostReplyInfo {
    public CharSequence reply_content;
    public String audio_content;
}
