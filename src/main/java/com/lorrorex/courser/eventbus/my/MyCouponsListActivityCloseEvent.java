package com.lorrorex.courser.eventbus.my;

public class MyCouponsListActivityCloseEvent {

    // TODO-GEN method build static=True args=[] ret=None
}
