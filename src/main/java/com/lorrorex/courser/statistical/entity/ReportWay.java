package com.lorrorex.courser.statistical.entity;

/**
 * How an event reached the server: sent at once ("online") or stored and sent later
 * ("offline"). The constant names are the wire values of "reportWay".
 */
public enum ReportWay {
    online,
    offline
}
