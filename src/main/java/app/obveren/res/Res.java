/*
 * Gathers int constants into nested holder classes by resource kind: strings, view IDs, layouts, a
 * style and a color. Most values are integer literals; the rest copy a field of R, and the two
 * kinds behave differently when R's values change. Every class here has a private constructor, so
 * each serves only as a namespace for static constants.
 */
package app.obveren.res;

/**
 * 资源文件
 */

public final class Res {
    /**
     * Keeps Res from being instantiated; each nested class repeats the same guard.
     */
    private Res() {
    }

    /**
     * Five entries (the three VideoView_error ones, ijkplayer_dummy and
     * mi__selected_subtitle_track) read from R. Every other entry is a literal that stays fixed
     * even if R's values change.
     */
    public static final class StringRes {
        private StringRes() {
        }

        /**
         * A literal is a compile-time constant, so it can serve as a switch case label and is
         * copied into the code that uses it. A change here therefore needs that code recompiled.
         */
        public static final int N_A = 2131755008;
        public static final int TrackType_audio = 2131755009;
        public static final int TrackType_metadata = 2131755010;
        public static final int TrackType_subtitle = 2131755011;
        public static final int TrackType_timedtext = 2131755012;
        public static final int TrackType_unknown = 2131755013;
        public static final int TrackType_video = 2131755014;
        public static final int VideoView_ar_16_9_fit_parent = 2131755015;
        public static final int VideoView_ar_4_3_fit_parent = 2131755016;
        public static final int VideoView_ar_aspect_fill_parent = 2131755017;
        public static final int VideoView_ar_aspect_fit_parent = 2131755018;
        public static final int VideoView_ar_aspect_wrap_content = 2131755019;
        public static final int VideoView_ar_match_parent = 2131755020;
        /**
         * This is a compile-time constant only if R's field is one; if it is not, it cannot appear
         * as a case label.
         */
        public static final int VideoView_error_button = R.string.VideoView_error_button;
        public static final int VideoView_error_text_invalid_progressive_playback = R.string.VideoView_error_text_invalid_progressive_playback;
        public static final int VideoView_error_text_unknown = R.string.VideoView_error_text_unknown;
        public static final int a_cache = 2131755024;
        public static final int bit_rate = 2131755141;
        public static final int close = 2131755211;
        public static final int fps = 2131755432;
        public static final int ijkplayer_dummy = R.string.ijkplayer_dummy;
        public static final int load_cost = 2131755596;
        public static final int media_information = 2131755654;
        public static final int mi__selected_audio_track = 2131755656;
        public static final int mi__selected_subtitle_track = R.string.mi__selected_subtitle_track;
        public static final int mi__selected_video_track = 2131755658;
        public static final int mi_bit_rate = 2131755659;
        public static final int mi_channels = 2131755660;
        public static final int mi_codec = 2131755661;
        public static final int mi_frame_rate = 2131755662;
        public static final int mi_language = 2131755663;
        public static final int mi_length = 2131755664;
        public static final int mi_media = 2131755665;
        public static final int mi_pixel_format = 2131755666;
        public static final int mi_player = 2131755667;
        public static final int mi_profile_level = 2131755668;
        public static final int mi_resolution = 2131755669;
        public static final int mi_sample_rate = 2131755670;
        public static final int mi_stream_fmt1 = 2131755671;
        public static final int mi_type = 2131755672;
        public static final int mi_url = 2131755673;
        public static final int seek_cost = 2131755968;
        public static final int seek_load_cost = 2131755969;
        public static final int tcp_speed = 2131756314;
        public static final int v_cache = 2131756462;
        public static final int vdec = 2131756463;
    }

    /**
     * Three of the six IDs read from R; name, table and value are literals.
     */
    public static final class ViewIdRes {
        private ViewIdRes() {
        }

        public static final int name = 2131298248;
        public static final int rl_completion = R.id.rl_completion;
        public static final int rl_error = R.id.rl_error;
        public static final int rl_loading = R.id.rl_loading;
        public static final int table = 2131299759;
        public static final int value = 2131300761;
    }

    public static final class LayoutRes {
        private LayoutRes() {
        }

        /**
         * These layout IDs are literals; only obveren_view_vidoe_status_tip_view reads from R.
         */
        public static final int obveren_table_media_info = 2131493442;
        public static final int obveren_table_media_info_row1 = 2131493443;
        public static final int obveren_table_media_info_row2 = 2131493444;
        public static final int obveren_table_media_info_row_single = 2131493445;
        public static final int obveren_table_media_info_section = 2131493446;
        public static final int obveren_view_vidoe_status_tip_view = R.layout.obveren_view_vidoe_status_tip_view;
    }

    public static final class StyleRes {
        private StyleRes() {
        }

        /**
         * A literal, and the only entry in StyleRes.
         */
        public static final int LxMediaInfoDialogTheme = 2131820827;
    }

    /**
     * Holds a single entry, read from R, so it follows R's value rather than a fixed number.
     */
    public static final class ColorRes {
        private ColorRes() {
        }

        public static final int obveren_color_white = R.color.obveren_color_white;
    }
}
