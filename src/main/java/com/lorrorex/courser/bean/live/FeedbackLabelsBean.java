/*
 * Typed through BaseDataV2 with a List of DataBean as the payload, where each DataBean is a
 * read-only pair of desc and code strings.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class FeedbackLabelsBean extends BaseDataV2<List<FeedbackLabelsBean.DataBean>> {

    public static class DataBean {
        private String desc;
        private String code;

        public String getDesc() {
            return desc;
        }

        public String getCode() {
            return code;
        }
    }
}
