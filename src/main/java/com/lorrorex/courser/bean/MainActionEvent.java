package com.lorrorex.courser.bean;

import com.lorrorex.base.event.BaseEvent;

/**
 * An action requested on the course screen (play, buy, ...); the event key is the video id.
 */
public class MainActionEvent extends BaseEvent {

    public enum ActionType {
        Play,
        Buy,
        Download
    }

    public ActionType type;

    public static MainActionEvent build(String eventKey, ActionType type) {
        MainActionEvent event = new MainActionEvent();
        event.eventKey = eventKey;
        event.type = type;
        return event;
    }
}
