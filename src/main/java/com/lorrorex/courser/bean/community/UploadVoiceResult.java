package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class UploadVoiceResult extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        private int audioLength;

        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }
    }
}
