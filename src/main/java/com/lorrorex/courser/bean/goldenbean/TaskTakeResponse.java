/*
 * Extends BaseData with a MissionBean rpbd, exposed only through getRpbd.
 */
package com.lorrorex.courser.bean.goldenbean;

import com.lorrorex.base.bean.BaseData;

public class TaskTakeResponse extends BaseData {
    private MissionBean rpbd;

    public MissionBean getRpbd() {
        return rpbd;
    }
}
