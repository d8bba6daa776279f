/*
 * Holds a long id and three strings for one decoration entry.
 */
package com.lorrorex.courser.bean.my.choosedecorate;

public class DecorateData {
    public long decorateId;
    public String desc;
    public String preview;
    public String graph;
}
