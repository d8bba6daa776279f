/*
 * Extends BaseData with a UserInfoDetail held in rqbd, not rpbd as in UserInfo.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.user.UserInfoDetail;

public class SettingUserInfo extends BaseData {
    public UserInfoDetail rqbd;
}
