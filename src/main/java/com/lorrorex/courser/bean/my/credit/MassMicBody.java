/*
 * Declares two constructors and no fields, so an instance carries no data whichever constructor
 * builds it.
 */
package com.lorrorex.courser.bean.my.credit;

public class MassMicBody {

    public MassMicBody(String roomId, String userId, String nickName, String avatarUrl, String deviceId) {
    }

    public MassMicBody() {
    }
}
