/*
 * Generic page wrapper over BaseData: a subclass fixes T, as ConsumptionGuideResponse does with
 * GoodsInformation, and getRpbd().getList() returns that element type. Both levels expose getters
 * only.
 */
package com.lorrorex.courser.bean.mall;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class LoadMoreResponse<T> extends BaseData {
    private RpbdBean<T> rpbd;

    public RpbdBean<T> getRpbd() {
        return rpbd;
    }

    public static class RpbdBean<T> {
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
