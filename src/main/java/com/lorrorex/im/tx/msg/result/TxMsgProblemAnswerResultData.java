/*
 * Holds a TxStudentInfo and an LXAnswer mapped from the JSON keys userprofile and extra; with
 * private fields and no setters, only reflective filling such as Gson sets them.
 */
package com.lorrorex.im.tx.msg.result;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.tx.model.TxStudentInfo;

public class TxMsgProblemAnswerResultData {

    @SerializedName("userprofile")
    private TxStudentInfo userprofile;
    @SerializedName("extra")
    private LXAnswer extra;

    public LXAnswer getExtra() {
        return extra;
    }

    public TxStudentInfo getUserprofile() {
        return userprofile;
    }
}
