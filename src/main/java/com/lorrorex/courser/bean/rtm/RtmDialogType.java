package com.lorrorex.courser.bean.rtm;

public class RtmDialogType {
    public static final String CONNECTION_MICRO_SINGLE = "CONNECTION_MICRO_SINGLE";
    public static final String CONNECTION_MICRO_REQUEST = "CONNECTION_MICRO_REQUEST";
    public static final String ANSWER_QUESTION_CHANGE_SCREEN = "ANSWER_QUESTION_CHANGE_SCREEN";

}
