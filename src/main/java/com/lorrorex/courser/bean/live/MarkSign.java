/*
 * Three public strings, backgroundColor, sign and txtColor, with no accessors.
 */
package com.lorrorex.courser.bean.live;

public class MarkSign {
    public String backgroundColor;
    public String sign;
    public String txtColor;
}
