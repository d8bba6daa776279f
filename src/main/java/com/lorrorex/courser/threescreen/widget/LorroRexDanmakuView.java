/*
 * Hosts the chat area beside the video and shows incoming messages in one of three places, chosen
 * by DanmakuType: a scrolling left list (RecyclerView with LeftDanmakuAdapter), danmaku flying
 * across the top (DanmakuFlameMaster's DanmakuView), or a right-hand chat panel
 * (LiveRoomChatRightView) placed inside a tabbed ChatGoldContainView next to the gold-coin
 * ranking. The constructor measures the screen, fits a 16:9 box and inflates and wires every child
 * view. setup then picks the mode and the tab layout. addDanmaku and addDanmakus route each
 * message by the current type. refreshVisibility decides which child is visible from danmakuType
 * and the danmakuHidden flag. The engine runs only after startDanmaku prepares it; its prepared
 * callback sets started and starts drawing. setup must run before any message is added, because
 * switching on a null danmakuType throws a NullPointerException.
 */
package com.lorrorex.courser.threescreen.widget;

import image.loader.core.ImageLoader;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.gradient.GradientTextSpan;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.chat.listener.ResultCallback2;
import com.lorrorex.courser.drainageredpacket.RedPacketDialog;
import com.lorrorex.courser.live.widget.EmotionManager;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.threescreen.adapter.LeftDanmakuAdapter;
import com.lorrorex.im.model.LXIMColorFont;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.ClassAwardRank;
import com.lorrorex.lx_gold.bean.UserSkinBean;
import com.lorrorex.lx_gold.view.ChatGoldContainView;
import com.lorrorex.lx_gold.view.GoldCoinRankView;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
    视频右边的聊天区域
    包含左边的弹幕，金币排名
*/

public class LorroRexDanmakuView extends FrameLayout {

    /**
     * Log tag shared by the message-adding and setup logs.
     */
    private static final String TAG = "lorrorex_danmaku";
    private DanmakuView danmakuView;//顶部的滚动弹幕
    private RecyclerView leftDanmakuRecycler;//左侧的弹幕

    /**
     * Updated only when a scroll of the left list comes to rest; compared with the adapter's last
     * index to tell whether the user is reading older messages.
     */
    private int lastVisiblePosition;
    /**
     * scrolledUp and atBottom always flip together in the scroll listener; addDanmaku reads both
     * to choose between showing the new-message hint and jumping to the newest item. The initial
     * values mean "at the bottom".
     */
    private boolean scrolledUp = false;
    private boolean atBottom = true;
    /**
     * Hint shown over the left list when messages arrive while the user is scrolled up; tapping it
     * jumps to the end.
     */
    private TextView newMessageView;

    /**
     * paint, gradientShader and saveLayerCount belong to the fade decoration built in
     * initGradientDecoration. gradientShader stays null until that decoration exists, which guards
     * against adding it twice.
     */
    private Paint paint;
    private LinearGradient gradientShader;
    private int saveLayerCount;
    /**
     * Null until the first onDrawOver, so the paint is created with no blend mode.
     */
    Xfermode xfermode;

    /**
     * Where messages are shown; refreshVisibility and addDanmaku both branch on it.
     */
    public enum DanmakuType {
        left,//左侧
        right,//右侧
        top;//上方

        /**
         * Returns the lowercase constant name, used in the setup log.
         */
        @Override
        public String toString() {
            String type = "";
            switch (this) {
                case right:
                    type = "right";
                    break;
                case left:
                    type = "left";
                    break;
                case top:
                    type = "top";
                    break;
            }
            return type;
        }
    }

    private LeftDanmakuAdapter leftDanmakuAdapter;
    /**
     * Read live by the left list's layout manager, so changing it later turns hand scrolling on or
     * off without rebuilding the manager.
     */
    private boolean isLive = false;
    /**
     * When set, only teacher messages become scrolling danmaku; the left list filters separately
     * through the adapter.
     */
    private boolean onlyShowTeacher = false;
    /**
     * Set true only in the engine's prepared callback and reset by release; startDanmaku checks it
     * so it does not prepare again.
     */
    private boolean started;
    /**
     * Shorter side of the display in px. addDanmaku skips scrolling danmaku when this view's width
     * equals it, as when the view spans a portrait screen.
     */
    private int screenShortSide;
    private master.flame.danmaku.danmaku.model.android.DanmakuContext danmakuContext;
    private DanmakuType danmakuType;
    private ViewGroup rootView;

    private ChatGoldContainView chatGoldContainView;
    private ImageView chatBgView;
    private LiveRoomChatRightView rightChatView;
    private RelativeLayout goldContainView;

    private LinearLayout goldGroup;
    private LinearLayout goldCountLayout;
    private LinearLayout danmakuLayout;

    private LinearLayout groupGoldContain;
    private TextView classNameView;
    private TextView myGoldCountView;
    private TextView classAverageGoldCountView;

    /**
     * Size of the largest 16:9 box that fits the screen, computed in initViews and applied to
     * danmakuLayout.
     */
    private int realWidth;
    private int realHeight;
    private static final int MAX_COUNT = 20;

    /**
     * Returns true only when it actually resumed: the engine exists, is prepared and was paused.
     */
    public boolean resumeDanmaku() {
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
            return true;
        }
        return false;
    }

    /**
     * Reports true when there is no engine, so a caller waiting for preparation does not wait on a
     * released view.
     */
    public boolean isPrepared() {
        if (danmakuView != null) {
            return danmakuView.isPrepared();
        }
        return true;
    }

    public void pauseDanmaku() {
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    public void resumeIfPaused() {
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    /**
     * Pauses whenever the engine is prepared, without checking whether it is already paused.
     */
    public void pauseIfRunning() {
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
    }

    /**
     * Drops the engine and resets started. No method here builds a new engine afterwards, so every
     * later engine call becomes a no-op.
     */
    public void release() {
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
            started = false;
        }
    }

    /**
     * Removes every danmaku before releasing, then drops the engine.
     */
    public void releaseDanmaku(boolean clearDraw) {
        if (danmakuView != null) {
            danmakuView.removeAllDanmakus(true);
            danmakuView.release();
            danmakuView = null;
        }
    }

    public void resume() {
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
    }

    public void seekTo(long ms) {
        if (danmakuView != null) {
            danmakuView.seekTo(ms);
        }
    }

    /**
     * 显示浮框
     */

    public void showPopup() {
        // Not shown in right mode, where the right chat view handles fast replies. It is also
        // skipped when the popup is already showing. It is placed at the right edge of this view's
        // window.
        if (danmakuType != DanmakuType.right && fastReplyPopup != null && !fastReplyPopup.isShowing()) {
            fastReplyPopup.showAtLocation(this, Gravity.RIGHT, 0, 0);
        }
    }


    /**
     * 左侧消息
     */

    public void showLeftDanmaku() {
        // Only changes visibility; danmakuType is untouched, so the next refreshVisibility may
        // hide the list again.
        if (leftDanmakuRecycler != null) {
            leftDanmakuRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only calls show on the engine. The engine is prepared in startDanmaku, which must come first
     * for anything to draw.
     */
    public void prepareDanmaku() {
        if (danmakuView != null) {
            danmakuView.show();
        }
    }

    public void startDanmaku() {
        if (danmakuView != null && !started) {
            // The parser yields an empty Danmakus, so nothing is preloaded. Every item on screen
            // comes from addScrollingDanmaku at runtime.
            danmakuView.prepare(new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
                @Override
                protected master.flame.danmaku.danmaku.model.android.Danmakus parse() {
                    return new master.flame.danmaku.danmaku.model.android.Danmakus();
                }
            }, danmakuContext);
        }
    }

    public void setDanmakuTime(int time) {
        if (danmakuView != null) {
            // The int milliseconds are widened to long for the engine.
            danmakuView.seekTo((long) time);
        }
    }

    public long getCurrentTime() {
        if (danmakuView != null) {
            return danmakuView.getCurrentTime();
        }
        // 0 when no engine exists.
        return 0;
    }

    public DanmakuType getDanmakuType() {
        return danmakuType;
    }

    public View getLeftDanView() {
        return leftDanmakuRecycler;
    }

    /**
     * In left and top modes the message goes into the left list and, if the engine exists, also
     * becomes a scrolling danmaku. In right mode it is only handed to the right chat view. A null
     * bean is logged and then ignored.
     */
    public void addDanmaku(NewDanmakuBean bean) {
        MyLogger.i(TAG, "ignore\n" + "当前添加数据:" + bean + "\n当前弹幕模式:" + danmakuType);
        if (bean == null) return;
        switch (danmakuType) {
            case left://左侧
                if (leftDanmakuAdapter != null) {
                    leftDanmakuAdapter.addMessage(bean);
                    // The hint appears only if all three hold: the user scrolled up, the list is
                    // not at the bottom, and the message is not the user's own. The user's own
                    // messages always jump the list to the newest item.
                    if (scrolledUp && !bean.isMineMessage() && !atBottom) {
                        newMessageView.setVisibility(VISIBLE);
                    } else {
                        newMessageView.setVisibility(GONE);
                        leftDanmakuRecycler.scrollToPosition(leftDanmakuAdapter.getItemCount() - 1);
                    }
                }
                if (danmakuView != null) {
                    // Scrolling danmaku are skipped while this view is not visible or spans the
                    // short screen side; the list entry above is still added.
                    if (getVisibility() == View.INVISIBLE || getVisibility() == View.GONE) {
                        return;
                    }
                    if (getWidth() == screenShortSide) {
                        return;
                    }
                    MyLogger.i("addData", bean.toString());
                    // The teacher-only filter applies to scrolling danmaku only.
                    if (onlyShowTeacher) {
                        if (bean.isTeacher()) {
                            addScrollingDanmaku(bean);
                        }
                    } else {
                        addScrollingDanmaku(bean);
                    }
                }
                break;
            case top://顶部
                // Top mode always jumps the hidden list to the end and never shows the hint.
                if (leftDanmakuAdapter != null) {
                    leftDanmakuAdapter.addMessage(bean);
                    leftDanmakuRecycler.scrollToPosition(leftDanmakuAdapter.getItemCount() - 1);
                }
                if (danmakuView != null) {
                    if (getVisibility() == View.INVISIBLE || getVisibility() == View.GONE) {
                        return;
                    }
                    if (getWidth() == screenShortSide) {
                        return;
                    }
                    MyLogger.i("addData", bean.toString());
                    if (onlyShowTeacher) {
                        if (bean.isTeacher()) {
                            addScrollingDanmaku(bean);
                        }
                    } else {
                        addScrollingDanmaku(bean);
                    }
                }
                break;
            case right:
                if (rightChatView != null) {
                    rightChatView.onNewDanmaku(bean);
                }
                break;
        }
    }

    /**
     * Left and top add items one at a time through addDanmaku, so each one may scroll or log, and
     * lst must not be null. Right mode hands the whole list to the chat view, which replaces its
     * contents, then scrolls down if needed.
     */
    public void addDanmakus(List<NewDanmakuBean> lst) {
        MyLogger.i(TAG, "ignore\n" + "当前添加数据:" + lst + "\n当前弹幕模式:" + danmakuType);
        switch (danmakuType) {
            case left://左侧
            case top://顶部
                for (NewDanmakuBean bean : lst) {
                    addDanmaku(bean);
                }
                break;
            case right:
                if (rightChatView != null) {
                    rightChatView.setDanmakuList(lst);
                    rightChatView.scrollToBottomIfNeeded();
                }
                break;
        }
    }

    /**
     * Builds a type-1 (right-to-left scrolling) danmaku from the message text. Empty messages are
     * ignored, as is the case where the factory returns null.
     */
    public void addScrollingDanmaku(NewDanmakuBean bean) {
        if (danmakuContext != null && danmakuView != null && !TextUtils.isEmpty(bean.getMsg())) {
            master.flame.danmaku.danmaku.model.BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1);
            if (danmaku == null) {
                return;
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // For plain white or default text the builder is flattened to a String. This drops the
            // gradient and emotion spans, so the engine draws the text with textColor below.
            // Coloured fonts keep the Spanned so the SpannedCacheStuffer draws the gradient.
            if (appendDanmakuText(bean, ssb, bean.getMsg())) {
                danmaku.text = EmotionManager.applyEmotionSpansToBuilder(ssb).toString();
            } else {
                danmaku.text = EmotionManager.applyEmotionSpansToBuilder(ssb);
            }
            danmaku.padding = 10;
            danmaku.priority = 1;
            danmaku.isLive = true;
            // Adds a random 0 to 887 ms delay so a burst of messages does not start at the same
            // instant. With the clock at 10000 ms, the start falls between 10000 and 10887.
            danmaku.setTime(danmakuView.getCurrentTime() + new Random().nextInt(888));
            danmaku.textSize = AppRes.getDimension(R.dimen.x26);
            // Teacher text is opaque red, everyone else opaque white, matching the fallback span
            // colours.
            danmaku.textColor = bean.isTeacher() ? 0xffff0000 : 0xffffffff;
            danmaku.textShadowColor = 0xcc000000;
            // The user's own messages get a white border to stand out.
            if (bean.isMineMessage()) {
                danmaku.borderColor = getResources().getColor(R.color.white);
            }
            MyLogger.i(TAG, "添加横向弹幕:" + danmaku.text);
            danmakuView.addDanmaku(danmaku);
        }
    }

    /**
     * Wraps the whole content in one GradientTextSpan. The gradient width is estimated as text
     * size times character count: with x26 at 26 px, 10 characters give 260 px. Returns true when
     * the result needs no colour handling: no colour font or a missing colour, or both colours
     * exactly "#FFFFFF". The comparison is case-sensitive, so "#ffffff" returns false.
     */
    private boolean appendDanmakuText(NewDanmakuBean bean, SpannableStringBuilder ssb, String content) {
        SpannableString ss = new SpannableString(content);
        LXIMColorFont colorFont = bean.getColorFont();
        int dimension = (int) AppRes.getDimension(R.dimen.x26);
        if (colorFont == null || colorFont.getStartColorValue() == null || colorFont.getEndColorValue() == null) {
            GradientTextSpan span = new GradientTextSpan(bean.isTeacher() ? Color.RED : Color.WHITE, bean.isTeacher() ? Color.RED : Color.WHITE, (int) (AppRes.getDimension(R.dimen.x26) * content.length()),
                    dimension, null, AppRes.getDimension(
                    R.dimen.x6));
            ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss);
            return true;
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            GradientTextSpan span1 = new GradientTextSpan(Color.parseColor(colorFont.getStartColorValue()), Color.parseColor(colorFont.getEndColorValue()),
                    (int) (AppRes.getDimension(R.dimen.x26) * content.length()),
                    dimension, colorFont.getGradientType(), AppRes.getDimension(
                    R.dimen.x6));
            ss.setSpan(span1, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss);
            return colorFont.getStartColorValue().equals("#FFFFFF") && colorFont.getEndColorValue().equals("#FFFFFF");
        }
    }

    /**
     * Applies the new mode immediately through refreshVisibility.
     */
    public void setDanmakuType(DanmakuType type) {
        this.danmakuType = type;
        refreshVisibility();
    }

    public void setCallback(master.flame.danmaku.controller.DrawHandler.Callback callback) {
        if (danmakuView != null) {
            danmakuView.setCallback(callback);
        }
    }

    /**
     * Fills the class name and class average from the first entry flagged as the user's own class.
     * If there is none the views keep their old text. The list must not be null.
     */
    public void setClassGoldCount(List<ClassAwardRank.DataBean> list) {
        for (ClassAwardRank.DataBean dataBean : list) {
            if (dataBean.isClassSelf()) {
                classNameView.setText(dataBean.getSubClassName());
                classAverageGoldCountView.setText(StringUtils.convertDoubleToString(dataBean.getCoinNum()));
                break;
            }
        }
    }

    /**
     * Shows the user's own coin count from the first matching entry, then forwards the list to the
     * gold container, even when it is null or empty.
     */
    public void setData(String zonsongTitle, boolean isAllRequested, List<AwardRank.DataBean> list) {
        if (list != null && list.size() > 0) {
            for (AwardRank.DataBean dataBean : list) {
                if (dataBean.isStudentSelf()) {
                    myGoldCountView.setText(String.valueOf(dataBean.getCoinNum()));
                    break;
                }
            }
        }
        chatGoldContainView.setData(zonsongTitle, isAllRequested, list);
    }

    /**
     * Does nothing until both the engine view and the left list exist. The gold container is
     * visible only in right mode. danmakuHidden takes precedence over the mode. Switching to top
     * clears the engine first, so the top layer starts empty.
     */
    public void refreshVisibility() {
        if (danmakuView == null || leftDanmakuRecycler == null) {
            return;
        }
        if (danmakuType == DanmakuType.right) {
            goldContainView.setVisibility(View.VISIBLE);
        } else {
            goldContainView.setVisibility(View.GONE);
        }
        if (danmakuHidden) {
            danmakuView.hide();
            leftDanmakuRecycler.setVisibility(View.INVISIBLE);
        } else {
            if (danmakuType == DanmakuType.top) {
                danmakuView.clearDanmakusOnScreen();
                danmakuView.clear();
                danmakuView.show();
                danmakuView.setVisibility(View.VISIBLE);
                leftDanmakuRecycler.setVisibility(View.INVISIBLE);
            } else if (danmakuType == DanmakuType.right) {
                danmakuView.hide();
                danmakuView.setVisibility(View.GONE);
                leftDanmakuRecycler.setVisibility(View.INVISIBLE);
            } else {
                danmakuView.hide();
                danmakuView.setVisibility(View.GONE);
                leftDanmakuRecycler.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empties all three message stores (engine, left adapter and right chat), whatever the current
     * mode.
     */
    public void clearDanmakus() {
        if (danmakuView != null) {
            danmakuView.removeAllDanmakus(true);
            danmakuView.clear();
        }
        if (null != leftDanmakuAdapter) {
            leftDanmakuAdapter.clearMessages();
        }
        if (rightChatView != null) {
            rightChatView.clearDanmakus();
        }
    }

    public void dismissPopup() {
        if (fastReplyPopup != null && fastReplyPopup.isShowing()) {
            fastReplyPopup.dismiss();
        }
    }

    public interface OnInputClickListener {
        void onClick();
    }

    private OnInputClickListener inputClickListener;
    private PopupWindow fastReplyPopup;
    private OnGoldRankRefreshListener goldRankRefreshListener;

    /**
     * The skin is passed to the gold container and right chat view even when null. Background
     * colours fall back to the app's blue resources when the skin is null or its colour string is
     * empty. The cast requires the gold count layout's background to be a GradientDrawable.
     */
    public void setSkin(String data, UserSkinBean skin) {
        chatGoldContainView.setSkin(skin);
        rightChatView.setSkin(skin);
        if (skin != null) {
            ImageLoader.with(getContext()).url(skin.getCrChatRoomImage()).into(chatBgView);
        }
        String selectedColor = null;
        String commonColor = null;
        if (skin != null) {
            selectedColor = StringUtils.completeColor(skin.getItemSelectedBGColor());
            commonColor = StringUtils.completeColor(skin.getCoinCommonItemBGColor());
        }
        // completeColor normalises the skin's colour string before Color.parseColor, which throws
        // on a string it cannot parse.
        goldGroup.setBackgroundColor(!TextUtils.isEmpty(selectedColor) ? Color.parseColor(selectedColor) : AppRes.getColor(R.color.cl_ff0082fe));
        GradientDrawable d = (GradientDrawable) goldCountLayout.getBackground();
        d.setColor(!TextUtils.isEmpty(commonColor) ? Color.parseColor(commonColor) : AppRes.getColor(R.color.cl_cc0082fe));
        if (goldCoinRankView != null) {
            goldCoinRankView.setSkin(data, skin);
        }
    }

    public void setFastReplyMsgListenr(ResultCallback2 listener) {
        if (rightChatView != null) {
            rightChatView.setFastReplyMsgListener(listener);
        }
    }

    /**
     * Stored here as well as forwarded to the right chat view.
     */
    public void setFastDismissListener(PopupWindow.OnDismissListener listener) {
        this.fastReplyDismissListener = listener;
        if (rightChatView != null) {
            rightChatView.setFastReplyDismissListener(listener);
        }
    }

    private PopupWindow.OnDismissListener fastReplyDismissListener;

    public void setEnableInput(boolean isEnable, String text) {
        if (rightChatView != null) {
            rightChatView.setEnableInput(isEnable, text);
        }
    }

    private GoldCoinRankView goldCoinRankView;
    private boolean danmakuHidden = false;

    public void setInputClickListner(OnInputClickListener listener) {
        inputClickListener = listener;
        if (rightChatView != null) {
            rightChatView.setInputClickListener(listener);
        }
    }

    /**
     * Called when the gold tab is opened or the rank view asks for a refresh; see initGoldViews
     * and setRightDanmaku.
     */
    public void setOnGoldRankRefreshListener(OnGoldRankRefreshListener listener) {
        this.goldRankRefreshListener = listener;
    }

    private RedPacketDialog redPacketDialog;

    public interface OnGoldRankRefreshListener {
        void onRefresh();
    }

    public LorroRexDanmakuView(@NonNull Context context) {
        this(context, null);
    }

    public LorroRexDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here, so every instance is fully built before any setter runs.
     */
    public LorroRexDanmakuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private int videoWidth;

    /**
     * Uses the long side as width in any orientation. A screen wider than 16:9 keeps full height:
     * 2400x1080 gives a 1920x1080 box and a 1440 px video. A narrower screen keeps full width:
     * 2048x1536 gives 2048x1152 and a 1536 px video. The video is always 4:3 of the box's height
     * or width.
     */
    private void initViews() {
        int width = DeviceUtils.getDisplayWidth(getContext());
        int height = DeviceUtils.getDisplayHeight(getContext());
        screenShortSide = height;
        // Swaps so width is the long side and height the short side.
        if (width < height) {
            screenShortSide = width;
            width = height;
            height = screenShortSide;
        }
        float w_h = width * 1.0f / height;
        if (w_h < 16f / 9f) {//宽高比小于16:9的情况
            realWidth = width;
            realHeight = (int) (width * 1.0 / 16 * 9);
            videoWidth = (int) (width * 1.0 / 4 * 3);
        } else {
            realHeight = screenShortSide;
            realWidth = (int) (height * 1.0 / 9 * 16);
            videoWidth = (int) (height * 1.0 / 3 * 4);
        }
        MyLogger.i("Sam_lee", "ignore:" + "\n" +
                "\nw_h:" + w_h +
                "\nwidth:" + width +
                "\nheight:" + screenShortSide +
                "\nrealWidth:" + realWidth +
                "\nrealHeight:" + realHeight +
                "\nvideoWidth:" + videoWidth);
        // Inflated without attaching so the children can be wired first; addView at the end
        // attaches the finished tree. addScrollListener must follow initDanmaku, which looks up
        // the left list.
        rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.view_lorrorex_danmaku, this, false);
        danmakuLayout = rootView.findViewById(R.id.danmaku_layout);
        // The cast assumes danmaku_layout sits in a FrameLayout in the layout file.
        FrameLayout.LayoutParams layoutParams = (LayoutParams) danmakuLayout.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        danmakuLayout.setLayoutParams(layoutParams);
        initDanmaku();
        initGoldViews();
        addScrollListener();
        addView(rootView);
    }

    /**
     * When a scroll comes to rest, compares the last visible item with the adapter's last index.
     * Before the end means the user is reading history; at the end clears that state and, in left
     * mode, hides the hint.
     */
    private void addScrollListener() {
        leftDanmakuRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    lastVisiblePosition = manager.findLastVisibleItemPosition();
                    if (lastVisiblePosition < leftDanmakuAdapter.getItemCount() - 1) {
                        scrolledUp = true;
                        atBottom = false;
                    } else if (lastVisiblePosition == leftDanmakuAdapter.getItemCount() - 1) {
                        scrolledUp = false;
                        atBottom = true;
                        if (danmakuType == DanmakuType.left) {
                            newMessageView.setVisibility(GONE);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linLayManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisible = linLayManager.findFirstCompletelyVisibleItemPosition();
                if (firstVisible != 0 && gradientShader == null) {
                    initGradientDecoration();
                }
            }
        });
    }

    private ViewUpdater<LXIMQuoted> bubbleLongClickListener;
    private ViewBinder<LXIMImage> bubbleImageClickListener;

    /**
     * Looks up the gold views and builds the rank and right chat views. The rank and chat views
     * are only added to the tab container later, in setRightDanmaku.
     */
    private void initGoldViews() {
        goldContainView = rootView.findViewById(R.id.goldContainView);
        chatBgView = rootView.findViewById(R.id.chatBg);
        chatGoldContainView = rootView.findViewById(R.id.chatGoldContainView);
        groupGoldContain = rootView.findViewById(R.id.group_gold_contain);
        goldGroup = rootView.findViewById(R.id.ll_gold_group);
        goldCountLayout = rootView.findViewById(R.id.ll_gold_count);
        classNameView = rootView.findViewById(R.id.class_name);
        myGoldCountView = rootView.findViewById(R.id.my_gold_count);
        classAverageGoldCountView = rootView.findViewById(R.id.class_average_gold_count);
        goldCoinRankView = new GoldCoinRankView(getContext());
        rightChatView = new LiveRoomChatRightView(getContext());
        rightChatView.setGradientWidth(realWidth);
        rightChatView.setOnMsgBubbleLongClickListener(bubbleLongClickListener);
        rightChatView.setOnMsgBubbleImageClickListener(bubbleImageClickListener);
        //切换到金币标签时刷新排行
        chatGoldContainView.setOnTabClickListener(new ChatGoldContainView.OnTabClickListener() {
            @Override
            public void onTabClick(int index, View v) {
                // Index 1 is the gold tab; opening it asks the owner for fresh rankings.
                if (index == 1) {
                    if (goldRankRefreshListener != null) {
                        goldRankRefreshListener.onRefresh();
                    }
                }
            }
        });
        rightChatView.setInputClickListener(inputClickListener);
        // Places the gold container in the strip right of the 4:3 video, below a square-ish 4:3
        // header. With a 1920x1080 box and a 1440 px video: width 480, top margin 360, height 720.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goldContainView.getLayoutParams();
        params.width = realWidth - videoWidth;
        params.height = (int) (realHeight - (realWidth - videoWidth) / 4.0 * 3);
        params.topMargin = (int) ((realWidth - videoWidth) / 4.0 * 3);
        goldContainView.setLayoutParams(params);

        rightChatView.setIsLive(isLive);
        rightChatView.setFastReplyDismissListener(fastReplyDismissListener);

        // Read once at construction; later session changes do not update danmakuLayout.
        if (SessionState.getInstance().isShowGift()) {
            danmakuLayout.setVisibility(INVISIBLE);
        } else {
            danmakuLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Forwards to the chat view and also keeps the listener in a field.
     */
    public void setOnMsgBubbleImageClickListener(ViewBinder<LXIMImage> listener) {
        if (rightChatView != null) {
            rightChatView.setOnMsgBubbleImageClickListener(listener);
        }
        bubbleImageClickListener = listener;
    }

    public void setOnMsgBubbleLongClickListener(ViewUpdater<LXIMQuoted> listener) {
        if (rightChatView != null) {
            rightChatView.setOnMsgBubbleLongClickListener(listener);
        }
        bubbleLongClickListener = listener;
    }

    /**
     * Also stored for addDanmaku's filter. Left and top filter the adapter and, when the filter is
     * lifted, jump to the newest item. Right mode delegates the filter icon to the chat view. With
     * no type set, only the field changes.
     */
    public void setOnlyShowTeacher(boolean onlyTeacher) {
        this.onlyShowTeacher = onlyTeacher;
        if (danmakuType == DanmakuType.left || danmakuType == DanmakuType.top) {
            leftDanmakuAdapter.setTeacherOnly(onlyTeacher);
            if (!onlyTeacher) {
                leftDanmakuRecycler.scrollToPosition(leftDanmakuAdapter.getItemCount() - 1);
            }
        } else if (danmakuType == DanmakuType.right) {
            rightChatView.setOnlyShowTeacherIv(onlyTeacher);
            rightChatView.refreshOnlyTeacherIcon();
        }
    }

    /**
     * Same lookup as in setData, without the null check, and nothing is forwarded.
     */
    public void setPersonGoldCount(List<AwardRank.DataBean> list) {
        for (AwardRank.DataBean dataBean : list) {
            if (dataBean.isStudentSelf()) {
                myGoldCountView.setText(String.valueOf(dataBean.getCoinNum()));
                break;
            }
        }
    }

    /**
     * Builds the right panel's tabs first, then stores the mode and refreshes visibility. The left
     * list gets a layout manager that allows hand scrolling only while isLive is true, checked
     * each time. The teacher-only filter in the right chat is on for every type except "lure".
     */
    public void setup(DanmakuType type, boolean isLive, String spearPointType, String zhuli_type) {
        MyLogger.i(TAG, "弹幕初始化:" + "type - " + type.toString() + "  isLive - " + isLive);
        setRightDanmaku(spearPointType);
        this.danmakuType = type;
        this.isLive = isLive;
        if (leftDanmakuRecycler != null && danmakuView != null) {
            refreshVisibility();
        }
        if (leftDanmakuRecycler != null) {
            leftDanmakuRecycler.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return LorroRexDanmakuView.this.isLive;
                }
            });
        }
        if (rightChatView != null) {
            rightChatView.setIsLive(isLive);
        }

        chatGoldContainView.setLiveRoomData(spearPointType);

        rightChatView.setTeacherOnlyFilter(!"lure".equals(spearPointType));
    }

    /**
     * Three layouts by type. "lure" has chat only, no gold summary and no background offset.
     * "head_teacher" has chat only with the gold summary and offset. Any other value, null
     * included, gets two tabs, chat then gold, with chat selected and rank refreshes forwarded to
     * the owner.
     */
    private void setRightDanmaku(String spearPointType) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) chatBgView.getLayoutParams();
        if (TextUtils.equals(spearPointType, "lure")) {
            groupGoldContain.setVisibility(GONE);
            chatGoldContainView.setTabs(null);
            chatGoldContainView.addContentView(rightChatView);
            params.topMargin = 0;
        } else if (TextUtils.equals(spearPointType, "head_teacher")) {
            groupGoldContain.setVisibility(VISIBLE);
            chatGoldContainView.setTabs(null);
            chatGoldContainView.addContentView(rightChatView);
            params.topMargin = (int) getResources().getDimension(R.dimen.y46);
        } else {
            groupGoldContain.setVisibility(GONE);
            chatGoldContainView.setTabs(new String[]{"聊天", "金币（0）"});
            chatGoldContainView.addContentView(rightChatView);
            chatGoldContainView.addContentView(goldCoinRankView);
            chatGoldContainView.setCurrentIndex(0);
            goldCoinRankView.setOnGoldRankRefreshListener(new GoldCoinRankView.OnGoldRankRefreshListener() {
                @Override
                public void onRefresh() {
                    if (goldRankRefreshListener != null) {
                        goldRankRefreshListener.onRefresh();
                    }
                }
            });
            params.topMargin = (int) getResources().getDimension(R.dimen.y46);
        }
        chatBgView.setLayoutParams(params);
    }

    /**
     * Fades a view as it moves away from the top. percent is |y| over height (both converted to
     * dp, so the ratio is unchanged). Fading starts past alphaThreshold at alphaScale speed: y 60
     * and height 100 give percent 0.6, fade 0.8, alpha 0.2. From percent 0.7 the view is
     * invisible.
     */
    private void setViewAlpha(View vp) {
        if (vp == null) {
            return;
        }
        int transYValue = (int) vp.getY();
        float curValue = DeviceUtils.px2dip(getContext(), 1.0f * Math.abs(transYValue));
        int height = vp.getHeight();
        float max = DeviceUtils.px2dip(getContext(), height * 1.0f);
        float percent = curValue / max;
        float temp = Float.compare(percent - alphaThreshold, 0) >= 0 ? (percent - alphaThreshold) * alphaScale : 0f;
        float alpha = Float.compare(1, temp) >= 0 ? temp : 1;
        vp.setAlpha(1 - alpha);
    }

    float alphaScale = 2.0f;
    float alphaThreshold = 0.2f;

    /**
     * The guard keeps an existing engine and list. The engine allows at most 8 lines of type-1
     * scrolling danmaku, prevents overlap for types 1 and 5, and draws shadowed text with a 2 dp
     * radius. The cache proxy does nothing before drawing or on release.
     */
    private void initDanmaku() {
        if (danmakuView == null || leftDanmakuRecycler == null) {
            leftDanmakuRecycler = rootView.findViewById(R.id.left_danmaku);
            newMessageView = rootView.findViewById(R.id.tv_new_message);
            leftDanmakuAdapter = new LeftDanmakuAdapter(getContext());
            leftDanmakuAdapter.setLineWidth((int) getResources().getDimension(R.dimen.x370));
            leftDanmakuRecycler.setAdapter(leftDanmakuAdapter);
            danmakuView = rootView.findViewById(R.id.danmaku_view);
            HashMap<Integer, Integer> maxingLayer = new HashMap<>();
            maxingLayer.put(1, 8);
            HashMap<Integer, Boolean> lineCount = new HashMap<>();
            lineCount.put(1, Boolean.TRUE);
            lineCount.put(5, Boolean.TRUE);
            master.flame.danmaku.danmaku.model.android.BaseCacheStuffer.Proxy cacheStuffFilter = new master.flame.danmaku.danmaku.model.android.BaseCacheStuffer.Proxy() {
                @Override
                public void prepareDrawing(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku, boolean fromWorkerThread) {
                }

                @Override
                public void releaseResource(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
                }
            };
            danmakuContext = master.flame.danmaku.danmaku.model.android.DanmakuContext.create();
            danmakuContext.setDuplicateMergingEnabled(false).setDanmakuStyle(1, DisplayUtils.dpToPx(getContext(), 1) * 2)
                    .setDuplicateMergingEnabled(false)
                    .setScrollSpeedFactor(3.0f).setScaleTextSize(1.2f)
                    .setCacheStuffer(new master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer(), cacheStuffFilter)
                    .setMaximumLines(maxingLayer).preventOverlapping(lineCount);
            danmakuContext.getDisplayer().setSize(0, 0);
            danmakuView.showFPS(false);
            // Preparation is asynchronous; only when it finishes does started become true and
            // drawing begin.
            danmakuView.setCallback(new master.flame.danmaku.controller.DrawHandler.Callback() {

                @Override
                public void prepared() {
                    started = true;
                    danmakuView.start();
                }

                @Override
                public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {
                }

                @Override
                public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer danmakus) {

                }

                @Override
                public void drawingFinished() {

                }
            });
            danmakuView.enableDanmakuDrawingCache(true);
        }
        // Tapping the hint jumps to the newest item. scrolledUp and atBottom are updated by the
        // scroll listener once the scroll settles.
        newMessageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leftDanmakuRecycler != null && leftDanmakuAdapter != null) {
                    leftDanmakuRecycler.scrollToPosition(leftDanmakuAdapter.getItemCount() - 1);
                }
                newMessageView.setVisibility(GONE);
            }
        });
    }

    /**
     * Hides and clears without touching danmakuHidden, so a later refreshVisibility can show both
     * again.
     */
    public void hideDanmakuViews() {
        if (leftDanmakuRecycler != null) {
            leftDanmakuRecycler.setVisibility(View.GONE);
        }
        if (danmakuView != null) {
            danmakuView.hide();
            danmakuView.clearDanmakusOnScreen();
            danmakuView.clear();
        }
    }

    /**
     * Fades the top edge of the left list. onDraw opens an offscreen layer before the items are
     * drawn, and onDrawOver masks it after them. The mask runs from transparent at y 0 to black at
     * y 100; with CLAMP the rest stays black down to y 150. So items fade in over the top 100 px
     * and the rest is unchanged.
     */
    public void initGradientDecoration() {
        if (leftDanmakuRecycler == null) return;
        paint = new Paint();
        paint.setXfermode(xfermode);
        gradientShader = new LinearGradient(0, 0, 0, 100, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
        leftDanmakuRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                saveLayerCount = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // DST_IN keeps the drawn items only where the mask is opaque, scaled by its alpha.
                xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
                paint.setXfermode(xfermode);
                paint.setShader(gradientShader);
                c.drawRect(0, 0, parent.getRight(), 150, paint);
                // Clears the blend mode so the paint carries none into the next saveLayer in
                // onDraw.
                paint.setXfermode(null);
                // Composites the masked layer back onto the list, matching the saveLayer opened in
                // onDraw.
                c.restoreToCount(saveLayerCount);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    /** True once the danmaku engine was started and not released. */
    public boolean isActive() {
        return danmakuView != null && started;
    }

    /** True while a danmaku engine exists. */
    public boolean isInitialized() {
        return danmakuView != null;
    }

    public boolean isPaused() {
        // False when there is no engine.
        return danmakuView != null && danmakuView.isPaused();
    }

    /** The same as pauseDanmaku. */
    public void pause() {
        pauseDanmaku();
    }

    /** The same as startDanmaku. */
    public void start() {
        startDanmaku();
    }

    /** Starts the engine and shows the danmaku of the current type. */
    public void startShow() {
        // Prepares the engine (drawing starts from the prepared callback), then asks it to show.
        startDanmaku();
        prepareDanmaku();
    }

    /** Pauses the danmaku; clear also drops those on screen. */
    public void stopDanmaku(boolean clear) {
        // When clearing, the left list and right chat are emptied too, not only the engine.
        pauseDanmaku();
        if (clear) {
            clearDanmakus();
        }
    }

    /** The same as clearDanmakus. */
    public void clearDanmaku() {
        clearDanmakus();
    }

    /** The same as clearDanmakus. */
    public void clear() {
        clearDanmakus();
    }

    /** Hides all danmaku (the messages are kept) until showDanmaku. */
    public void hideDanmaku() {
        // The flag persists across setDanmakuType calls. New messages still reach the left adapter
        // while hidden.
        danmakuHidden = true;
        refreshVisibility();
    }

    /** The same as hideDanmaku. */
    public void hide() {
        hideDanmaku();
    }

    /** Shows the danmaku again, in the given place. */
    public void showDanmaku(DanmakuType type) {
        // The flag is cleared first because setDanmakuType calls refreshVisibility, which reads
        // it.
        danmakuHidden = false;
        setDanmakuType(type);
    }

    /** The same as showDanmaku. */
    public void show(DanmakuType type) {
        showDanmaku(type);
    }

    /** Moves the danmaku timeline to the given play position in milliseconds. */
    public void seekDanmakuTo(int ms) {
        seekTo(ms);
    }

    /** The same as setup. */
    public void initDanmaku(DanmakuType type, boolean isLive, String spearPointType, String zhuliType) {
        setup(type, isLive, spearPointType, zhuliType);
    }

    /** The same as setup. */
    public void prepare(DanmakuType type, boolean isLive, String spearPointType, String zhuliType) {
        setup(type, isLive, spearPointType, zhuliType);
    }

    /** Treats the danmaku as those of a live lesson: the left list may be scrolled by hand. */
    public void initLive() {
        // No refresh is needed: the left list's layout manager reads isLive each time it checks
        // for scrolling.
        isLive = true;
        if (rightChatView != null) {
            rightChatView.setIsLive(true);
        }
    }

    /** The same as addDanmakus. */
    public void addDanmakuList(List<NewDanmakuBean> list) {
        addDanmakus(list);
    }
}
