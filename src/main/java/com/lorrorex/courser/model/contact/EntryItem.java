package com.lorrorex.courser.model.contact;

public class EntryItem {
    private String entryName;
    private boolean hasNew;
    private @63 forward;

    public String getEntryName() {
        return entryName;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public void setForward(@63 forward) {
        this.forward = forward;
    }

    public static class forward {
    }
}
