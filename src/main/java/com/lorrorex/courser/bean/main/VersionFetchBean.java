/*
 * Maps the server's latest-version reply onto BaseDataV2 with Data as the payload type; all fields
 * are public, and nothing here compares versions.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;

/**
 * @desc 服务器返回的最新版本信息
 */

public class VersionFetchBean extends BaseDataV2<VersionFetchBean.Data> {
    /**
     * Declared as a non-static inner class, so creating one in code requires an enclosing
     * VersionFetchBean instance.
     */
    public class Data {
        public boolean isUpgrade;//是否需要升级


        public String minVersion;
        public boolean showExpiration;//是否显示兼容问题 true:显示
        public String maxVersion;
        public String targetVersion;//最新版本
        public String upgradeMode;//升级方式
        public String upgradeInstruction;//升级说明

        public String downloadUrl;
    }
}
