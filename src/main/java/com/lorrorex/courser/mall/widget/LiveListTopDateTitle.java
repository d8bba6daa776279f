/*
 * A list header view that inflates a single date-title text and fills it from a GoodsInformation
 * record's topDateTitle.
 */
package com.lorrorex.courser.mall.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;

public class LiveListTopDateTitle extends RelativeLayout {

    private TextView dateTitleView;

    public LiveListTopDateTitle(Context context) {
        super(context);
        initView();
    }

    public LiveListTopDateTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveListTopDateTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_new_live_item_title, this);
        dateTitleView = (TextView) view.findViewById(R.id.tvDateTitle);
    }

    public void setData(GoodsInformation goodsInformation) {
        // A null or empty topDateTitle leaves the current text untouched, so a reused header keeps
        // its previous title.
        if (!TextUtils.isEmpty(goodsInformation.topDateTitle)) {
            dateTitleView.setText(goodsInformation.topDateTitle);
        }
    }

}
