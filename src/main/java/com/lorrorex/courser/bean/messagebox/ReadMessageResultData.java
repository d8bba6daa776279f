/*
 * Adds no members to BaseData, so an instance holds only what BaseData declares.
 */
package com.lorrorex.courser.bean.messagebox;

import com.lorrorex.base.bean.BaseData;

public class ReadMessageResultData extends BaseData {
}
