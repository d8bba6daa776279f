package com.lorrorex.courser.common.util;

public class DeviceInfoHelper {

    // TODO-GEN method init static=True args=[] ret=None
}
