/*
 * Wraps a list of GoodsInformation entries as one group.
 */
package com.lorrorex.courser.bean.product;

import com.lorrorex.courser.bean.main.GoodsInformation;

import java.util.List;

public class GoodsGroupInfo {
    public List<GoodsInformation> goodsList;
}
