/*
 * Renders a list of live-session times as a vertical stack of small grey text lines, one per
 * entry, rebuilt from scratch on every setData call.
 */
package com.lorrorex.courser.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.pay.order.OrderCourseLiveTimeResponses;

import java.util.List;

public class CourseLiveTimeView extends LinearLayout {
    public CourseLiveTimeView(Context context) {
        super(context);
    }

    public CourseLiveTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseLiveTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(List<OrderCourseLiveTimeResponses> courseLiveTimeResponses){
        setOrientation(LinearLayout.VERTICAL);
        // Old rows are removed first, so a null or empty list leaves the view with no children.
        removeAllViews();
        if (courseLiveTimeResponses!=null&&courseLiveTimeResponses.size()>0){
            for (int i = 0 ; i < courseLiveTimeResponses.size(); i++){
                TextView textView = new TextView(getContext());
                textView.setTextSize(12);
                textView.setTextColor(AppRes.getColor(R.color.cl_646464));
                StringBuffer stringBuffer = new StringBuffer();
                // Each part is added only if non-empty: date "D" and time "T" give "D · T", date
                // alone gives "D", and time alone gives " · T" with the separator leading.
                if (!TextUtils.isEmpty(courseLiveTimeResponses.get(i).openingDateStr)){
                    stringBuffer.append(courseLiveTimeResponses.get(i).openingDateStr);
                }
                if (!TextUtils.isEmpty(courseLiveTimeResponses.get(i).liveTimeQuantum)){
                    stringBuffer.append(" · "+courseLiveTimeResponses.get(i).liveTimeQuantum);
                }
                textView.setText(stringBuffer.toString());
                addView(textView);
            }
        }
    }
}
