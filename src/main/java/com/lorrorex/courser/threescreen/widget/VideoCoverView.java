/*
 * Provides an overlay for a video player that inflates its control layout, wires every control
 * either to itself or to small inner listeners, and forwards user actions to the single
 * VideoCoverListener set through setOnClick. setLiveMode records a CoverMode value and chooses
 * which controls appear, then showControls makes the cover visible and starts a six-second
 * CountDownTimer that hides it again. The right-hand drawer and the speed chooser slide in and out
 * with 200 ms translationX animations that share the animating flag; a slide request returns early
 * while another slide is running. While a panel is slid in, the top, middle and bottom rows are
 * hidden. Barrage on/off and location choices are written to SharedPrefsUtil under two keys and
 * read back by setLiveMode and restoreBarrageLocation.
 */
package com.lorrorex.courser.threescreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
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
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.chat.widget.FastReplyView;
import com.lorrorex.courser.player.view.HotPointParent;
import com.lorrorex.courser.player.view.PlayerSeekBar;
import com.lorrorex.courser.studycenter.bean.SplitInteractive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The class implements both listener interfaces itself, so most buttons share one onClick and the
 * three drawer check boxes share one onCheckedChanged, each dispatching on the view id.
 */
public class VideoCoverView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Back arrow; a click on it goes to listener.onBackClick, the only callback a listener must
     * implement.
     */
    private ImageView backImage;
    // 标题
    private TextView titleView;
    // 红包
    private ImageView redPacketImage;
    // 更多操作
    private ImageView moreOperateImage;
    // 截屏图片
    private ImageView screenCutImage;
    // 刷新
    private ImageView refreshImage;
    // 弹幕文字
    private TextView barrageInputView;
    // 热词
    private ImageView hotWordImage;
    // 老师小窗
    private ImageView teacherShowImage;
    // 弹幕位置
    private ImageView barrageLocationImage;
    // 弹幕开关
    private ImageView barrageShowImage;
    // 弹幕底部占位
    private View emptyDanmuBottomView;

    // 右边抽屉布局
    private LinearLayout drawerLayout;
    // 上层布局
    private LinearLayout topLayout;
    // 中间占位布局
    private RelativeLayout middleLayout;
    // 下层布局
    private LinearLayout bottomBarLayout;
    // 右边开关按钮布局
    private LinearLayout switchButtonLayout;

    // 直播弹幕
    private LinearLayout liveBarrageLayout;

    // 全屏
    private LinearLayout liveFullScreenLayout;
    // 护眼
    private LinearLayout liveEyeCareLayout;
    // 护眼
    private ImageView eyesCareImage;
    // 更改皮肤
    private LinearLayout changeSkinLayout;
    // 问题反馈
    private LinearLayout questionFeedbackLayout;

    // 直播弹幕开关
    private CheckBox liveBarrageCheck;
    // 直播全屏开关
    private CheckBox liveFullScreenCheck;
    // 直播护眼开关
    private CheckBox liveEyeCareCheck;

    // 弹幕位置选择
    private RadioGroup barrageLocationGroup;
    // 直播弹幕位置选择
    private RadioGroup drawerBarrageLocationGroup;
    // 直播抽屉弹幕位置 左
    private RadioButton drawerBarrageLeftButton;
    // 直播抽屉弹幕位置 顶部
    private RadioButton drawerBarrageTopButton;
    // 弹幕位置-顶部
    private RadioButton barrageTopButton;
    // 弹幕位置-左
    private RadioButton barrageLeftButton;
    // 底部导航栏
    private ConstraintLayout bottomLayout;
    // 底部布局
    private RelativeLayout bottomRelativeLayout;
    // 播放进度
    private PlayerSeekBar playSeekBar;
    // 播放暂停按钮
    private ImageView playPauseImage;
    // 已播放时间
    private TextView playDurationView;
    // 总时间
    private TextView totalDurationView;
    // 选择播放速度
    private ChooseSpeedView chooseSpeedView;
    // 切换播放速度
    private TextView playSpeedView;
    // hotSpotView
    private HotPointParent hotPointParent;
    //标签
    private TextView tagListView;

    /**
     * Handed out by getLlReset; this class never changes the visibility of this layout itself.
     */
    private LinearLayout relocationLayout;
    /**
     * 重新定位相关.
     */
    private Button resetLocationButton;

    /**
     * Puts the reset/start/cancel buttons back to their first state and turns red packet and
     * answer point clicks back on.
     */
    private Button cancelLocationButton;

    /**
     * Forwards onStartRelocation and turns point clicks back on, but leaves the button
     * visibilities as they are.
     */
    private Button startRelocationButton;

    /**
     * cover ui监听事件.
     */
    private VideoCoverListener listener;

    /**
     * Created on the first hot word click and reused afterwards; null until then.
     */
    private PopupWindow hotWordPopup;
    /**
     * Set in onAnimationStart and cleared on end or cancel, so slideIn and slideOut do nothing
     * while a slide is in progress.
     */
    private boolean animating;
    // 自动隐藏计时
    private CountDownTimer hideTimer;
    // 当前模式，见 CoverMode
    private int coverMode;
    /**
     * Holds the DanmakuType name from toString; restoreBarrageLocation only compares it against
     * "top", so any other stored value restores to left.
     */
    private static final String KEY_BARRAGE_SHOW_LOCATION = "barrage_show_location";
    /**
     * Holds the barrage on/off boolean; setLiveMode reads it with a default of true, so the
     * barrage starts on when nothing has been saved.
     */
    private static final String KEY_BARRAGE_SHOW_SWITCH = "barrage_show_switch";

    /**
     * Only onBackClick is abstract. Each cover event method calls one or two alias hooks by
     * default, so a subclass may override either name; overriding the first-named method without
     * calling super stops the alias from being reached.
     */
    public abstract static class VideoCoverListener {

        protected abstract void onBackClick();

        protected void onHotPointSelected(Object hotPoint) {
            onHotPointClick(hotPoint);
        }

        protected void onBarrageInputClick() {
            onInputClick();
        }

        protected void onTagListClick() {
        }

        protected void onFeedbackClick() {
        }

        protected void onRedPacketClick() {
            onRedPacketDetailClick();
        }

        protected void onScreenCutClick() {
            onScreenshotClick();
        }

        protected void onRefreshClick() {
        }

        protected void onChangeSkinClick() {
            onSkinClick();
        }

        /**
         * Both alias hooks are called, in this order, so a subclass that overrides both hears one
         * eye care change twice.
         */
        protected void onEyeCareChanged(boolean eyeCare) {
            onEyeCareClick(eyeCare);
            onEyesCareChanged(eyeCare);
        }

        protected void onBarrageLocationChanged(boolean selected, LorroRexDanmakuView.DanmakuType type) {
            onDanmakuSwitch(selected, type);
        }

        protected void onSpeedChanged(double speed) {
            onSpeedSelected(speed);
        }

        protected void onFullScreenToggled() {
            onFullScreenClick();
        }

        /**
         * Also called with false whenever a slide-in starts and on every automatic hide, not only
         * on direct show/hide requests.
         */
        protected void onCoverVisibilityChanged(boolean show) {
            onTabShowChanged(show);
            onShowChanged(show);
        }

        protected void onTeacherShowChanged(boolean selected) {
        }

        protected void onHotWordSelected(String content) {
            onSendText(content);
        }

        protected void onPlayPauseClick() {
        }

        /**
         * 开始重新定位.
         */
        protected void onStartRelocation() {
            onRelocateClick();
        }

        // The same callbacks under the names the replay and TRTC rooms use; each is reached
        // through its counterpart above.

        protected void onHotPointClick(Object hotPoint) {
        }

        protected void onInputClick() {
        }

        protected void onRedPacketDetailClick() {
        }

        protected void onScreenshotClick() {
        }

        protected void onSkinClick() {
        }

        protected void onEyeCareClick(boolean eyeCare) {
        }

        protected void onEyesCareChanged(boolean eyeCare) {
        }

        protected void onDanmakuSwitch(boolean selected, LorroRexDanmakuView.DanmakuType type) {
        }

        protected void onSpeedSelected(double speed) {
        }

        protected void onFullScreenClick() {
        }

        protected void onTabShowChanged(boolean show) {
        }

        protected void onShowChanged(boolean show) {
        }

        protected void onSendText(String content) {
        }

        protected void onRelocateClick() {
        }
    }

    public VideoCoverView(Context context) {
        this(context, null);
    }

    public VideoCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initViews must run before setListeners, because setListeners dereferences the fields that
     * initViews assigns; reversed, the first listener call would throw a NullPointerException.
     */
    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setListeners();
    }

    /**
     * Same construction order as the three-argument constructor, for the API 21 super constructor
     * that takes a style resource.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        setListeners();
    }

    /**
     * Sizes the popup from two dimension resources. The callback is captured only when the popup
     * is first built; on later calls the argument is not used and the first one stays attached.
     */
    private void showHotWordPopup(final ResultCallback2 callback) {
        int width = (int) getResources().getDimension(R.dimen.x244);
        int height = (int) getResources().getDimension(R.dimen.y269);
        if (hotWordPopup == null) {
            FastReplyView view = new FastReplyView(getContext());
            hotWordPopup = new PopupWindow(view, width, height);
            hotWordPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            hotWordPopup.setOutsideTouchable(true);
            hotWordPopup.setClippingEnabled(false);
            view.setFastReplyMsgListenr(new ResultCallback2() {
                @Override
                public void onResult(String content) {
                    if (callback != null) {
                        callback.onResult(content);
                    }
                    // Dismissing after delivering the text fires the dismiss listener below, which
                    // restarts the hide timer that onClick cancelled before showing.
                    hotWordPopup.dismiss();
                }
            });
        }
        // Restores the content view when it has been set to GONE, so a reused popup does not
        // appear empty.
        if (hotWordPopup.getContentView() != null
                && hotWordPopup.getContentView().getVisibility() == View.GONE) {
            hotWordPopup.getContentView().setVisibility(View.VISIBLE);
        }
        // Set on every show; each dismissal, by pick, outside touch or a second icon click,
        // restarts the auto-hide countdown.
        hotWordPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                startHideTimer();
            }
        });
        // The popup is shown non-focusable, the system UI is hidden on its content, and only then
        // is it made focusable and updated, so it is already on screen with the system UI hidden
        // before it takes focus.
        hotWordPopup.setFocusable(false);
        hotWordPopup.update();
        // The offsets put the popup above the icon and half an icon to the left: with a 40 by 40
        // icon and a 300 px popup, xoff is -20 and yoff is -340.
        hotWordPopup.showAsDropDown(hotWordImage,
                -hotWordImage.getMeasuredWidth() / 2, -height - hotWordImage.getMeasuredHeight());
        DeviceUtils.hideSystemUI(hotWordPopup.getContentView());
        hotWordPopup.setFocusable(true);
        hotWordPopup.update();
    }

    /**
     * Closes one layer per call: the drawer first, else the barrage location panel, else the speed
     * chooser, else the whole cover. With the drawer open, a hide request only slides the drawer
     * out, and slideOut's end shows the rows again and restarts the timer.
     */
    private void hideControlsPanels() {
        if (isDrawerShowing()) {
            hideDrawer();
        } else if (isBarrageLocationSelected()) {
            startHideTimer();
            hideBarrageLocationPanel();
        } else if (isChooseSpeedShowing()) {
            slideOut(chooseSpeedView);
        } else {
            // Cancelling first keeps a pending timer from running onFinish later against a cover
            // that is already gone.
            cancelHideTimer();
            setCoverButtonShow(false);
            setVisibility(View.GONE);
        }
    }

    /**
     * 设置子view的显示或隐藏
     *
     * @param show
     */
    private void setCoverButtonShow(boolean show) {
        // Collapses the barrage location panel so that it never outlives the rows it belongs to,
        // whichever way the rows go.
        if (isBarrageLocationSelected()) {
            barrageLocationImage.setSelected(false);
            barrageLocationGroup.setVisibility(View.GONE);
        }

        topLayout.setVisibility(show ? VISIBLE : GONE);
        middleLayout.setVisibility(show ? VISIBLE : GONE);
        bottomRelativeLayout.setVisibility(show ? VISIBLE : GONE);
        // In the two playback modes and the minimal mode, the screenshot icon follows show and
        // bottomBarLayout is left alone; in every other mode bottomBarLayout follows show.
        if (coverMode == CoverMode.MODE_PLAYBACK || coverMode == CoverMode.MODE_PLAYBACK_ALT ||
                coverMode == CoverMode.MODE_MINIMAL) {
            //直播回放和点播详情显示截屏图标
            screenCutImage.setVisibility(show ? VISIBLE : GONE);
            bottomRelativeLayout.setVisibility(show ? VISIBLE : GONE);
        } else {
            bottomBarLayout.setVisibility(show ? VISIBLE : GONE);
        }

        // Notified on every call, even when the rows already had the requested visibility.
        if (listener != null) {
            listener.onCoverVisibilityChanged(show);
        }
    }

    private void setListeners() {
        redPacketImage.setOnClickListener(this);
        barrageInputView.setOnClickListener(this);
        barrageShowImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        screenCutImage.setOnClickListener(this);
        teacherShowImage.setOnClickListener(this);
        barrageLocationImage.setOnClickListener(this);
        hotWordImage.setOnClickListener(this);
        eyesCareImage.setOnClickListener(this);
        moreOperateImage.setOnClickListener(this);

        // 拦截抽屉区域的点击
        drawerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        liveBarrageCheck.setOnCheckedChangeListener(this);
        liveFullScreenCheck.setOnCheckedChangeListener(this);
        liveEyeCareCheck.setOnCheckedChangeListener(this);

        changeSkinLayout.setOnClickListener(this);
        refreshImage.setOnClickListener(this);
        questionFeedbackLayout.setOnClickListener(this);

        playPauseImage.setOnClickListener(this);
        playSpeedView.setOnClickListener(this);

        resetLocationButton.setOnClickListener(this);
        cancelLocationButton.setOnClickListener(this);
        startRelocationButton.setOnClickListener(this);

        // Because setChecked on a child button fires this listener, restoreBarrageLocation also
        // comes through here when the check actually changes: the panel is hidden, the timer
        // restarted, the listener told and the choice saved again. The choice is saved only when a
        // listener is set.
        barrageLocationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_barrage_location_left:
                        hideBarrageLocationPanel();
                        if (listener != null) {
                            listener.onBarrageLocationChanged(true, LorroRexDanmakuView.DanmakuType.left);
                            SharedPrefsUtil.putDefault(getContext(), KEY_BARRAGE_SHOW_LOCATION,
                                    LorroRexDanmakuView.DanmakuType.left.toString());
                        }
                        break;
                    case R.id.rb_barrage_location_top:
                        hideBarrageLocationPanel();
                        if (listener != null) {
                            listener.onBarrageLocationChanged(true, LorroRexDanmakuView.DanmakuType.top);
                            SharedPrefsUtil.putDefault(getContext(), KEY_BARRAGE_SHOW_LOCATION,
                                    LorroRexDanmakuView.DanmakuType.top.toString());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Same as the main group but without closing any panel, since this group lives inside the
        // drawer.
        drawerBarrageLocationGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        switch (checkedId) {
                            case R.id.rb_drawer_barrage_location_left:
                                if (listener != null) {
                                    listener.onBarrageLocationChanged(true, LorroRexDanmakuView.DanmakuType.left);
                                    SharedPrefsUtil.putDefault(getContext(), KEY_BARRAGE_SHOW_LOCATION,
                                            LorroRexDanmakuView.DanmakuType.left.toString());
                                }
                                break;
                            case R.id.rb_drawer_barrage_location_top:
                                if (listener != null) {
                                    listener.onBarrageLocationChanged(true, LorroRexDanmakuView.DanmakuType.top);
                                    SharedPrefsUtil.putDefault(getContext(), KEY_BARRAGE_SHOW_LOCATION,
                                            LorroRexDanmakuView.DanmakuType.top.toString());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });

        // The label shows the double as-is followed by X: a speed of 1.5 gives "1.5X" and 1.0
        // gives "1.0X".
        chooseSpeedView.setOnViewClickListener(new ChooseSpeedView.OnSpeedChangeListener() {
            @Override
            public void onSpeedChanged(double speed) {
                playSpeedView.setText(String.format("%sX", speed));
                if (listener != null) {
                    listener.onSpeedChanged(speed);
                }
            }
        });

        // Only a reselected point is forwarded to the cover listener; a first selection is ignored
        // here.
        hotPointParent.setListener(new HotPointParent.HotPointListener() {
            @Override
            public void onPointReselected(Object pointMarkerInfo) {
                if (listener != null) {
                    listener.onHotPointSelected(pointMarkerInfo);
                }
            }

            @Override
            public void onPointSelected(Object pointMarkerInfo) {
            }

        });

        tagListView.setOnClickListener(this);
    }

    private void initViews() {
        // Inflates the layout with this FrameLayout as its parent, so every findViewById below
        // searches the inflated children.
        inflate(getContext(), R.layout.layout_video_interactive_cover, this);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        // middle layout
        middleLayout = (RelativeLayout) findViewById(R.id.rl_middle);
        bottomRelativeLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        // bottom layout
        bottomBarLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        bottomLayout = (ConstraintLayout) findViewById(R.id.cl_bottom);
        // 后退，标题，设置
        backImage = (ImageView) findViewById(R.id.iv_video_player_back);
        titleView = (TextView) findViewById(R.id.tv_video_player_title);
        redPacketImage = (ImageView) findViewById(R.id.iv_video_red_packet);
        eyesCareImage = (ImageView) findViewById(R.id.btEyesCare);
        moreOperateImage = (ImageView) findViewById(R.id.iv_more_operate);
        // 中间布局
        screenCutImage = (ImageView) findViewById(R.id.iv_screen_cut);
        refreshImage = (ImageView) findViewById(R.id.iv_video_refresh);
        // 底部布局
        barrageInputView = (TextView) findViewById(R.id.tv_video_barrage_input);
        hotWordImage = (ImageView) findViewById(R.id.iv_video_hot_word);
        teacherShowImage = (ImageView) findViewById(R.id.iv_video_teacher_show);
        barrageLocationImage = (ImageView) findViewById(R.id.iv_video_barrage_location);
        barrageShowImage = (ImageView) findViewById(R.id.iv_video_barrage_show);

        emptyDanmuBottomView = findViewById(R.id.emptyDanMuBottom);

        drawerLayout = findViewById(R.id.ll_drawer_layout);
        switchButtonLayout = findViewById(R.id.ll_switch_button);
        liveBarrageLayout = findViewById(R.id.ll_live_barrage);
        drawerBarrageLocationGroup =
                (RadioGroup) findViewById(R.id.rg_drawer_barrage_location);
        drawerBarrageTopButton = (RadioButton) findViewById(R.id.rb_drawer_barrage_location_top);
        drawerBarrageLeftButton = (RadioButton) findViewById(R.id.rb_drawer_barrage_location_left);

        liveFullScreenLayout = findViewById(R.id.ll_live_full_screen);
        liveEyeCareLayout = findViewById(R.id.ll_live_eye_care);
        changeSkinLayout = findViewById(R.id.ll_live_change_skin);
        questionFeedbackLayout = findViewById(R.id.ll_question_feedback);
        liveBarrageCheck = findViewById(R.id.cb_live_barrage);
        liveFullScreenCheck = findViewById(R.id.cb_live_full_screen);
        liveEyeCareCheck = findViewById(R.id.cb_live_eye_care);

        barrageLocationGroup = (RadioGroup) findViewById(R.id.rg_barrage_location);
        barrageLeftButton = (RadioButton) findViewById(R.id.rb_barrage_location_left);
        barrageTopButton = (RadioButton) findViewById(R.id.rb_barrage_location_top);
        playSeekBar = (PlayerSeekBar) findViewById(R.id.seekBar);
        playPauseImage = (ImageView) findViewById(R.id.iv_play_pause);
        playDurationView = (TextView) findViewById(R.id.play_duration);
        totalDurationView = (TextView) findViewById(R.id.total_duration);

        chooseSpeedView = (ChooseSpeedView) findViewById(R.id.choose_speed_view);
        playSpeedView = (TextView) findViewById(R.id.tv_play_speed);

        hotPointParent = (HotPointParent) findViewById(R.id.hotPointParent);

        relocationLayout = (LinearLayout) findViewById(R.id.relocation_layout);

        resetLocationButton = (Button) findViewById(R.id.bt_reset_location);
        cancelLocationButton = (Button) findViewById(R.id.bt_cancel_location);
        startRelocationButton = (Button) findViewById(R.id.bt_start_relocation);

        // Runs 300 ms later so that the middle layout has normally been measured and placed;
        // before measurement getMeasuredWidth returns 0.
        middleLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The larger display side is taken as the screen width in landscape, whichever way
                // the device reports its size.
                int max = Math.max(DeviceUtils.getDisplayHeight(getContext()), DeviceUtils.getDisplayWidth(getContext()));
                int[] middleLayoutPositionArray = new int[2];
                middleLayout.getLocationOnScreen(middleLayoutPositionArray);

                // 3 * width / 4 is integer arithmetic left to right. With a 1920 px screen and a
                // 1600 px middle layout at x = 160, the drawer gets 1920 - 1200 - 160 = 560 px,
                // and the switch buttons and speed chooser get 400 px.
                int width = max - 3 * middleLayout.getMeasuredWidth() / 4 - middleLayoutPositionArray[0];
                setLlDrawerLayoutWidth(width);
                setLlSwitchButtonWidth(middleLayout.getMeasuredWidth() / 4);
                setChooseSpeedViewWidth(width, middleLayout.getMeasuredWidth() / 4);
            }
        }, 300);

        //标签相关
        tagListView = (TextView) findViewById(R.id.tv_tag_list);
    }

    /**
     * 获取当前播放速度
     *
     * @return 速度
     */
    public float getCurrentPlaySpeed() {
        // ChooseSpeedView reports a double; it is narrowed to float here.
        return (float) chooseSpeedView.getCurrentSpeed();
    }

    public HotPointParent getHotPointParent() {
        return hotPointParent;
    }

    public ImageView getIvHotWord() {
        return hotWordImage;
    }

    public LinearLayout getLlReset() {
        return relocationLayout;
    }

    public TextView getPlayDuration() {
        return playDurationView;
    }

    public PlayerSeekBar getPlaySeekBar() {
        return playSeekBar;
    }

    public TextView getTotalDuration() {
        return totalDurationView;
    }

    public TextView getTvBarrageInput() {
        return barrageInputView;
    }

    /**
     * 设置显示或隐藏
     *
     * @param show true:显示 false:隐藏
     */
    public void setControlsShown(boolean show) {
        // Both directions go through the layered logic, so a call may only close an open panel
        // instead of changing the cover itself.
        if (show) {
            showControls();
        } else {
            hideControlsPanels();
        }
    }

    /**
     * 隐藏弹幕控制栏
     */
    public void hideBarrageLocationPanel() {
        // isBarrageLocationSelected reads the icon's selected state, so deselecting it is what
        // marks the panel closed for every other method.
        startHideTimer();
        barrageLocationImage.setSelected(false);
        barrageLocationGroup.setVisibility(GONE);
    }

    /**
     * 隐藏速度选择
     */
    public void hideChooseSpeedView() {
        if (isChooseSpeedShowing()) {
            slideOut(chooseSpeedView);
        }
    }

    /**
     * 隐藏右侧抽屉
     */
    public void hideDrawer() {
        if (drawerLayout.getVisibility() == VISIBLE) {
            slideOut(drawerLayout);
        }
    }

    /**
     * 获取弹幕保存位置
     */
    public void restoreBarrageLocation() {
        // An empty default means that when nothing has been saved the location falls back to left.
        // Nothing is applied in MODE_MINIMAL.
        String barrageLocation =
                (String) SharedPrefsUtil.getDefault(getContext(), KEY_BARRAGE_SHOW_LOCATION, "");
        if (coverMode != CoverMode.MODE_MINIMAL) {
            if ("top".equals(barrageLocation)) {
                setBarrageLocation(LorroRexDanmakuView.DanmakuType.top);
            } else {
                setBarrageLocation(LorroRexDanmakuView.DanmakuType.left);
            }
        }
    }

    /**
     * 设置直播模式
     *
     * @param mode 模式
     * @param data 课程信息
     */
    public void setLiveMode(@CoverMode int mode, final SplitInteractive data) {
        // The mode is stored first, because updateBarrageControls and setCoverButtonShow, both
        // reached from here, read coverMode.
        coverMode = mode;
        boolean barrageSwitch =
                (boolean) SharedPrefsUtil.getDefault(getContext(), KEY_BARRAGE_SHOW_SWITCH, true);
        // Each case sets only the views it names; views not named keep the visibility given by the
        // layout or by an earlier call.
        switch (mode) {
            case CoverMode.MODE_VOD:
                bottomRelativeLayout.setVisibility(VISIBLE);

                redPacketImage.setVisibility(VISIBLE);
                questionFeedbackLayout.setVisibility(VISIBLE);
                barrageInputView.setVisibility(VISIBLE);
                hotWordImage.setVisibility(VISIBLE);
                teacherShowImage.setVisibility(VISIBLE);
                barrageLocationImage.setVisibility(VISIBLE);
                barrageShowImage.setVisibility(VISIBLE);
                liveEyeCareLayout.setVisibility(VISIBLE);

                teacherShowImage.setSelected(false);
                barrageShowImage.setSelected(barrageSwitch);
                updateBarrageControls(barrageSwitch);
                break;
            case CoverMode.MODE_LIVE_SINGLE:
            case CoverMode.MODE_LIVE_MULTI:
                bottomRelativeLayout.setVisibility(VISIBLE);
                liveFullScreenLayout.setVisibility(VISIBLE);
                liveEyeCareLayout.setVisibility(VISIBLE);
                changeSkinLayout.setVisibility(VISIBLE);
                questionFeedbackLayout.setVisibility(VISIBLE);

                // The refresh icon appears only when data is non-null and getLiveMode returns 5;
                // otherwise the bottom bar also loses its background.
                boolean showRefreshImage = data != null && data.getLiveMode() == 5;
                if (showRefreshImage) {
                    refreshImage.setVisibility(VISIBLE);
                } else {
                    refreshImage.setVisibility(GONE);
                    bottomBarLayout.setBackground(null);
                }
                break;
            case CoverMode.MODE_LIVE_CHAT:
                bottomRelativeLayout.setVisibility(VISIBLE);
                refreshImage.setVisibility(VISIBLE);
                barrageInputView.setVisibility(VISIBLE);
                teacherShowImage.setVisibility(VISIBLE);
                hotWordImage.setVisibility(VISIBLE);
                barrageLocationImage.setVisibility(VISIBLE);
                barrageShowImage.setVisibility(VISIBLE);
                liveEyeCareLayout.setVisibility(VISIBLE);

                teacherShowImage.setSelected(false);
                barrageShowImage.setSelected(barrageSwitch);
                updateBarrageControls(barrageSwitch);
                break;
            case CoverMode.MODE_PLAYBACK:
            case CoverMode.MODE_PLAYBACK_ALT:
                liveBarrageLayout.setVisibility(GONE);
                liveEyeCareLayout.setVisibility(VISIBLE);
                drawerBarrageLocationGroup.setVisibility(GONE);
                screenCutImage.setVisibility(VISIBLE);
                barrageShowImage.setSelected(barrageSwitch);

                bottomLayout.setVisibility(VISIBLE);
                bottomBarLayout.setVisibility(VISIBLE);
                bottomRelativeLayout.setVisibility(VISIBLE);
                emptyDanmuBottomView.setVisibility(VISIBLE);

                barrageInputView.setVisibility(VISIBLE);
                hotWordImage.setVisibility(VISIBLE);
                teacherShowImage.setVisibility(GONE);
                barrageLocationImage.setVisibility(VISIBLE);
                barrageShowImage.setVisibility(VISIBLE);

                // In the two playback modes the barrage location group gets an end margin from the
                // x260 dimension.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) barrageLocationGroup
                        .getLayoutParams();
                layoutParams.setMarginEnd((int) AppRes.getDimension(R.dimen.x260));
                break;
            case CoverMode.MODE_MINIMAL:
                liveEyeCareLayout.setVisibility(VISIBLE);
                screenCutImage.setVisibility(VISIBLE);
                bottomLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
        // When data is present it overrides the red packet visibility set by the cases above: the
        // icon shows only when the lesson category equals "lure", so MODE_VOD's VISIBLE is
        // replaced.
        if (data != null) {
            setTitle(data.getLessonName());

            boolean isShowRedPackage = TextUtils.equals(data.getLessonCategory(), "lure");
            redPacketImage.setVisibility(isShowRedPackage ? VISIBLE : GONE);
        }
        // Ends by showing the cover through the layered logic, which starts the hide timer when no
        // panel is open.
        showControls();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // The on/off choice is saved whether or not a listener is set, unlike the location
            // groups. The location sent comes from the drawer group, left unless its top button is
            // checked.
            case R.id.cb_live_barrage:
                drawerBarrageLocationGroup.setVisibility(isChecked ? VISIBLE : GONE);
                if (listener != null) {
                    LorroRexDanmakuView.DanmakuType location =
                            drawerBarrageTopButton.isChecked() ? LorroRexDanmakuView.DanmakuType.top
                                    : LorroRexDanmakuView.DanmakuType.left;
                    listener.onBarrageLocationChanged(isChecked, location);
                }
                SharedPrefsUtil.putDefault(getContext(), KEY_BARRAGE_SHOW_SWITCH, isChecked);
                break;
            case R.id.cb_live_full_screen:
                if (listener != null) {
                    listener.onFullScreenToggled();
                }
                break;
            // If eye care is turned on while the stored "eye_care_switch" flag is already true,
            // the box is unchecked and a toast says the mode is already on. That setChecked(false)
            // re-enters this method with false, which takes the else branch and reports
            // onEyeCareChanged(false).
            case R.id.cb_live_eye_care:
                if (isChecked
                        && (boolean) SharedPrefsUtil.getDefault(getContext(), "eye_care_switch", false)) {
                    liveEyeCareCheck.setChecked(false);
                    ToastManager.getInstance().showLongToast("已经开启护眼模式", Gravity.CENTER);
                } else {
                    if (listener != null) {
                        listener.onEyeCareChanged(isChecked);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // While the barrage location panel is open, any click only closes it and is consumed,
        // including a click on the location icon itself.
        if (isBarrageLocationSelected()) {
            hideBarrageLocationPanel();
            return;
        }

        switch (v.getId()) {
            case R.id.iv_video_player_back:
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            case R.id.tv_video_barrage_input:
                // The timer is cancelled so the cover stays up while input opens; nothing in this
                // class restarts it on this path.
                cancelHideTimer();
                if (listener != null) {
                    listener.onBarrageInputClick();
                }
                break;

            case R.id.tv_tag_list:
                if (listener != null) {
                    listener.onTagListClick();
                }
                break;
            case R.id.ll_live_change_skin:
            case R.id.skin_image:
                // Hiding the drawer at once, without animation, makes hideControlsPanels skip the
                // drawer branch. With no speed chooser open, the whole cover is then hidden.
                drawerLayout.setVisibility(GONE);
                hideControlsPanels();
                if (listener != null) {
                    listener.onChangeSkinClick();
                }
                break;
            case R.id.iv_screen_cut:
                startHideTimer();
                if (listener != null) {
                    listener.onScreenCutClick();
                }
                break;
            case R.id.iv_video_red_packet:
                //弹出红包
                startHideTimer();
                if (listener != null) {
                    listener.onRedPacketClick();
                }
                break;
            case R.id.iv_video_refresh:
                startHideTimer();
                if (listener != null) {
                    listener.onRefreshClick();
                }
                break;
            // Toggles the icon's own selected state and reports it; when the stored eye care flag
            // is true, the icon is left unchanged and the toast is shown instead.
            case R.id.btEyesCare:
                boolean isEyeOpen =
                        (boolean) SharedPrefsUtil.getDefault(getContext(), "eye_care_switch", false);
                if (isEyeOpen) {
                    ToastManager.getInstance().showLongToast("已经开启护眼模式", Gravity.CENTER);
                } else {
                    eyesCareImage.setSelected(!eyesCareImage.isSelected());
                    if (listener != null) {
                        listener.onEyeCareChanged(eyesCareImage.isSelected());
                    }
                }
                break;
            case R.id.iv_video_teacher_show:
                startHideTimer();
                teacherShowImage.setSelected(!teacherShowImage.isSelected());
                if (listener != null) {
                    listener.onTeacherShowChanged(teacherShowImage.isSelected());
                }
                break;
            case R.id.iv_video_barrage_location:
                // Opening the panel stops the auto-hide so the cover stays up while a location is
                // chosen.
                barrageLocationImage.setSelected(!barrageLocationImage.isSelected());
                barrageLocationGroup.setVisibility(barrageLocationImage.isSelected() ? VISIBLE : GONE);
                if (barrageLocationImage.isSelected()) {
                    cancelHideTimer();
                } else {
                    startHideTimer();
                }
                break;
            // The timer is restarted, then the new state is sent with the location from the main
            // group (left unless its top button is checked), the dependent controls are updated,
            // and the state is saved.
            case R.id.iv_video_barrage_show:
                startHideTimer();
                barrageShowImage.setSelected(!barrageShowImage.isSelected());
                boolean isSelect = barrageShowImage.isSelected();
                if (listener != null) {
                    LorroRexDanmakuView.DanmakuType location =
                            barrageTopButton.isChecked() ? LorroRexDanmakuView.DanmakuType.top
                                    : LorroRexDanmakuView.DanmakuType.left;
                    listener.onBarrageLocationChanged(isSelect, location);
                }
                updateBarrageControls(isSelect);
                SharedPrefsUtil.putDefault(getContext(), KEY_BARRAGE_SHOW_SWITCH, isSelect);
                break;
            // A second click closes the open popup, and its dismiss listener restarts the timer;
            // otherwise the timer is stopped while the popup is up.
            case R.id.iv_video_hot_word:
                if (hotWordPopup != null && hotWordPopup.isShowing()) {
                    hotWordPopup.dismiss();
                } else {
                    cancelHideTimer();
                    showHotWordPopup(new ResultCallback2() {
                        @Override
                        public void onResult(String content) {
                            if (listener != null) {
                                listener.onHotWordSelected(content);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_question_feedback:
                drawerLayout.setVisibility(GONE);
                hideControlsPanels();
                if (listener != null) {
                    listener.onFeedbackClick();
                }
                break;
            case R.id.iv_play_pause:
                if (listener != null) {
                    listener.onPlayPauseClick();
                }
                break;
            // Relocation works as a small state machine: reset shows start and cancel and turns
            // off red packet and answer point clicks, cancel reverts this, and start reports the
            // request and turns the clicks back on.
            case R.id.bt_reset_location:
                resetLocationButton.setVisibility(GONE);
                startRelocationButton.setVisibility(VISIBLE);
                cancelLocationButton.setVisibility(VISIBLE);
                hotPointParent.setRedPackageAndAnswerPointClick(false);
                break;
            case R.id.bt_cancel_location:
                resetLocationButton.setVisibility(VISIBLE);
                startRelocationButton.setVisibility(GONE);
                cancelLocationButton.setVisibility(GONE);
                hotPointParent.setRedPackageAndAnswerPointClick(true);
                break;
            case R.id.bt_start_relocation:
                if (listener != null) {
                    listener.onStartRelocation();
                }
                hotPointParent.setRedPackageAndAnswerPointClick(true);
                break;
            case R.id.tv_play_speed:
                // slideIn cancels the timer and hides the rows until the chooser slides out again.
                slideIn(chooseSpeedView);
                break;
            case R.id.iv_more_operate:
                // 显示更多设置
                if (drawerLayout.getVisibility() != VISIBLE) {
                    slideIn(drawerLayout);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelHideTimer();
        if (hotWordPopup != null && hotWordPopup.isShowing()) {
            hotWordPopup.dismiss();
        }
    }

    /**
     * 弹幕位置是否显示
     */
    public boolean isBarrageLocationSelected() {
        return barrageLocationImage.isSelected();
    }

    public boolean isChooseSpeedShowing() {
        return chooseSpeedView.getVisibility() == VISIBLE;
    }

    /**
     * 右侧抽屉是否显示
     */
    public boolean isDrawerShowing() {
        return drawerLayout.getVisibility() == VISIBLE;
    }

    /**
     * setChecked fires the main group's listener whenever the check actually changes, with the
     * side effects described there.
     */
    private void setBarrageLocation(LorroRexDanmakuView.DanmakuType barrageLocation) {
        switch (barrageLocation) {
            case top:
                barrageTopButton.setChecked(true);
                break;
            case left:
                barrageLeftButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Called from the delayed sizing runnable in initViews with the computed drawer width and a
     * quarter of the middle layout's width.
     */
    public void setChooseSpeedViewWidth(int narrowWidth, int width) {
        chooseSpeedView.setViewWidth(narrowWidth, width);
    }

    private void setDrawerBarrageLocation(LorroRexDanmakuView.DanmakuType barrageLocation) {
        switch (barrageLocation) {
            case top:
                drawerBarrageTopButton.setChecked(true);
                break;
            case left:
                drawerBarrageLeftButton.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 是否隐藏截屏键
     *
     * @param show true:显示 false:隐藏
     */
    public void setImageCutShow(boolean show) {
        // The screenshot icon is shown only when asked for and the cover is visible with neither
        // the drawer nor the speed chooser open; otherwise it is GONE.
        boolean isShowing = isShowing() && !isDrawerShowing() && !isChooseSpeedShowing();
        screenCutImage.setVisibility(show && isShowing ? VISIBLE : GONE);
    }

    public void setLlDrawerLayoutWidth(int llDrawerLayoutWidth) {
        // The cast requires the drawer's parent to be a RelativeLayout; a different parent type
        // would throw ClassCastException.
        RelativeLayout.LayoutParams llDrawerLayoutParams =
                (RelativeLayout.LayoutParams) drawerLayout.getLayoutParams();
        llDrawerLayoutParams.width = llDrawerLayoutWidth;
        drawerLayout.setLayoutParams(llDrawerLayoutParams);
    }

    public void setLlSwitchButtonWidth(int llSwitchButtonWidth) {
        // The cast requires the switch button layout's parent to be a LinearLayout.
        LinearLayout.LayoutParams llSwitchButtonParams =
                (LinearLayout.LayoutParams) switchButtonLayout.getLayoutParams();
        llSwitchButtonParams.width = llSwitchButtonWidth;
        switchButtonLayout.setLayoutParams(llSwitchButtonParams);
    }

    /**
     * Holds one listener, replacing any earlier one; null is accepted because every use checks for
     * it.
     */
    public void setOnClick(VideoCoverListener listener) {
        this.listener = listener;
    }

    public void setPlayButtonImage(boolean playing) {
        playPauseImage.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // A null or empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * 判断view是否显示
     */
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /** The same as isShowing. */
    public boolean isCoverShown() {
        return isShowing();
    }

    /** The same as isShowing: the controls are the cover. */
    public boolean isControlsShown() {
        return isShowing();
    }

    /** The same as isChooseSpeedShowing. */
    public boolean isSpeedShown() {
        return isChooseSpeedShowing();
    }

    /** The same as hideChooseSpeedView. */
    public void hideSpeed() {
        hideChooseSpeedView();
    }

    /** The same as isDrawerShowing: the settings drawer is open. */
    public boolean isSettingShown() {
        return isDrawerShowing();
    }

    /** The same as hideDrawer. */
    public void hideSetting() {
        hideDrawer();
    }

    /**
     * Moves the view right by its own width. A 560 px drawer ends 560 px right of its place, is
     * set GONE, the rows return and the timer restarts.
     */
    public void slideOut(final View view) {
        if (animating) {
            return;
        }
        // Cancelling keeps the auto-hide from firing during the animation; onAnimationEnd starts a
        // fresh one.
        cancelHideTimer();
        ObjectAnimator outAnimator = ObjectAnimator
                .ofFloat(view, "translationX", 0, view.getWidth());
        outAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                view.setVisibility(View.GONE);
                setCoverButtonShow(true);
                startHideTimer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // On cancel only the flag is cleared; the view stays visible wherever the
                // translation stopped, and the rows are not restored.
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        outAnimator.setDuration(200).start();
    }

    /**
     * 滑入动画
     *
     * @param target target
     */
    public void slideIn(final View target) {
        // The target is made INVISIBLE first so it is laid out but not drawn. The posted runnable
        // then runs after layout, so getWidth is non-zero; a GONE view would report 0 and the
        // slide would start from 0.
        if (animating) {
            return;
        }

        cancelHideTimer();
        target.setVisibility(View.INVISIBLE);
        target.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator inAnimator = ObjectAnimator
                        .ofFloat(target, "translationX", target.getWidth(), 0);
                inAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        animating = true;
                        target.setVisibility(View.VISIBLE);
                        // Hiding the rows also tells the listener the cover went hidden. The timer
                        // stays cancelled until the panel slides out.
                        setCoverButtonShow(false); // hide the top, middle and bottom layouts
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animating = false;
                        target.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        animating = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                inAnimator.setDuration(200).start();
            }
        });
    }

    /**
     * Replaces any pending countdown, so each call restarts the full 6000 ms; the 1000 ms ticks do
     * nothing.
     */
    public void startHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }

        hideTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // If the cover was hidden some other way in the meantime, the countdown ends
                // without touching it or notifying the listener.
                if (!isShowing()) {
                    return;
                }
                setVisibility(View.GONE);
                setCoverButtonShow(false);
            }
        };
        hideTimer.start();
    }

    public void cancelHideTimer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    /**
     * Mirrors hideControlsPanels: with the drawer open, a show request only slides it out; with
     * the location panel open, it only closes that panel. Only otherwise is the cover made visible
     * and the timer started.
     */
    private void showControls() {
        if (isDrawerShowing()) {
            hideDrawer();
        } else if (isBarrageLocationSelected()) {
            startHideTimer();
            hideBarrageLocationPanel();
        } else {
            startHideTimer();
            setVisibility(View.VISIBLE);
            setCoverButtonShow(true);
        }
    }

    /**
     * 是否显示弹幕输入框等弹幕控件
     *
     * @param barrageSwitch true：显示 false：不显示
     */
    private void updateBarrageControls(boolean barrageSwitch) {
        // In the two playback modes the teacher icon is left alone. Elsewhere it goes GONE with
        // the barrage off, while the other three go INVISIBLE and keep their space, so the bottom
        // row does not shift.
        if (coverMode != CoverMode.MODE_PLAYBACK_ALT && coverMode != CoverMode.MODE_PLAYBACK) {
            teacherShowImage.setVisibility(barrageSwitch ? VISIBLE : GONE);
        }
        barrageLocationImage.setVisibility(barrageSwitch ? VISIBLE : INVISIBLE);
        hotWordImage.setVisibility(barrageSwitch ? VISIBLE : INVISIBLE);
        barrageInputView.setVisibility(barrageSwitch ? VISIBLE : INVISIBLE);
    }

    /**
     * The int values are compared against coverMode and annotate setLiveMode's parameter; runtime
     * retention keeps the annotation available through reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface CoverMode {
        int MODE_VOD = 0, MODE_LIVE_SINGLE = 1, MODE_LIVE_MULTI = 2, MODE_LIVE_CHAT = 3, MODE_PLAYBACK = 4, MODE_PLAYBACK_ALT = 5, MODE_MINIMAL = 6;
    }
}
