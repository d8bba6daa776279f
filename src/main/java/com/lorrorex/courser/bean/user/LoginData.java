/*
 * Subclass of BaseData whose rpbd is one UserInfoDetail, adding nothing else.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.user.UserInfoDetail;

public class LoginData extends BaseData {
    public UserInfoDetail rpbd;
}
