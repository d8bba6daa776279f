/*
 * Renders one sharing target as an icon and a label taken from a SharedPlatInfo. setData picks the
 * enabled or disabled image and draws a disabled icon at about half opacity (127 of 255). It
 * chooses text colours by screen orientation, white in landscape and grey in portrait, each with a
 * half-transparent alpha when disabled.
 */
package com.lorrorex.courser.common.view.share;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.share.SharedPlatInfo;

/**
 * Description 分享窗口界面Item层
 */
public class SharedItemView extends RelativeLayout {

    private ImageView iconView;
    private TextView titleView;

    public SharedItemView(Context context) {
        super(context);
        initView();
    }

    public SharedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SharedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates into this view itself, so the layout root becomes a child of this RelativeLayout
     * and the two views can be found here.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_shared_item_view, this);
        iconView = (ImageView) findViewById(R.id.shared_item_icon_imageview);
        titleView = (TextView) findViewById(R.id.shared_item_title_text);
    }

    public void setData(SharedPlatInfo sharedPlatInfo) {
        iconView.setImageResource(sharedPlatInfo.enable ? sharedPlatInfo.sharedImage : sharedPlatInfo.disenableImage);
        titleView.setText(sharedPlatInfo.sharedTitle);
        // setImageAlpha exists from API level 16; older devices fall back to setAlpha(int) with
        // the same value.
        if (Build.VERSION.SDK_INT >= 16) {
            iconView.setImageAlpha(sharedPlatInfo.enable ? 255 : 127);
        } else {
            iconView.setAlpha(sharedPlatInfo.enable ? 255 : 127);
        }

        // Orientation is read when the data is bound, so an item bound before a rotation keeps its
        // old colours until setData runs again.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            titleView.setTextColor(Color.parseColor(sharedPlatInfo.enable ? "#ffffff" : "#7fffffff"));
        } else {
            titleView.setTextColor(Color.parseColor(sharedPlatInfo.enable ? "#6a6a6a" : "#7f6a6a6a"));
        }
    }
}
