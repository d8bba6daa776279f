package com.lorrorex.courser.eventbus.my;

public class CourseContinueActivityCLoseEvent {

    // TODO-GEN method build static=True args=[] ret=None
}
