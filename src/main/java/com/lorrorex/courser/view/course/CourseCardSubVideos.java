/*
 * Lists a course's sub-videos as CourseCardSubVideoItem rows inside an inner container, and hides
 * the whole view when the list is null or empty. Row views are inflated once per list index and
 * cached in itemViews, so later setData calls rebind existing rows instead of inflating new ones.
 */
package com.lorrorex.courser.view.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.CourseSubVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 子视频列表
 */

public class CourseCardSubVideos extends LinearLayout {

    private LinearLayout container;
    private List<CourseSubVideo> videos;
    /**
     * Cache of row views indexed like videos. Slots for null videos can stay null.
     */
    private List<CourseCardSubVideoItem> itemViews;

    public CourseCardSubVideos(Context context) {
        super(context);
    }

    public CourseCardSubVideos(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<CourseSubVideo> videos){
        this.videos = videos;
        renderVideos();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * removeAllViews runs before the loop because cached rows are added back to the container, and
     * adding a view that still has a parent would throw.
     */
    private void renderVideos(){
        if(videos == null || videos.size() == 0){
            this.setVisibility(View.GONE);
        }else{
            this.setVisibility(View.VISIBLE);
            if(itemViews == null){
                itemViews = new ArrayList<>();
            }
            container.removeAllViews();
            for (int i = 0; i < videos.size(); i++){
                CourseSubVideo video = videos.get(i);
                if(video == null)
                    continue;
                // Reuses the row cached at this index, if there is one.
                CourseCardSubVideoItem itemView = itemViews.size() > i ? itemViews.get(i) : null;
                if (itemView == null) {
                    itemView = (CourseCardSubVideoItem) View.inflate(getContext(), R.layout.view_course_courseviewsubvideoitem, null);
                    // Pads with nulls so that set(i) is valid even after skipped null videos. For
                    // example, with [null, v] on the first render, i = 1 finds an empty cache,
                    // pads it to two slots, and stores the new row in slot 1.
                    while (itemViews.size() <= i) {
                        itemViews.add(null);
                    }
                    itemViews.set(i, itemView);
                }
                itemView.setData(video);
                container.addView(itemView);
            }
        }
    }

    private void bindViews(){
        container = (LinearLayout) findViewById(R.id.view_course_coursecard_sub_video_item_container);
    }
}
