package com.lorrorex.courser.my.view.feedback;

public class AbstractWheel {
    private boolean id;

    public boolean getId() {
        return id;
    }
}
