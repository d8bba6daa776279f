package com.lorrorex.courser.config;

/**
 * The one device (manufacturer followed by model, as DeviceUtils reports them) on which paid
 * courses may still be captured. The model is not recorded, so no device matches.
 */
public class DeviceWhitelist {

    public static final String MANUFACTURE_XM = "Xiaomi";
    public static final String MANUFACTURE_MACH = "";

    private DeviceWhitelist() {
    }
}
