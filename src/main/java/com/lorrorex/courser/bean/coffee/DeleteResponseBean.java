/*
 * Adds no members to BaseData, so an instance holds only what BaseData declares.
 */
package com.lorrorex.courser.bean.coffee;

import com.lorrorex.base.bean.BaseData;

public class DeleteResponseBean extends BaseData {
}
