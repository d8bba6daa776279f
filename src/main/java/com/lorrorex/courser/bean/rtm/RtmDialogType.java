/*
 * Four dialog kinds, distinguished only by name and ordinal.
 */
package com.lorrorex.courser.bean.rtm;

public enum RtmDialogType {
    CONNECTION_MICRO_SINGLE,
    CONNECTION_MICRO_REQUEST,
    ANSWER_QUESTION_CHANGE_SCREEN,
    SETTING_AUTHORITY;

}
