package com.lorrorex.courser.model.contact;

import com.lorrorex.courser.coffee.view.viewmodel.TopicViewModel;

public class MessageLocal {
    public TopicViewModel content;
    public String status;
    public long create_time;
    public int subType;
    public CharSequence type;
    public int userId;
}
