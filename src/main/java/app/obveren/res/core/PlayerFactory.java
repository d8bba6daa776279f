package app.obveren.res.core;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Makes the media players of the app, set up for recorded or live playback.
 */
public class PlayerFactory {

    /**
     * Player settings; the defaults suit the app's streams.
     */
    public static class PlayerOption {
        /** Decode video in hardware. */
        public boolean mediaCodec = false;
        /** Seek to the exact position rather than the nearest key frame. */
        public boolean accurateSeek = true;
        /** Start playing as soon as the media is prepared. */
        public boolean startOnPrepared = false;
        /** Longest buffer of a live stream, in milliseconds. */
        public long liveMaxCachedDuration = 3000L;
    }

    private static PlayerOption option = new PlayerOption();

    private PlayerFactory() {
    }

    /**
     * Sets the options used by the players made from now on; null keeps the defaults.
     */
    public static void init(PlayerOption playerOption) {
        option = playerOption != null ? playerOption : new PlayerOption();
    }

    /**
     * A new player; live players keep their buffer short to stay close to the stream.
     */
    public static IMediaPlayer createPlayer(boolean live) {
        IjkMediaPlayer player = new IjkMediaPlayer();
        configure(player, live);
        return player;
    }

    /**
     * Same as {@link #createPlayer(boolean)}.
     */
    public static IMediaPlayer create(boolean live) {
        return createPlayer(live);
    }

    /**
     * Applies the options to a player, again after a reset.
     */
    public static void configure(IjkMediaPlayer player, boolean live) {
        PlayerOption o = option;
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", o.mediaCodec ? 1L : 0L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", o.accurateSeek ? 1L : 0L);
        player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", o.startOnPrepared ? 1L : 0L);
        if (live) {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0L);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "max_cached_duration", o.liveMaxCachedDuration);
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 100L);
        } else {
            player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 1L);
        }
    }
}
