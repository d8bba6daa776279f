package com.lorrorex.courser.util.countdown;

public class CountDownHelper {

    public CountDownHelper(long arg0, long arg1) {
    }

    public CountDownHelper() {
    }
}
