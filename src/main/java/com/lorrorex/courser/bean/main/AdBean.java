/*
 * Mutable holder for picUri, title, furi and an int id. Every field has a getter and a setter that
 * store and return values unchanged, so nulls pass straight through. id reads 0 when it has never
 * been set.
 */
package com.lorrorex.courser.bean.main;

public class AdBean {
    private String picUri;
    private String title;
    private String furi;
    private int id;

    public String getPicUri() {
        return picUri;
    }

    public void setPicUri(String picUri) {
        this.picUri = picUri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setFuri(String furi) {
        this.furi = furi;
    }

    public String getFuri() {
        return furi;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
