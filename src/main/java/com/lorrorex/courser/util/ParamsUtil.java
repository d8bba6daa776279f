package com.lorrorex.courser.util;

public class ParamsUtil {

    // TODO-GEN method millsecondsToStr static=True args=['int'] ret=java.lang.String
}
