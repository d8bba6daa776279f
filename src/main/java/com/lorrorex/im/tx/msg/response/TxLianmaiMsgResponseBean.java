/*
 * Public-field holder for a message with a string type, a TxLianmaiMsgResponseUserInfo payload and
 * an int videoType; toString prints all three.
 */
package com.lorrorex.im.tx.msg.response;

public class TxLianmaiMsgResponseBean {
    public String type;
    public TxLianmaiMsgResponseUserInfo data;
    public int videoType;
    @Override
    public String toString() {
        return "TxLianmaiMsgResponseBean{" +
                "type='" + type + '\'' +
                ", data=" + data +
                ", videoType=" + videoType +
                '}';
    }

}
