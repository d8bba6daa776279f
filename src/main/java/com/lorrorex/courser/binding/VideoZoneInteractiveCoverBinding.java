/*
 * Gives typed references to the thirty child views of the video playback control layer, whose root
 * is a RelativeLayout. inflate builds R.layout.layout_video_zone_interactive_cover, optionally
 * adds it to a parent, and passes the root to bind. bind looks up every child by ID in a fixed
 * order and either constructs the holder or throws NullPointerException naming the first ID not
 * found. After that the object does not change: every field is final and is set once in the
 * private constructor. Callers read the views directly through the public fields or through
 * getRoot.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.AIPlayerSeekBar;
import com.lorrorex.courser.threescreen.widget.ChooseSpeedView;
import com.lorrorex.courser.threescreen.widget.RelativeLayout16_9;

/**
 * 视频界面 播放控制区域层
 */

public final class VideoZoneInteractiveCoverBinding implements ViewBinding {

    /**
     * The inflated root. It is kept private and reached through getRoot, which narrows the
     * ViewBinding return type to RelativeLayout so callers can use layout-specific methods without
     * casting.
     */
    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    /**
     * Each field type matches the class asserted by the assignment in bind. The holder only stores
     * these project view classes and never configures them.
     */
    @androidx.annotation.NonNull
    public final ChooseSpeedView chooseSpeedView;

    @androidx.annotation.NonNull
    public final ConstraintLayout clBottom;

    @androidx.annotation.NonNull
    public final ImageView imgCollection;

    @androidx.annotation.NonNull
    public final ImageView imgLock;

    @androidx.annotation.NonNull
    public final ImageView imgMore;

    @androidx.annotation.NonNull
    public final ImageView imgPraise;

    @androidx.annotation.NonNull
    public final ImageView imgScreenFull;

    @androidx.annotation.NonNull
    public final ImageView imgSmallPlay;

    @androidx.annotation.NonNull
    public final ImageView ivBack10s;

    @androidx.annotation.NonNull
    public final ImageView ivForward10s;

    @androidx.annotation.NonNull
    public final ImageView ivPlayPause;

    @androidx.annotation.NonNull
    public final ImageView ivVideoBarrageLocation;

    @androidx.annotation.NonNull
    public final ImageView ivVideoBarrageShow;

    @androidx.annotation.NonNull
    public final ImageView ivVideoHotWord;

    @androidx.annotation.NonNull
    public final ImageView ivVideoPlayerBack;

    @androidx.annotation.NonNull
    public final LinearLayout llTop;

    @androidx.annotation.NonNull
    public final LinearLayout llTopToolContain;

    /**
     * The two radio buttons and their group are separate fields, each found by its own ID under
     * the root. bind does not check that the buttons sit inside the group.
     */
    @androidx.annotation.NonNull
    public final RadioButton rbBarrageLocationLeft;

    @androidx.annotation.NonNull
    public final RadioButton rbBarrageLocationTop;

    @androidx.annotation.NonNull
    public final RadioGroup rgBarrageLocation;

    @androidx.annotation.NonNull
    public final RelativeLayout rlBottom;

    /**
     * Declared as the project class RelativeLayout16_9. The view with ID rl_middle must be of that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout16_9 rlMiddle;

    /**
     * Same rule as the other project types: a plain view of another class under R.id.seekBar fails
     * the cast in bind instead of binding.
     */
    @androidx.annotation.NonNull
    public final AIPlayerSeekBar seekBar;

    @androidx.annotation.NonNull
    public final TextView tvCollection;

    @androidx.annotation.NonNull
    public final TextView tvPlaySpeed;

    @androidx.annotation.NonNull
    public final TextView tvPraise;

    @androidx.annotation.NonNull
    public final TextView tvProgress;

    @androidx.annotation.NonNull
    public final TextView tvVideoBarrageInput;

    @androidx.annotation.NonNull
    public final TextView tvVideoList;

    @androidx.annotation.NonNull
    public final TextView tvVideoPlayerTitle;

    /**
     * Private so that instances exist only after bind has found all thirty views. The parameter
     * order must match the argument order in bind's single call. Swapping two views of the same
     * type here would still compile but would put them in each other's fields.
     */
    private VideoZoneInteractiveCoverBinding(@androidx.annotation.NonNull RelativeLayout rootView,
            @androidx.annotation.NonNull ChooseSpeedView chooseSpeedView,
            @androidx.annotation.NonNull ConstraintLayout clBottom, @androidx.annotation.NonNull ImageView imgCollection,
            @androidx.annotation.NonNull ImageView imgLock, @androidx.annotation.NonNull ImageView imgMore,
            @androidx.annotation.NonNull ImageView imgPraise, @androidx.annotation.NonNull ImageView imgScreenFull,
            @androidx.annotation.NonNull ImageView imgSmallPlay, @androidx.annotation.NonNull ImageView ivBack10s,
            @androidx.annotation.NonNull ImageView ivForward10s, @androidx.annotation.NonNull ImageView ivPlayPause,
            @androidx.annotation.NonNull ImageView ivVideoBarrageLocation,
            @androidx.annotation.NonNull ImageView ivVideoBarrageShow, @androidx.annotation.NonNull ImageView ivVideoHotWord,
            @androidx.annotation.NonNull ImageView ivVideoPlayerBack, @androidx.annotation.NonNull LinearLayout llTop,
            @androidx.annotation.NonNull LinearLayout llTopToolContain, @androidx.annotation.NonNull RadioButton rbBarrageLocationLeft,
            @androidx.annotation.NonNull RadioButton rbBarrageLocationTop,
            @androidx.annotation.NonNull RadioGroup rgBarrageLocation, @androidx.annotation.NonNull RelativeLayout rlBottom,
            @androidx.annotation.NonNull RelativeLayout16_9 rlMiddle, @androidx.annotation.NonNull AIPlayerSeekBar seekBar,
            @androidx.annotation.NonNull TextView tvCollection, @androidx.annotation.NonNull TextView tvPlaySpeed,
            @androidx.annotation.NonNull TextView tvPraise, @androidx.annotation.NonNull TextView tvProgress,
            @androidx.annotation.NonNull TextView tvVideoBarrageInput, @androidx.annotation.NonNull TextView tvVideoList,
            @androidx.annotation.NonNull TextView tvVideoPlayerTitle) {
        // Plain reference stores with no checks. The non-null guarantee on every field rests on
        // bind having rejected any missing view.
        this.rootView = rootView;
        this.chooseSpeedView = chooseSpeedView;
        this.clBottom = clBottom;
        this.imgCollection = imgCollection;
        this.imgLock = imgLock;
        this.imgMore = imgMore;
        this.imgPraise = imgPraise;
        this.imgScreenFull = imgScreenFull;
        this.imgSmallPlay = imgSmallPlay;
        this.ivBack10s = ivBack10s;
        this.ivForward10s = ivForward10s;
        this.ivPlayPause = ivPlayPause;
        this.ivVideoBarrageLocation = ivVideoBarrageLocation;
        this.ivVideoBarrageShow = ivVideoBarrageShow;
        this.ivVideoHotWord = ivVideoHotWord;
        this.ivVideoPlayerBack = ivVideoPlayerBack;
        this.llTop = llTop;
        this.llTopToolContain = llTopToolContain;
        this.rbBarrageLocationLeft = rbBarrageLocationLeft;
        this.rbBarrageLocationTop = rbBarrageLocationTop;
        this.rgBarrageLocation = rgBarrageLocation;
        this.rlBottom = rlBottom;
        this.rlMiddle = rlMiddle;
        this.seekBar = seekBar;
        this.tvCollection = tvCollection;
        this.tvPlaySpeed = tvPlaySpeed;
        this.tvPraise = tvPraise;
        this.tvProgress = tvProgress;
        this.tvVideoBarrageInput = tvVideoBarrageInput;
        this.tvVideoList = tvVideoList;
        this.tvVideoPlayerTitle = tvVideoPlayerTitle;
    }

    /**
     * Searches rootView and its descendants for each required child. rootView may come from
     * inflate or from any existing hierarchy, as long as it is a RelativeLayout that contains all
     * thirty IDs.
     */
    @androidx.annotation.NonNull
    public static VideoZoneInteractiveCoverBinding bind(@androidx.annotation.NonNull View rootView) {
        // Tracks the ID of the lookup in progress. Each step assigns it before searching, so when
        // a step fails the code after the block reports exactly that ID.
        int id;
        // The labeled block has no break. Control leaves it by falling off the end, which happens
        // only when some lookup returns null and leads to the throw. Full success returns from the
        // innermost level.
        missingId:
        {
            // Checks run in this order: speed view, bottom ConstraintLayout, thirteen ImageViews,
            // two LinearLayouts, the radio controls, rlBottom, rlMiddle, seekBar, then seven
            // TextViews. For example, if imgLock and tvPraise are both absent, control stops at
            // the fourth step with id equal to R.id.imgLock. tvPraise is never searched, so a
            // second missing view is reported only once the first is present.
            id = R.id.choose_speed_view;
            // findViewById is generic, so this assignment casts the result. A view with this ID
            // but another class throws ClassCastException here rather than producing the
            // missing-ID message.
            ChooseSpeedView chooseSpeedView = rootView.findViewById(R.id.choose_speed_view);
            if (chooseSpeedView != null) {
                id = R.id.cl_bottom;
                ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
                if (clBottom != null) {
                    // The ImageView lookups run from imgCollection through ivVideoPlayerBack. The
                    // IDs mix camelCase and snake_case, and each must match the layout exactly,
                    // because only the ID decides which view lands in which field.
                    id = R.id.imgCollection;
                    ImageView imgCollection = rootView.findViewById(R.id.imgCollection);
                    if (imgCollection != null) {
                        id = R.id.imgLock;
                        ImageView imgLock = rootView.findViewById(R.id.imgLock);
                        if (imgLock != null) {
                            id = R.id.imgMore;
                            ImageView imgMore = rootView.findViewById(R.id.imgMore);
                            if (imgMore != null) {
                                id = R.id.imgPraise;
                                ImageView imgPraise = rootView.findViewById(R.id.imgPraise);
                                if (imgPraise != null) {
                                    id = R.id.imgScreenFull;
                                    ImageView imgScreenFull = rootView.findViewById(R.id.imgScreenFull);
                                    if (imgScreenFull != null) {
                                        id = R.id.imgSmallPlay;
                                        ImageView imgSmallPlay = rootView.findViewById(R.id.imgSmallPlay);
                                        if (imgSmallPlay != null) {
                                            id = R.id.iv_back_10s;
                                            ImageView ivBack10s = rootView.findViewById(R.id.iv_back_10s);
                                            if (ivBack10s != null) {
                                                id = R.id.iv_forward_10s;
                                                ImageView ivForward10s = rootView.findViewById(R.id.iv_forward_10s);
                                                if (ivForward10s != null) {
                                                    id = R.id.iv_play_pause;
                                                    ImageView ivPlayPause = rootView.findViewById(R.id.iv_play_pause);
                                                    if (ivPlayPause != null) {
                                                        id = R.id.iv_video_barrage_location;
                                                        ImageView ivVideoBarrageLocation = rootView.findViewById(R.id.iv_video_barrage_location);
                                                        if (ivVideoBarrageLocation != null) {
                                                            id = R.id.iv_video_barrage_show;
                                                            ImageView ivVideoBarrageShow = rootView.findViewById(R.id.iv_video_barrage_show);
                                                            if (ivVideoBarrageShow != null) {
                                                                id = R.id.iv_video_hot_word;
                                                                ImageView ivVideoHotWord = rootView.findViewById(R.id.iv_video_hot_word);
                                                                if (ivVideoHotWord != null) {
                                                                    id = R.id.iv_video_player_back;
                                                                    ImageView ivVideoPlayerBack = rootView.findViewById(R.id.iv_video_player_back);
                                                                    if (ivVideoPlayerBack != null) {
                                                                        // ll_top and llTopToolContain are both searched from
                                                                        // the root. A match is accepted wherever it sits in
                                                                        // the tree, including one nested inside the other.
                                                                        id = R.id.ll_top;
                                                                        LinearLayout llTop = rootView.findViewById(R.id.ll_top);
                                                                        if (llTop != null) {
                                                                            id = R.id.llTopToolContain;
                                                                            LinearLayout llTopToolContain = rootView.findViewById(R.id.llTopToolContain);
                                                                            if (llTopToolContain != null) {
                                                                                // The buttons are checked first and then their
                                                                                // group, which follows field order rather than
                                                                                // layout nesting.
                                                                                id = R.id.rb_barrage_location_left;
                                                                                RadioButton rbBarrageLocationLeft = rootView.findViewById(R.id.rb_barrage_location_left);
                                                                                if (rbBarrageLocationLeft != null) {
                                                                                    id = R.id.rb_barrage_location_top;
                                                                                    RadioButton rbBarrageLocationTop = rootView.findViewById(R.id.rb_barrage_location_top);
                                                                                    if (rbBarrageLocationTop != null) {
                                                                                        id = R.id.rg_barrage_location;
                                                                                        RadioGroup rgBarrageLocation = rootView.findViewById(R.id.rg_barrage_location);
                                                                                        if (rgBarrageLocation != null) {
                                                                                            id = R.id.rl_bottom;
                                                                                            RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
                                                                                            if (rlBottom != null) {
                                                                                                // If this cast fails, the views found so far are
                                                                                                // simply dropped. No partially filled holder can
                                                                                                // escape, because the constructor is reached only at
                                                                                                // the innermost level.
                                                                                                id = R.id.rl_middle;
                                                                                                RelativeLayout16_9 rlMiddle = rootView.findViewById(R.id.rl_middle);
                                                                                                if (rlMiddle != null) {
                                                                                                    id = R.id.seekBar;
                                                                                                    AIPlayerSeekBar seekBar = rootView.findViewById(R.id.seekBar);
                                                                                                    if (seekBar != null) {
                                                                                                        // The TextView lookups run last, from tvCollection
                                                                                                        // to tv_video_player_title. Any class extending
                                                                                                        // TextView, such as Button, also passes the cast.
                                                                                                        id = R.id.tvCollection;
                                                                                                        TextView tvCollection = rootView.findViewById(R.id.tvCollection);
                                                                                                        if (tvCollection != null) {
                                                                                                            id = R.id.tv_play_speed;
                                                                                                            TextView tvPlaySpeed = rootView.findViewById(R.id.tv_play_speed);
                                                                                                            if (tvPlaySpeed != null) {
                                                                                                                id = R.id.tvPraise;
                                                                                                                TextView tvPraise = rootView.findViewById(R.id.tvPraise);
                                                                                                                if (tvPraise != null) {
                                                                                                                    id = R.id.tvProgress;
                                                                                                                    TextView tvProgress = rootView.findViewById(R.id.tvProgress);
                                                                                                                    if (tvProgress != null) {
                                                                                                                        id = R.id.tv_video_barrage_input;
                                                                                                                        TextView tvVideoBarrageInput = rootView.findViewById(R.id.tv_video_barrage_input);
                                                                                                                        if (tvVideoBarrageInput != null) {
                                                                                                                            id = R.id.tvVideoList;
                                                                                                                            TextView tvVideoList = rootView.findViewById(R.id.tvVideoList);
                                                                                                                            if (tvVideoList != null) {
                                                                                                                                id = R.id.tv_video_player_title;
                                                                                                                                TextView tvVideoPlayerTitle = rootView.findViewById(R.id.tv_video_player_title);
                                                                                                                                if (tvVideoPlayerTitle != null) {
                                                                                                                                    // Reached only when all thirty lookups are non-null.
                                                                                                                                    // The root is cast to RelativeLayout here, last, so
                                                                                                                                    // a wrong root class surfaces as ClassCastException
                                                                                                                                    // only after every child has been found, and a
                                                                                                                                    // missing child is always reported first.
                                                                                                                                    return new VideoZoneInteractiveCoverBinding((RelativeLayout) rootView, chooseSpeedView, clBottom, imgCollection, imgLock, imgMore, imgPraise, imgScreenFull, imgSmallPlay, ivBack10s, ivForward10s, ivPlayPause, ivVideoBarrageLocation, ivVideoBarrageShow, ivVideoHotWord, ivVideoPlayerBack, llTop, llTopToolContain, rbBarrageLocationLeft, rbBarrageLocationTop, rgBarrageLocation, rlBottom, rlMiddle, seekBar, tvCollection, tvPlaySpeed, tvPraise, tvProgress, tvVideoBarrageInput, tvVideoList, tvVideoPlayerTitle);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName maps the stored integer to its full package:type/entry name for the
        // message. It throws Resources.NotFoundException instead if the ID is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is signalled as NullPointerException with the resource name appended.
        // Callers that want to handle layout mismatches must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static VideoZoneInteractiveCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent. The root then receives no layout parameters from a parent and
        // is not attached; the caller is expected to place it.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @androidx.annotation.NonNull
    public static VideoZoneInteractiveCoverBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent, when non-null, only supplies layout
        // parameters, so the root's layout_width and layout_height from the layout file are
        // honored.
        View root = inflater.inflate(R.layout.layout_video_zone_interactive_cover, parent, false);
        // Attaching is done by hand after inflation. attachToParent true requires a non-null
        // parent, and the root is added after the parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child throws only after the root is already
        // inside the parent.
        return bind(root);
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        // Returns the same instance for the object's lifetime. When attachToParent was false,
        // adding it to a view hierarchy is left to the caller.
        return rootView;
    }
}
