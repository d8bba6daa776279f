/*
 * Adds no fields to BaseData, so this reply carries only what BaseData holds.
 */
package com.lorrorex.courser.bean.git;

import com.lorrorex.base.bean.BaseData;

public class SendGiftData extends BaseData {
}
