/*
 * Holds fixed Chinese labels for route descriptions as compile-time String constants: distance
 * units, walking and transit steps, stations, origin, destination and step navigation. Being
 * static final, they are inlined into code that uses them, so changing one requires recompiling
 * that code.
 */
package com.lorrorex.courser.common.util;

public class RouteStrings {
    public static final String KILOMETER = "公里";
    public static final String METER = "米";
    public static final String WALK = "步行";
    public static final String HEADING_TO = "去往";
    public static final String STATION = "车站";
    public static final String DESTINATION = "目的地";
    public static final String ORIGIN = "出发地";
    public static final String APPROXIMATELY = "大约";
    public static final String DIRECTION = "方向";
    public static final String GET_ON = "上车";
    public static final String GET_OFF = "下车";
    public static final String STATION_SUFFIX = "站";
    public static final String INTERSECTION = "交叉路口";
    public static final String CATEGORY = "类别";
    public static final String ADDRESS = "地址";
    public static final String PREVIOUS_STEP = "上一步";
    public static final String NEXT_STEP = "下一步";
    public static final String BUS = "公交";
    public static final String RIDE = "乘车";
    public static final String ARRIVE = "到达";
    /**
     * Latin unit abbreviations, kept alongside the Chinese KILOMETER and METER words for compact
     * distance text.
     */
    public static final String KM = "km";
    public static final String M = "m";
}
