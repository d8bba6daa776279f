/*
 * Overlay drawn over a video player that shows top, middle and bottom control bars, turns taps on
 * them into calls on a CoverListener, and hides itself six seconds after the last interaction.
 * Construction inflates the layout, looks up the views and restores the barrage on/off and
 * position choices from SharedPrefsUtil. The host then supplies a listener with setOnClick, the
 * orientation with setScreenMode and the content with setVideoZoneData. Side panels (speed
 * chooser, drawer, video list) slide in from the right over the bars and slide back out, and one
 * shared animating flag blocks overlapping slides. The hide timer restarts on every click, every
 * finished slide-out and every showCover, and is cancelled while a panel slides in.
 */
package com.lorrorex.courser.videozone.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.videozone.ChooseVideoZoneBean;
import com.lorrorex.courser.bean.videozone.VideoZoneDetailData;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.widget.FastReplyView;
import com.lorrorex.courser.player.view.AIPlayerSeekBar;
import com.lorrorex.courser.threescreen.widget.ChooseSpeedView;
import com.lorrorex.courser.threescreen.widget.LorroRexDanmakuView;
import com.lorrorex.courser.videozone.adapter.ChooseVideoZoneAdapter;

import java.util.List;

public class VideoZoneCoverView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Single pending auto-hide countdown. resetHideTimer and cancelHideTimer null it out after
     * cancelling, so at most one timer is ever live.
     */
    private CountDownTimer hideTimer;
    private TextView barrageInputHint;
    private ImageView hotWordImage;
    private ImageView barrageShowImage;
    private ImageView barrageLocationImage;
    private RadioGroup barrageLocationGroup;
    private RadioButton leftRadio;
    private RadioButton topRadio;
    private ImageView moreImage;
    private LinearLayout drawerLayout;
    private LinearLayout eyeCareLayout;
    private CheckBox eyeCareCheckBox;
    private ImageView backButton;
    private ImageView screenFullImage;
    private TextView titleText;
    private LinearLayout topBar;
    LinearLayout topToolContainer;
    private RelativeLayout middleLayout;
    private RelativeLayout bottomLayout;
    private ConstraintLayout bottomControls;
    /**
     * True from a slide animation's start callback until its end or cancel. slideIn and slideOut
     * return at once while it is set, so a second panel tap during a 200 ms slide is dropped
     * rather than queued.
     */
    private boolean animating;
    private CoverListener listener;
    /**
     * When true, showCover makes the overlay visible but leaves the three control bars hidden, so
     * only the lock icon's area remains usable.
     */
    public boolean locked = false;
    /**
     * Last value given to setScreenMode. It starts at 0, which is not
     * Configuration.ORIENTATION_LANDSCAPE, so setVideoZoneData hides the video list button until
     * landscape has been set.
     */
    private int screenMode;
    private ImageView smallPlayImage;
    private ImageView lockImage;
    private ChooseSpeedView speedView;
    private TextView playSpeedText;
    private ImageView back10sImage;
    private ImageView forward10sImage;
    private ImageView playPauseImage;
    private AIPlayerSeekBar playSeekBar;
    VideoZoneDetailData detailData;
    private TextView barrageInput;
    private ImageView praiseImage;
    private TextView praiseText;
    private ImageView collectionImage;
    private TextView collectionText;
    /**
     * 视频列表按钮
     */
    private TextView videoListText;
    /**
     * 视频列表布局
     */
    private LinearLayout videoListLayout;
    /**
     * 视频列表
     */
    RecyclerView videoListView;
    /**
     * 视频列表适配器
     */
    ChooseVideoZoneAdapter videoListAdapter;
    /**
     * 视频列表数据
     */
    List<ChooseVideoZoneBean> videoList;
    /**
     * 进度显示框
     */
    private TextView progressText;
    /**
     * Built lazily on the first hot-word tap and reused afterwards.
     */
    private PopupWindow hotWordPopup;

    public VideoZoneCoverView(Context context) {
        this(context, null);
    }

    public VideoZoneCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before bindClickListeners, because the latter reads the view fields that
     * initViews fills in.
     */
    public VideoZoneCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindClickListeners();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoZoneCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        bindClickListeners();
    }

    /**
     * The reply callback is wired only when the popup is first built. Later calls reuse that
     * popup, so the callback passed on the first call is the one that keeps receiving replies.
     */
    private void showHotWordPopup(ResultCallback2 callback) {
        int width = (int)getResources().getDimension(R.dimen.x244);
        int height = (int)getResources().getDimension(R.dimen.y269);
        if (hotWordPopup == null) {
            FastReplyView view = new FastReplyView(getContext());
            hotWordPopup = new PopupWindow(view, width, height);
            // A background drawable, here fully transparent, is set so that touches outside the
            // popup can dismiss it.
            hotWordPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
            hotWordPopup.setOutsideTouchable(true);
            hotWordPopup.setClippingEnabled(false);
            view.setFastReplyMsgListenr(new ResultCallback2() {
                @Override
                public void onResult(String text) {
                    if (callback != null) {
                        callback.onResult(text);
                    }
                    hotWordPopup.dismiss();
                }
            });
        }
        // Makes the content visible again if something hid it while the popup was closed.
        if (hotWordPopup.getContentView() != null && hotWordPopup.getContentView().getVisibility() == View.GONE) {
            hotWordPopup.getContentView().setVisibility(View.VISIBLE);
        }
        // Closing the popup, by a reply or an outside touch, restarts the six-second hide
        // countdown.
        hotWordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetHideTimer();
            }
        });
        // The popup is shown unfocusable and made focusable only after hideSystemUI has run on its
        // content, so showing it does not take window focus before the system bars are hidden.
        hotWordPopup.setFocusable(false);
        hotWordPopup.update();
        // The offsets move the popup above the icon. Example: a 60x60 icon and a popup height of
        // 300 give offsets -30 and -360, so the popup's bottom edge sits on the icon's top edge
        // and it is shifted half an icon to the left.
        hotWordPopup.showAsDropDown(hotWordImage, -hotWordImage.getMeasuredWidth() / 2, -height - hotWordImage.getMeasuredHeight());
        DeviceUtils.hideSystemUI(hotWordPopup.getContentView());
        hotWordPopup.setFocusable(true);
        hotWordPopup.update();

    }

    /**
     * 隐藏控件
     */
    private void hideControls() {
        // Only the first open panel, checked in the order speed chooser, drawer, video list, is
        // closed, and the method returns. That slide-out then shows the bars again and restarts
        // the timer, so the overlay hides fully only once no panel is open.
        if (isSpeedViewShown()) {
            slideOut(speedView);
            return;
        }
        if (isDrawerShown()) {
            slideOut(drawerLayout);
            return;
        }
        if (isVideoListShown()) {
            slideOut(videoListLayout);
            return;
        }

        // Full hide: stop the countdown, hide the bars (which notifies the listener), hide the
        // whole overlay and close the barrage position chooser and any hot-word popup.
        cancelHideTimer();
        setCoverButtonShow(false);
        setVisibility(View.GONE);
        hideBarrageLocationPanel();
        if (hotWordPopup != null && hotWordPopup.isShowing()) {
            hotWordPopup.dismiss();
        }
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(this);
        smallPlayImage.setOnClickListener(this);
        playPauseImage.setOnClickListener(this);
        back10sImage.setOnClickListener(this);
        forward10sImage.setOnClickListener(this);
        playSpeedText.setOnClickListener(this);
        barrageInput.setOnClickListener(this);
        // On a speed choice the label is formatted with %s on the double, so 1.5 shows as "1.5X"
        // and 1.0 as "1.0X", and the value is passed to the listener.
        speedView.setOnViewClickListener(new ChooseSpeedView.OnSpeedChangeListener() {
            @Override
            public void onSpeedChanged(double speed) {
                playSpeedText.setText(String.format("%sX", speed));
                if (VideoZoneCoverView.this.listener != null) {
                    VideoZoneCoverView.this.listener.setPlaySpeed(speed);
                }
            }
        });
    }

    private void initViews() {
        // Inflates the layout into this FrameLayout itself, so every findViewById below searches
        // the inflated children.
        inflate(getContext(), R.layout.layout_video_zone_interactive_cover, this);
        topBar = findViewById(R.id.ll_top);
        topToolContainer = findViewById(R.id.llTopToolContain);
        // 拦截点击，避免穿透到下层
        topToolContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        middleLayout = findViewById(R.id.rl_middle);
        screenFullImage = findViewById(R.id.imgScreenFull);
        screenFullImage.setOnClickListener(this);
        bottomLayout = findViewById(R.id.rl_bottom);
        lockImage = findViewById(R.id.imgLock);
        lockImage.setImageResource(R.drawable.lock_open);
        lockImage.setOnClickListener(this);
        bottomControls = findViewById(R.id.cl_bottom);
        backButton = findViewById(R.id.iv_video_player_back);
        titleText = findViewById(R.id.tv_video_player_title);

        videoListText = findViewById(R.id.tvVideoList);
        videoListText.setVisibility(GONE);
        videoListText.setOnClickListener(this);
        videoListView = findViewById(R.id.rvVideoList);
        videoListView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoListAdapter = new ChooseVideoZoneAdapter();
        videoListView.setAdapter(videoListAdapter);
        // The position indexes the videoList field, which tvVideoList copied into the adapter when
        // the list was opened. The bounds check drops taps whose position lies past the end of
        // that list.
        videoListAdapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener<ChooseVideoZoneBean>() {
            @Override
            public void onItemClick(View view, int position, ChooseVideoZoneBean chooseVideoZoneBean) {
                if (videoList == null || videoList.size() <= position) {
                    return;
                }
                listener.onVideoSelected(videoList.get(position).id);
                slideOut(videoListLayout);
            }
        });
        praiseImage = findViewById(R.id.imgPraise);
        praiseImage.setOnClickListener(this);
        praiseText = findViewById(R.id.tvPraise);
        praiseText.setOnClickListener(this);
        collectionImage = findViewById(R.id.imgCollection);
        collectionImage.setOnClickListener(this);
        collectionText = findViewById(R.id.tvCollection);
        collectionText.setOnClickListener(this);

        progressText = findViewById(R.id.tvProgress);
        barrageInput = findViewById(R.id.tv_video_barrage_input);
        playSeekBar = findViewById(R.id.seekBar);
        smallPlayImage = findViewById(R.id.imgSmallPlay);
        playPauseImage = findViewById(R.id.iv_play_pause);
        back10sImage = findViewById(R.id.iv_back_10s);
        forward10sImage = findViewById(R.id.iv_forward_10s);
        speedView = findViewById(R.id.choose_speed_view);
        playSpeedText = findViewById(R.id.tv_play_speed);
        barrageInputHint = findViewById(R.id.tv_video_barrage_input);
        hotWordImage = findViewById(R.id.iv_video_hot_word);
        barrageShowImage = findViewById(R.id.iv_video_barrage_show);
        barrageLocationImage = findViewById(R.id.iv_video_barrage_location);
        barrageLocationGroup = findViewById(R.id.rg_barrage_location);
        leftRadio = findViewById(R.id.rb_barrage_location_left);
        topRadio = findViewById(R.id.rb_barrage_location_top);
        moreImage = findViewById(R.id.imgMore);
        drawerLayout = findViewById(R.id.ll_drawer_layout);
        videoListLayout = findViewById(R.id.llVideoList);
        // The drawer's own barrage position group is hidden, leaving the bar's rg_barrage_location
        // as the only position chooser.
        findViewById(R.id.rg_drawer_barrage_location).setVisibility(GONE);
        eyeCareCheckBox = findViewById(R.id.cb_live_eye_care);
        eyeCareCheckBox.setOnCheckedChangeListener(this);
        eyeCareLayout = findViewById(R.id.ll_live_eye_care);
        eyeCareLayout.setVisibility(VISIBLE);
        // Closes the drawer if the inflated layout leaves it visible.
        hideDrawerIfShown();

        barrageInputHint.setOnClickListener(this);
        hotWordImage.setOnClickListener(this);
        barrageShowImage.setOnClickListener(this);
        barrageLocationImage.setOnClickListener(this);
        moreImage.setOnClickListener(this);

        // Picking a position closes the chooser and, when a listener is set, forwards the new
        // position and saves it as its toString() text under barrage_show_location. Without a
        // listener nothing is forwarded or saved.
        barrageLocationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_barrage_location_left:
                        hideBarrageLocationPanel();
                        if (listener == null) {
                            return;
                        }
                        listener.setBarrageShow(false);
                        SharedPrefsUtil.putDefault(getContext(), "barrage_show_switch", true);
                        listener.setBarrageLocation2(LorroRexDanmakuView.DanmakuType.left);
                        SharedPrefsUtil.putDefault(getContext(), "barrage_show_location",
                                LorroRexDanmakuView.DanmakuType.left.toString());
                        return;
                    case R.id.rb_barrage_location_top:
                        hideBarrageLocationPanel();
                        if (listener == null) {
                            return;
                        }
                        listener.setBarrageShow(false);
                        SharedPrefsUtil.putDefault(getContext(), "barrage_show_switch", true);
                        listener.setBarrageLocation2(LorroRexDanmakuView.DanmakuType.top);
                        SharedPrefsUtil.putDefault(getContext(), "barrage_show_location",
                                LorroRexDanmakuView.DanmakuType.top.toString());
                        return;
                    default:
                }
            }
        });
        // Restoring saved state: the on/off switch defaults to true when nothing is stored.
        hideBarrageLocationPanel();
        boolean showBarrage =
                (Boolean)SharedPrefsUtil.getDefault(getContext(), "barrage_show_switch", true);
        barrageShowImage.setSelected(showBarrage);
        updateBarrageVisibility(false, false);
        String location =
                (String)SharedPrefsUtil.getDefault(getContext(), "barrage_show_location", "");
        // Only the exact stored string "top" restores the top position. Anything else, including
        // the empty default on first run, gives left. No listener is set during construction, so
        // the group callback fired by this check returns before forwarding or saving anything.
        setBarrageLocation("top".equals(location) ? LorroRexDanmakuView.DanmakuType.top : LorroRexDanmakuView.DanmakuType.left);
    }

    private void setBarrageLocation(LorroRexDanmakuView.DanmakuType barrageLocation) {
        // Checking the radio button fires the RadioGroup listener set in initViews only when the
        // checked button actually changes.
        switch (barrageLocation) {
            case top:
                topRadio.setChecked(true);
                return;
            case left:
                leftRadio.setChecked(true);
                return;
            default:
        }
    }


    /**
     * 设置控件按钮显示
     */
    private void setCoverButtonShow(boolean show) {
        // All three bars switch together, and every change is reported through
        // onControlsVisibilityChanged, including changes made by slides, locking and the timer.
        topBar.setVisibility(show ? VISIBLE : GONE);
        middleLayout.setVisibility(show ? VISIBLE : GONE);
        bottomLayout.setVisibility(show ? VISIBLE : GONE);
        if (this.listener != null) {
            this.listener.onControlsVisibilityChanged(show);
        }
    }

    /**
     * The overlay always becomes visible and the countdown always restarts. The bars come back
     * only while unlocked.
     */
    private void showCover() {
        resetHideTimer();
        setVisibility(View.VISIBLE);
        if (!this.locked) {
            setCoverButtonShow(true);
        }
    }

    /**
     * With showCover true the on/off icon stays visible whatever show is, so the user can always
     * turn barrage back on. When barrage is off (icon not selected), the position icon and input
     * hint are hidden regardless of show. The hot-word icon is hidden in every case. Example:
     * show=false, showCover=true, selected=true gives icon visible, position icon and hint
     * invisible.
     */
    private void updateBarrageVisibility(boolean show, boolean showCover) {
        if (showCover) {
            barrageShowImage.setVisibility(View.VISIBLE);
        } else {
            barrageShowImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }

        if (barrageShowImage.isSelected()) {
            barrageLocationImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            hotWordImage.setVisibility(GONE);
            barrageInputHint.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        } else {
            barrageLocationImage.setVisibility(View.INVISIBLE);
            hotWordImage.setVisibility(GONE);
            barrageInputHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Slides the view right by its own width over 200 ms. When it ends, the view is GONE, the bars
     * return and the countdown restarts. A cancelled slide leaves the view visible and the timer
     * stopped.
     */
    public void slideOut(final View view) {
        if (animating) {
            return;
        }
        cancelHideTimer();
        // The end position is read from the view's current width, so it must already be laid out
        // to move off-screen.
        ObjectAnimator out = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth());
        out.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                view.setVisibility(View.GONE);
                setCoverButtonShow(true);
                resetHideTimer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }
        });
        out.setDuration(200).start();
    }

    /**
     * The countdown is cancelled and not restarted here, so an open panel stays until something
     * slides it out or hides the overlay.
     */
    public void slideIn(final View view) {
        if (animating) {
            return;
        }
        cancelHideTimer();
        // INVISIBLE rather than GONE makes the view take part in layout, and posting the animation
        // waits for that layout, so getWidth() gives a real starting offset instead of 0.
        view.setVisibility(View.INVISIBLE);
        view.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator in = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
                in.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                        view.setVisibility(View.VISIBLE);
                        // The bars hide as the panel appears, so the panel replaces them rather
                        // than overlapping them.
                        setCoverButtonShow(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }
                });
                in.setDuration(200).start();

            }
        });
    }

    public void resetHideTimer() {
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
        // The countdown lasts 6000 ms. Its one-second ticks do nothing, so only onFinish matters.
        this.hideTimer = new CountDownTimer(6000, 1000 /* 1 second */) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // On expiry the overlay hides only if it is still shown. Open panels are not slid
                // out first; they disappear together with the whole overlay.
                if (isCoverShown()) {
                    setVisibility(View.GONE);
                    setCoverButtonShow(false);
                    hideBarrageLocationPanel();
                    if (hotWordPopup != null && hotWordPopup.isShowing()) {
                        hotWordPopup.dismiss();
                    }
                }
            }
        }.start();
    }

    /**
     * Also used by the slides and by full hiding, so a pending timer never hides the overlay
     * mid-animation.
     */
    public void cancelHideTimer() {
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
    }

    public void setPlayButtonImage(boolean isPlaying) {
        smallPlayImage.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        playPauseImage.setImageResource(isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /**
     * Null or empty titles are ignored, leaving the previous title on screen.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    public boolean isSpeedViewShown() {
        return this.speedView.getVisibility() == View.VISIBLE;
    }

    public boolean isDrawerShown() {
        return this.drawerLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isCoverShown() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Despite its name this ignores the video list panel: it is true when the overlay is visible
     * and neither the speed chooser nor the drawer is.
     */
    public boolean isCoverOnlyVisible() {
        return getVisibility() == View.VISIBLE && !isSpeedViewShown() && !isDrawerShown();
    }

    public boolean isVideoListShown() {
        return videoListLayout.getVisibility() == View.VISIBLE;
    }

    public float getCurrentPlaySpeed() {
        // The speed view's double is narrowed to float for callers.
        return (float) speedView.getCurrentSpeed();
    }

    public AIPlayerSeekBar getPlaySeekBar() {
        return playSeekBar;
    }

    public boolean getRgBarrageLocationVisibility() {
        return barrageLocationGroup.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Any tap on a handled view first restarts the six-second countdown, so active use keeps
        // the overlay up.
        resetHideTimer();

        switch (v.getId()) {
            // 锁定控制层
            case R.id.imgLock:
                // The icon is swapped before the flag flips. Example: unlocked (false) shows
                // lock_close, becomes locked, and calls setLockState(false), which hides the
                // controls. Tapping again restores lock_open, unlocks and calls showCover.
                if (this.locked) {
                    lockImage.setImageResource(R.drawable.lock_open);
                } else {
                    lockImage.setImageResource(R.drawable.lock_close);
                }
                this.locked = !this.locked;
                setLockState(!this.locked);
                break;
            // 返回
            case R.id.iv_video_player_back:
                // Restores the full-screen icon that the full-screen branch hid, but only when a
                // listener exists to receive the back action.
                if(this.listener != null) {
                    screenFullImage.setVisibility(View.VISIBLE);
                    this.listener.onBackClick();
                }
                break;
            // 速度
            case R.id.tv_play_speed:
                // Posted so that middleLayout has been measured. The panel's right margin is a
                // quarter of middleLayout's width, and its width is the value from
                // DeviceUtils.getDisplayHeight, minus three quarters of that width, minus the
                // layout's screen x. Example: 2000, a width of 1600 and x 0 give width 800 and
                // margin 400.
                this.middleLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        int screenWidth = DeviceUtils.getDisplayHeight(getContext());
                        int[] location = new int[2];
                        middleLayout.getLocationOnScreen(location);
                        int width = (screenWidth - middleLayout.getMeasuredWidth() * 3 / 4) - location[0];
                        setChooseSpeedViewWidth(width, middleLayout.getMeasuredWidth() / 4);
                        slideIn(speedView);
                    }
                });

                break;
            // 点赞
            case R.id.imgPraise:
                // Image and text each pass their own view id as the repeat-click key to
                // ClickUtils, and either one leads to the same onPraiseClick.
                if (ClickUtils.preventRepeatedClick(R.id.imgPraise)) {
                    if (listener != null) {
                        listener.onPraiseClick();
                    }
                }
                break;
            case R.id.tvPraise:
                if (ClickUtils.preventRepeatedClick(R.id.tvPraise)) {
                    if (listener != null) {
                        listener.onPraiseClick();
                    }
                }
                break;
            // 收藏
            case R.id.imgCollection:
                if (ClickUtils.preventRepeatedClick(R.id.imgCollection)) {
                    if (listener != null) {
                        listener.onCollectionClick();
                    }
                }
                break;
            case R.id.tvCollection:
                if (ClickUtils.preventRepeatedClick(R.id.tvCollection)) {
                    if (listener != null) {
                        listener.onCollectionClick();
                    }
                }
                break;

            // 暂停播放
            case R.id.imgSmallPlay:
            case R.id.iv_play_pause:
                if (this.listener != null) {
                    this.listener.onPlayPauseClick();
                }
                break;
            // 弹幕输入
            case R.id.tv_video_barrage_input:
                if (this.listener != null) {
                    this.listener.onBarrageInputClick();
                }
                break;
            // 热词输入
            case R.id.iv_video_hot_word:
                // The icon toggles the popup. A reply chosen in it is forwarded to sendFastReply.
                if (hotWordPopup != null && hotWordPopup.isShowing()) {
                    hotWordPopup.dismiss();
                } else {
                    showHotWordPopup(new ResultCallback2() {
                        @Override
                        public void onResult(String data) {
                            if (listener != null) {
                                listener.sendFastReply(data);
                            }
                        }
                    });
                }
                break;
            // 弹幕显示切换
            case R.id.iv_video_barrage_show:
                // The icon's selected state holds the on/off choice. It is flipped here, reflected
                // in the bar with the on/off icon kept visible, closes the position chooser when
                // switched off, and is saved under barrage_show_switch for the next construction.
                barrageShowImage.setSelected(!barrageShowImage.isSelected());
                boolean show = barrageShowImage.isSelected();
                if (this.listener != null) {
                    this.listener.setBarrageShow(!show);
                }
                updateBarrageVisibility(show, true);
                if (!show) {
                    hideBarrageLocationPanel();
                }
                SharedPrefsUtil.putDefault(getContext(), "barrage_show_switch", show);
                break;
            // 弹幕类型切换
            case R.id.iv_video_barrage_location:
                // The position icon's selected state decides whether the position chooser is
                // shown. hideBarrageLocationPanel resets both together.
                barrageLocationImage.setSelected(!barrageLocationImage.isSelected());
                barrageLocationGroup.setVisibility(barrageLocationImage.isSelected() ? VISIBLE : GONE);
                break;
            // 更多
            case R.id.imgMore:
                // Posted so that middleLayout is measured. The drawer width becomes a quarter of
                // it, and the drawer slides in only if it is not already visible.
                this.middleLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        DeviceUtils.getDisplayHeight(getContext());
                        int[] location = new int[2];
                        middleLayout.getLocationOnScreen(location);
                        int width = middleLayout.getMeasuredWidth() * 3 / 4;
                        int left = location[0];
                        setLlDrawerLayoutWidth(middleLayout.getMeasuredWidth() / 4);
                        if (drawerLayout.getVisibility() != VISIBLE) {
                            slideIn(drawerLayout);
                        }
                    }
                });
                break;
            // 全屏
            case R.id.imgScreenFull:
                // Hides the full-screen icon while handing the request to the listener. The back
                // branch and setScreenMode show it again.
                if(this.listener != null) {
                    screenFullImage.setVisibility(View.GONE);
                    this.listener.onFullScreenClick();
                }
                break;
            // 视频列表
            case R.id.tvVideoList:
                // Opens only when closed and when setVideoZoneData gave a list. The adapter is
                // refreshed from that list on every open.
                if (videoListLayout.getVisibility() != View.VISIBLE && videoList != null) {
                    videoListAdapter.setItems(videoList);
                    slideIn(videoListLayout);
                }
                break;
            // 快退
            case R.id.iv_back_10s:
                if (this.listener != null) {
                    this.listener.onBackward();
                }
                break;
            // 快进
            case R.id.iv_forward_10s:
                if (this.listener != null) {
                    this.listener.onForward();
                }
                break;
            case R.id.btEyesCare:
                Boolean eyeCareOpened =
                        (Boolean)SharedPrefsUtil.getDefault(getContext(), "eye_care_switch", false);
                if (eyeCareOpened) {
                    ToastManager.getInstance().showLongToast("已经开启护眼模式", Gravity.CENTER);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_live_eye_care:
                // Checking the box while eye_care_switch is already stored as true only shows a
                // toast and returns without notifying the listener. Unchecking, or checking while
                // it is off, is always forwarded.
                if (isChecked && (Boolean)SharedPrefsUtil.getDefault(getContext(), "eye_care_switch", false)) {
                    ToastManager.getInstance().showLongToast("已经开启护眼模式", Gravity.CENTER);
                    return;
                }
                if (this.listener != null) {
                    this.listener.onEyeCareChanged(isChecked);
                }
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps a pending countdown from firing onFinish after the view has left
        // its window.
        super.onDetachedFromWindow();
        // make sure timer is canceled
        cancelHideTimer();
    }


    /**
     * 隐藏抽屉布局
     */
    public void hideDrawerIfShown() {
        if (this.drawerLayout.getVisibility() == VISIBLE) {
            slideOut(drawerLayout);
        }
    }

    /**
     * The list reference is kept for tvVideoList and setScreenMode. Title, list button and
     * praise/collection state update only when both data and data.getData() are non-null, but the
     * overlay is shown and the timer restarted in every case.
     */
    public void setVideoZoneData(VideoZoneDetailData data, String liveTitle, List<ChooseVideoZoneBean> videos) {
        detailData = data;
        this.videoList = videos;
        bottomLayout.setVisibility(VISIBLE);
        if (data != null && data.getData() != null) {
            // 标题
            if (liveTitle != null) {
                setTitle(liveTitle);
            }
            // 视频列表按钮
            if (videos != null) {
                // The list button appears only in landscape, so setScreenMode should be called
                // before this for it to show. A later setScreenMode(landscape) also shows it if a
                // list is held.
                if (screenMode == Configuration.ORIENTATION_LANDSCAPE) {
                    videoListText.setVisibility(VISIBLE);
                } else {
                    videoListText.setVisibility(GONE);
                }
            } else {
                videoListText.setVisibility(GONE);
            }
            // 是否点赞
            setPraiseState(data.getData().havePraise, data.getData().praises);
            // 是否收藏
            setCollectionState(data.getData().haveCollection, data.getData().collections);
        }
        showCover();
    }

    /**
     * 更新收藏状态
     */
    public void setCollectionState(boolean isCollect, int collectionCount) {
        if (isCollect) {
            collectionImage.setImageResource(R.drawable.videozonecollection);
        } else {
            collectionImage.setImageResource(R.drawable.videozoneuncollection);
        }
        // Counts are turned into text by StringUtils.getCountText rather than printed raw.
        collectionText.setText(StringUtils.getCountText(collectionCount));
    }

    /**
     * 更新点赞状态
     */
    public void setPraiseState(boolean isPraise, int praiseCount) {
        if (isPraise) {
            praiseImage.setImageResource(R.drawable.videozonepraise);
        } else {
            praiseImage.setImageResource(R.drawable.videozoneunpraise);
        }
        praiseText.setText(StringUtils.getCountText(praiseCount));
    }

    /**
     * 设置进度文本
     */
    public void setProgressText(String progress) {
        // Guards against a layout without tvProgress, for which findViewById returns null.
        if (progressText != null) {
            progressText.setText(progress);
        }
    }

    /**
     * Landscape shows the title, top tools, lock, seek buttons, large play button, speed label and
     * barrage controls, and the list button when a list is held. Portrait hides these, shows the
     * small play button and the full-screen icon.
     */
    public void setScreenMode(int mode) {
        this.screenMode = mode;
        if (mode == Configuration.ORIENTATION_LANDSCAPE) {
            titleText.setVisibility(VISIBLE);
            topToolContainer.setVisibility(VISIBLE);
            lockImage.setVisibility(View.VISIBLE);
            back10sImage.setVisibility(View.VISIBLE);
            forward10sImage.setVisibility(View.VISIBLE);
            smallPlayImage.setVisibility(View.GONE);
            playPauseImage.setVisibility(VISIBLE);
            updateBarrageVisibility(true, false);
            playSpeedText.setVisibility(VISIBLE);
            if (videoList != null) {
                videoListText.setVisibility(VISIBLE);
            } else {
                videoListText.setVisibility(GONE);
            }
            screenFullImage.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(GONE);
            topToolContainer.setVisibility(GONE);
            lockImage.setVisibility(View.GONE);
            back10sImage.setVisibility(View.GONE);
            forward10sImage.setVisibility(View.GONE);
            smallPlayImage.setVisibility(View.VISIBLE);
            playPauseImage.setVisibility(View.GONE);
            updateBarrageVisibility(false, false);
            playSpeedText.setVisibility(GONE);
            videoListText.setVisibility(GONE);
            screenFullImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * show=true makes the overlay and, unless locked, the bars visible. show=false closes the
     * first open panel or, if none is open, hides everything.
     */
    public void setLockState(boolean show) {
        if (show) {
            showCover();
        } else {
            hideControls();
        }
    }

    public void setChooseSpeedViewWidth(int width, int rightMarge) {
        speedView.setViewWidth(width, rightMarge);
    }

    public void setLlDrawerLayoutWidth(int width) {
        // The cast requires the drawer's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)drawerLayout.getLayoutParams();
        layoutParams.width = width;
        drawerLayout.setLayoutParams(layoutParams);
    }

    public void hideBarrageLocationPanel() {
        barrageLocationImage.setSelected(false);
        barrageLocationGroup.setVisibility(GONE);
    }

    public void hideSpeedViewIfShown() {
        if (isSpeedViewShown()) {
            slideOut(speedView);
        }
    }

    /**
     * Nothing is forwarded before this is set. Each call replaces the previous listener.
     */
    public void setOnClick(CoverListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks for the overlay. Six hooks are abstract and must be implemented; the others
     * default to doing nothing, so hosts override only the ones they use.
     */
    public static abstract class CoverListener {

        protected void onPraiseClick() {

        }

        protected void onCollectionClick() {

        }

        protected void onPlayPauseClick() {

        }

        protected abstract void onBackward();

        protected abstract void onForward();

        protected abstract void setPlaySpeed(double speed);

        /**
         * Called on every show or hide of the three bars, from clicks, slides, locking and the
         * timer alike.
         */
        protected abstract void onControlsVisibilityChanged(boolean visible);

        protected void setBarrageShow(boolean show) {
        }

        protected void setBarrageLocation2(LorroRexDanmakuView.DanmakuType danmakuType) {
        }

        protected void sendFastReply(String reply) {
        }

        protected void onBarrageInputClick() {
        }

        protected abstract void onEyeCareChanged(boolean eyeCare);

        protected abstract void onBackClick();

        protected void onFullScreenClick() { }

        protected void onVideoSelected(String videoId) { }
    }


}
