package com.lorrorex.courser.bean.mall;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class LoadMoreResponse<T> extends BaseData {
    private SecKillProductData.Rpbd rpbd;

    public SecKillProductData.Rpbd getRpbd() {
        return rpbd;
    }

    public static class RpbdBean {
    }
}
