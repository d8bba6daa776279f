/*
 * Shows a product's sale area when an activity may apply: the current price, the original price or
 * nothing in its place, stock and sold counts, a shortened activity name, and a
 * day/hour/minute/second countdown to the start or end of the activity or renewal plan. Callers
 * push data through setActData, which stores goods, activity, reference time and price type in
 * fields and then runs the update steps in a fixed order. The last step picks a countdown target
 * and starts a CountDownTimer whose ticks redraw the time views. When the timer finishes, a
 * refresh callback is posted through refreshHandler two seconds later, and cancelCountDown,
 * release and detaching from the window stop the timer and drop that pending post.
 */
package com.lorrorex.courser.product.widget.saleview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.RenewalPlanInfo;
import com.lorrorex.courser.mvp.WeakHandler;
import com.lorrorex.courser.mvp.RenewalPlanManager;

/**
 * 有活动的布局
 */
public class ProductHasActivitiesView extends RelativeLayout {
    public static final String TAG = ProductHasActivitiesView.class.getSimpleName();
    @BindView(R.id.tv_act_tag)
    TextView tvActTag;
    @BindView(R.id.tv_hased_sold_out)
    TextView tvHasedSoldOut;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.tv_activities_name)
    TextView tvActivitiesName;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.ll_act_time)
    LinearLayout llActTime;
    @BindView(R.id.view1)
    TextView view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.price_view)
    PriceView price_view;
    @BindView(R.id.origin_price_view)
    PriceView origin_price_view;
    /**
     * Holds the ButterKnife binding; release unbinds it and sets it to null so a second release
     * does not unbind twice.
     */
    private Unbinder unbinder;
    /**
     * The six defaults below are captured right after binding so resetTimeViews can undo what
     * highlightTimeViews applies.
     */
    private ColorStateList defaultDayColors;
    private ColorStateList defaultView1Colors;
    private ColorStateList defaultView2Colors;
    private Drawable defaultHourBg;
    private Drawable defaultMinBg;
    private Drawable defaultSecondBg;
    /**
     * At most one timer is live, because startCountDown cancels the previous one before creating a
     * new one.
     */
    private CountDownTimer countDownTimer;
    private ProductDetailSaleView.RefreshListener refreshListener;


    /**
     * A trimmed name of 6 or more characters is cut to its first 6; for example, 9 characters
     * become 6 and 4 stay 4.
     */
    private static final int MAX_NAME_LENGTH = 6;
    private Context context;

    public ProductHasActivitiesView(Context context) {
        this(context, null);
    }

    public ProductHasActivitiesView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ProductHasActivitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        // Inflating with attachToRoot true returns this view as the root, so the binding below
        // fills this instance's fields.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vs_have_act, this, true);
        unbinder = ButterKnife.bind(view);
        defaultDayColors = tvDay.getTextColors();
        defaultView1Colors = view1.getTextColors();
        defaultView2Colors = view2.getTextColors();
        defaultHourBg = tvHour.getBackground();
        defaultMinBg = tvMin.getBackground();
        defaultSecondBg = tvSecond.getBackground();
    }

    private void resetTimeViews() {
        tvDay.setTextColor(defaultDayColors);
        tvHour.setBackground(defaultHourBg);
        tvMin.setBackground(defaultMinBg);
        tvSecond.setBackground(defaultSecondBg);
        view1.setTextColor(defaultView1Colors);
        view2.setTextColor(defaultView2Colors);
    }

    private GoodsInfo goodsInfo;                               // 课程基本信息(价格、库存等)
    private ActivityServiceInfo.ActivityInfoBean activityInfo;

    private RenewalPlanInfo renewalPlan;//续报计划信息
    /**
     * The caller's reference moment; every countdown is a difference against it rather than the
     * device clock, and the result is fed to CountDownTimer as milliseconds.
     */
    private long currentTime;
    /**
     * Set by setActData: 1 is free, 2 is not sold alone, 3 is sold at a price. Any
     * other value leaves the price view untouched.
     */
    private int priceType;
    /**
     * Keeps the last truncated name and is only written for activity states 1 and 2.
     */
    private String activityName = "";



    /**
     * A null plan or one with isRenewal false means the regular activity times are used.
     */
    private boolean isRenewalPlan(RenewalPlanInfo renewalPlan) {
        if (renewalPlan == null || !renewalPlan.isRenewal) {
            return false;
        } else {
            return true;
        }
    }

    ////距离结束的时间
    private long getToEndCutDownTime() {
        // With a renewal plan, only the "renewing" phase yields renewalEndTime minus currentTime
        // and every other phase yields 0; without one, activityInfo must be non-null, which
        // updateActivityView guarantees. For example, tsacen 90000 and currentTime 30000 give
        // 60000.
        if(isRenewalPlan(renewalPlan))
        {
            switch (renewalPlan.renewalPhase) {
                case "renewing":
                    final long endTime = renewalPlan.renewalEndTime;
                    return endTime - currentTime;
            }
            return 0;
        }else {
            //非续报活动，看结束时间
            final long endTime = activityInfo.tsacen;
            return endTime - currentTime;
        }
    }


    ///距离开始的时间
    private long getToStartCutDownTime() {
        // In the "previewing" phase the expected start wins over the renewal start when
        // hasExpected is set; "reserving" always counts to the renewal start, and any other phase
        // yields 0. For example, renewalStartTime 10000 and currentTime 4000 give 6000.
        if(isRenewalPlan(renewalPlan))
        {
            switch (renewalPlan.renewalPhase) {
                case "previewing": // 预告
                    if (renewalPlan.hasExpected) { // 有预约时间，则使用预约时间
                        return renewalPlan.expectedStartTime - currentTime;
                    }
                    return renewalPlan.renewalStartTime - currentTime;
                case "reserving": // 预约倒计时为活动开始时间
                    return renewalPlan.renewalStartTime - currentTime;
            }
            // A 0 result still starts a zero-length timer that finishes and schedules a refresh,
            // whereas a negative result starts no timer at all.
            return 0;
        }else {
            //非续报活动，看开始时间
            final long endTime = activityInfo.tsacst;
            return endTime - currentTime;
        }
    }


    private void updateActivityName() {
        if (activityInfo == null) {
            //没有活动
            tvActivitiesName.setVisibility(View.GONE);
            return;
        }
        // State 0 hides the name, states 1 and 2 show it when the label is non-empty, and any
        // other state leaves the name view as it was.
        switch (activityInfo.actyts) {
            case 0:
                tvActivitiesName.setVisibility(View.GONE);
                break;
            case 1: // 活动开始前
            case 2: // 活动中
                if (!TextUtils.isEmpty(activityInfo.aslbe)) {
                    tvActivitiesName.setVisibility(VISIBLE);
                    if (activityInfo.aslbe.trim().length() >= MAX_NAME_LENGTH) {
                        activityName = activityInfo.aslbe.trim().substring(0, MAX_NAME_LENGTH);
                    } else {
                        activityName = activityInfo.aslbe.trim();
                    }
                    tvActivitiesName.setText(activityName);
                } else {
                    tvActivitiesName.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void updatePrice() {
        if (priceType == 1) { // 免费
            price_view.setPrice("免费", "", false);
        } else if (priceType == 2) { // 非单独购买
            price_view.setPrice("非单独购买", "", false);
        } else if (priceType == 3) { // 按价格购买
            // With price type 3, no activity or activity state 0 shows goodsInfo.potm, while
            // states 1 and 2 show the activity price. Other states leave the price view untouched.
            if (activityInfo == null) {
                price_view.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", false);
            } else {
                switch (activityInfo.actyts) {
                    case 0:
                        price_view.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", false);
                        break;
                    case 1:
                    case 2: {
                        long activityPrice = activityInfo.acpce;
                        // An activity price of zero or below is shown as the free label rather
                        // than as an amount.
                        if (activityPrice <= 0) {
                            price_view.setPrice("免费", "", false);
                        } else {
                            price_view.setPrice(StringUtils.convertFen2YuanString(activityPrice), "¥", false);
                        }
                    }
                    break;
                }

            }
        }
    }


    /**
     * With no activity, the original price is only handled for price type 3. It is shown when
     * goodsInfo.potm is below goodsInfo.price; for example, 80 against 100 shows 100, and 100
     * against 100 hides it.
     */
    private void updateOriginPrice() {
        if (activityInfo == null) {
            if (priceType == 3) {
                if (goodsInfo.potm < goodsInfo.price) {
                    origin_price_view.setPrice(StringUtils.convertFen2YuanString(goodsInfo.price), "¥", true);
                } else {
                    // This method only ever sets the view to INVISIBLE; nothing in it sets it back
                    // to VISIBLE.
                    origin_price_view.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            switch (activityInfo.actyts) {
                case 0:
                    if (goodsInfo.potm < goodsInfo.price) {
                        origin_price_view.setPrice(StringUtils.convertFen2YuanString(goodsInfo.price), "¥", true);
                    } else {
                        origin_price_view.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:
                case 2: {
                    // During an activity, goodsInfo.potm becomes the original price when the
                    // activity price is lower; for example, acpce 50 against potm 80 shows 80.
                    if (activityInfo.acpce < goodsInfo.potm) { // 原价为当前货品价格
                        origin_price_view.setPrice(StringUtils.convertFen2YuanString(goodsInfo.potm), "¥", true);
                    } else {
                        origin_price_view.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            }
        }
    }

    private void updateStockInfo() {
        // goodsInfo is read without a null check, so setActData needs a non-null goodsInfo.
        if (goodsInfo.isiv) {
            tvResidue.setVisibility(View.VISIBLE);
            tvResidue.setText("剩余" + goodsInfo.invt);
            // The text is first set to the remaining count and then overwritten with the sold-out
            // label when the count is 0 or below.
            if (goodsInfo.invt <= 0) {
                tvResidue.setText("售罄");
            }
        } else {
            tvResidue.setVisibility(View.GONE);
            tvResidue.setText("");
        }
        // A count of 0 still shows the sold line, and only a negative count hides it.
        if (goodsInfo.slct >= 0) {
            tvHasedSoldOut.setVisibility(View.VISIBLE);
            tvHasedSoldOut.setText("已售" + goodsInfo.slct);
        } else {
            tvHasedSoldOut.setVisibility(View.GONE);
            tvHasedSoldOut.setText("");
        }
    }
    //显示活动真正的逻辑
    private void updateActivityView(){
        // With no activity or state 0, the time row is hidden and no new timer is started, though
        // a timer already running is not cancelled here.
        if (activityInfo == null) {
            llActTime.setVisibility(View.GONE);
            updateLayoutParams(false, false);
        } else {
            switch (activityInfo.actyts) {
                case 0:
                    llActTime.setVisibility(View.GONE);
                    updateLayoutParams(false, false);
                    break;
                case 1://在活动开始前
                    // The plan is refreshed from the RenewalPlanManager singleton before the
                    // countdown is computed, because both getToStartCutDownTime and
                    // updateCountDownText read this field.
                    this.renewalPlan = RenewalPlanManager.getInstance().getRenewalPlan();
                    // When tsastt is 1, the time row is shown highlighted; the reserving phase
                    // then calls updateLayoutParams again without highlight, and since the second
                    // call wins, the default colors come back.
                    if (activityInfo.tsastt == 1) {
                        updateLayoutParams(true, true);
                        // 预约阶段
                        if (this.renewalPlan != null && (this.renewalPlan.renewalPhase != null && this.renewalPlan.renewalPhase.equals("reserving") )) {
                            updateLayoutParams(true, false);
                        }
                    } else {
                        updateLayoutParams(false, false);
                    }
                    // The text is drawn once immediately so the views are correct before the
                    // timer's first tick, and the timer starts even when the time row is hidden.
                    long startCountDownTime = getToStartCutDownTime();
                    updateCountDownText(startCountDownTime, true);
                    startCountDown(startCountDownTime, true);
                    break;
                case 2://在活动中
                    // During the activity, the time row is never highlighted; tsased only decides
                    // whether the row is shown.
                    if (activityInfo.tsased == 1) {
                        updateLayoutParams(true, false);
                    } else {
                        updateLayoutParams(false, false);
                    }
                    this.renewalPlan = RenewalPlanManager.getInstance().getRenewalPlan();

                    long endCountDownTime = getToEndCutDownTime();
                    updateCountDownText(endCountDownTime, false);
                    startCountDown(endCountDownTime, false);
                    break;
            }
        }
    }

    //刷新倒计时
    private void updateCountDownText(long millis, boolean isCutToStart) {
        // getFormatTimeStr must return at least four entries: index 0 is a day count parsed as an
        // int, and indexes 1 to 3 go straight into the hour, minute and second views.
        String[] timeString = DateTimeUtils.getFormatTimeStr(millis);
        if (isCutToStart) {
            // For a renewal plan in a phase other than "previewing" or "reserving", the day label
            // is left as it was.
            if (isRenewalPlan(renewalPlan)) {
                switch (renewalPlan.renewalPhase) {
                    case "previewing": // 预告
                        if (renewalPlan.hasExpected) {
                            showDaysToPresale(timeString, tvDay);
                        } else {
                            showDaysToStart(timeString, tvDay);
                        }
                        break;
                    case "reserving": // 预约倒计时为活动开始时间
                        showDaysToStart(timeString, tvDay);
                        break;
                }
            } else {
                showDaysToStart(timeString, tvDay);
            }
        } else {
            showDaysToEnd(timeString, tvDay);
        }
        tvHour.setText(timeString[1]);
        tvMin.setText(timeString[2]);
        tvSecond.setText(timeString[3]);
    }

    private void showDaysToEnd(String[] timeString, TextView textView) {
        StringBuilder showText = new StringBuilder();
        // For 0 days only the label is shown; for "3" the label is followed by two spaces, then 3
        // and the day character.
        if (Integer.parseInt(timeString[0]) <= 0) {
            showText.append("距离结束");
        } else {
            showText.append("距离结束  ")
                    .append(timeString[0])
                    .append("天");
        }
        ViewUtils.setText(textView, showText);
    }

    private void showDaysToPresale(String[] timeString, TextView textView) {
        StringBuilder showText = new StringBuilder();
        if (Integer.parseInt(timeString[0]) <= 0) {
            showText.append("距离预约");
        } else {
            showText.append("距离预约  ")
                    .append(timeString[0])
                    .append("天");
        }
        ViewUtils.setText(textView, showText);
    }

    private void showDaysToStart(String[] timeString, TextView textView) {
        StringBuilder showText = new StringBuilder();
        if (Integer.parseInt(timeString[0]) <= 0) {
            showText.append("距离开始");
        } else {
            showText.append("距离开始  ")
                    .append(timeString[0])
                    .append("天");
        }
        ViewUtils.setText(textView, showText);
    }

    /**
     * The listener is checked when the post is made, and the Runnable reads the field again when
     * it runs 2000 ms later.
     */
    public void scheduleRefresh() {
        if (refreshListener != null) {
            refreshHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onRefresh();
                }
            }, 2000L);
        }
    }

    /**
     * Unbinding nulls the bound views, so update methods must not run after release.
     */
    public void release() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        cancelCountDown();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Clearing the handler's messages drops a refresh that scheduleRefresh has already posted
        // but that has not run yet.
        if (refreshHandler != null) {
            refreshHandler.clearMessages();
        }
    }

    /**
     * A negative time cancels any running timer and starts none, so no refresh follows; the
     * callbacks fire roughly every 1000 ms, and for 5500 ms onFinish comes after about 5.5 s and
     * the refresh 2 s after that.
     */
    public void startCountDown(long cutTime, final boolean isCutToStart) {
        cancelCountDown();
        if (cutTime < 0) {
            return;
        }
        countDownTimer = new CountDownTimer(cutTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                MyLogger.d(TAG, "剩余时间：：" + millisUntilFinished);
                updateCountDownText(millisUntilFinished, isCutToStart);
            }

            @Override
            public void onFinish() {
                MyLogger.d(TAG, "倒计时结束延迟两秒刷新");
                scheduleRefresh();
            }
        };
        countDownTimer.start();
    }

    /**
     * Shows the time row in red and puts the highlight background behind each time box;
     * resetTimeViews restores the captured defaults.
     */
    public void highlightTimeViews() {
        tvDay.setTextColor(AppRes.getColor(R.color.cl_FFFF4A4C));
        tvHour.setBackgroundResource(R.drawable.act_start_time_bg);
        tvMin.setBackgroundResource(R.drawable.act_start_time_bg);
        tvSecond.setBackgroundResource(R.drawable.act_start_time_bg);
        view1.setTextColor(AppRes.getColor(R.color.cl_FFFF4A4C));
        view2.setTextColor(AppRes.getColor(R.color.cl_FFFF4A4C));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticks and the delayed refresh from touching this view once it has left the window.
        cancelCountDown();
    }

    /**
     * Each call builds fresh LayoutParams for the name view: with the time row shown, the name is
     * aligned right with a top margin; without it, the name is aligned right and centered
     * vertically.
     */
    public void updateLayoutParams(boolean hasActTime, boolean isNeedHighLightTime) {
        if (hasActTime) {
            llActTime.setVisibility(View.VISIBLE);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.setMargins(0, (int) AppRes.getDimension(R.dimen.y26), 0, 0);
            tvActivitiesName.setLayoutParams(layoutParams);
            // Highlight is only applied or reset while the time row is shown; hiding the row
            // leaves the colors as they were.
            if (isNeedHighLightTime) {
                highlightTimeViews();
            } else {
                resetTimeViews();
            }
        } else {
            llActTime.setVisibility(View.GONE);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            layoutParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
            tvActivitiesName.setLayoutParams(layoutParams);
        }
    }

    /**
     * goodsInfo must be non-null because the stock info reads it
     * unguarded. The activity view goes last because it starts the timer.
     */
    public void setActData(GoodsInfo goodsInfo, ActivityServiceInfo.ActivityInfoBean activityInfo, long currentTime, int priceType) {
        // priceType and the other fields must be stored before the update calls, since those calls
        // read them instead of taking parameters.
        this.goodsInfo = goodsInfo;
        this.activityInfo = activityInfo;
        this.currentTime = currentTime;
        this.priceType = priceType;
        updatePrice();//价格
        updateOriginPrice();//原价
        updateStockInfo();//库存信息
        updateActivityName();//活动名称
        updateActivityView();//活动倒计时时间的显示
    }

    /**
     * Created along with each instance and used both by scheduleRefresh to post and by
     * cancelCountDown to clear.
     */
    private WeakHandler refreshHandler = new WeakHandler(this);

    public void setRefreshListener(ProductDetailSaleView.RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
