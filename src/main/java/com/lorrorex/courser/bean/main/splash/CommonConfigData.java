/*
 * Extends BaseData with a list of RpbdData entries, each a set of color strings and navigation
 * icons.
 */
package com.lorrorex.courser.bean.main.splash;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class CommonConfigData extends BaseData {
    public List<RpbdData> rpbd;
}
