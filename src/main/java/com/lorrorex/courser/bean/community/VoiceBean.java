/*
 * Mutable holder for an audio URL string and an int audio length, each with a getter and a setter.
 * Neither setter checks its input, so null or negative values are stored as given.
 */
package com.lorrorex.courser.bean.community;

public class VoiceBean {
    private String audioUrl;
    private int audioLength;

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }
}
