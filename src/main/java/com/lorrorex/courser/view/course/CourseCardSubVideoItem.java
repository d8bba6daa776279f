/*
 * A single sub-video row that shows the title and, for new videos, an icon plus a title size taken
 * from a separate dimension resource.
 */
package com.lorrorex.courser.view.course;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.CourseSubVideo;

/**
 * @description: 课程子视频简介 包括 最新的标志和标题
 */

public class CourseCardSubVideoItem extends LinearLayout{

    private ImageView newIcon;
    private TextView titleView;

    public CourseCardSubVideoItem(Context context) {
        super(context);
    }

    public CourseCardSubVideoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null entry clears the row. This keeps a recycled row from showing the previous video's
     * title and icon.
     */
    public void setData(CourseSubVideo data){
        if(data == null){
            clearContent();
        }else{
            titleView.setText(TextUtils.isEmpty(data.sub_video_title) ? "" : data.sub_video_title);
            newIcon.setVisibility(data.isNew() ? View.VISIBLE : View.GONE);
            // getDimensionPixelSize already returns pixels, so the size is applied with
            // COMPLEX_UNIT_PX to avoid scaling it a second time.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(data.isNew() ? R.dimen.course_card_sub_video_new_title_size : R.dimen.course_card_sub_video_title_size));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Runs from onFinishInflate, so the row has to be inflated from its layout before setData is
     * called.
     */
    private void bindViews(){
        newIcon = (ImageView) findViewById(R.id.view_course_coursecard_sub_video_new_icon);
        titleView = (TextView) findViewById(R.id.view_course_coursecard_sub_video_title);
    }

    private void clearContent(){
        newIcon.setVisibility(View.GONE);
        titleView.setText("");
    }
}
