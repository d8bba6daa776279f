/*
 * Subclass of BaseDataV2 typed with DataBean, which holds one taskId string.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;

public class LureProductPayBean extends BaseDataV2<LureProductPayBean.DataBean> {

    public static class DataBean {
        public String taskId;
    }
}
