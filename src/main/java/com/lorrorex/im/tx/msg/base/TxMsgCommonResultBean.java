/*
 * Gson-mapped wrapper for an incoming message: the keys named by IMProtocol.KEY_TYPE and KEY_DATA
 * fill msgType and data, while videoType and wholeBodySize bind by their field names.
 */
package com.lorrorex.im.tx.msg.base;

import com.google.gson.annotations.SerializedName;

public class TxMsgCommonResultBean {

    /**
     * When these keys are absent, videoType stays 0 and wholeBodySize stays null.
     */
    private int videoType;
    private String wholeBodySize;

    //msgtype
    @SerializedName(IMProtocol.KEY_TYPE)
    private String msgType;
    /**
     * data is declared as String, so the payload under this key is held as text rather than as a
     * typed object.
     */
    @SerializedName(IMProtocol.KEY_DATA)
    private String data;

    public String getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getWholeBodySize() {
        return wholeBodySize;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setWholeBodySize(String wholeBodySize) {
        this.wholeBodySize = wholeBodySize;
    }

    @Override
    public String toString() {
        // wholeBodySize is left out of this output.
        return "TxMsgDataWrapperResultBean{" +
                "type='" + msgType + '\'' +
                ", data=" + data +
                ", videoType=" + videoType +
                '}';
    }

}
