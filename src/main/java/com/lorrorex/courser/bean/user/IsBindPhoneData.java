/*
 * Subclass of BaseData whose rpbd is a UserInfoDetail; the nested RpbdBean, with brco, token and
 * opentk, is a separate type.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.user.UserInfoDetail;

public class IsBindPhoneData extends BaseData {
    public UserInfoDetail rpbd;

    public static class RpbdBean {
        public int brco;
        public String token;
        public String opentk;
    }
}
