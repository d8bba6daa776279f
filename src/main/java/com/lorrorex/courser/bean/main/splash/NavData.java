/*
 * Holds two icon strings and an int position; pos reads as zero when unset.
 */
package com.lorrorex.courser.bean.main.splash;

public class NavData {
    public String nicon;
    public String hicon;
    public int pos;
}
