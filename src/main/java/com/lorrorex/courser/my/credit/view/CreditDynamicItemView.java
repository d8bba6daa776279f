/*
 * One day's block of credit records: a date header above one row per record, with the rows built
 * in code. setData formats the day's timestamp and rebuilds the rows. A day with no records hides
 * the whole view.
 */
package com.lorrorex.courser.my.credit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.credit.DailyCreditRecord;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 某日积分动态
 */
public class CreditDynamicItemView extends FrameLayout {

    private TextView dateView;
    private LinearLayoutCompat recordContainer;

    public CreditDynamicItemView(Context context) {
        this(context, null);
    }

    public CreditDynamicItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // A day spans its list, so each record row's "+points" stands at the row's end.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflates into this view, so the layout's views become children of this FrameLayout and
        // can be found by id right away.
        LayoutInflater.from(getContext()).inflate(R.layout.credit_view, this);
        dateView = findViewById(R.id.tv_date);
        recordContainer = findViewById(R.id.ll_compat);
    }

    /**
     * Removes the old rows before adding new ones, so reusing the view for another day does not
     * stack rows. Each row is a 60dp RelativeLayout. The type name sits at the start with a dot
     * drawable, the points sit at the end, and both are vertically centred.
     */
    private void renderRecords(List<DailyCreditRecord.Record> records) {
        if (records == null || records.size() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        recordContainer.removeAllViews();
        for (int i = 0; i < records.size(); i++) {
            DailyCreditRecord.Record record = records.get(i);
            RelativeLayout container = new RelativeLayout(getContext());
            container.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                    LayoutParams.MATCH_PARENT, DensityUtil.dp2px(60)));
            recordContainer.addView(container);
            TextView typeView = new TextView(getContext());
            typeView.setCompoundDrawablePadding(DensityUtil.dp2px(5));
            // Sizes are converted from dp and applied in pixels, so the 15dp text does not follow
            // the user's font-scale setting.
            typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(15));
            typeView.setTextColor(getResources().getColor(R.color.cl_131313));
            typeView.setText(record.recordTypeName);
            typeView.setCompoundDrawablesWithIntrinsicBounds(getResources()
                            .getDrawable(R.drawable.mine_credit_icon_dot),
                    null, null, null);
            RelativeLayout.LayoutParams typeParams = new RelativeLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            typeParams.addRule(RelativeLayout.CENTER_VERTICAL);
            typeView.setLayoutParams(typeParams);
            container.addView(typeView);
            TextView pointView = new TextView(getContext());
            pointView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(15));
            pointView.setTextColor(getResources().getColor(R.color.cl_ffff8d34));
            // A creditPoint of 5 is shown as "+5".
            pointView.setText(String.format(Locale.getDefault(), "+%d", record.creditPoint));
            RelativeLayout.LayoutParams pointParams = new RelativeLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pointParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            pointParams.addRule(RelativeLayout.CENTER_VERTICAL);
            pointView.setLayoutParams(pointParams);
            container.addView(pointView);
        }
    }

    private String formatDate(long timestamp) {
        // Month and day with literal characters between them, in the default time zone. format
        // receives the long boxed as a Long and treats it as epoch milliseconds, so the timestamp
        // must be in milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(timestamp);
    }

    private void setDate(long timestamp) {
        dateView.setText(formatDate(timestamp));
    }

    public void setData(DailyCreditRecord data) {
        setDate(data.date);
        renderRecords(data.records);
    }
}
