/*
 * Groups a success flag, a LoadDataType and an EntryData into one holder with public, changeable
 * fields.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.courser.eventbus.base.LoadDataType;
import com.lorrorex.courser.model.contact.EntryData;

public class LoadEntryCompletedEvent {
    public boolean isSuccess;
    public LoadDataType type;
    public EntryData entryData;
}
