/*
 * Extends BaseData with a LiveRoomJoin rpbd, read through getRpbd only.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseData;

public class LiveRoomJoinResponse extends BaseData {
    private LiveRoomJoin rpbd;

    public LiveRoomJoin getRpbd() {
        return rpbd;
    }
}
