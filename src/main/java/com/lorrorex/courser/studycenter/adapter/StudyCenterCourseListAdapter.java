/*
 * Shows a user's purchased courses as a list in which the first row also carries a two-button sort
 * bar ("latest studied" or "latest bought"). Callers fill the list through updateCourses, which
 * replaces the rows and records which sort is active, or through addCourses, which appends.
 * onBindViewHolder fills each row from its course item, picks where a tap on the row leads, and
 * logs the tap. The sort buttons do not re-sort anything here. They only report the chosen
 * SortType to the SortListener, and the caller is expected to fetch the new order and pass it back
 * through updateCourses.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.StudyCenterCourseListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.analytics.StatLogger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyCenterCourseListAdapter extends RecyclerView.Adapter<StudyCenterCourseListAdapter.MyViewHolder> {
    /**
     * Starts as an empty list, so addCourses and clearCourses work before the first update.
     */
    private List<StudyCenterCourseListBean.RpbdBean.CotBean> courseItems = new ArrayList<>();
    private Context context;
    private SortListener sortListener = null;
    /**
     * Decides which of the two sort buttons on row 0 is drawn as selected. Only updateCourses
     * changes it.
     */
    private SortType sortType = SortType.latestStudy;

    public enum SortType {
        /**
         * getValue gives latestStudy as 1 and latestBuy as 2, presumably for callers that send the
         * sort choice onward.
         */
        latestStudy(1),
        latestBuy(2);
        private int value;

        SortType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public StudyCenterCourseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the current rows and redraws the whole list. A null list is ignored and causes no
     * redraw.
     */
    public void addCourses(List<StudyCenterCourseListBean.RpbdBean.CotBean> courses) {
        if (courses != null) {
            courseItems.addAll(courses);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return courseItems == null ? 0 : courseItems.size();
    }

    /**
     * Does not notify the RecyclerView by itself. A caller that uses it alone must call
     * notifyDataSetChanged, as updateCourses does.
     */
    public void clearCourses() {
        if (courseItems != null) {
            courseItems.clear();
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only the first row carries the sort bar, and it replaces that row's top separator line.
        // Every other row hides the bar and shows the line.
        if (position == 0) {
            holder.sortOptionLayout.setVisibility(View.VISIBLE);
            holder.topSplineLine.setVisibility(View.GONE);
            // The selected button gets the blue text and blue-tinted background, and the other
            // gets grey. Both buttons are always set, so a recycled row never keeps the previous
            // selection.
            if (sortType == SortType.latestStudy) {
                holder.latestStudyCourse.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
                holder.latestStudyCourse.setBackground(context.getResources().getDrawable(R.drawable.shape_1a0082fe_radio_x4));
                holder.latestBuyCourse.setTextColor(context.getResources().getColor(R.color.cl_ff888888));
                holder.latestBuyCourse.setBackground(context.getResources().getDrawable(R.drawable.shape_80e8e8e8_radio_x4));
            } else {
                holder.latestBuyCourse.setTextColor(context.getResources().getColor(R.color.cl_0082fe));
                holder.latestBuyCourse.setBackground(context.getResources().getDrawable(R.drawable.shape_1a0082fe_radio_x4));
                holder.latestStudyCourse.setTextColor(context.getResources().getColor(R.color.cl_ff888888));
                holder.latestStudyCourse.setBackground(context.getResources().getDrawable(R.drawable.shape_80e8e8e8_radio_x4));
            }
        } else {
            holder.sortOptionLayout.setVisibility(View.GONE);
            holder.topSplineLine.setVisibility(View.VISIBLE);
        }
        // Every optional part below is both shown and hidden explicitly. Holders are reused for
        // other positions, and a part left visible by an earlier course would otherwise stay
        // visible.
        final StudyCenterCourseListBean.RpbdBean.CotBean course = courseItems.get(position);
        holder.courseTitle.setText(course.getGoodsName());
        holder.courseButton.setText(course.getButtonText());
        holder.courseButton.setTextColor(course.getButtonTextColro(context));
        holder.courseButton.setBackground(course.getButtonBackground(context));
        // The new-course tag, its icon and the separator after it appear or disappear together.
        if (course.hasNewCourse()) {
            holder.newCourseTv.setText(course.getNewCourseText());
            holder.newCourseTv.setVisibility(View.VISIBLE);
            holder.newCourseImage.setVisibility(View.VISIBLE);
            holder.splitNewCourseAndUpdateTime.setVisibility(View.VISIBLE);
        } else {
            holder.newCourseTv.setVisibility(View.GONE);
            holder.newCourseImage.setVisibility(View.GONE);
            holder.splitNewCourseAndUpdateTime.setVisibility(View.GONE);
        }
        if (course.hasUpdateCouse()) {
            holder.updateTv.setText(course.getUpdateCourseText());
            holder.updateTv.setVisibility(View.VISIBLE);
            holder.splitUpdateAndTime.setVisibility(View.VISIBLE);
        } else {
            holder.updateTv.setVisibility(View.GONE);
            holder.splitUpdateAndTime.setVisibility(View.GONE);
        }
        holder.timeText.setText(course.getTimeText());
        holder.timeText.setTextColor(course.getTimeTextColor(context));
        if (course.isShowVideoTime()) {
            holder.videoTimeTv.setText(course.getVideoTimeText());
            holder.videoTimeTv.setVisibility(View.VISIBLE);
            holder.splitVideoTimeAndTime.setVisibility(View.VISIBLE);
        } else {
            holder.videoTimeTv.setVisibility(View.GONE);
            holder.splitVideoTimeAndTime.setVisibility(View.GONE);
        }
        holder.teacherNameList.setText(course.getTeachersName());
        // A new listener is set on each bind, so the captured course always matches the row's
        // current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Course type 0 opens the course detail page, and type 1 opens a single-lesson
                // page for the course's lesson with 0L as the last argument. Any other type opens
                // nothing, but the tap is still logged below.
                if (course.getCourseType() == 0) {
                    ActivityNavigator.openCourseDetail(view.getContext(), course.getGoodsId());
                } else if (course.getCourseType() == 1) {
                    ActivityNavigator.openCourseSingleDetail(context, course.getGoodsId(), course.getLessonId(), 0L);
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    // The category and id are turned into strings by concatenating with an empty
                    // string before they are logged.
                    jsonObject.put("product_cate", course.getGoodsType() + "");
                    jsonObject.put("product_id", course.getGoodsId() + "");
                    jsonObject.put("product_name", course.getGoodsName());
                    StatLogger.logJson("my_course_click", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // These sort listeners are set on every row, but the buttons can only be tapped on row 0,
        // the one row whose sort bar is visible.
        holder.latestBuyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortListener != null) {
                    sortListener.onSortChanged(SortType.latestBuy);
                }
            }
        });

        holder.latestStudyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortListener != null) {
                    sortListener.onSortChanged(SortType.latestStudy);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View courseItemView = LayoutInflater.from(context).inflate(R.layout.item_study_center_course_list, viewGroup, false);
        return new MyViewHolder(courseItemView);
    }

    /**
     * Clears the rows, adds the new courses and redraws the list. With a null list the rows end up
     * empty and the previous sortType is kept, because the new sortType is stored only when
     * courses are given.
     */
    public void updateCourses(List<StudyCenterCourseListBean.RpbdBean.CotBean> courses, SortType sortType) {
        clearCourses();
        if (courses != null) {
            courseItems.addAll(courses);
            this.sortType = sortType;
        }
        notifyDataSetChanged();
    }

    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.course_title)
        TextView courseTitle;
        @BindView(R.id.teacher_name_list)
        TextView teacherNameList;
        @BindView(R.id.course_button)
        TextView courseButton;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.new_course_image)
        ImageView newCourseImage;
        @BindView(R.id.new_course_tv)
        TextView newCourseTv;
        @BindView(R.id.split_new_course_and_update_time)
        View splitNewCourseAndUpdateTime;
        @BindView(R.id.update_tv)
        TextView updateTv;
        @BindView(R.id.split_update_and_time)
        View splitUpdateAndTime;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.video_time_tv)
        TextView videoTimeTv;
        @BindView(R.id.split_video_time_and_time)
        View splitVideoTimeAndTime;
        @BindView(R.id.latest_study_course)
        TextView latestStudyCourse;
        @BindView(R.id.latest_buy_course)
        TextView latestBuyCourse;
        @BindView(R.id.sort_option_layout)
        LinearLayout sortOptionLayout;
        @BindView(R.id.top_spline_line)
        View topSplineLine;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives the button the user tapped, even
     * when that button's sort is already the active one.
     */
    public interface SortListener{
        void onSortChanged(SortType courseSort);
    }
}
