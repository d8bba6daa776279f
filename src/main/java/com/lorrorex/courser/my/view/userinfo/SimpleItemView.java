/*
 * A row view with a left-hand title, an optional icon and two divider lines, built from the
 * view_shared_simpleitemview layout. setData sets the title, setIconVisible toggles the icon, and
 * setDivider shows exactly one of the two dividers.
 */
package com.lorrorex.courser.my.view.userinfo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

/**
 * @Description: 简单的item 左侧文字标签
 */
public class SimpleItemView extends RelativeLayout {
    private TextView titleView;
    private ImageView iconView;
    private View dividerView, fullDividerView;

    public SimpleItemView(Context context) {
        super(context);
        initView();
    }

    public SimpleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Binds the row's child views to fields; the setters below depend on it having run, which the
     * constructors ensure.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_shared_simpleitemview, this);
        titleView = (TextView) view.findViewById(R.id.simpleitemview_left_text);
        iconView = (ImageView) view.findViewById(R.id.simpleitemview_icon);
        dividerView = view.findViewById(R.id.simpleitemview_divider);
        fullDividerView = view.findViewById(R.id.simpleitemview_line_divider_full);
    }

    public void setIconVisible(boolean shouldShow) {
        iconView.setVisibility(shouldShow ? VISIBLE : GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setData(String text) {
        this.titleView.setText(text);
    }

    /**
     * The full-width line and the regular divider are toggled in opposite directions, so exactly
     * one of them is visible: true shows the full-width line.
     */
    public void setDivider(boolean fullDivider) {
        fullDividerView.setVisibility(fullDivider ? VISIBLE : GONE);
        dividerView.setVisibility(fullDivider ? GONE : VISIBLE);
    }


}
