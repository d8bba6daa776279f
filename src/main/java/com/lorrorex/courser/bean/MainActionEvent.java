package com.lorrorex.courser.bean;

public class MainActionEvent {
    public static final String ActionType = "ActionType";

    private String eventKey;
    public String type;
    public int ActionType;

    public String getEventKey() {
        return eventKey;
    }

    public static class ActionType {
    }
}
