package com.lorrorex.courser.eventbus.my;

import com.lorrorex.base.event.BaseEvent;

/**
 * Posted when the user's profile (mood, balance) changed, so profile views reload it.
 */
public class UserProfileEvent extends BaseEvent {

    public static UserProfileEvent build() {
        return new UserProfileEvent();
    }
}
