package com.lorrorex.libplayer.widget;

/**
 * What a media controller can ask of and do to the player it controls.
 */
public interface MediaPlayerControl {

    void start();

    void pause();

    /** Duration in milliseconds. */
    int getDuration();

    /** Position in milliseconds. */
    int getCurrentPosition();

    void seekTo(int position);

    boolean isPlaying();

    /** Buffered part of the media, 0-100. */
    int getBufferPercentage();

    boolean isIdle();

    boolean isPreparing();

    boolean isCompleted();

    boolean isError();

    /** Opens the current media again after an error. */
    void retry();
}
