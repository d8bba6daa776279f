/*
 * Plain data holder used as the payload of TxLianmaiMsgBean, with getters and setters only and no
 * logic. Its selectedUser is a nested TxStudentInfo.
 */
package com.lorrorex.im.tx.model;

import com.google.gson.annotations.SerializedName;

public class LianmaiBean {
    private int camera;
    private String interactionId;
    private TxStudentInfo selectedUser;
    private int timeout;
    /**
     * The annotation names the same key Gson would use by default. Fields without it are read and
     * written under their own field names, unless the Gson instance sets a naming policy.
     */
    @SerializedName(value = "tuid")
    private String tuid;

    public int getCamera() {
        return camera;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public TxStudentInfo getSelectedUser() {
        return selectedUser;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getTuid() {
        return tuid;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    public void setSelectedUser(TxStudentInfo selectedUser) {
        this.selectedUser = selectedUser;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setTuid(String tuid) {
        this.tuid = tuid;
    }

    /**
     * Lists every field for logging, with selectedUser printed through its own toString.
     */
    @Override
    public String toString() {
        return "LianmaiBean{" +
                "timeout=" + timeout +
                ", selectedUser=" + selectedUser +
                ", camera=" + camera +
                ", interactionId='" + interactionId + '\'' +
                ", tuid='" + tuid + '\'' +
                '}';
    }
}
