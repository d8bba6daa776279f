/*
 * Mutable holder for four signaling values: a business ID, a call type, a room ID and a version.
 */
package com.lorrorex.im.tx.msg.signaling;

public class TXSignalingDataBean {
    private String businessID;
    /**
     * call_type and version are boxed, so they read null when never set and unboxing them to int
     * then throws NullPointerException; room_id instead defaults to 0.
     */
    private Integer call_type;
    private long room_id;
    private Integer version;

    public String getBusinessID() {
        return businessID;
    }

    public Integer getCall_type() {
        return call_type;
    }

    public long getRoom_id() {
        return room_id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCall_type(Integer call_type) {
        this.call_type = call_type;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

}
