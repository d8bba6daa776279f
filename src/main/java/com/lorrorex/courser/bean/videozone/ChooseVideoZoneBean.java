/*
 * Holds one sub-video entry: an id, a name and a play flag.
 */
package com.lorrorex.courser.bean.videozone;

/**
 * Description:选集
 */
public class ChooseVideoZoneBean {
    public String id;
    public String name;
    public boolean play;
}
