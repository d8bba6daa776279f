/*
 * Holds a single offset kept as a String, with a getter but no setter here.
 */
package com.lorrorex.courser.bean.danmaku;

public class IndexData {
    private String offset;

    public String getOffset() {
        return offset;
    }
}
