/*
 * Paged response whose rpbd holds the topic details in cot. getDataList hands back that list
 * directly, or a new empty list when rpbd or cot is null.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeSquareListBean extends BaseDataV2<List<KnowledgeSquareDetailBean>> {

    public RpbdBean rpbd;

    public List<KnowledgeSquareDetailBean> getDataList() {
        if (rpbd != null && rpbd.cot != null) {
            return rpbd.cot;
        } else {
            return new ArrayList<>();
        }
    }

    public static class RpbdBean {

        public int cur;
        public int siz;
        public int tot;
        public List<KnowledgeSquareDetailBean> cot;
    }


}
