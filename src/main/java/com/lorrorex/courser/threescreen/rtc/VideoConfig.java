package com.lorrorex.courser.threescreen.rtc;

import com.lorrorex.courser.mvp.VideoDimensionsTable;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Video settings of the older live screens: the encoder profiles (the same table as
 * VideoDimensionsTable, picked by the configured index) and the beauty filter they turn on.
 */
public class VideoConfig {

    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS =
            VideoDimensionsTable.dimensions;

    /** Same table as VIDEO_DIMENSIONS. */
    public static final VideoEncoderConfiguration.VideoDimensions[] DIMENSIONS = VIDEO_DIMENSIONS;

    /** Normal contrast with moderate lightening, smoothing and redness. */
    public static final BeautyOptions BEAUTY_OPTIONS =
            new BeautyOptions(BeautyOptions.LIGHTENING_CONTRAST_NORMAL, 0.7f, 0.5f, 0.1f);
}
