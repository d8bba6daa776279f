/*
 * Binds the BaseDataV2 type parameter to Boolean and adds no members of its own.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseDataV2;

public class BooleanBean extends BaseDataV2<Boolean> {

}
