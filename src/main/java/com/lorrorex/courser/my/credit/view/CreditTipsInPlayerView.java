/*
 * A horizontal pill with a tip text followed by a green "+points" text, both built in code.
 * setTips changes the texts, and a null or empty tip keeps the previous tip.
 */
package com.lorrorex.courser.my.credit.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorrorex.courser.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Locale;

/**
 * 积分规则-播放器内的提示
 */
public class CreditTipsInPlayerView extends LinearLayout {

    private TextView tipView;
    private TextView pointView;

    public CreditTipsInPlayerView(Context context) {
        this(context, null);
    }

    public CreditTipsInPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(getResources().getDrawable(R.drawable.shape_half_capsule_right_solid_33ff8d34));
        int padding = DensityUtil.dp2px(8);
        setPadding(padding, padding, padding, padding);
        tipView = new AppCompatTextView(getContext());
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(11));
        tipView.setTextColor(getResources().getColor(R.color.cl_ffff8d34));
        pointView = new AppCompatTextView(getContext());
        pointView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(11));
        pointView.setTextColor(getResources().getColor(R.color.cl_45B233));
        // Leaves exactly the two text views as children, in tip-then-points order.
        removeAllViews();
        addView(tipView);
        addView(pointView);
    }

    /**
     * The point text is rewritten on every call: 3 becomes "+3". The tip changes only when it is
     * non-empty.
     */
    public void setTips(String tip, int point) {
        if (tipView != null && !TextUtils.isEmpty(tip)) {
            tipView.setText(tip);
        }
        if (pointView != null) {
            pointView.setText(String.format(Locale.getDefault(), "+%d", point));
        }
    }
}
