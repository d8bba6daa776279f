package com.lorrorex.courser.my.view.feedback;

public class CustomWheelView {

    public static class ActionType {
    }
}
