/*
 * Extends BaseData with a TapedVideoAuth in rpbd, null until set.
 */
package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseData;

public class AuthUserData extends BaseData {
    public TapedVideoAuth rpbd;
}
