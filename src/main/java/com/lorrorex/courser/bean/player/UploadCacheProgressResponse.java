/*
 * Reply type whose DataBean payload declares no fields.
 */
package com.lorrorex.courser.bean.player;

import com.lorrorex.base.bean.BaseDataV2;

public class UploadCacheProgressResponse extends BaseDataV2<UploadCacheProgressResponse.DataBean> {

    public static class DataBean {
    }
}
