/*
 * One entry: its name, a flag for new content and a forward target. The flag and the forward can
 * be changed through setters after loading.
 */
package com.lorrorex.courser.model.contact;

public class EntryItem {
    private String entryName;
    private boolean hasNew;
    private String forward;

    public String getEntryName() {
        return entryName;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }
}
