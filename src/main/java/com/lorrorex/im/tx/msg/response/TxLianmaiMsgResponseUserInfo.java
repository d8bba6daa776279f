/*
 * Public-field holder pairing a tuid string with a TxStudentInfo profile.
 */
package com.lorrorex.im.tx.msg.response;

import com.lorrorex.im.tx.model.TxStudentInfo;

public class TxLianmaiMsgResponseUserInfo {

    public String tuid;

    public TxStudentInfo userprofile;

    @Override
    public String toString() {
        // userprofile is dereferenced directly, so it must be non-null before toString is called.
        return "TxLianmaiMsgResponseUserInfo{" +
                "userprofile=" + userprofile.toString() +
                "tuid=" + tuid +
                '}';
    }
}
