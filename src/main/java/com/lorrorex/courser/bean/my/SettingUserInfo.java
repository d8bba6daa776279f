package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.coffee.PostDetailRequestBean;

public class SettingUserInfo extends BaseData {
    public PostDetailRequestBean.RqbdBean rqbd;
}
