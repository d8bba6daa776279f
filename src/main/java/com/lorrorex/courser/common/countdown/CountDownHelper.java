package com.lorrorex.courser.common.countdown;

public class CountDownHelper {

    public CountDownHelper(long arg0, long arg1) {
    }

    public CountDownHelper() {
    }

    // TODO-GEN method start static=False args=[] ret=None

    // TODO-GEN method cancel static=False args=[] ret=None
}
