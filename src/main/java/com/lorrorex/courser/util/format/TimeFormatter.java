package com.lorrorex.courser.util.format;

public class TimeFormatter {

    // TODO-GEN method formatDuration static=True args=['int'] ret=java.lang.String
}
