/*
 * Shows a day, hour, minute and second countdown to an end time in milliseconds, with a prefix
 * that says whether the activity starts or ends. setTsacenTime stores the target and type, paints
 * the first value at once and, when the view is attached, starts a CountDownTimer2. Each tick of
 * that timer repaints the views, and its finish calls the over listener. The timer exists only
 * while the view is attached: detaching cancels it, and attaching again restarts it from the
 * stored endTime or fires the listener if that time has passed.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.util.timer.CountDownHelper;

@SuppressLint("AppCompatCustomView")
public class NewCommonItemListCountView extends RelativeLayout {


    private TextView describeText;
    private TextView dayText;
    private TextView daySeparatorText;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;

    private CountDownTimer2 countDownTimer;
    private long endTime = 0;
    private String timeText = "";

    /**
     * 1 labels the countdown as time until start, and any other value as time until end; it is
     * also the value handed to the over listener.
     */
    private int countType = 0;
    private String prefixText = "";

    public interface OnCountTimeOverListener {
        void onCountTimeOver(int countType);
    }

    private OnCountTimeOverListener timeOverListener;

    public NewCommonItemListCountView(Context context) {
        super(context);
        initView(context, null);
    }

    public NewCommonItemListCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NewCommonItemListCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The field is set to null after cancelling so onAttachedToWindow knows a new timer is needed.
     */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void initView(Context context, AttributeSet attr) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_new_commonitem_list_countview, this);
        describeText = rootView.findViewById(R.id.tv_count_view_describe);
        dayText = rootView.findViewById(R.id.tv_count_view_day);
        daySeparatorText = rootView.findViewById(R.id.tv_count_view_day_segmentation);
        hourText = rootView.findViewById(R.id.tv_count_view_hour);
        minuteText = rootView.findViewById(R.id.tv_count_view_minute);
        secondText = rootView.findViewById(R.id.tv_count_view_second);
    }

    private void notifyTimeOver() {
        cancelCountDown();
        if (timeOverListener != null) {
            timeOverListener.onCountTimeOver(countType);
        }
    }

    /**
     * Expects colon-separated fields. "01:02:03:04" fills day 01 and hour, minute and second 02,
     * 03 and 04. "02:03:04" hides the day views. Any other count, such as the single part from an
     * empty string, only hides the day views and leaves the old digits.
     */
    private void updateTimeViews(String timeText) {
        //00:00:00:00
        describeText.setText(prefixText);
        String[] times = timeText.split(":");
        if (times.length >= 4) {
            dayText.setVisibility(View.VISIBLE);
            daySeparatorText.setVisibility(View.VISIBLE);
            dayText.setText(times[0]);
            hourText.setText(times[1]);
            minuteText.setText(times[2]);
            secondText.setText(times[3]);
        } else if (times.length == 3) {
            hourText.setText(times[0]);
            minuteText.setText(times[1]);
            secondText.setText(times[2]);
            dayText.setVisibility(View.GONE);
            daySeparatorText.setVisibility(View.GONE);
        } else {
            dayText.setVisibility(View.GONE);
            daySeparatorText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If endTime is not in the future, including the default 0, attaching calls the over
        // listener at once.
        if (endTime - System.currentTimeMillis() > 0) {
            // A running timer is kept; setTsacenTime cancels it before a new endTime.
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer2(endTime - System.currentTimeMillis(), 1000);
                countDownTimer.start();
            }
        } else {
            notifyTimeOver();
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
    }

    class CountDownTimer2 extends CountDownHelper {

        public CountDownTimer2(long time1, long time2) {
            super(time1, time2);
        }

        @Override
        public void onFinish() {
            notifyTimeOver();
        }

        @Override
        public void onTick(long millisUntilFinished, int percent) {
            // The prefix is chosen again on each tick, so a countType changed while the timer runs
            // shows up on the next tick.
            if (countType != 1) {
                prefixText = "距活动结束: ";
                timeText = DateTimeUtils.getNewCommonProductDayHHMMSS(millisUntilFinished);
            } else {
                prefixText = "距活动开始: ";
                timeText = DateTimeUtils.getNewCommonProductDayHHMMSS(millisUntilFinished);
            }
            updateTimeViews(timeText);
        }
    }

    public void setOnCommonItemListCuontTimeOverListener(OnCountTimeOverListener listener) {
        timeOverListener = listener;
    }

    /**
     * 设置倒计时时间
     *
     * @param endCountTime 倒计时目标时间（毫秒），小于0时忽略
     * @param countType    0: 无效，使用上次的；1:开始时间；2：结束时间
     */
    public void setTsacenTime(long endCountTime, int countType) {
        if (endCountTime < 0) {
            return;
        }
        boolean endTimeChanged = endTime != endCountTime;
        endTime = endCountTime;
        //倒计时类型和时间都相同，不做处理
        if (countType != 0 && (this.countType != countType || endTimeChanged)) {
            long countTime = endCountTime - System.currentTimeMillis();
            if (countType != 1) {
                prefixText = "距活动结束: ";
                timeText = DateTimeUtils.getNewCommonProductDayHHMMSS(countTime);
            } else {
                prefixText = "距活动开始: ";
                timeText = DateTimeUtils.getNewCommonProductDayHHMMSS(countTime);
            }
            updateTimeViews(timeText);
            cancelCountDown();
            // Starts the timer, or fires the over callback at once if endTime has passed. A
            // detached view does this when it is attached.
            if (isAttachedToWindow()) {
                onAttachedToWindow();
            }
        }
        this.countType = countType;
    }
}
