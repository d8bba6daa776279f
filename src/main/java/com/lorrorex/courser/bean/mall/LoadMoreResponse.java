package com.lorrorex.courser.bean.mall;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class LoadMoreResponse<T> extends BaseData {
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public class RpbdBean {
        private int pageNum;
        private List<T> list;

        public int getPageNum() {
            return pageNum;
        }

        public List<T> getList() {
            return list;
        }
    }
}
