/*
 * A Serializable entry with an rtmpUrl, a name and an int reliable, all read-only. The selected
 * flag is the only field with a setter, and it stays false until setSelected changes it.
 */
package com.lorrorex.courser.bean.live;

import java.io.Serializable;

public class LiveRoomPullConf implements Serializable {
    private String rtmpUrl;
    private boolean selected;
    private int reliable;
    private String name;

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getReliable() {
        return reliable;
    }

    public String getName() {
        return name;
    }
}
