/*
 * Extends BaseData with one UserAddressInfo in rpbd, the type UserAddressList holds in a list.
 */
package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class UserAddressDetail extends BaseData {
    public UserAddressInfo rpbd;
}
