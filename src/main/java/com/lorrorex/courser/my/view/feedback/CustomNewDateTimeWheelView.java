/*
 * Builds a date and time picker entirely in code: a bar with two buttons on top and five wheels
 * below it. Each wheel shows count numbers starting at first, formatted through its own adapter.
 * setTimestamp turns a time into wheel indexes, and getDate turns the indexes back into
 * milliseconds. A button tap tells the listener which action was chosen and then closes the parent
 * dialog, if one was set. The listener and the dialog are optional.
 */
package com.lorrorex.courser.my.view.feedback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.my.adapter.AbstractWheelAdapter;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time picker of the feedback form: year, month, day, hour and minute wheels under a bar
 * with Cancel and OK. The wheels and the bar are built in code.
 */
public class CustomNewDateTimeWheelView extends LinearLayout {

    /**
     * The year wheel covers six years: from five years before the current year up to the current
     * year. In year Y it shows Y-5 through Y.
     */
    private static final int YEARS_BACK = 5;

    /** Told which button closed the picker. */
    public interface WheelListener {
        void onDateTimeSelect(CustomNewDateTimeWheelView view, CustomWheelView.ActionType action);
    }

    /** The same callback under its older name. */
    public interface OnDateTimeSelectListener extends WheelListener {
    }

    private final WheelVerticalView yearWheel;
    private final WheelVerticalView monthWheel;
    private final WheelVerticalView dayWheel;
    private final WheelVerticalView hourWheel;
    private final WheelVerticalView minuteWheel;
    /**
     * Year of item 0, fixed at construction. Every year index is counted from it.
     */
    private final int firstYear;
    private WheelListener wheelListener;
    private Dialog parentDialog;

    public CustomNewDateTimeWheelView(Context context) {
        this(context, null);
    }

    public CustomNewDateTimeWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Worked out before the wheels exist, because the year wheel's labels and the first
        // setTimestamp use it.
        firstYear = Calendar.getInstance().get(Calendar.YEAR) - YEARS_BACK;

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        // Equal weights give each button half the width at 44dp high.
        bar.addView(button("取消", CustomWheelView.ActionType.Cancel), new LayoutParams(0, dp(44), 1));
        bar.addView(button("确定", CustomWheelView.ActionType.Ok), new LayoutParams(0, dp(44), 1));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(HORIZONTAL);
        // Item i of a wheel shows first + i. The hour wheel, for example, shows 0 to 23 with
        // "%02d", so index 5 reads "05".
        yearWheel = wheel(wheels, firstYear, YEARS_BACK + 1, "%d年");
        // Month items 0 to 11 line up with Calendar.MONTH, and only the labels run from 1 to 12.
        monthWheel = wheel(wheels, 1, 12, "%d月");
        // Always 31 days whatever the month. getDate clamps a day past the month's end.
        dayWheel = wheel(wheels, 1, 31, "%d日");
        hourWheel = wheel(wheels, 0, 24, "%02d时");
        minuteWheel = wheel(wheels, 0, 60, "%02d分");
        addView(wheels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts at the current time.
        setTimestamp(System.currentTimeMillis());
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView button(String text, final CustomWheelView.ActionType action) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(action == CustomWheelView.ActionType.Ok ? 0xFF0082FE : 0xFF666666);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dialog closes. The dialog is closed even when no
                // listener is set.
                if (wheelListener != null) {
                    wheelListener.onDateTimeSelect(CustomNewDateTimeWheelView.this, action);
                }
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
            }
        });
        return tv;
    }

    /**
     * Each wheel gets its own adapter, and setViewAdapter builds its items straight away. Weight 1
     * makes the five wheels share the width equally.
     */
    private WheelVerticalView wheel(LinearLayout parent, final int first, final int count, final String format) {
        WheelVerticalView wheel = new WheelVerticalView(getContext());
        wheel.setViewAdapter(new AbstractWheelAdapter(getContext(), R.layout.view_wheel_adapter_holo, R.id.wheel_name) {
            @Override
            public int getItemsCount() {
                return count;
            }

            @Override
            protected CharSequence getItemText(int index) {
                return String.format(Locale.getDefault(), format, first + index);
            }
        });
        parent.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows the date and time of timestamp (milliseconds). */
    public void setTimestamp(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        // A year outside the wheel's range is clamped by setCurrentItem to the first or last year.
        // Month needs no shift, since Calendar.MONTH is 0-based. Day is shifted down by one.
        yearWheel.setCurrentItem(c.get(Calendar.YEAR) - firstYear);
        monthWheel.setCurrentItem(c.get(Calendar.MONTH));
        dayWheel.setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        hourWheel.setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setCurrentItem(c.get(Calendar.MINUTE));
    }

    /** The chosen date and time in milliseconds; a day past the month's end becomes its last day. */
    public long getDate() {
        Calendar c = Calendar.getInstance();
        // clear() leaves seconds and milliseconds at zero, so the result is a whole minute in the
        // default time zone.
        c.clear();
        c.set(Calendar.YEAR, firstYear + yearWheel.getCurrentItem());
        c.set(Calendar.MONTH, monthWheel.getCurrentItem());
        // Year and month are set first so the maximum is that month's length. Index 30 in February
        // of a non-leap year gives min(31, 28) = 28.
        int day = Math.min(dayWheel.getCurrentItem() + 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        c.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        return c.getTimeInMillis();
    }

    public void setWheelListener(WheelListener listener) {
        this.wheelListener = listener;
    }

    /** The dialog holding this view; closed after a button tap. */
    public void setParentDialog(Dialog parentDialog) {
        // Only closed by a button if it is still showing.
        this.parentDialog = parentDialog;
    }
}
