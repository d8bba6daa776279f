/*
 * Reply whose DataBean payload holds one private pushStreamStatus string, readable only through
 * its getter.
 */
package com.lorrorex.courser.bean.screen;

import com.lorrorex.base.bean.BaseDataV2;

public class MultiLiveClassStatus extends BaseDataV2<MultiLiveClassStatus.DataBean> {

    public static class DataBean {
        private String pushStreamStatus;

        public String getPushStreamStatus() {
            return pushStreamStatus;
        }
    }
}
