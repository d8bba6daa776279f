package com.lorrorex.courser.eventbus.my;

public class MyBalanceActivityCloseEvent {

    // TODO-GEN method build static=True args=[] ret=None
}
