package com.lorrorex.courser.my.adapter;

import com.lorrorex.courser.bean.main.NewGoodsInformation;
import java.util.List;

public class MyCouponsAdapter {
    private List<NewGoodsInformation> data;

    public MyCouponsAdapter(String arg0) {
    }

    public MyCouponsAdapter() {
    }

    public void setData(List<NewGoodsInformation> data) {
        this.data = data;
    }

    // TODO-GEN method addData static=False args=['java.util.List<com.lorrorex.courser.bean.main.NewGoodsInformation>'] ret=None
}
