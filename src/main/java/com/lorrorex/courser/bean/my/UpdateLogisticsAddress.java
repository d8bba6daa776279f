/*
 * Binds BaseDataV2 to Boolean as its type argument and declares no members of its own.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

public class UpdateLogisticsAddress extends BaseDataV2<Boolean> {

}
