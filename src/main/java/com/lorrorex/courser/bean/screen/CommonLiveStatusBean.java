/*
 * BaseData reply whose rpbd payload is a single int.
 */
package com.lorrorex.courser.bean.screen;

import com.lorrorex.base.bean.BaseData;

public class CommonLiveStatusBean extends BaseData {
    public int rpbd;
}
