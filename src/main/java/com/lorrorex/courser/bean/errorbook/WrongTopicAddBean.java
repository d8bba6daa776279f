/*
 * Uses BaseDataV2 with an empty DataBean as its payload type.
 */
package com.lorrorex.courser.bean.errorbook;

import com.lorrorex.base.bean.BaseDataV2;

public class WrongTopicAddBean extends BaseDataV2<WrongTopicAddBean.DataBean> {

    public static class DataBean {
    }
}
