package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class AppConfigData extends BaseData {
    public String rpbd;

    public static class AppConfigContent {
    }
}
