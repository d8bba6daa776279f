/*
 * Response holding barrage file URLs, a lesson id and a version in rpbd.
 */
package com.lorrorex.courser.bean.danmaku.version2;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

public class RecordInfoBean extends BaseData {

    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<String> barrageFileUrl;
        public int lessonId;
        public String version;
    }

    @Override
    public boolean isSuccess() {
        // Narrows the base success check: a null rpbd, a null list or an empty list all count as
        // failure.
        return super.isSuccess() && rpbd != null && rpbd.barrageFileUrl != null && rpbd.barrageFileUrl.size() > 0;
    }
}
