/*
 * Reply whose payload gives a total count and a list of PcatBean entries.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudentCommentInfo2 extends BaseDataV2<StudentCommentInfo2.DataBean> {

    public static class DataBean {
        public int total;
        public List<PcatBean> pcat;
    }
}
