/*
 * Shows a bottom-sheet wheel of months from START_YEAR/START_MONTH up to the current month, plus a
 * final 全部 entry, and hands the chosen value to an OnDateSelectedListener. show() builds two
 * parallel lists: the display labels given to MonthAdapter, and the values field holding yyyy-MM
 * strings or 全部. The two lists are kept index-aligned, so the wheel position selects the matching
 * value. The dialog object is reused across show() calls, while the content view and both lists
 * are rebuilt each time.
 */
package com.lorrorex.courser.credit.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.my.adapter.AbstractWheelAdapter;
import com.lorrorex.courser.my.view.feedback.WheelVerticalView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateWheelDialog implements View.OnClickListener {
    private static final int START_YEAR = 2020;
    private static final int START_MONTH = 6;
    private BottomSheetDialog dialog;

    private WheelVerticalView wheelView;
    /**
     * Index-aligned with the wheel labels; cleared and refilled on each show.
     */
    private List<String> values = new ArrayList<>();
    private static final String TAG = DateWheelDialog.class.getSimpleName();
    private OnDateSelectedListener listener;

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        if (dialog == null) {
            dialog = new BottomSheetDialog(activity);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(false);
        }

        View contentView = View.inflate(activity, R.layout.dialog_month_day_picker, null);

        View btnCancel = contentView.findViewById(R.id.tv_cancel);
        View btnConfirm = contentView.findViewById(R.id.tv_complete);
        DateWheelDialog.MonthAdapter monthAdapter;
        wheelView = (WheelVerticalView) contentView.findViewById(R.id.wheelView);
        List<String> list = new ArrayList<>();
        //从2020年6月开始算
        int startYear = START_YEAR;
        int startMonth = START_MONTH;
        int curYear = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR);
        // Calendar months are 0-based, hence + 1 to get the range 1–12.
        int curMonth = Calendar.getInstance(Locale.CHINA).get(Calendar.MONTH) + 1;
        String tag = "curYear == " + curYear;
        tag = "curMonth == " + curMonth;

        // Counts both ends inclusively; for example, one year and two months after the start
        // (curYear one higher, curMonth = START_MONTH + 2) gives 12 + 2 + 1 = 15 entries before
        // 全部.
        int count = (curYear - startYear) * 12 + curMonth - startMonth + 1;
        String countTag = "count == " + count;

        values.clear();
        for (int i = 0; i < count; i++) {
            CharSequence date = startYear + "年  " + startMonth + "月";
            list.add(date.toString());
            //yyyy-mm格式
            String month = String.valueOf(startMonth);
            // Zero-pads months below 10, so month 6 becomes "06" and the value is START_YEAR +
            // "-06".
            if (startMonth < 10) {
                month = "0" + month;
            }
            values.add(startYear + "-" + month);
            startMonth++;
            // Rolls over to month 1 of the next year after month 12.
            if (startMonth > 12) {
                startYear++;
                startMonth = 1;
            }
        }

        // 全部 is added to both lists at the same index, so the lists stay aligned and it is always
        // the last entry.
        list.add("全部");
        values.add("全部");
        monthAdapter = new DateWheelDialog.MonthAdapter(activity, list);
        wheelView.setViewAdapter(monthAdapter);
        // The wheel opens on the last entry, 全部.
        wheelView.setCurrentItem(list.size() - 1);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        // Must come before the next line, because the content view only has a parent after
        // setContentView; that parent is then made transparent.
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(activity.getResources()
                                                                    .getColor(android.R.color.transparent));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reports, with the value at the wheel's current index; both
        // buttons then dismiss.
        if (listener != null && v.getId() == R.id.tv_complete) {
            listener.onDateSelected(values.get(wheelView.getCurrentItem()));
        }
        dismissDialog();
    }

    private static class MonthAdapter extends AbstractWheelAdapter {
        private List<String> items;

        protected MonthAdapter(Context context, List<String> list) {
            super(context, R.layout.view_wheel_adapter_holo, 0);
            setItemTextResource(R.id.wheel_name);
            this.items = list;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            return super.getItem(index, convertView, parent);
        }

        @Override
        public int getItemsCount() {
            // A null list reads as zero items.
            return items == null ? 0 : items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index);
        }

        public void setItems(List<String> items) {
            this.items = items;
            // Tells the wheel to redraw with the new list.
            notifyDataChangedEvent();
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String newDate);
    }

}
