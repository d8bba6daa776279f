/*
 * Holds a voice clip's path or address with its duration, and derives a local file name from the
 * path.
 */
package com.lorrorex.courser.community.weight;

import android.text.TextUtils;

/**
 * 语音文件信息
 */
public class VoiceFileInfo {
    private String path;
    private long duration;

    public VoiceFileInfo(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    /**
     * 获取 语音文件名称
     */
    public String getFileName() {
        // Takes the text after the last '/', so "a/b/c.amr" gives "c.amr". Java's split drops
        // trailing empty pieces, so "a/b/" gives "b", and an empty path falls back to
        // "voice_temp".
        String[] temp = path.split("/");
        return TextUtils.isEmpty(temp[temp.length - 1]) ? "voice_temp" : temp[temp.length - 1];
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
