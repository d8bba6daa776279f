/*
 * Holds a single token string, null until set, with no BaseData wrapper.
 */
package com.lorrorex.courser.bean.my;

public class FlashToken {
    public String token;
}
