/*
 * Adds no members to BaseData, so an instance holds only what BaseData declares.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class OrderEvaluatePublishData extends BaseData {
}
