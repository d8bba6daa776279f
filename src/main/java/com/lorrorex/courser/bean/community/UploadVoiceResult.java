/*
 * Extends BaseData with a VoiceBean field rpbd, and declares a nested RpbdBean that holds an int
 * audio length set through its setter.
 */
package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;

public class UploadVoiceResult extends BaseData {
    public VoiceBean rpbd;

    public static class RpbdBean {
        private int audioLength;

        public void setAudioLength(int audioLength) {
            this.audioLength = audioLength;
        }
    }
}
