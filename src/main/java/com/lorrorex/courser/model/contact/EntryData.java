/*
 * Holds the list of entries, each one an EntryItem.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class EntryData {
    private List<EntryItem> entries;

    public List<EntryItem> getEntries() {
        return entries;
    }
}
