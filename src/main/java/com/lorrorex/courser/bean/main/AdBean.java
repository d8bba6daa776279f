package com.lorrorex.courser.bean.main;

public class AdBean {
    private @72 picUri;
    private @72 title;
    private @70 furi;
    private String id;

    public @72 getPicUri() {
        return picUri;
    }

    public void setPicUri(@72 picUri) {
        this.picUri = picUri;
    }

    public void setTitle(@72 title) {
        this.title = title;
    }

    public @72 getTitle() {
        return title;
    }

    public void setFuri(@70 furi) {
        this.furi = furi;
    }

    public @70 getFuri() {
        return furi;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public static class picUri {
    }

    public static class title {
    }

    public static class furi {
    }
}
