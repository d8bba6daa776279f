package com.lorrorex.courser.bean.product;

import java.util.List;

public class GoodsGroupInfo {
    public List<Object> goodsList;
}
