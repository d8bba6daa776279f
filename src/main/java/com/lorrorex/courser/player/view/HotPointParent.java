/*
 * Draws clickable markers along a player progress bar for one lesson: red packets, answer sheets,
 * hot points, AI lock and AI action points, plus chapter anchors. Each marker is placed at the
 * fraction shotTime / duration of the view's width. setAnchors and setTotalDuration post a message
 * to the handler, and the handler rebuilds everything through refreshPoints only when the screen
 * is landscape. Clicking a point reports it to the HotPointListener and shows one shared popup,
 * added straight to the WindowManager above the anchor. A second click on a point of the same kind
 * with the same shot time reports a reselection instead.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.errorbook.LessonMarkBean;
import com.lorrorex.courser.bean.player.CourseChapter;
import com.lorrorex.courser.analytics.MobclickStatistics;
import com.lorrorex.courser.util.time.TimeFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热点父容器
 */
public class HotPointParent extends FrameLayout {

    /**
     * Modes handed to setAnchors that decide, in refreshPoints, which hot points stay in the
     * lesson: none, the full list, or only the bean set through setHotPointData.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_ALL = 1;
    private static final int MODE_SINGLE = 2;
    private static final int MODE_CLEAR = 0;
    /**
     * Tag for MyLogger output; it is set to the same text in every constructor.
     */
    private final String logTag;
    /**
     * Receives point selections; null checks guard most calls, but the popup's own click handler
     * calls it without one.
     */
    private HotPointListener listener;

    /**
     * Window manager used to add, move and remove the popup and the time label as separate windows
     * over the activity.
     */
    private WindowManager windowManager;
    /**
     * Total length used as the denominator for every marker position; at 0 or below no point or
     * chapter marker is drawn.
     */
    private int duration;
    /**
     * Created lazily on the first point click or time update and then shared by the point popup
     * and the time label; x and y are rewritten just before each addView or updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Single popup reused for hot points, red packets and answer sheets; its tag holds the bean
     * being shown, which drives the reselect check and is cleared on hide.
     */
    private RedPackageAndAnswerPointView redPackageView;
    /**
     * Lesson data whose lists feed the create methods; refreshPoints may replace its hot point
     * list depending on mode.
     */
    private LessonMarkBean lessonMark = null;
    private TextView timeView;
    /**
     * Live room id taken from the last unclaimed red packet seen during a rebuild, cleared to an
     * empty string on detach.
     */
    private String liveRoomId;
    /**
     * Unclaimed red packets keyed by thirdId, rebuilt by createRedPacketPoints and read by
     * getCoinData; a duplicate thirdId keeps the later packet.
     */
    private HashMap<String, LessonMarkBean.CoinDataBean> coinDataMap = new HashMap<>();
    /**
     * When false, clicks on red packet and answer sheet points are ignored; hot point clicks are
     * not affected.
     */
    private boolean redPackageClickable = true;
    /**
     * The one hot point kept when mode is MODE_SINGLE.
     */
    private LessonMarkBean.ClassRoomMarkBean hotPointBean;
    private int mode;

    /**
     * Every constructor sets the log tag and creates the popup and time label through initViews,
     * so all instances start in the same state.
     */
    public HotPointParent(Context context) {
        super(context);
        logTag = "HotPointParent";
        initViews(context);
    }

    public HotPointParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        logTag = "HotPointParent";
        initViews(context);
    }

    public HotPointParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logTag = "HotPointParent";
        initViews(context);
    }

    /**
     * 创建AIACTION Point
     */
    private void createAiActionPoints() {
        // Needs a positive duration and a non-empty list; otherwise nothing is added. Null entries
        // are skipped.
        if (duration > 0 && lessonMark != null && lessonMark.getAiActionDataList() != null && lessonMark.getAiActionDataList().size() > 0) {
            MyLogger.e(logTag, "createAILockPoints");
            // Uses the measured width, so points land at x 0 if this runs before the view has been
            // measured.
            int parentWidth = getMeasuredWidth();
            for (int i = 0; i < lessonMark.getAiActionDataList().size(); i++) {
                LessonMarkBean.AIActionDataBean mark = lessonMark.getAiActionDataList().get(i);
                if (mark != null) {
                    LinearLayout pointLayout = (LinearLayout) View.inflate(getContext(), R.layout.view_lock_point, null);
                    ImageView anchor = (ImageView) pointLayout.findViewById(R.id.anchor_image);
                    anchor.setImageResource(R.drawable.shape_bg_anchor_white);

                    // Worked example: shotTime 30000, duration 120000 and width 800 give scale
                    // 0.25 and x 200; with a measured marker width of 20 the left margin is 190,
                    // which centres the marker on x.
                    double scale = mark.getShotTime() / (double) duration;//当前点所站进度比例
                    double shotPosX = (double) parentWidth * scale;
                    // Measuring with unspecified specs gives the marker's natural width, which is
                    // needed to centre it before it is laid out.
                    pointLayout.measure(0, 0);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.leftMargin = (int) shotPosX - pointLayout.getMeasuredWidth() / 2;
                    // AI action points get no click listener, so they are shown but do not open a
                    // popup.
                    params.bottomMargin = 1;
                    pointLayout.setLayoutParams(params);
                    pointLayout.setTag(mark);
                    addView(pointLayout);
                }
            }
        }
    }

    /**
     * 创建答卷Point
     */
    private void createAnswerSheetPoints() {
        // Unlike the other lists, entries here are not null-checked.
        if (duration > 0 && lessonMark != null && lessonMark.getAnswerSeiDataList() != null && lessonMark.getAnswerSeiDataList().size() > 0) {
            MyLogger.e(logTag, "createAnswerSheetsPoints");
            int parentWidth = getMeasuredWidth();
            for (int i = 0; i < lessonMark.getAnswerSeiDataList().size(); i++) {
                LessonMarkBean.answerSeiDataBean mark = lessonMark.getAnswerSeiDataList().get(i);
                // Stores the 1-based position in the list on the bean; the popup shows it as the
                // sheet number.
                mark.setAnswerNum(i + 1);
                LinearLayout pointLayout = (LinearLayout) View.inflate(getContext(), R.layout.view_hot_point, null);
                ImageView anchor = (ImageView) pointLayout.findViewById(R.id.anchor_image);
                anchor.setImageResource(R.drawable.shape_bg_anchor_white);

                // The float ratio is multiplied by the width and then truncated to whole pixels,
                // e.g. 0.333 of 800 gives 266.
                float scale = (float) mark.getShotTime() / duration;//当前点所站进度比例
                int shotPosX = (int) (parentWidth * scale);
                pointLayout.measure(0, 0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = shotPosX - pointLayout.getMeasuredWidth() / 2;
                params.bottomMargin = 1;
                pointLayout.setLayoutParams(params);
                pointLayout.setOnClickListener(pointClickListener);
                pointLayout.setTag(mark);
                addView(pointLayout);
            }
        }
    }

    /**
     * Builds blue markers for the lesson's hot points. Only these markers call bringToFront, which
     * raises this whole view above its siblings in the parent, not the markers themselves.
     */
    private void createHotPoints() {
        if (duration > 0 && lessonMark != null && lessonMark.getCourseMarkTopicBaseInfoList() != null && lessonMark.getCourseMarkTopicBaseInfoList().size() > 0) {
            MyLogger.e(logTag, "createHotPoints");
            List<LessonMarkBean.ClassRoomMarkBean> marks = lessonMark.getCourseMarkTopicBaseInfoList();
            int parentWidth = getMeasuredWidth();
            for (int i = 0; i < marks.size(); i++) {
                LessonMarkBean.ClassRoomMarkBean mark = marks.get(i);
                LinearLayout pointLayout = (LinearLayout) View.inflate(getContext(), R.layout.view_hot_point, null);
                ImageView anchor = (ImageView) pointLayout.findViewById(R.id.anchor_image);
                anchor.setImageResource(R.drawable.shape_bg_anchor_blue);
                // Same centring as the other point types: the marker's left margin is x minus half
                // its measured width.
                float scale = (float) mark.getShotTime() / duration;//当前点所站进度比例
                int shotPosX = (int) (parentWidth * scale);
                pointLayout.measure(0, 0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = shotPosX - pointLayout.getMeasuredWidth() / 2;
                params.bottomMargin = 1;
                pointLayout.setLayoutParams(params);
                pointLayout.setOnClickListener(pointClickListener);
                pointLayout.setTag(mark);
                addView(pointLayout);
            }
            bringToFront();
        }
    }

    /**
     * 创建AILock Point
     */
    private void createAiLockPoints() {
        // AI lock points use the lock image and, like AI action points, carry no click listener.
        if (duration > 0 && lessonMark != null && lessonMark.getAiLockDataList() != null && lessonMark.getAiLockDataList().size() > 0) {
            MyLogger.e(logTag, "createAILockPoints");
            int parentWidth = getMeasuredWidth();
            for (int i = 0; i < lessonMark.getAiLockDataList().size(); i++) {
                LessonMarkBean.AILockDataBean mark = lessonMark.getAiLockDataList().get(i);
                if (mark != null) {
                    LinearLayout pointLayout = (LinearLayout) View.inflate(getContext(), R.layout.view_lock_point, null);
                    ImageView anchor = (ImageView) pointLayout.findViewById(R.id.anchor_image);
                    anchor.setImageResource(R.drawable.ailock);

                    double scale = mark.getShotTime() / (double) duration;//当前点所站进度比例
                    double shotPosX = (double) parentWidth * scale;
                    pointLayout.measure(0, 0);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    params.leftMargin = (int) shotPosX - pointLayout.getMeasuredWidth() / 2;
                    params.bottomMargin = 1;
                    pointLayout.setLayoutParams(params);
                    pointLayout.setTag(mark);
                    addView(pointLayout);
                }
            }
        }
    }

    /**
     * 根据数据添加红包点至热点栏
     */
    private void createRedPacketPoints() {
        // The coin map is cleared only when there is a non-empty list to rebuild it from.
        if (duration > 0 && lessonMark != null && lessonMark.getCoinDataList() != null && lessonMark.getCoinDataList().size() > 0) {
            coinDataMap.clear();
            MyLogger.e(logTag, "createRedPacketPoints");
            int parentWidth = getMeasuredWidth();
            for (int i = 0; i < lessonMark.getCoinDataList().size(); i++) {
                LessonMarkBean.CoinDataBean mark = lessonMark.getCoinDataList().get(i);
                // Null packets and packets whose status is true are not drawn and not put in the
                // map.
                if (mark == null || mark.isStatus()) {
                    continue;
                }
                // After the loop this holds the room id of the last drawn packet.
                if (!TextUtils.equals(liveRoomId, mark.getLiveRoomId())) {
                    liveRoomId = mark.getLiveRoomId();
                }
                // Numbering uses the index in the full list, so skipped packets still use up a
                // number: with the first packet claimed, the second one shows as 红包2.
                mark.setRedPackageNum(i + 1);
                // Lets getCoinData find a packet by its thirdId after the rebuild.
                coinDataMap.put(mark.getThirdId(), mark);
                LinearLayout pointLayout = (LinearLayout) View.inflate(getContext(), R.layout.view_hot_point, null);
                ImageView anchor = (ImageView) pointLayout.findViewById(R.id.anchor_image);
                anchor.setImageResource(R.drawable.shape_bg_anchor_white);

                float scale = (float) mark.getShotTime() / duration;//当前点所站进度比例
                int shotPosX = (int) (parentWidth * scale);
                pointLayout.measure(0, 0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = shotPosX - pointLayout.getMeasuredWidth() / 2;
                params.bottomMargin = 1;
                pointLayout.setLayoutParams(params);
                pointLayout.setOnClickListener(pointClickListener);
                pointLayout.setTag(mark);
                addView(pointLayout);
            }
        }
    }


    /**
     * A teacher mark with a non-empty annotation shows the annotation; any other mark shows its
     * shot time. For example, 3725000 becomes 3725 before it is formatted as hours, minutes and
     * seconds.
     */
    private String getHotPointTitle(LessonMarkBean.ClassRoomMarkBean topicBean) {
        if (TextUtils.equals(topicBean.getMarkUser(), "teacher") && !TextUtils.isEmpty(topicBean.getAnnotation())) {
            return topicBean.getAnnotation();
        }
        return DateTimeUtils.formatHourMinuteSecond(topicBean.getShotTime() / 1000L);
    }

    /**
     * Sets up the popup and time label once; neither is attached until a click or a time update
     * adds it to the window manager.
     */
    private void initViews(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        redPackageView = new RedPackageAndAnswerPointView(context);
        // Tapping the open popup itself reports its current bean as reselected.
        redPackageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPointReselected(v.getTag());
            }
        });
        timeView = new TextView(context);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));
    }


    /**
     * Tells the listener about the sheet and, when the popup already holds a sheet with the same
     * shot time and a listener exists, reports a reselection and stops. Otherwise it fills the
     * popup with the sheet number and a status and places it over the anchor.
     */
    private void showAnswerSheetPopup(View anchorView) {
        final LessonMarkBean.answerSeiDataBean answerSheetBean = (LessonMarkBean.answerSeiDataBean) anchorView.getTag();
        Object tagObject = redPackageView.getTag();
        if (listener != null) {
            listener.onPointSelected(answerSheetBean);
        }
        // A popup tag of another bean type never matches, so switching from a red packet to an
        // answer sheet with the same time still opens the popup.
        if (tagObject instanceof LessonMarkBean.answerSeiDataBean && answerSheetBean.getShotTime() == ((LessonMarkBean.answerSeiDataBean) tagObject).getShotTime()) {
            if (listener != null) {
                listener.onPointReselected(answerSheetBean);
                return;
            }
        }
        if (answerSheetBean != null) {
            ImageView anchor = (ImageView) anchorView.findViewById(R.id.anchor_image);
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // Type 2 marks the popup as showing an answer sheet; showHotPointPopup uses 0 and
            // showRedPackagePopup uses 1.
            redPackageView.setTagType(2);
            redPackageView.setTag(answerSheetBean);
            // Answered sheets show correct when the result is "1" and wrong otherwise; unanswered
            // sheets show pending.
            String status = "";
            if (answerSheetBean.isStatus()) {
                status = TextUtils.equals("1", answerSheetBean.getAnswerResult()) ? "正确" : "错误";
            } else {
                status = "待作答";
            }
            redPackageView.setRedPackageAndAnswerMsg("答题卡" + answerSheetBean.getAnswerNum(), status);
            redPackageView.measure(0, 0);
            // Centres the popup horizontally on the anchor's on-screen rectangle and clamps it at
            // the left edge. Example: anchor left 300, width 20, popup width 120 gives x 250.
            layoutParams.x = Math.max(rect.left - redPackageView.getMeasuredWidth() / 2 + rect.width() / 2, 0);
            // Puts the popup's bottom x9 above the anchor's top, then lowers it by half the
            // anchor's measured width so it overlaps the anchor slightly.
            layoutParams.y = rect.top - redPackageView.getMeasuredHeight() - (int) getResources().getDimension(R.dimen.x9) + anchor.getMeasuredWidth() / 2;
            // A popup with no parent is not in the window yet and must be added; otherwise its
            // existing window is moved.
            if (redPackageView.getParent() == null) {
                windowManager.addView(redPackageView, layoutParams);
            } else {
                windowManager.updateViewLayout(redPackageView, layoutParams);
            }
        }
    }

    /**
     * Hot points follow the same select, reselect, then show order as answer sheets, but hot point
     * clicks are not gated by the clickable flag.
     */
    private void showHotPointPopup(View anchorView) {
        final LessonMarkBean.ClassRoomMarkBean hotPointBean = (LessonMarkBean.ClassRoomMarkBean) anchorView.getTag();
        Object tagObject = redPackageView.getTag();
        if (listener != null) {
            listener.onPointSelected(hotPointBean);
        }
        if (tagObject instanceof LessonMarkBean.ClassRoomMarkBean && hotPointBean.getShotTime() == ((LessonMarkBean.ClassRoomMarkBean) tagObject).getShotTime()) {
            if (listener != null) {
                listener.onPointReselected(hotPointBean);
                return;
            }
        }
        // This path has no null check on the bean; the cast tag came from a marker created with a
        // hot point bean.
        ImageView anchor = (ImageView) anchorView.findViewById(R.id.anchor_image);
        Rect rect = new Rect();
        anchor.getGlobalVisibleRect(rect);
        redPackageView.setTagType(0);
        // The popup measures after the title is set, so its width fits the annotation or time
        // text.
        redPackageView.setHotPointTitle(getHotPointTitle(hotPointBean));
        redPackageView.measure(0, 0);
        redPackageView.setTag(hotPointBean);
        layoutParams.x = Math.max(rect.left - redPackageView.getMeasuredWidth() / 2 + rect.width() / 2, 0);
        // Unlike the other two popups, the offset below uses the anchor rectangle's width rather
        // than its measured width.
        layoutParams.y = rect.top - redPackageView.getMeasuredHeight() - (int) getResources().getDimension(R.dimen.x9) + rect.width() / 2;
        if (redPackageView.getParent() == null) {
            windowManager.addView(redPackageView, layoutParams);
        } else {
            windowManager.updateViewLayout(redPackageView, layoutParams);
        }
    }

    private OnClickListener pointClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onPointTagClick(v);
        }
    };

    /**
     * Routes a marker click by the bean type in its tag. Markers without a tag, such as AI points,
     * have no listener and never reach here.
     */
    private void onPointTagClick(View v) {
        if (v != null && v.getTag() != null) {
            // The window params must exist before any show method runs, because those methods
            // write x and y into them.
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                // Not-focusable and not-touch-modal let the player keep key focus and let touches
                // outside the popup pass to the windows behind it.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                layoutParams.gravity = Gravity.START | Gravity.TOP;
                layoutParams.format = PixelFormat.TRANSLUCENT;
            }

            if (v.getTag() instanceof LessonMarkBean.ClassRoomMarkBean) {
                showHotPointPopup(v);
            } else if (v.getTag() instanceof LessonMarkBean.CoinDataBean) {
                // The analytics event is sent only when the popup path actually runs.
                if (redPackageClickable) {
                    showRedPackagePopup(v);
                    MobclickStatistics.getInstance().onEvent("Re_envelopes_spot");
                }
            } else if (v.getTag() instanceof LessonMarkBean.answerSeiDataBean) {
                if (redPackageClickable) {
                    showAnswerSheetPopup(v);
                    MobclickStatistics.getInstance().onEvent("Answer_spot");
                }
            }
        }
    }


    /**
     * Appends the point to the lesson's list and draws it at once, so a later refreshPoints
     * redraws it with the rest. With no duration, no lesson or a null list, the point is neither
     * stored nor drawn.
     */
    public void addAiActionPoint(LessonMarkBean.AIActionDataBean ailockPoint) {
        if (duration > 0 && lessonMark != null && lessonMark.getAiActionDataList() != null) {
            MyLogger.e(logTag, "createAILockPoints");
            int parentWidth = getMeasuredWidth();
            lessonMark.getAiActionDataList().add(ailockPoint);
            LessonMarkBean.AIActionDataBean mark = ailockPoint;
            if (mark != null) {
                LinearLayout pointLayout = (LinearLayout) View.inflate(getContext(), R.layout.view_lock_point, null);
                ImageView anchor = (ImageView) pointLayout.findViewById(R.id.anchor_image);
                anchor.setImageResource(R.drawable.shape_bg_anchor_white);

                double scale = mark.getShotTime() / (double) duration;//当前点所站进度比例
                double shotPosX = (double) parentWidth * scale;
                pointLayout.measure(0, 0);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params.leftMargin = (int) shotPosX - pointLayout.getMeasuredWidth() / 2;
                params.bottomMargin = 1;
                pointLayout.setLayoutParams(params);
                pointLayout.setTag(mark);
                addView(pointLayout);
            }
        }
        // Runs whether or not a point was added.
        requestLayout();
    }

    public String getLiveRoomId() {
        return liveRoomId;
    }

    /**
     * Rebuilds every marker from the current lesson, duration and width. It does nothing when no
     * lesson is set, for example after detach.
     */
    public void refreshPoints() {
        if (lessonMark == null) {
            return;
        }
        // MODE_NONE empties the lesson's hot point list and MODE_SINGLE replaces it with the
        // single bean, so these modes change the shared lesson object. MODE_ALL leaves it as it
        // is.
        if (mode == MODE_NONE) {
            lessonMark.setCourseMarkTopicBaseInfoList(null);
        } else if (mode == MODE_SINGLE && hotPointBean != null) {
            List<LessonMarkBean.ClassRoomMarkBean> hotPointList = new ArrayList<>();
            hotPointList.add(hotPointBean);
            lessonMark.setCourseMarkTopicBaseInfoList(hotPointList);
        }
        // Removes all markers, chapter anchors included, before they are recreated. The creation
        // order below sets drawing order, so chapter anchors end up on top.
        removeAllViews();
        createRedPacketPoints();
        createAnswerSheetPoints();
        createHotPoints();
        createAiLockPoints();
        createAiActionPoints();
        addChapterMarkers();
        requestLayout();
    }

    /**
     * Looks up a packet drawn in the last rebuild; an empty or null id gives null.
     */
    public LessonMarkBean.CoinDataBean getCoinData(String thirdId) {
        if (!TextUtils.isEmpty(thirdId) && coinDataMap != null) {
            return coinDataMap.get(thirdId);
        }
        return null;
    }

    /**
     * Clearing the tag means the next click on the same point opens the popup again instead of
     * counting as a reselection.
     */
    public void hideRedPackagePopup() {
        if (redPackageView != null && redPackageView.getParent() != null && windowManager != null) {
            redPackageView.setTag(null);
            windowManager.removeView(redPackageView);
        }
    }

    /**
     * Removes the time label window only when it is currently attached.
     */
    public void hideTimePopup() {
        if (timeView != null && timeView.getParent() != null && windowManager != null) {
            windowManager.removeView(timeView);
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The rebuild is posted rather than called here, so it runs on a later pass of the looper.
        handler.sendEmptyMessage(0);
    }

    /**
     * The handler binds to the looper of the thread that constructs the view. It is shared by
     * setAnchors, setTotalDuration and configuration changes, all of which send message 0.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                DisplayMetrics dm = getResources().getDisplayMetrics();
                // Landscape is read from the display size; in portrait the posted rebuild is
                // skipped and the existing markers are left as they are.
                if (dm.heightPixels < dm.widthPixels) {
                    //这是横屏
                    refreshPoints();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        liveRoomId = "";
        // Drops references to the lesson data. Afterwards getCoinData returns null because the
        // map is empty.
        coinDataMap.clear();
        // With the lesson gone, any rebuild still queued on the handler returns early until
        // setAnchors supplies a new lesson.
        lessonMark = null;
        hotPointBean = null;
    }

    /**
     * Moves a time label above the bar to follow the playback position. The duration parameter
     * hides the field, so the label's position uses the caller's value, not the one used for the
     * markers.
     */
    public void updateTimeView(long position, long duration) {
        // The position is multiplied by 1000 before formatting, so callers pass it in units a
        // thousandth the size of what the formatter expects.
        String text = String.format("%s", TimeFormatter.formatTime((int) (position * 1000L)));
        timeView.setText(text);
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        timeView.measure(0, 0);
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.format = PixelFormat.TRANSLUCENT;
        }
        // With a zero duration the label is not tracked and x falls back to half the label's
        // width.
        int leftMargin = timeView.getMeasuredWidth() / 2;
        if (duration != 0) {
            // Integer percent, truncated: position 45 of 180 gives 25, and 179 of 180 gives 99.
            long percent = position * 100 / duration;
            int startX = rect.left + getResources().getDimensionPixelSize(R.dimen.x44);
            // Example: bar width 1000 and label width 80 give (1000 - 40) * 25 = 24000; the next
            // line turns this into 240 - 40 = 200 pixels, added to the bar's left plus the x44
            // inset.
            double offset = (double) ((rect.width() - timeView.getMeasuredWidth() / 2) * percent);
            leftMargin = Math.max(startX + (int) (offset / 100.0 - timeView.getMeasuredWidth() / 2), 0);
        }
        layoutParams.x = leftMargin;
        // Places the label x40 above the bar's top edge on screen.
        layoutParams.y = rect.top - (int) getResources().getDimension(R.dimen.x40);
        if (timeView.getParent() == null) {
            windowManager.addView(timeView, layoutParams);
        } else {
            windowManager.updateViewLayout(timeView, layoutParams);
        }
    }

    /**
     * 显示红包
     *
     * @param anchorView 红包Point
     */
    public void showRedPackagePopup(View anchorView) {
        // The same select, reselect and show order as the answer sheet popup, with type 1 and a
        // claimed or pending status. Being public, it can be called for any view whose tag is a
        // coin bean.
        final LessonMarkBean.CoinDataBean redPackageBean = (LessonMarkBean.CoinDataBean) anchorView.getTag();
        Object tagObject = redPackageView.getTag();
        // Reads the listener once into a local, so both calls below use the same instance.
        HotPointListener listener = this.listener;
        if (listener != null) {
            listener.onPointSelected(redPackageBean);
        }
        if (tagObject instanceof LessonMarkBean.CoinDataBean && redPackageBean.getShotTime() == ((LessonMarkBean.CoinDataBean) tagObject).getShotTime()) {
            if (listener != null) {
                listener.onPointReselected(redPackageBean);
                return;
            }
        }
        if (redPackageBean != null) {
            ImageView anchor = (ImageView) anchorView.findViewById(R.id.anchor_image);
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            redPackageView.setTagType(1);
            redPackageView.setTag(redPackageBean);
            String status = "";
            // A status of true shows as claimed; such packets are skipped when markers are built,
            // so they reach here only through a direct call.
            if (redPackageBean.isStatus()) {
                status = "已领取";
            } else {
                status = "待领取";
            }
            redPackageView.setRedPackageAndAnswerMsg("红包" + redPackageBean.getRedPackageNum(), status);
            redPackageView.measure(0, 0);
            layoutParams.x = Math.max(rect.left - redPackageView.getMeasuredWidth() / 2 + rect.width() / 2, 0);
            layoutParams.y = rect.top - redPackageView.getMeasuredHeight() - (int) getResources().getDimension(R.dimen.x9) + anchor.getMeasuredWidth() / 2;
            if (redPackageView.getParent() == null) {
                windowManager.addView(redPackageView, layoutParams);
            } else {
                windowManager.updateViewLayout(redPackageView, layoutParams);
            }
        }
    }

    /**
     * 设置热点点位
     *
     * @param curLesson 热点锚点实体
     */
    public void setAnchors(LessonMarkBean curLesson, int mode) {
        // The lesson is stored as given and later changed by refreshPoints in MODE_NONE and
        // MODE_SINGLE.
        lessonMark = curLesson;
        this.mode = mode;
        // Drawing is deferred to the handler, and happens only in landscape.
        handler.sendEmptyMessage(0);
    }

    /**
     * Takes effect only when mode is MODE_SINGLE at the next refreshPoints.
     */
    public void setHotPointData(LessonMarkBean.ClassRoomMarkBean hotPointBean) {
        this.hotPointBean = hotPointBean;
    }

    public void setListener(HotPointListener listener) {
        this.listener = listener;
    }

    public void setRedPackageAndAnswerPointClick(boolean click) {
        this.redPackageClickable = click;
    }

    /**
     * Setting the same length again skips the rebuild; a new length positions every marker again.
     */
    public void setTotalDuration(int totalLength) {
        if (duration == totalLength) {
            return;
        }
        this.duration = totalLength;
        handler.sendEmptyMessage(0);
    }

    /**
     * True while the player is relocating a wrong topic: the chapter set next is shown to the
     * chapter listener at once.
     */
    public boolean relocateMode;
    /**
     * Separate from the hot point listener and set by the overloaded setListener.
     */
    private OnChapterListener chapterListener;
    /**
     * Chapters kept between rebuilds, because refreshPoints recreates their anchors from this
     * list.
     */
    private final List<CourseChapter> chapters = new ArrayList<>();
    /**
     * Anchors currently shown, so they can be removed and their alpha changed without touching
     * other markers.
     */
    private final List<View> chapterMarkers = new ArrayList<>();
    /**
     * Remembered so anchors created later get the same dimming.
     */
    private boolean danmakuEnabled;

    /** Taps on the chapter anchors of the progress bar. */
    public interface OnChapterListener {
        void onChapterClick(CourseChapter chapter);

        void onChapterShow(CourseChapter chapter);
    }

    public void setListener(OnChapterListener listener) {
        this.chapterListener = listener;
    }

    /** Closes the popups and draws the points again. */
    public void reset() {
        // Hiding first clears the popup tag, so the next click after a reset opens the popup
        // fresh.
        dismissPopup();
        refreshPoints();
    }

    /** The red packet point with the given id, or null. */
    public LessonMarkBean.CoinDataBean findHotPoint(String thirdId) {
        return getCoinData(thirdId);
    }

    /** The same as updateTimeView. */
    public void updateProgress(long position, long duration) {
        updateTimeView(position, duration);
    }

    /** The same as addAiActionPoint. */
    public void addActionData(LessonMarkBean.AIActionDataBean actionData) {
        addAiActionPoint(actionData);
    }

    /** Hides the popups over the points. */
    public void dismissPopup() {
        hideRedPackagePopup();
        hideTimePopup();
    }

    /** The danmaku switch of the player: while danmaku run, the chapter anchors are dimmed. */
    public void setDanmaku(boolean enabled) {
        this.danmakuEnabled = enabled;
        // Updates anchors that already exist; new ones read the stored flag.
        for (View marker : chapterMarkers) {
            marker.setAlpha(enabled ? 0.5f : 1f);
        }
    }

    /** Shows an anchor for each chapter; needClean drops the chapters shown before. */
    public void setChapters(List<CourseChapter> list, boolean needClean) {
        // Without needClean the new list is appended, so passing the same chapters twice shows
        // each one twice.
        if (needClean) {
            chapters.clear();
        }
        if (list != null) {
            chapters.addAll(list);
        }
        addChapterMarkers();
        // Only the first chapter in the list is reported, and only in relocate mode.
        if (relocateMode && chapterListener != null && !chapters.isEmpty()) {
            chapterListener.onChapterShow(chapters.get(0));
        }
    }

    /**
     * Replaces all chapter anchors with new ones from the stored list. If the duration or width is
     * not yet known, it posts one retry, and that retry gives up quietly if either is still
     * missing.
     */
    private void addChapterMarkers() {
        for (View marker : chapterMarkers) {
            removeView(marker);
        }
        chapterMarkers.clear();
        // Uses the laid-out width rather than the measured width used by the point markers.
        if (duration <= 0 || getWidth() <= 0) {
            if (!chapters.isEmpty()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (duration > 0 && getWidth() > 0) {
                            addChapterMarkers();
                        }
                    }
                });
            }
            return;
        }
        // Anchors are 8 dp squares, e.g. 16 px at density 2.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (final CourseChapter chapter : chapters) {
            View marker = new View(getContext());
            marker.setBackgroundColor(Color.WHITE);
            marker.setAlpha(danmakuEnabled ? 0.5f : 1f);
            LayoutParams params = new LayoutParams(size, size, Gravity.CENTER_VERTICAL);
            // Anchor times are multiplied by 1000 to match the units of duration.
            long position = chapter.anchor_time * 1000;
            // Example: anchor 30 gives 30000; with width 1000, duration 120000 and size 16 this
            // yields 250 - 8 = 242. The result is clamped to between 0 and width minus size, so
            // anchors stay inside the bar.
            params.leftMargin = (int) Math.min(getWidth() - size, Math.max(0, position * getWidth() / duration - size / 2));
            marker.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chapterListener != null) {
                        chapterListener.onChapterClick(chapter);
                    }
                }
            });
            addView(marker, params);
            chapterMarkers.add(marker);
        }
    }

    /**
     * onPointSelected fires on every handled click; onPointReselected fires on a second click on a
     * point of the same kind with the same shot time, or on a tap on the popup itself.
     */
    public interface HotPointListener {
        void onPointSelected(Object object);

        void onPointReselected(Object object);
    }
}
