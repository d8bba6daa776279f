/*
 * Holds a keyword search result whose goods list sits under rpbd.pcat.cot. isLegalData reports
 * whether that whole chain is present, so callers should check it before reading cot.
 */
package com.lorrorex.courser.bean.search;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;

import java.util.List;

/**
 * 根据关键字搜索数据
 */
public class SearchKeyData extends BaseData {
    public String rpds;
    public Rpbd rpbd;
    public String rped;

    /**
     * Returns false as soon as any link of rpbd, pcat or cot is null. An empty cot list still
     * counts as legal.
     */
    public boolean isLegalData() {
        if (null == rpbd || null == rpbd.pcat || null == rpbd.pcat.cot) {
            return false;
        } else {
            return true;
        }
    }

    public class Rpbd {
        public Pcat pcat;
    }

    public class Pcat {
        public List<GoodsInformation> cot;
        public int cur;
        public int siz;
        public int tot;
    }
}
