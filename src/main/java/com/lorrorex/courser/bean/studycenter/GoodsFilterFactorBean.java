/*
 * Subclass of BaseDataV2 with Object as its type argument, adding no members.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;

public class GoodsFilterFactorBean extends BaseDataV2<Object> {
}
