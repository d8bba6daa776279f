/*
 * Binds BaseDataV2 to Object, so its payload has no declared shape.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

public class SetPusInfoData extends BaseDataV2<Object> {
}
