package com.lorrorex.courser.common.view.textview;

public class LinkMovement {

    private static final LinkMovement INSTANCE = new LinkMovement();

    public static LinkMovement getInstance() {
        return INSTANCE;
    }
}
