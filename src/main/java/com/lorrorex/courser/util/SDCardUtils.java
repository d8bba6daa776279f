package com.lorrorex.courser.util;

public class SDCardUtils {
    private String extSdcardPath;

    public String getExtSdcardPath() {
        return extSdcardPath;
    }
}
