/*
 * Wraps a page of PublicClassInfo entries in BaseDataV2, typed by the nested PublicClass that
 * holds the list and three int counters.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class PublicClassListResponse extends BaseDataV2<PublicClassListResponse.PublicClass> {

    public static class PublicClass {
        public int tot;
        public int cur;
        public int siz;
        public List<PublicClassInfo> cot;
    }
}
