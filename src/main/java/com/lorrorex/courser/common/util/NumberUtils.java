package com.lorrorex.courser.common.util;

public class NumberUtils {

    // TODO-GEN method toInt static=True args=['java.lang.String'] ret=None

    // TODO-GEN method toUid static=True args=['java.lang.String'] ret=None
}
