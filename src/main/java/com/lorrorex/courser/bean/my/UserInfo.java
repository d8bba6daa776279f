/*
 * Extends BaseData with a UserInfoDetail in rpbd; SettingUserInfo holds the same type in rqbd.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.user.UserInfoDetail;

public class UserInfo extends BaseData {
    public UserInfoDetail rpbd;
}
