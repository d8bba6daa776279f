/*
 * Carries one UserAddressInfo in rqbd, the field name SettingUserInfo also uses.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class UserAddressModify extends BaseData {
    public UserAddressInfo rqbd;
}
