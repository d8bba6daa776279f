/*
 * A Serializable, read-only pair of an int type and an int userId, with no setters or constructor
 * here.
 */
package com.lorrorex.courser.bean.live;

import java.io.Serializable;

public class LiveRoomAnchorLiveInfo implements Serializable {
    private int type;
    private int userId;

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }
}
