/*
 * Subclass of BaseData whose rpbd is a UserInfoDetail from the base user package.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.user.UserInfoDetail;

public class JumpBindWeChatData extends BaseData {
    public UserInfoDetail rpbd;
}
