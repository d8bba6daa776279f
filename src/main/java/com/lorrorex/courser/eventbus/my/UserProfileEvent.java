package com.lorrorex.courser.eventbus.my;

public class UserProfileEvent {

    // TODO-GEN method build static=True args=[] ret=None
}
