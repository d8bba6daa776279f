package com.lorrorex.courser.util.timer;

public class CountDownHelper {

    public CountDownHelper(int arg0, int arg1) {
    }

    public CountDownHelper() {
    }

    // TODO-GEN method cancel static=False args=[] ret=None

    // TODO-GEN method start static=False args=[] ret=None
}
