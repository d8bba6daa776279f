/*
 * Declares only String constants whose values repeat their own names, and no fields or methods.
 * Being static final Strings set to literals, they are compile-time constants that the compiler
 * inlines into each class using them, so a changed value reaches those classes only once they are
 * recompiled.
 */
package com.lorrorex.courser.bean.my.trans;

public class HelpFeedBackSubmitData {
    /**
     * IMAGE through BASIS_TYPE cover the submission's parts, including the contact keys MOBILE and
     * QQ.
     */
    public static final String IMAGE = "IMAGE";
    public static final String BASIS_TAG_IDS = "BASIS_TAG_IDS";
    public static final String CONTENT_LIST = "CONTENT_LIST";
    public static final String DETAIL = "DETAIL";
    public static final String MOBILE = "MOBILE";
    public static final String QQ = "QQ";
    public static final String UNIQUE_INDEX = "UNIQUE_INDEX";
    public static final String DISCOVER_TIME = "DISCOVER_TIME";
    public static final String TARGET_NAME = "TARGET_NAME";
    public static final String TARGET_ID = "TARGET_ID";
    public static final String BASIS_TYPE = "BASIS_TYPE";
    public static final String RQBD = "RQBD";
    public static final String TSRQ = "TSRQ";
    public static final String RQED = "RQED";
    public static final String RQDS = "RQDS";
    public static final String VER = "VER";
    public static final String BASIS_SAVE_TYPE = "BASIS_SAVE_TYPE";
    /**
     * From TEL_SYSTEM to APP_VERSION the keys name device, network and app properties.
     */
    public static final String TEL_SYSTEM = "TEL_SYSTEM";
    public static final String TEL_TYPE = "TEL_TYPE";
    public static final String TEL_VERSION = "TEL_VERSION";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String MANUFACTURERS = "MANUFACTURERS";
    public static final String SYS_VERSION = "SYS_VERSION";
    public static final String CORE_VERSION = "CORE_VERSION";
    public static final String SCREEN_RESOLUTION = "SCREEN_RESOLUTION";
    public static final String CPU_VERSION = "CPU_VERSION";
    public static final String MEMORY_CAPACITY = "MEMORY_CAPACITY";
    public static final String LOCAL_IP = "LOCAL_IP";
    public static final String GATEWAY_IP = "GATEWAY_IP";
    public static final String DNS_IP = "DNS_IP";
    public static final String APP_NAME = "APP_NAME";
    public static final String APP_VERSION = "APP_VERSION";

}
