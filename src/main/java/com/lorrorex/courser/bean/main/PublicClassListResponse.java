package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import java.util.List;

public class PublicClassListResponse extends BaseData {
    private PublicClass data;

    public PublicClass getData() {
        return data;
    }

    public static class PublicClass {
        public List<SelectQuestionListBean> cot;
        public int tot;
        public int cur;
        public int siz;
    }
}
