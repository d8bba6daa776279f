/*
 * Plain bean for one entry: a name, two icon strings, an int type and a forward string. Each is
 * read and written through a getter and setter with no checks, so unset strings stay null and type
 * stays 0.
 */
package com.lorrorex.base.bean;

public class EntryItem {

    private String entryName;
    private String highlightIcon;
    private String entryIcon;
    private int type;

    private String forward;


    public String getEntryIcon() {
        return entryIcon;
    }

    public String getEntryName() {
        return entryName;
    }

    public String getForward() {
        return forward;
    }

    public String getHighlightIcon() {
        return highlightIcon;
    }

    public int getType() {
        return type;
    }

    public void setEntryIcon(String entryIcon) {
        this.entryIcon = entryIcon;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public void setForward(String forward) {
        this.forward = forward;
    }

    public void setHighlightIcon(String highlightIcon) {
        this.highlightIcon = highlightIcon;
    }

    public void setType(int type) {
        this.type = type;
    }
}
