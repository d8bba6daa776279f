/*
 * Carries one of the six PlayADStatus values together with an eventKey, both set by build, so a
 * receiver can branch on playADStatus to decide how to react.
 */
package com.lorrorex.courser.eventbus.player;

import com.lorrorex.base.event.BaseEvent;

public class PlayADEvent extends BaseEvent {
    public PlayADStatus playADStatus;

    public static PlayADEvent build(PlayADStatus playADStatus, String eventKey) {
        PlayADEvent event = new PlayADEvent();
        event.playADStatus = playADStatus;
        event.eventKey = eventKey;
        return event;
    }


    public enum PlayADStatus {
        play, playErr, playFinish, playBack, playLink, playFull
    }
}
