package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import java.util.List;

public class LureRecommendProductResponse extends BaseData {
    private List<NewGoodsInformation> data;
    private boolean succeed;

    public List<NewGoodsInformation> getData() {
        return data;
    }

    public boolean isSucceed() {
        return succeed;
    }
}
