/*
 * Binds BaseDataV2 to LogisticsData as its type argument and adds no members.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;

public class LogisticsStateData extends BaseDataV2<LogisticsData> {

}
