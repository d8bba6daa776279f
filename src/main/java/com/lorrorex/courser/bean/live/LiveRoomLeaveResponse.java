/*
 * A BaseData subclass that adds no fields or methods.
 */
package com.lorrorex.courser.bean.live;

import com.lorrorex.base.bean.BaseData;

public class LiveRoomLeaveResponse extends BaseData {
}
