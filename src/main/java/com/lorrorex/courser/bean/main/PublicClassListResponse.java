package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class PublicClassListResponse extends BaseData {
    private PublicClass data;

    public PublicClass getData() {
        return data;
    }

    public static class PublicClass {
        public int tot;
        public int cur;
        public int siz;
        public List<PublicClassInfo> cot;
    }
}
