/*
 * One share platform: a title, two int image values and an enable flag.
 */
package com.lorrorex.courser.bean.share;

public class SharedPlatInfo {
    public String sharedTitle;
    public int sharedImage;
    public int disenableImage;
    public boolean enable;
}
