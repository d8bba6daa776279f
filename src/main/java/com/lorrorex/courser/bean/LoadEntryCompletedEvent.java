package com.lorrorex.courser.bean;

import com.lorrorex.courser.model.contact.EntryData;

public class LoadEntryCompletedEvent {
    public boolean isSuccess;
    public boolean type;
    public EntryData entryData;
}
