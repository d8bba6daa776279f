/*
 * Subclass of BaseDataV2 typed with a list of NewGoodsInformation, adding no members of its own.
 */
package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import java.util.List;

public class LureRecommendProductResponse extends BaseDataV2<List<NewGoodsInformation>> {
}
