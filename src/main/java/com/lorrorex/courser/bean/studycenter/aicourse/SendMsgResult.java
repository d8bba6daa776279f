/*
 * A send result whose payload is a String that holds the word true or some other text.
 */
package com.lorrorex.courser.bean.studycenter.aicourse;

import android.text.TextUtils;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * @Description 发送消息结果，true or false
 */
public class SendMsgResult extends BaseDataV2<String> {
    /**
     * The match ignores case, so TRUE or True give true. Null, empty, false or 1 give false.
     */
    public boolean isTrue() {
        return (!TextUtils.isEmpty(getData()) && getData().equalsIgnoreCase("true"));
    }
}
