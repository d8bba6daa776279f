/*
 * Subclass of BaseData that adds no members of its own.
 */
package com.lorrorex.courser.bean.shopcard;

import com.lorrorex.base.bean.BaseData;

public class UpdateActivityBean extends BaseData {
}
