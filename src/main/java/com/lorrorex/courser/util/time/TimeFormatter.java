package com.lorrorex.courser.util.time;

public class TimeFormatter {

    // TODO-GEN method formatTime static=True args=['int'] ret=None

    // TODO-GEN method formatDuration static=True args=['int'] ret=java.lang.String
}
