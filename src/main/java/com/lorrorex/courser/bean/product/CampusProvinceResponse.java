package com.lorrorex.courser.bean.product;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import java.util.List;

public class CampusProvinceResponse extends BaseData {
    private List<GoodsInformation> rpbd;

    public List<GoodsInformation> getRpbd() {
        return rpbd;
    }
}
