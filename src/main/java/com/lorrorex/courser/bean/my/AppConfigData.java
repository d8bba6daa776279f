/*
 * Extends BaseData with a list of AppConfigContent, a nested class that declares no fields.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class AppConfigData extends BaseData {
    public List<AppConfigContent> rpbd;

    public static class AppConfigContent {
    }
}
