/*
 * Video authorisation reply extending BaseData and Serializable; videoUrl is private and readable
 * only through getVideoUrl, and liveVideoReplaced is a boxed Boolean that can be null.
 */
package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseData;

import java.io.Serializable;

public class TapedVideoAuth extends BaseData implements Serializable {
    public String lessonCategory;
    public boolean pass;
    public int videoProgress;
    private String videoUrl;
    public String authKey;
    public long generateTime;
    public long expireTime;
    public String sn;
    public String resourceSid;
    public int liveMode;
    public Boolean liveVideoReplaced;

    public String getVideoUrl() {
        return videoUrl;
    }
}
