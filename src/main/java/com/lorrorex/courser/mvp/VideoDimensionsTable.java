package com.lorrorex.courser.mvp;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The video profiles a live screen can encode with; the configured resolution index picks one.
 */
public class VideoDimensionsTable {

    /** From the smallest to the largest profile. */
    public static final VideoEncoderConfiguration.VideoDimensions[] dimensions = {
            VideoEncoderConfiguration.VD_160x120,
            VideoEncoderConfiguration.VD_320x240,
            VideoEncoderConfiguration.VD_480x360,
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_640x480,
            VideoEncoderConfiguration.VD_1280x720
    };
}
