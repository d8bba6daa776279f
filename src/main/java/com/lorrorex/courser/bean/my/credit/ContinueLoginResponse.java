/*
 * Wraps in BaseDataV2 a Credit with an isShow flag, a title and an int creditPoint.
 */
package com.lorrorex.courser.bean.my.credit;

import com.lorrorex.base.bean.BaseDataV2;

public class ContinueLoginResponse extends BaseDataV2<ContinueLoginResponse.Credit> {

    public static class Credit {
        public boolean isShow;
        public String title;
        public int creditPoint;
    }
}
