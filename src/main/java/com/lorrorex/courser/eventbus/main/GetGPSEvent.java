package com.lorrorex.courser.eventbus.main;

public class GetGPSEvent {

    // TODO-GEN method build static=True args=['boolean'] ret=None
}
