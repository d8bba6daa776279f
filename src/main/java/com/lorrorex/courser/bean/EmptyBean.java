/*
 * Binds BaseDataV2 to a DataBean with no fields, so its data part has nothing to read.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseDataV2;

public class EmptyBean extends BaseDataV2<EmptyBean.DataBean> {

    public static class DataBean {
    }
}
