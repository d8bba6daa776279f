package com.lorrorex.courser.bean;

public class MainActionEvent {
    public static final String ActionType = "ActionType";

    private String eventKey;
    public int ActionType;
    public CharSequence type;

    public String getEventKey() {
        return eventKey;
    }

    public static class ActionType {
    }
}
