/*
 * A LinearLayout that fills itself with the video_zone_header layout: each constructor passes its
 * arguments to the matching LinearLayout constructor and then calls initView.
 */
package com.lorrorex.courser.videozone.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;

import com.lorrorex.courser.R;

public class VideoZoneHeaderView extends LinearLayout {

    public VideoZoneHeaderView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children directly under this
        // LinearLayout.
        inflate(getContext(), R.layout.video_zone_header, this);
    }

    public VideoZoneHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoZoneHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VideoZoneHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }
}
