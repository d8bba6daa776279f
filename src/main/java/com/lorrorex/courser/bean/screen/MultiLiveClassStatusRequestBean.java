/*
 * Request body of three string ids: liveRoomId, subClassId and userJoinId.
 */
package com.lorrorex.courser.bean.screen;

public class MultiLiveClassStatusRequestBean {
    public String liveRoomId;
    public String subClassId;
    public String userJoinId;
}
