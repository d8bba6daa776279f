/*
 * Player control overlay that inflates its own layout, wires its buttons and sub-views to one
 * CoverListener, and controls when the controls appear and disappear. Showing the cover starts a
 * six-second CountDownTimer; when it finishes, everything is hidden. The speed chooser and the
 * "more" drawer slide in and out horizontally. While either is open, the top, middle and bottom
 * control rows are hidden; closing it restores them and restarts the timer. A shared animating
 * flag makes both slide methods ignore calls while a slide runs. The barrage on/off switch and
 * barrage location are kept in default shared preferences and restored when the view is built.
 */
package com.lorrorex.courser.threescreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.widget.FastReplyView;
import com.lorrorex.courser.player.view.AIPlayerSeekBar;
import com.lorrorex.courser.player.view.HotPointParent;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;

/**
 * Acts as the click handler for its buttons and the check handler for the eye-care box, routing
 * each event by view id.
 */
public class AIVideoCoverView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageView backButton;
    private CheckBox eyeCareCheckBox;
    private TextView titleText;
    private LinearLayout topLayout;
    private RelativeLayout middleLayout;
    private RelativeLayout bottomLayout;
    private ConstraintLayout bottomConstraintLayout;
    private AIPlayerSeekBar playSeekBar;
    private ImageView playPauseButton;
    private ImageView rewindButton;
    private ImageView forwardButton;
    private ChooseSpeedView chooseSpeedView;
    private TextView playSpeedView;
    private HotPointParent hotPointParent;

    private LinearLayout drawerLayout;
    private LinearLayout eyeCareLayout;

    /**
     * Receives every forwarded event. It stays null until setOnClick, and each call site checks
     * for null, so events raised during construction reach nobody.
     */
    private CoverListener listener;
    /**
     * Auto-hide countdown. At most one exists, because startHideTimer cancels the previous one
     * before creating another.
     */
    private CountDownTimer hideTimer;
    /**
     * True from an animator's start until its end or cancel. Both slide methods return early while
     * it is set, so only one slide runs at a time.
     */
    private boolean animating;

    private TextView barrageInputView;
    private TextView barrageInputHintView;
    private ImageView hotWordButton;
    private ImageView barrageShowButton;
    private ImageView barrageLocationButton;
    /**
     * Created on the first hot-word click and reused after that.
     */
    private PopupWindow hotWordPopup;
    private RadioGroup barrageLocationGroup;
    private RadioButton rbBarrageLocationLeft;
    private RadioButton rbBarrageLocationTop;


    private ImageView moreButton;

    public AIVideoCoverView(Context context) {
        this(context, null);
    }

    public AIVideoCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The constructors that do work call initViews before bindListeners, because the listeners are
     * attached to fields that initViews fills.
     */
    public AIVideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindListeners();
    }

    @RequiresApi(api = 21)
    public AIVideoCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        playSpeedView.setOnClickListener(this);
        barrageInputView.setOnClickListener(this);

        // Shows the chosen speed in the label using the double's default string form, so 1.5
        // becomes "1.5X" and 1.0 becomes "1.0X", then forwards the speed.
        chooseSpeedView.setOnViewClickListener(new ChooseSpeedView.OnSpeedChangeListener() {
            @Override
            public void onSpeedChanged(double speed) {
                playSpeedView.setText(String.format("%sX", speed));
                if (null != listener) {
                    listener.onSpeedChanged(speed);
                }
            }
        });

        hotPointParent.setListener(new HotPointParent.HotPointListener() {
            @Override
            public void onPointSelected(Object point) {

            }

            // Only a second tap on an already selected hot point is forwarded; a first selection
            // is ignored here.
            @Override
            public void onPointReselected(Object point) {
                if (null != listener) {
                    listener.onHotPointClick(point);
                }
            }
        });


    }

    private void initViews() {
        // Inflates into this FrameLayout, so every findViewById below searches the inflated
        // layout.
        View.inflate(getContext(), R.layout.layout_ai_video_interactive_cover, this);

        topLayout = findViewById(R.id.ll_top);
        middleLayout = findViewById(R.id.rl_middle);
        bottomLayout = findViewById(R.id.rl_bottom);
        bottomConstraintLayout = findViewById(R.id.cl_bottom);
        backButton = findViewById(R.id.iv_video_player_back);
        titleText = findViewById(R.id.tv_video_player_title);
        barrageInputView = findViewById(R.id.tv_video_barrage_input);

        playSeekBar = findViewById(R.id.seekBar);

        playPauseButton = findViewById(R.id.iv_play_pause);
        rewindButton = findViewById(R.id.iv_back_10s);
        forwardButton = findViewById(R.id.iv_forward_10s);
        chooseSpeedView = findViewById(R.id.choose_speed_view);
        playSpeedView = (TextView) findViewById(R.id.tv_play_speed);

        hotPointParent = findViewById(R.id.hotPointParent);
        // Posting defers the sizing until after layout, when the measured width and screen
        // location are real values.
        middleLayout.post(() -> {
            // size the speed chooser and the drawer from the middle area's measured width
            int displayHeight = DeviceUtils.getDisplayHeight(getContext());
            int[] out = new int[2];
            middleLayout.getLocationOnScreen(out);
            // Worked example: with a display height of 1920, a measured middle width of 1600 and a
            // left edge at x = 100, offset = 1920 - 1200 - 100 = 620. Both panels then get 1600 /
            // 4 = 400.
            int offset = displayHeight - middleLayout.getMeasuredWidth() * 3 / 4 - out[0];
            setChooseSpeedViewWidth(offset, middleLayout.getMeasuredWidth() / 4);
            setLlDrawerLayoutWidth(middleLayout.getMeasuredWidth() / 4);
        });

        // Uses the same id as barrageInputView, so both fields refer to one view, and its click
        // listener is set twice with the same handler.
        barrageInputHintView = findViewById(R.id.tv_video_barrage_input);
        hotWordButton = findViewById(R.id.iv_video_hot_word);
        barrageShowButton = findViewById(R.id.iv_video_barrage_show);
        barrageLocationButton = findViewById(R.id.iv_video_barrage_location);
        barrageLocationGroup = findViewById(R.id.rg_barrage_location);
        rbBarrageLocationLeft = findViewById(R.id.rb_barrage_location_left);
        rbBarrageLocationTop = findViewById(R.id.rb_barrage_location_top);

        moreButton = findViewById(R.id.iv_more_operate);

        drawerLayout = findViewById(R.id.ll_drawer_layout);
        // This group inside the drawer is hidden at build time, so location choices come only from
        // barrageLocationGroup.
        findViewById(R.id.rg_drawer_barrage_location).setVisibility(View.GONE);

        eyeCareCheckBox = findViewById(R.id.cb_live_eye_care);
        eyeCareCheckBox.setOnCheckedChangeListener(this);
        eyeCareLayout = findViewById(R.id.ll_live_eye_care);
        eyeCareLayout.setVisibility(View.VISIBLE);

        // Runs while listener is still null, so closing an initially visible drawer notifies
        // nobody.
        hideDrawerIfShown();

        barrageInputHintView.setOnClickListener(this);
        hotWordButton.setOnClickListener(this);
        barrageShowButton.setOnClickListener(this);
        barrageLocationButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);

        // Each choice collapses the group. Notifying the listener and saving the choice to
        // preferences happen only when a listener is set. The restore at the end of initViews runs
        // before any listener exists, so it neither notifies nor rewrites the stored value.
        barrageLocationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_barrage_location_left:
                        hideBarrageLocation();
                        if (null != listener) {
                            listener.onBarrageLocationChanged(LorroRexDanmakuView.DanmakuType.left);
                            SharedPrefsUtil.putDefault(getContext(), "barrage_show_location", LorroRexDanmakuView.DanmakuType.left.toString());
                        }
                        break;
                    case R.id.rb_barrage_location_top:
                        hideBarrageLocation();
                        if (null != listener) {
                            listener.onBarrageLocationChanged(LorroRexDanmakuView.DanmakuType.top);
                            SharedPrefsUtil.putDefault(getContext(), "barrage_show_location", LorroRexDanmakuView.DanmakuType.top.toString());
                        }
                        break;
                }
            }
        });

        hideBarrageLocation();

        // Restores the barrage switch, defaulting to on. From here on, the button's selected state
        // holds the on/off value used by later toggles.
        boolean switchOn = (boolean) SharedPrefsUtil.getDefault(getContext(), "barrage_show_switch", true);
        barrageShowButton.setSelected(switchOn);
        barrageShowButton.setVisibility(View.VISIBLE);
        updateBarrageVisibility(switchOn);

        // Any stored value other than "top", including the empty default, restores the left
        // position. Checking the radio fires the group listener above, which collapses the group.
        String location = (String) SharedPrefsUtil.getDefault(getContext(), "barrage_show_location", "");
        setBarrageLocation("top".equals(location) ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left);
    }

    private void setBarrageLocation(LorroRexDanmakuView.DanmakuType location) {
        switch (location) {
            case left:
                rbBarrageLocationLeft.setChecked(true);
                break;
            case top:
                rbBarrageLocationTop.setChecked(true);
                break;
        }
    }

    /**
     * Narrows the chooser's double speed to a float.
     */
    public float getCurrentPlaySpeed() {
        return (float) chooseSpeedView.getCurrentSpeed();
    }

    public HotPointParent getHotPointParent() {
        return hotPointParent;
    }

    public AIPlayerSeekBar getPlaySeekBar() {
        return playSeekBar;
    }

    public boolean getRgBarrageLocationVisibility() {
        return barrageLocationGroup.getVisibility() == View.VISIBLE;
    }

    /**
     * Public entry for showing or hiding the whole overlay. Hiding can take two calls when the
     * speed chooser is open; see hideCover.
     */
    public void setCoverShown(boolean isShown) {
        if (isShown) {
            showCover();
        } else {
            hideCover();
        }
    }

    /**
     * Toggles only the three control rows, not this view itself. It reports the state to the
     * listener on every call, even when nothing changed. Hiding also closes the hot-point time
     * popup.
     */
    private void setCoverButtonShow(boolean isShown) {
        topLayout.setVisibility(isShown ? View.VISIBLE : View.GONE);
        middleLayout.setVisibility(isShown ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(isShown ? View.VISIBLE : View.GONE);
        if (!isShown) {
            getHotPointParent().hideTimePopup();
        }
        if (null != listener) {
            listener.onCoverVisibilityChanged(isShown);

        }
    }

    /**
     * Starts a fresh six-second countdown before making the overlay and its rows visible.
     */
    private void showCover() {
        startHideTimer();
        setVisibility(View.VISIBLE);
        setCoverButtonShow(true);
    }

    /**
     * Collapses the barrage location choices and deselects their toggle button, so the next click
     * reopens them.
     */
    public void hideBarrageLocation() {
        barrageLocationButton.setSelected(false);
        barrageLocationGroup.setVisibility(View.GONE);
    }

    public void hideSpeedViewIfShown() {
        if (isSpeedViewShowing()) {
            slideOut(chooseSpeedView);
        }
    }

    public void hideDrawerIfShown() {
        if (drawerLayout.getVisibility() == VISIBLE) {
            slideOut(drawerLayout);
            if (null != listener) {
                listener.onDrawerToggled(false);
            }
        }
    }

    /**
     * If the speed chooser is open, this call only slides it out and returns; the slide-out's end
     * then restores the rows and restarts the timer. The cover itself disappears only on the next
     * call. Otherwise the timer is cancelled so it can't fire on a hidden cover, the rows and this
     * view are hidden, and the location choices and hot-word popup are closed.
     */
    private void hideCover() {
        if (isSpeedViewShowing()) {
            slideOut(chooseSpeedView);
            if (null != listener) {
                listener.onDrawerToggled(false);
            }
            return;
        }

        cancelHideTimer();
        setCoverButtonShow(false);
        setVisibility(View.GONE);

        hideBarrageLocation();
        if (null != hotWordPopup && hotWordPopup.isShowing()) {
            hotWordPopup.dismiss();
        }
    }


    /**
     * Sets the lesson title when an interactive is given, then shows the cover with a new
     * countdown. A null interactive keeps the current title.
     */
    public void showInteractive(SplitInteractive interactive) {
        bottomLayout.setVisibility(View.VISIBLE);
        if (interactive != null) {
            setTitle(interactive.getLessonName());
        }

        showCover();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_live_eye_care) {
            // Checking the box while the eye_care_switch preference is already on only shows a
            // toast and does not notify the listener. Unchecking is always forwarded.
            if (isChecked) {
                boolean switchOn = (boolean) SharedPrefsUtil.getDefault(getContext(), "eye_care_switch", false);
                if (switchOn) {
                    ToastManager.getInstance().showLongToast("已经开启护眼模式", Gravity.CENTER);
                    return;
                }
            }

            if (listener != null) {
                listener.onEyeCareChanged(isChecked);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Most cases only forward to the listener, so with no listener set they do nothing.
        switch (v.getId()) {
            case R.id.iv_video_player_back:
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            case R.id.iv_play_pause:
                if (listener != null) {
                    listener.onPlayPauseClick();
                }
                break;
            case R.id.iv_back_10s:
                if (listener != null) {
                    listener.onRewindClick();
                }
                break;
            case R.id.iv_forward_10s:
                if (listener != null) {
                    listener.onForwardClick();
                }
                break;
            case R.id.tv_play_speed:
                // Opens the speed chooser with a slide and reports the drawer as open.
                slideIn(chooseSpeedView);
                if (null != listener) {
                    listener.onDrawerToggled(true);
                }
                break;
            case R.id.iv_video_hot_word:
                // A tap while the popup is open closes it instead of showing it again.
                if (null != hotWordPopup && hotWordPopup.isShowing()) {
                    //点开就关闭
                    hotWordPopup.dismiss();
                } else {
                    showHotWordPopup(new ResultCallback2() {
                        @Override
                        public void onResult(String word) {
                            if (null != listener) {
                                listener.onHotWordSelected(word);
                            }
                        }
                    });
                }
                break;
            case R.id.iv_video_barrage_show:
                // The button's selected state is the barrage on/off value. The toggle flips it,
                // the listener receives the inverse as its isOff flag, and the dependent controls
                // follow. The new value is saved so the next build restores it. Turning barrage
                // off also collapses the location choices.
                boolean isSelected = barrageShowButton.isSelected();
                barrageShowButton.setSelected(!isSelected);
                boolean isShow = barrageShowButton.isSelected();
                if (null != listener) {
                    listener.onBarrageSwitched(!isShow);
                }
                updateBarrageVisibility(isShow);
                if (!isShow) {
                    hideBarrageLocation();
                }
                SharedPrefsUtil.putDefault(getContext(), "barrage_show_switch", isShow);
                break;
            case R.id.tv_video_barrage_input:
                if (null != listener) {
                    listener.onBarrageInputClick();
                }
                break;
            case R.id.iv_video_barrage_location:
                // Flips the location toggle and shows or hides the group to match. Collapsing is
                // reported as a closed drawer; opening is reported through its own callback.
                isSelected = barrageLocationButton.isSelected();
                barrageLocationButton.setSelected(!isSelected);
                isShow = barrageLocationButton.isSelected();
                barrageLocationGroup.setVisibility(isShow ? VISIBLE : View.GONE);
                if (null != listener) {
                    if (barrageLocationGroup.getVisibility() == View.GONE) {
                        //收起弹幕位置
                        listener.onDrawerToggled(false);
                    } else {
                        //显示弹幕位置
                        listener.onBarrageLocationOpened();
                    }
                }
                break;
            case R.id.iv_more_operate:
                // Only opens the drawer; a click while it is already visible does nothing. Closing
                // goes through hideDrawerIfShown or hidePopup.
                if (drawerLayout.getVisibility() != VISIBLE) {
                    slideIn(drawerLayout);
                    if (null != listener) {
                        listener.onDrawerToggled(true);
                    }
                }
                break;
            case R.id.btEyesCare:
                boolean switchOn = (boolean) SharedPrefsUtil.getDefault(
                        getContext(), "eye_care_switch", false);
                if (switchOn) {
                    ToastManager.getInstance().showLongToast("已经开启护眼模式", Gravity.CENTER);
                    return;
                }

                break;
        }
    }

    /**
     * Builds the popup once and wires its FastReplyView so that a chosen word is passed on and the
     * popup closes. Because that wiring happens only at creation, callback arguments from later
     * calls are not used. The callback passed from onClick reads the listener field when a word is
     * chosen, so a listener set later still receives words.
     */
    private void showHotWordPopup(ResultCallback2 callback) {
        // The height is read on every call because it also sets the vertical offset of each show.
        int width = (int) (getResources().getDimension(R.dimen.x244));
        int height = (int) (getResources().getDimension(R.dimen.y269));
        if (null == hotWordPopup) {
            FastReplyView fastReplyView = new FastReplyView(getContext());

            hotWordPopup = new PopupWindow(fastReplyView, width, height);
            hotWordPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            hotWordPopup.setOutsideTouchable(true);
            hotWordPopup.setClippingEnabled(false);

            fastReplyView.setFastReplyMsgListenr(new ResultCallback2() {
                @Override
                public void onResult(String word) {
                    if (callback != null) {
                        callback.onResult(word);
                    }
                    hotWordPopup.dismiss();
                }
            });
        }

        // Makes the content visible again before each show in case it was hidden.
        if (hotWordPopup.getContentView() != null) {
            if (hotWordPopup.getContentView().getVisibility() == GONE) {
                hotWordPopup.getContentView().setVisibility(View.VISIBLE);
            }
        }

        // Closing the popup restarts the auto-hide countdown. When the countdown itself dismisses
        // the popup, this starts another countdown, whose finish does nothing because the cover is
        // already gone.
        hotWordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                startHideTimer();
            }
        });
        // 全面屏系统UI兼容处理
        hotWordPopup.setFocusable(false);
        // The popup is shown while not focusable, and the system UI is hidden on its content.
        // Focus is then switched back on, and each update() applies the current focus flag to the
        // shown window.
        hotWordPopup.update();
        // Drop-down offsets are measured from the anchor's bottom-left corner. x shifts left by
        // half the button width; y moves up by the popup height plus the button height, so the
        // popup's bottom meets the button's top. For a 60x60 button and a 300-pixel popup, the
        // offsets are -30 and -360.
        hotWordPopup.showAsDropDown(hotWordButton, -hotWordButton.getMeasuredWidth() / 2,
                -height - hotWordButton.getMeasuredHeight());
        DeviceUtils.hideSystemUI(hotWordPopup.getContentView());
        hotWordPopup.setFocusable(true);
        hotWordPopup.update();
    }

    private void updateBarrageVisibility(boolean isShow) {
        // INVISIBLE rather than GONE keeps the space of the hidden barrage controls, so the bottom
        // row's layout does not shift.
        barrageLocationButton.setVisibility(isShow ? VISIBLE : INVISIBLE);
        hotWordButton.setVisibility(isShow ? VISIBLE : INVISIBLE);
        barrageInputHintView.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so it cannot fire and act on this view after it leaves the window.
        cancelHideTimer();
    }

    public boolean isSpeedViewShowing() {
        return chooseSpeedView.getVisibility() == VISIBLE;
    }

    public boolean isDrawerShowing() {
        return drawerLayout.getVisibility() == VISIBLE;
    }

    public boolean isCoverVisible() {
        return getVisibility() == VISIBLE;
    }

    /** The same as isCoverVisible. */
    public boolean isCoverShown() {
        return isCoverVisible();
    }

    /** True while the hot points of the progress bar are shown. */
    public boolean isHotPointShown() {
        return getHotPointParent() != null && getHotPointParent().getVisibility() == VISIBLE;
    }

    /** True while the speed chooser or the drawer is open. */
    public boolean isPopupShown() {
        return isSpeedViewShowing() || isDrawerShowing();
    }

    /** Closes the speed chooser and the drawer. */
    public void hidePopup() {
        hideSpeedViewIfShown();
        hideDrawerIfShown();
    }

    /** The same as isDrawerShowing. */
    public boolean isPanelShown() {
        return isDrawerShowing();
    }

    /** The same as hideDrawerIfShown. */
    public void hidePanel() {
        hideDrawerIfShown();
    }

    public boolean isOnlyCoverVisible() {
        // True when the overlay is shown with neither the chooser nor the drawer open.
        return getVisibility() == VISIBLE && !isSpeedViewShowing() && !isDrawerShowing();
    }

    /**
     * 选择倍速视图宽度
     */
    public void setChooseSpeedViewWidth(int offset, int width) {
        chooseSpeedView.setViewWidth(offset, width);
    }

    /**
     * 更多布局宽度
     */
    public void setLlDrawerLayoutWidth(int width) {
        // The cast requires the drawer's parent to be a RelativeLayout; with any other parent it
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) drawerLayout.getLayoutParams();
        layoutParams.width = width;
        drawerLayout.setLayoutParams(layoutParams);
    }


    public void setOnClick(CoverListener onClick) {
        this.listener = onClick;
    }

    public void setPlayButtonImage(boolean playing) {
        // Playing shows the pause icon; otherwise the play icon is shown.
        playPauseButton.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    /**
     * Slides the view right by its own width, then hides it, brings the control rows back and
     * restarts the countdown. The countdown is cancelled first so it cannot hide the cover partway
     * through the animation.
     */
    public void slideOut(final View view) {
        if (animating) {
            // Ignore while another slide animation runs.
            return;
        }
        cancelHideTimer();
        // A view with width 0 shows no movement, but it still ends hidden after 200 ms.
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(view,
                "translationX", 0, view.getWidth());
        outAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                view.setVisibility(GONE);
                setCoverButtonShow(true);

                startHideTimer();
            }


            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        outAnimator.setDuration(200).start();
    }

    public void slideIn(final View view) {
        if (animating) {
            // Ignore while another slide animation runs.
            return;
        }
        cancelHideTimer();
        // INVISIBLE, unlike GONE, keeps the view in layout. When the posted runnable runs,
        // getWidth is the real width, so the slide starts fully off to the right.
        view.setVisibility(INVISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator outAnimator = ObjectAnimator.ofFloat(view,
                        "translationX", view.getWidth(), 0);
                outAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The control rows are hidden as the panel starts moving in; they come
                        // back only when a slideOut ends.
                        animating = true;
                        view.setVisibility(VISIBLE);

                        //只显示布局 不显示按钮
                        setCoverButtonShow(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        view.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                outAnimator.setDuration(200).start();
            }
        });
    }

    public void startHideTimer() {
        if (null != hideTimer) {
            hideTimer.cancel();
            hideTimer = null;
        }
        // Replaces any running countdown with a new six-second one. Only onFinish acts; the
        // one-second ticks do nothing.
        hideTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Acts only if the cover is still visible, so a countdown that outlives a manual
                // hide does nothing.
                if (isCoverVisible()) {
                    setVisibility(GONE);

                    setCoverButtonShow(false);
                    if (null != listener) {
                        listener.onDrawerToggled(true);
                    }
                    hideBarrageLocation();
                    if (null != hotWordPopup && hotWordPopup.isShowing()) {
                        hotWordPopup.dismiss();
                    }
                }
            }
        }.start();
    }

    public void cancelHideTimer() {
        // Does nothing when no countdown is running.
        if (null != hideTimer) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * Subclasses must implement the visibility, back and eye-care callbacks. Every other method
     * does nothing by default, so a subclass overrides only the events it needs.
     */
    public abstract static class CoverListener {
        protected void onPlaybackPrepared() {
        }

        protected void onPlayerStateChanged() {
        }

        protected abstract void onCoverVisibilityChanged(boolean isVisibility);

        protected void onCoverDismissed() {

        }

        protected void onDrawerToggled(boolean isOpen) {

        }

        protected abstract void onBackClick();

        protected void onSettingsClick() {
        }

        protected void onRewindClick() {
        }

        protected void onForwardClick() {
        }

        protected void onPlayPauseClick() {

        }

        protected void onHotPointClick(Object data) {
        }

        protected void onBarrageInputClick() {
        }

        protected void onBarrageLocationOpened() {
        }

        protected void onBarrageSwitched(boolean isOff) {
        }

        protected void onSpeedChanged(double speed) {
        }

        protected abstract void onEyeCareChanged(boolean isChecked);

        protected void onBarrageLocationChanged(LorroRexDanmakuView.DanmakuType danmakuType) {
        }

        protected void onHotWordSelected(String msg) {
        }
    }
}
