/*
 * Adds no members to BaseData, so an instance holds only what BaseData declares.
 */
package com.lorrorex.courser.bean.my.refund;

import com.lorrorex.base.bean.BaseData;

public class RefundCommitData extends BaseData {
}
